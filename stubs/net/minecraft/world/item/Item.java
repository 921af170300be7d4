// Stand-in for Minecraft's net.minecraft.world.item.Item: an item type that answers from the properties it was built with; on the client it keeps the render properties it hands to Forge.
package net.minecraft.world.item;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.IItemRenderProperties;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.extensions.IForgeItem;
import net.minecraftforge.data.loading.DatagenModLoader;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements ItemLike, IForgeItem
{
	public static final Map<Block, Item> f_41373_ = Maps.newHashMap();
	protected static final UUID f_41374_ = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
	protected static final UUID f_41375_ = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
	@Nullable
	final CreativeModeTab category;
	final Rarity rarity;
	final int maxStackSize;
	final int maxDamage;
	@Nullable
	final Item craftingRemainingItem;
	@Nullable
	final FoodProperties foodProperties;
	@Nullable
	private Object renderProperties;

	public Item(Item.Properties properties)
	{
		this.category = properties.category;
		this.rarity = properties.rarity;
		this.craftingRemainingItem = properties.craftingRemainingItem;
		this.maxDamage = properties.maxDamage;
		this.maxStackSize = properties.maxStackSize;
		this.foodProperties = properties.foodProperties;
		// As Forge does on the client, out of a data run: the item hands over its render properties.
		if (FMLEnvironment.dist.isClient() && !DatagenModLoader.isRunningDataGen())
			this.initializeClient(renderProperties -> this.renderProperties = renderProperties);
	}

	@Override
	public Item m_5456_()
	{
		return this;
	}

	public InteractionResult m_6225_(UseOnContext context)
	{
		return InteractionResult.PASS;
	}

	/**
	 * As the game does: food is begun to be eaten when the player can eat it.
	 */
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
	{
		if (!this.m_41472_())
			return InteractionResultHolder.m_19098_(player.m_21120_(hand));
		if (!player.m_36391_(this.foodProperties.canAlwaysEat()))
			return InteractionResultHolder.m_19100_(player.m_21120_(hand));
		player.m_6672_(hand);
		return InteractionResultHolder.m_19096_(player.m_21120_(hand));
	}

	public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity entity, InteractionHand hand)
	{
		return InteractionResult.PASS;
	}

	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity)
	{
		return this.m_41472_() ? entity.eat(level, stack) : stack;
	}

	public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft)
	{
	}

	public int m_8105_(ItemStack stack)
	{
		return this.m_41472_() ? this.foodProperties.isFastFood() ? 16 : 32 : 0;
	}

	public UseAnim m_6164_(ItemStack stack)
	{
		return this.m_41472_() ? UseAnim.EAT : UseAnim.NONE;
	}

	public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected)
	{
	}

	public void m_7836_(ItemStack stack, Level level, Player player)
	{
	}

	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag)
	{
	}

	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker)
	{
		return false;
	}

	public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity)
	{
		return false;
	}

	public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player)
	{
		return true;
	}

	public boolean m_8096_(BlockState state)
	{
		return false;
	}

	/**
	 * Any stored damage shows the bar here, even on an undamageable item; the game first asks
	 * whether the stack is damageable.
	 */
	public boolean m_142522_(ItemStack stack)
	{
		return stack.m_41773_() > 0;
	}

	public int m_142158_(ItemStack stack)
	{
		return this.getMaxDamage(stack) <= 0 ? 13 : Math.round(13.0F - stack.m_41773_() * 13.0F / this.getMaxDamage(stack));
	}

	/**
	 * Always 0 here; the game shades the bar from green to red as damage grows.
	 */
	public int m_142159_(ItemStack stack)
	{
		return 0;
	}

	private String descriptionId()
	{
		return this.getRegistryName() == null ? "item.unregistered" : "item." + this.getRegistryName().m_135827_() + "." + this.getRegistryName().m_135815_().replace('/', '.');
	}

	public String m_5671_(ItemStack stack)
	{
		return this.descriptionId();
	}

	public Component m_41466_()
	{
		return new TranslatableComponent(this.descriptionId());
	}

	public Component m_7626_(ItemStack stack)
	{
		return new TranslatableComponent(this.m_5671_(stack));
	}

	/**
	 * Never glints here; the game glints an enchanted stack.
	 */
	public boolean m_5812_(ItemStack stack)
	{
		return false;
	}

	public int m_6473_()
	{
		return 0;
	}

	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot)
	{
		return ImmutableMultimap.of();
	}

	public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> stacks)
	{
		if (this.m_41389_(tab))
			stacks.add(new ItemStack(this));
	}

	@Nullable
	public CreativeModeTab m_41471_()
	{
		return this.category;
	}

	protected boolean m_41389_(CreativeModeTab tab)
	{
		return this.category != null && (tab == CreativeModeTab.f_40754_ || tab == this.category);
	}

	public ItemStack m_7968_()
	{
		return new ItemStack(this);
	}

	public boolean m_41470_()
	{
		return this.craftingRemainingItem != null;
	}

	public boolean m_41472_()
	{
		return this.foodProperties != null;
	}

	@Nullable
	public FoodProperties m_41473_()
	{
		return this.foodProperties;
	}

	protected static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid fluid)
	{
		Vec3 eye = player.m_146892_();
		return level.clip(new ClipContext(eye, eye.m_82549_(player.m_20252_(1.0F).m_82490_(5.0D)), ClipContext.Block.OUTLINE, fluid));
	}

	public int getMaxDamage(ItemStack stack)
	{
		return this.maxDamage;
	}

	public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack)
	{
		return this.m_7167_(slot);
	}

	/**
	 * Always false here; Forge's default allows an enchantment whose category fits the item.
	 */
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment)
	{
		return false;
	}

	public boolean canPerformAction(ItemStack stack, ToolAction toolAction)
	{
		return false;
	}

	public void initializeClient(Consumer<IItemRenderProperties> consumer)
	{
	}

	@Nullable
	public Object getRenderPropertiesInternal()
	{
		return this.renderProperties;
	}

	public ItemStack getContainerItem(ItemStack stack)
	{
		return this.m_41470_() ? new ItemStack(this.craftingRemainingItem) : ItemStack.f_41583_;
	}

	@Override
	public String toString()
	{
		return this.getRegistryName() == null ? "unregistered_item" : this.getRegistryName().m_135815_();
	}

	public static class Properties
	{
		int maxStackSize = 64;
		int maxDamage;
		@Nullable
		Item craftingRemainingItem;
		@Nullable
		CreativeModeTab category;
		Rarity rarity = Rarity.COMMON;
		@Nullable
		FoodProperties foodProperties;

		public Item.Properties m_41489_(FoodProperties food)
		{
			this.foodProperties = food;
			return this;
		}

		/**
		 * Sets the size unchecked; the game throws when properties that already have durability
		 * get a stack size.
		 */
		public Item.Properties m_41487_(int size)
		{
			this.maxStackSize = size;
			return this;
		}

		public Item.Properties m_41503_(int damage)
		{
			this.maxDamage = damage;
			this.maxStackSize = 1;
			return this;
		}

		Item.Properties defaultDurability(int damage)
		{
			return this.maxDamage == 0 ? this.m_41503_(damage) : this;
		}

		public Item.Properties m_41495_(Item remainder)
		{
			this.craftingRemainingItem = remainder;
			return this;
		}

		public Item.Properties m_41491_(@Nullable CreativeModeTab tab)
		{
			this.category = tab;
			return this;
		}

		public Item.Properties m_41497_(Rarity rarity)
		{
			this.rarity = rarity;
			return this;
		}
	}
}
