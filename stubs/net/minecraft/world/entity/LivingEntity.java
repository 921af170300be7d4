// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity: keeps health, attributes, effects, equipment and the item in use; takes damage and dies through Forge's events, remembering who last hurt it; runs no physics.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;

public abstract class LivingEntity extends Entity
{
	private final AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Brain<?> brain = new Brain<>();
	private float health;
	public float f_20883_;
	public float f_20885_;
	public int f_20916_;
	public int f_20919_;
	public boolean f_20899_;
	public float f_20900_;
	public float f_20902_;
	public float f_20887_ = 0.02F;
	public float f_20923_;
	public float f_20924_;
	public float f_20925_;
	private float speed;
	private ItemStack useItem = ItemStack.f_41583_;
	@Nullable
	private InteractionHand usedItemHand;
	private int useItemRemaining;
	@Nullable
	private DamageSource lastDamageSource;
	private int lastDamageStamp;
	private float lastHurt;
	@Nullable
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);

	@SuppressWarnings("unchecked")
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level)
	{
		super(type, level);
		this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
		this.health = this.m_21233_();
	}

	public static AttributeSupplier.Builder m_21183_()
	{
		return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
	}

	@Override
	protected void m_8097_()
	{
	}

	@Override
	public void m_7380_(CompoundTag compound)
	{
		// Only health is saved here; the game also saves effects, attributes, and hurt and death
		// timers.
		compound.m_128350_("Health", this.health);
	}

	@Override
	public void m_7378_(CompoundTag compound)
	{
		// Health is taken as stored, without the clamp to zero and the maximum that the game's
		// load applies through its health setter.
		if (compound.m_128441_("Health"))
			this.health = compound.m_128457_("Health");
	}

	@Override
	public Packet<?> m_5654_()
	{
		// Null here; the game sends a packet that adds the mob on clients.
		return null;
	}

	public Brain<?> m_6274_()
	{
		return this.brain;
	}

	@Nullable
	public AttributeInstance m_21051_(Attribute attribute)
	{
		return this.attributes.m_22146_(attribute);
	}

	public double m_21133_(Attribute attribute)
	{
		return this.attributes.m_22181_(attribute);
	}

	public float m_21223_()
	{
		return this.health;
	}

	public void m_21153_(float health)
	{
		this.health = Math.max(0.0F, Math.min(health, this.m_21233_()));
	}

	public float m_21233_()
	{
		return (float) this.m_21133_(Attributes.f_22276_);
	}

	public void m_5634_(float amount)
	{
		// Forge's heal event, which the game posts here and which may change or cancel the amount,
		// is not posted.
		if (this.m_21223_() > 0.0F)
			this.m_21153_(this.m_21223_() + amount);
	}

	@Override
	public boolean m_6084_()
	{
		return super.m_6084_() && this.m_21223_() > 0.0F;
	}

	/**
	 * As the game does each tick, with Forge's update event first, which may skip the tick: the
	 * effects act and run down (on the server, one run out goes), the time the entity cannot be
	 * hurt runs down, the item in use counts down, what changed in its hands and armour changes
	 * its attributes, and a dead entity goes on dying.
	 */
	@Override
	public void m_8119_()
	{
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this)))
			return;
		super.m_8119_();
		for (MobEffectInstance effect : List.copyOf(this.activeEffects.values()))
			if (!effect.tick(this) && !this.f_19853_.f_46443_ && this.activeEffects.remove(effect.m_19544_(), effect))
				this.onEffectRemoved(effect);
		if (this.f_19802_ > 0)
			this.f_19802_--;
		this.updatingUsingItem();
		this.detectEquipmentUpdates();
		if (this.health <= 0.0F)
			this.m_6153_();
		this.m_8107_();
	}

	/**
	 * As Forge's game does: an attack its event lets through hurts, unless a raised shield takes
	 * it whole; while the entity has just been hurt, only the part of a hit above the last one
	 * does. Armour takes its share of that, Forge's damage event then gives the amount taken, and
	 * at no health left the entity dies.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount)
	{
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)) || this.m_6673_(source) || this.health <= 0.0F)
			return false;
		boolean blocked = amount > 0.0F && this.isDamageSourceBlocked(source);
		if (blocked)
		{
			this.hurtCurrentlyUsedShield(amount);
			amount = 0.0F;
		}
		float harm = amount;
		if (this.f_19802_ > 10)
		{
			if (amount <= this.lastHurt)
				return false;
			harm = amount - this.lastHurt;
		}
		else
			this.f_19802_ = 20;
		this.lastHurt = amount;
		if (!blocked)
		{
			this.lastDamageSource = source;
			this.lastDamageStamp = this.f_19797_;
		}
		if (harm > 0.0F)
		{
			LivingDamageEvent damage = new LivingDamageEvent(this, source, this.damageAfterArmor(source, harm));
			if (!MinecraftForge.EVENT_BUS.post(damage))
				this.m_21153_(this.health - damage.getAmount());
		}
		if (source.m_7639_() instanceof LivingEntity attacker)
		{
			this.lastHurtByMob = attacker;
			this.lastHurtByMobTimestamp = this.f_19797_;
		}
		if (this.health <= 0.0F)
			this.m_6667_(source);
		return !blocked;
	}

	/**
	 * As the game does: a shield in use for five ticks or more blocks what comes from in front of
	 * the entity, unless it bypasses armour or is an arrow that pierces.
	 */
	private boolean isDamageSourceBlocked(DamageSource source)
	{
		Entity direct = source.m_7640_();
		if (direct == null || source.isBypassArmor() || direct instanceof AbstractArrow arrow && arrow.m_36796_() > 0 || !this.useItem.canPerformAction(ToolActions.SHIELD_BLOCK) || this.useItem.m_41779_() - this.useItemRemaining < 5)
			return false;
		Vec3 from = this.m_20182_().m_82546_(direct.m_20182_()).m_82541_();
		return new Vec3(from.f_82479_, 0.0D, from.f_82481_).m_82526_(this.m_20252_(1.0F)) < 0.0D;
	}

	/**
	 * As the game does: unless the damage bypasses armour, the armour worn wears by it, and the
	 * armour value and toughness take their share of it.
	 */
	private float damageAfterArmor(DamageSource source, float amount)
	{
		if (source.isBypassArmor())
			return amount;
		this.hurtArmor(source, amount);
		float armor = Mth.m_14107_(this.m_21133_(Attributes.f_22284_));
		float share = Mth.m_14036_(armor - amount / (2.0F + (float) this.m_21133_(Attributes.f_22285_) / 4.0F), armor * 0.2F, 20.0F);
		return amount * (1.0F - share / 25.0F);
	}

	// What a blocked blow does to the shield, and a blow to the armour; a player's wear.
	protected void hurtCurrentlyUsedShield(float amount)
	{
	}

	protected void hurtArmor(DamageSource source, float amount)
	{
	}

	/**
	 * As the game does on death: Forge's death event may keep the entity alive; otherwise its loot
	 * table is rolled with its killer, and what it drops, once Forge's drops event lets it, lands
	 * where it died, with its equipment.
	 */
	public void m_6667_(DamageSource cause)
	{
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, cause)) || !(this.f_19853_ instanceof ServerLevel level))
			return;
		Entity killer = cause.m_7639_();
		LootContext.Builder context = new LootContext.Builder(level).m_78977_(this.f_19796_).m_78972_(LootContextParams.f_81455_, this).m_78972_(LootContextParams.f_81460_, this.m_20182_()).withOptionalParameter(LootContextParams.KILLER_ENTITY, killer);
		if (killer instanceof Player player)
			context.m_78972_(LootContextParams.LAST_DAMAGE_PLAYER, player);
		List<ItemEntity> drops = new ArrayList<>();
		for (ItemStack stack : level.m_142572_().m_129898_().m_79217_(this.m_7582_()).m_79129_(context.m_78975_(LootContextParamSets.f_81415_)))
		{
			drops.add(new ItemEntity(level, this.m_20185_(), this.m_20186_(), this.m_20189_(), stack));
			drops.get(drops.size() - 1).m_32060_();
		}
		if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this)))
			drops.forEach(level::m_7967_);
		this.m_5907_();
	}

	/**
	 * As the game does: twenty ticks after it died, the entity is removed.
	 */
	protected void m_6153_()
	{
		if (++this.f_20919_ == 20 && !this.f_19853_.f_46443_)
			this.m_142687_(Entity.RemovalReason.KILLED);
	}

	protected void m_5907_()
	{
	}

	@Nullable
	public DamageSource m_21225_()
	{
		if (this.f_19797_ - this.lastDamageStamp > 40)
			this.lastDamageSource = null;
		return this.lastDamageSource;
	}

	public boolean m_7327_(Entity target)
	{
		return false;
	}

	/**
	 * The living thing that last hurt this one, forgotten once it has died or after five seconds.
	 */
	@Nullable
	public LivingEntity getLastHurtByMob()
	{
		return this.lastHurtByMob != null && this.lastHurtByMob.m_6084_() && this.f_19797_ - this.lastHurtByMobTimestamp <= 100 ? this.lastHurtByMob : null;
	}

	public int getLastHurtByMobTimestamp()
	{
		return this.lastHurtByMobTimestamp;
	}

	/**
	 * As Forge's game does: unless its knockback event is cancelled, the entity is pushed away
	 * from x, z by the strength.
	 */
	public void m_147240_(double strength, double x, double z)
	{
		if (MinecraftForge.EVENT_BUS.post(new LivingKnockBackEvent(this)))
			return;
		// Knockback resistance is not applied and the vertical motion is kept, where the game
		// lifts an entity that stands on the ground.
		Vec3 push = new Vec3(x, 0.0D, z).m_82541_().m_82490_(strength);
		Vec3 motion = this.m_20184_();
		this.m_20334_(motion.f_82479_ / 2.0D - push.f_82479_, motion.f_82480_, motion.f_82481_ / 2.0D - push.f_82481_);
	}

	/**
	 * As the game's random teleport: from the place asked it walks down to the first block that
	 * stops movement and goes there if its box is then free of blocks and liquid; otherwise it is
	 * put back where it was.
	 */
	public boolean m_20984_(double x, double y, double z, boolean broadcastTeleport)
	{
		// broadcastTeleport is ignored; when it is true, the game tells clients to show the
		// teleport particles.
		double prevX = this.m_20185_(), prevY = this.m_20186_(), prevZ = this.m_20189_(), landY = y;
		BlockPos pos = new BlockPos(x, y, z);
		boolean ground = false;
		while (!ground && pos.m_123342_() > this.f_19853_.m_141937_())
		{
			ground = this.f_19853_.m_8055_(pos.m_7495_()).m_60767_().m_76334_();
			if (!ground)
			{
				landY--;
				pos = pos.m_7495_();
			}
		}
		if (ground)
		{
			this.m_6021_(x, landY, z);
			if (this.f_19853_.m_45756_(this, this.m_142469_()) && !this.f_19853_.m_46855_(this.m_142469_()))
				return true;
		}
		this.m_6021_(prevX, prevY, prevZ);
		return false;
	}

	@Override
	public boolean m_6087_()
	{
		return !this.isRemoved();
	}

	public MobType m_6336_()
	{
		return MobType.f_21640_;
	}

	public boolean m_6162_()
	{
		return false;
	}

	public boolean m_5803_()
	{
		return false;
	}

	public boolean m_21255_()
	{
		return false;
	}

	public boolean m_6147_()
	{
		return false;
	}

	public boolean m_6040_()
	{
		return false;
	}

	protected int m_7302_(int air)
	{
		// Always one less, where the game may keep the air through the Respiration enchantment.
		return air - 1;
	}

	protected float m_6108_()
	{
		return 0.8F;
	}

	protected float m_6118_()
	{
		return 0.42F;
	}

	protected void m_6135_()
	{
	}

	public void m_6862_(boolean jumping)
	{
		this.f_20899_ = jumping;
	}

	public float m_6113_()
	{
		return this.speed;
	}

	public void m_7910_(float speed)
	{
		this.speed = speed;
	}

	public void m_7023_(Vec3 travelVector)
	{
	}

	protected void m_7324_(Entity entity)
	{
	}

	protected void m_6138_()
	{
	}

	@Override
	public float m_6080_()
	{
		return this.f_20885_;
	}

	@Override
	public void m_5616_(float yHeadRot)
	{
		this.f_20885_ = yHeadRot;
	}

	@Override
	public void m_5618_(float yBodyRot)
	{
		this.f_20883_ = yBodyRot;
	}

	@Nullable
	protected SoundEvent m_7975_(DamageSource source)
	{
		return null;
	}

	@Nullable
	protected SoundEvent m_5592_()
	{
		return null;
	}

	@Nullable
	public SoundEvent m_7866_(ItemStack stack)
	{
		return null;
	}

	protected float m_6121_()
	{
		return 1.0F;
	}

	public float m_6100_()
	{
		return this.m_6162_() ? (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F + 1.5F : (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F + 1.0F;
	}

	protected ResourceLocation m_7582_()
	{
		return this.m_6095_().m_20677_();
	}

	public Collection<MobEffectInstance> m_21220_()
	{
		return this.activeEffects.values();
	}

	public boolean m_21023_(MobEffect effect)
	{
		return this.activeEffects.containsKey(effect);
	}

	@Nullable
	public MobEffectInstance m_21124_(MobEffect effect)
	{
		return this.activeEffects.get(effect);
	}

	public boolean m_7301_(MobEffectInstance effect)
	{
		// Always true here; the game refuses regeneration and poison to undead mobs and asks
		// Forge's event.
		return true;
	}

	public boolean m_7292_(MobEffectInstance effect)
	{
		if (!this.m_7301_(effect))
			return false;
		// An effect of the same kind is replaced whole, where the game merges the new one into it.
		this.activeEffects.put(effect.m_19544_(), effect);
		this.onEffectAdded(effect);
		return true;
	}

	public boolean m_21195_(MobEffect effect)
	{
		MobEffectInstance removed = this.activeEffects.remove(effect);
		if (removed != null)
			this.onEffectRemoved(removed);
		return removed != null;
	}

	public boolean m_21219_()
	{
		boolean had = !this.activeEffects.isEmpty();
		for (MobEffect effect : List.copyOf(this.activeEffects.keySet()))
			this.m_21195_(effect);
		return had;
	}

	// What the game does once an effect is added or removed; a server player tells its client.
	protected void onEffectAdded(MobEffectInstance effect)
	{
	}

	protected void onEffectRemoved(MobEffectInstance effect)
	{
	}

	public boolean curePotionEffects(ItemStack curativeItem)
	{
		// Removes every effect whatever the item, where Forge's game removes only those the item
		// cures.
		return this.m_21219_();
	}

	public abstract Iterable<ItemStack> m_6168_();

	public abstract ItemStack m_6844_(EquipmentSlot slot);

	public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);

	public abstract HumanoidArm m_5737_();

	public ItemStack m_21120_(InteractionHand hand)
	{
		return this.m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void m_21008_(InteractionHand hand, ItemStack stack)
	{
		this.m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack m_21205_()
	{
		return this.m_6844_(EquipmentSlot.MAINHAND);
	}

	public void m_21166_(EquipmentSlot slot)
	{
	}

	public void m_21190_(InteractionHand hand)
	{
		this.m_21166_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void m_6672_(InteractionHand hand)
	{
		ItemStack stack = this.m_21120_(hand);
		if (!stack.m_41619_() && !this.m_6117_())
		{
			this.useItem = stack;
			this.usedItemHand = hand;
			this.useItemRemaining = stack.m_41779_();
		}
	}

	public boolean m_6117_()
	{
		return !this.useItem.m_41619_();
	}

	public ItemStack m_21211_()
	{
		return this.useItem;
	}

	public int m_21212_()
	{
		return this.useItemRemaining;
	}

	public InteractionHand m_7655_()
	{
		return this.usedItemHand == null ? InteractionHand.MAIN_HAND : this.usedItemHand;
	}

	public void m_5810_()
	{
		this.useItem = ItemStack.f_41583_;
		this.useItemRemaining = 0;
	}

	/**
	 * As the game does when the use key is let go: the item in use is released with the ticks
	 * left of its use, and its use stops.
	 */
	public void m_21253_()
	{
		if (this.m_6117_())
			this.useItem.m_41720_().m_5551_(this.useItem, this.f_19853_, this, this.useItemRemaining);
		this.m_5810_();
	}

	/**
	 * As the game does: the use stops once the item has left its hand; on the server, an item
	 * whose use time has run out is finished, and what it leaves takes its place.
	 */
	private void updatingUsingItem()
	{
		if (!this.m_6117_())
			return;
		ItemStack held = this.m_21120_(this.m_7655_());
		if (!held.m_41656_(this.useItem))
		{
			this.m_5810_();
			return;
		}
		this.useItem = held;
		if (--this.useItemRemaining == 0 && !this.f_19853_.f_46443_)
		{
			ItemStack left = this.useItem.m_41720_().m_5922_(this.useItem, this.f_19853_, this);
			if (left != this.useItem)
				this.m_21008_(this.m_7655_(), left);
			this.m_5810_();
		}
	}

	/**
	 * As the game does each tick: for each slot whose stack changed, the attribute changes of the
	 * old stack are taken off and those of the new one put on.
	 */
	private void detectEquipmentUpdates()
	{
		for (EquipmentSlot slot : EquipmentSlot.values())
		{
			ItemStack last = this.lastEquipment.getOrDefault(slot, ItemStack.f_41583_), now = this.m_6844_(slot);
			if (ItemStack.m_41728_(last, now))
				continue;
			last.m_41720_().getAttributeModifiers(slot, last).forEach((attribute, modifier) -> this.m_21051_(attribute).m_22130_(modifier));
			now.m_41720_().getAttributeModifiers(slot, now).forEach((attribute, modifier) -> this.m_21051_(attribute).m_22118_(modifier));
			this.lastEquipment.put(slot, now.m_41777_());
		}
	}

	public void m_6674_(InteractionHand hand)
	{
		this.m_21011_(hand, false);
	}

	public void m_21011_(InteractionHand hand, boolean updateSelf)
	{
	}

	/**
	 * The living entity's step; on the server, one still alive thinks.
	 */
	public void m_8107_()
	{
		if (this.health > 0.0F && !this.f_19853_.f_46443_)
			this.serverAiStep();
	}

	protected void serverAiStep()
	{
	}

	/**
	 * As the game does when food is eaten: its effects are given by their chances, and one is used
	 * up unless the player builds instantly.
	 */
	public ItemStack eat(Level level, ItemStack stack)
	{
		if (!stack.m_41614_())
			return stack;
		for (Pair<MobEffectInstance, Float> effect : stack.m_41720_().m_41473_().m_38749_())
			if (!level.f_46443_ && effect.getFirst() != null && level.f_46441_.nextFloat() < effect.getSecond())
				this.m_7292_(new MobEffectInstance(effect.getFirst()));
		if (!(this instanceof Player player) || !player.m_150110_().f_35937_)
			stack.m_41774_(1);
		return stack;
	}

	public Random m_21187_()
	{
		return this.f_19796_;
	}
}
