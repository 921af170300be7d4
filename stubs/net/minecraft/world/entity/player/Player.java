// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: a player, keeping its profile, inventory and abilities, touching the entities about it each step.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.Arrays;
import java.util.Collection;
import java.util.OptionalInt;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.Stat;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity
{
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final FoodData foodData = new FoodData();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private final GameProfile gameProfile;
	public final InventoryMenu inventoryMenu;
	public AbstractContainerMenu f_36096_;

	public Player(Level level, BlockPos pos, float yRot, GameProfile profile)
	{
		super(EntityType.f_20532_, level);
		this.gameProfile = profile;
		this.inventoryMenu = new InventoryMenu(this.inventory, !level.m_5776_(), this);
		this.f_36096_ = this.inventoryMenu;
		this.m_20084_(m_36198_(profile));
		this.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_() + 1, pos.m_123343_() + 0.5D, yRot, 0.0F);
	}

	public static UUID m_36198_(GameProfile profile)
	{
		UUID id = profile.getId();
		return id != null ? id : UUID.nameUUIDFromBytes(("OfflinePlayer:" + profile.getName()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
	}

	public GameProfile m_36316_()
	{
		return this.gameProfile;
	}

	@Override
	public Component m_7755_()
	{
		return new TextComponent(this.gameProfile.getName());
	}

	public Inventory m_150109_()
	{
		return this.inventory;
	}

	public Abilities m_150110_()
	{
		return this.abilities;
	}

	public FoodData m_36324_()
	{
		return this.foodData;
	}

	public ItemCooldowns m_36335_()
	{
		return this.cooldowns;
	}

	@Override
	public abstract boolean m_5833_();

	public abstract boolean m_7500_();

	public boolean m_36326_()
	{
		return this.abilities.f_35938_;
	}

	public boolean m_36391_(boolean canAlwaysEat)
	{
		return this.abilities.invulnerable || canAlwaysEat || this.foodData.needsFood();
	}

	/**
	 * As the game does: the food feeds the player, counts as used, and is eaten as by any
	 * creature.
	 */
	@Override
	public ItemStack eat(Level level, ItemStack stack)
	{
		if (stack.m_41614_())
		{
			FoodProperties food = stack.m_41720_().m_41473_();
			this.foodData.m_38707_(food.m_38744_(), food.m_38745_());
			this.m_36246_(Stats.f_12982_.m_12902_(stack.m_41720_()));
		}
		return super.eat(level, stack);
	}

	public boolean m_36204_(BlockPos pos, Direction facing, ItemStack stack)
	{
		// Always true here, unlike the game, which refuses a player who may not build unless the
		// stack's adventure tag names the block.
		return true;
	}

	public boolean m_36298_(BlockState state)
	{
		// As Forge does: a block that needs no tool drops for any, and listeners may change the answer.
		PlayerEvent.HarvestCheck check = new PlayerEvent.HarvestCheck(this, state, !state.m_60834_() || this.inventory.m_36056_().m_41735_(state));
		MinecraftForge.EVENT_BUS.post(check);
		return check.canHarvest();
	}

	/**
	 * As Forge's game does: the raised shield is knocked down, surely by an axe's blow, and put on
	 * its cooldown of five seconds. The Efficiency bonus to the chance is left out.
	 */
	public void m_36384_(boolean becauseOfAxe)
	{
		if (becauseOfAxe || this.f_19796_.nextFloat() < 0.25F)
		{
			this.cooldowns.m_41524_(this.m_21211_().m_41720_(), 100);
			this.m_5810_();
		}
	}

	/**
	 * As the game does: a shield that blocks a blow of three or more wears by one more than it,
	 * and leaves the hand once broken.
	 */
	@Override
	protected void hurtCurrentlyUsedShield(float amount)
	{
		ItemStack shield = this.m_21211_();
		InteractionHand hand = this.m_7655_();
		if (amount < 3.0F || !shield.canPerformAction(ToolActions.SHIELD_BLOCK))
			return;
		shield.m_41622_(1 + Mth.m_14143_(amount), this, player -> player.m_21190_(hand));
		if (shield.m_41619_())
		{
			this.m_21008_(hand, ItemStack.f_41583_);
			this.m_5810_();
		}
	}

	/**
	 * As the game does: each armour piece worn wears by a quarter of the damage, at least one.
	 */
	@Override
	protected void hurtArmor(DamageSource source, float amount)
	{
		// Here zero damage still wears each piece by one and fire wears fire-resistant pieces too,
		// unlike the game, which skips both.
		for (ItemStack stack : this.m_6168_())
			if (stack.m_41720_() instanceof ArmorItem armor)
				stack.m_41622_((int) Math.max(1.0F, amount / 4.0F), this, player -> player.m_21166_(armor.m_40402_()));
	}

	/**
	 * As the game does when a living player strikes: unless Forge's attack event stops it, the
	 * target is hurt by the player's attack damage (the held item's counted in since the player's
	 * last tick) and the item's enchantment bonus against the target's kind. On the server, a hurt
	 * living target has the held item's hurtEnemy, and a stack it wears out leaves the hand.
	 */
	public void attack(Entity target)
	{
		if (!this.m_6084_() || MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target)))
			return;
		// Always full damage here, unlike the game, which adds attack charge, critical hits,
		// sweeps, knockback and Fire Aspect.
		float bonus = EnchantmentHelper.m_44833_(this.m_21205_(), target instanceof LivingEntity living ? living.m_6336_() : MobType.f_21640_);
		if (!target.m_6469_(DamageSource.m_19370_(this), (float) this.m_21133_(Attributes.f_22281_) + bonus) || this.f_19853_.f_46443_)
			return;
		ItemStack held = this.m_21205_();
		if (held.m_41619_() || !(target instanceof LivingEntity living))
			return;
		Item item = held.m_41720_();
		if (item.m_7579_(held, living, this))
			this.m_36246_(Stats.f_12982_.m_12902_(item));
		if (held.m_41619_())
			this.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
	}

	/**
	 * As the server does with the player's right click on an entity: Forge's interact-at event
	 * first, whose listeners may take the click; otherwise the entity's own interaction, and if
	 * that passes, the held stack's on a living entity (on a copy for a player who builds
	 * instantly), a stack it uses up leaving the hand.
	 */
	public InteractionResult interactOn(Entity entity, InteractionHand hand)
	{
		// No spectator check here, unlike the game, where a spectator only opens the entity's
		// menu, if it has one, and passes.
		PlayerInteractEvent.EntityInteractSpecific event = new PlayerInteractEvent.EntityInteractSpecific(this, hand, entity);
		if (MinecraftForge.EVENT_BUS.post(event))
			return event.getCancellationResult();
		ItemStack held = this.m_21120_(hand);
		InteractionResult result = entity.interact(this, hand);
		if (result.m_19077_())
			return result;
		if (!held.m_41619_() && entity instanceof LivingEntity living)
		{
			result = (this.abilities.f_35937_ ? held.m_41777_() : held).m_41647_(this, living, hand);
			if (result.m_19077_() && held.m_41619_())
				this.m_21008_(hand, ItemStack.f_41583_);
			if (result.m_19077_())
				return result;
		}
		return InteractionResult.PASS;
	}

	/**
	 * As the game does on the player's tick: its item cooldowns run down.
	 */
	@Override
	public void m_8119_()
	{
		super.m_8119_();
		this.cooldowns.tick();
	}

	/**
	 * As the game does in the player's step: its inventory ticks, and a living player, no
	 * spectator, touches the entities about it.
	 */
	@Override
	public void m_8107_()
	{
		this.inventory.tick();
		super.m_8107_();
		if (this.m_21223_() > 0.0F && !this.m_5833_())
			for (Entity entity : this.f_19853_.m_45933_(this, this.m_142469_().m_82377_(1.0D, 0.5D, 1.0D)))
				if (!entity.isRemoved())
					entity.m_6123_(this);
	}

	public void m_6915_()
	{
		this.f_36096_ = this.inventoryMenu;
	}

	public void m_5661_(Component message, boolean actionBar)
	{
	}

	public OptionalInt m_5893_(@Nullable MenuProvider menu)
	{
		return OptionalInt.empty();
	}

	public void m_36220_(ResourceLocation stat)
	{
		this.m_36246_(Stats.f_12988_.m_12902_(stat));
	}

	public void m_36246_(Stat<?> stat)
	{
	}

	public int m_7281_(Collection<Recipe<?>> recipes)
	{
		return 0;
	}

	@Nullable
	public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName)
	{
		return this.m_7197_(stack, false, includeThrowerName);
	}

	@Nullable
	public ItemEntity m_7197_(ItemStack stack, boolean dropAround, boolean includeThrowerName)
	{
		if (stack.m_41619_())
			return null;
		ItemEntity item = new ItemEntity(this.f_19853_, this.m_20185_(), this.m_20188_() - 0.3D, this.m_20189_(), stack);
		item.m_32060_();
		this.f_19853_.m_7967_(item);
		return item;
	}

	@Override
	public Iterable<ItemStack> m_6168_()
	{
		return Arrays.asList(this.inventory.m_8020_(36), this.inventory.m_8020_(37), this.inventory.m_8020_(38), this.inventory.m_8020_(39));
	}

	@Override
	public ItemStack m_6844_(EquipmentSlot slot)
	{
		return slot == EquipmentSlot.MAINHAND ? this.inventory.m_36056_() : this.inventory.m_8020_(this.slotIndex(slot));
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack)
	{
		this.inventory.m_6836_(this.slotIndex(slot), stack);
	}

	private int slotIndex(EquipmentSlot slot)
	{
		return slot == EquipmentSlot.MAINHAND ? this.inventory.f_35977_ : slot == EquipmentSlot.OFFHAND ? 40 : 36 + slot.m_20749_();
	}

	@Override
	public HumanoidArm m_5737_()
	{
		// Always the right arm here, unlike the game, which reads the player's chosen main hand.
		return HumanoidArm.RIGHT;
	}
}
