// Stand-in for Minecraft's net.minecraft.world.item.ItemStack: an item, a count and an optional tag.
package net.minecraft.world.item;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import com.google.common.collect.Multimap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack
{
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
	/**
	 * Formats with the default locale's symbols, so the decimal mark can be a comma; the game's
	 * uses the root locale.
	 */
	public static final DecimalFormat f_41584_ = new DecimalFormat("#.##");
	@Nullable
	private final Item item;
	private int count;
	@Nullable
	private CompoundTag tag;

	public ItemStack(@Nullable ItemLike item)
	{
		this(item, 1);
	}

	public ItemStack(@Nullable ItemLike item, int count)
	{
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
	}

	public static ItemStack m_41712_(CompoundTag nbt)
	{
		Item item = nbt.m_128441_("id") ? ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.m_128461_("id"))) : null;
		if (item == null)
			return f_41583_;
		ItemStack stack = new ItemStack(item, nbt.m_128445_("Count"));
		if (nbt.m_128425_("tag", 10))
			stack.tag = nbt.m_128469_("tag");
		return stack;
	}

	public CompoundTag m_41739_(CompoundTag nbt)
	{
		ResourceLocation name = this.m_41720_().getRegistryName();
		nbt.m_128359_("id", name == null ? "minecraft:air" : name.toString());
		nbt.m_128344_("Count", (byte) this.count);
		if (this.tag != null)
			nbt.m_128365_("tag", this.tag.m_6426_());
		return nbt;
	}

	public boolean m_41619_()
	{
		return this == f_41583_ || this.item == null || this.item == Items.f_41852_ || this.count <= 0;
	}

	public Item m_41720_()
	{
		return this.m_41619_() ? Items.f_41852_ : this.item;
	}

	public int m_41613_()
	{
		return this.m_41619_() ? 0 : this.count;
	}

	public void m_41764_(int count)
	{
		this.count = count;
	}

	public void m_41769_(int amount)
	{
		this.m_41764_(this.count + amount);
	}

	public void m_41774_(int amount)
	{
		this.m_41769_(-amount);
	}

	/**
	 * As the game does: up to that many are taken off into a stack of their own.
	 */
	public ItemStack m_41620_(int amount)
	{
		ItemStack split = this.m_41777_();
		split.m_41764_(Math.min(amount, this.m_41613_()));
		this.m_41774_(split.m_41613_());
		return split;
	}

	public ItemStack m_41777_()
	{
		if (this.m_41619_())
			return f_41583_;
		ItemStack copy = new ItemStack(this.item, this.count);
		if (this.tag != null)
			copy.tag = this.tag.m_6426_();
		return copy;
	}

	public int m_41741_()
	{
		return this.m_41720_().maxStackSize;
	}

	public boolean m_41656_(ItemStack other)
	{
		return !other.m_41619_() && this.m_41720_() == other.m_41720_();
	}

	/**
	 * As the game does: both empty, or the same item, count and tag.
	 */
	public static boolean m_41728_(ItemStack first, ItemStack second)
	{
		return first.m_41619_() && second.m_41619_() || first.m_41720_() == second.m_41720_() && first.m_41613_() == second.m_41613_() && Objects.equals(first.tag, second.tag);
	}

	public boolean m_150922_(net.minecraft.tags.Tag<Item> tag)
	{
		return tag.m_8110_(this.m_41720_());
	}

	@Nullable
	public CompoundTag m_41783_()
	{
		return this.tag;
	}

	public CompoundTag m_41784_()
	{
		if (this.tag == null)
			this.tag = new CompoundTag();
		return this.tag;
	}

	public void m_41751_(@Nullable CompoundTag tag)
	{
		this.tag = tag;
	}

	@Nullable
	public CompoundTag m_41737_(String key)
	{
		return this.tag != null && this.tag.m_128425_(key, 10) ? this.tag.m_128469_(key) : null;
	}

	public void m_41700_(String key, Tag value)
	{
		this.m_41784_().m_128365_(key, value);
	}

	public CompoundTag m_41698_(String key)
	{
		if (!this.m_41784_().m_128425_(key, 10))
			this.tag.m_128365_(key, new CompoundTag());
		return this.tag.m_128469_(key);
	}

	public int m_41773_()
	{
		return this.tag == null ? 0 : this.tag.m_128451_("Damage");
	}

	public void m_41721_(int damage)
	{
		this.m_41784_().m_128405_("Damage", Math.max(0, damage));
	}

	public int m_41776_()
	{
		return this.m_41720_().getMaxDamage(this);
	}

	public boolean m_41629_(int amount, Random random, @Nullable ServerPlayer player)
	{
		// Random and player go unused: no Unbreaking roll spares a point and no durability
		// advancement fires, as the game's would.
		if (this.m_41619_() || this.m_41776_() <= 0 || this.tag != null && this.tag.m_128471_("Unbreakable") || amount <= 0)
			return false;
		this.m_41721_(this.m_41773_() + amount);
		return this.m_41773_() >= this.m_41776_();
	}

	public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken)
	{
		// As the game does: nothing wears in the hands of a player who builds instantly.
		if (entity instanceof Player player && player.m_150110_().f_35937_)
			return;
		// Unlike the game, this also wears the stack on the client and awards no item-broken
		// statistic.
		if (!this.m_41619_() && this.m_41776_() > 0 && this.m_41629_(this.m_41720_().damageItem(this, amount, entity, onBroken), null, null))
		{
			onBroken.accept(entity);
			this.m_41774_(1);
			this.m_41721_(0);
		}
	}

	public boolean m_41735_(BlockState state)
	{
		return this.m_41720_().m_8096_(state);
	}

	public Component m_41786_()
	{
		CompoundTag display = this.m_41737_("display");
		// Reads the name as plain text; the game parses it as a JSON text component.
		return display != null && display.m_128425_("Name", 8) ? new TextComponent(display.m_128461_("Name")) : this.m_41720_().m_7626_(this);
	}

	public ItemStack m_41714_(@Nullable Component name)
	{
		// Saves the plain string and keeps an old name on null; the game saves JSON and removes
		// the name on null.
		if (name != null)
			this.m_41698_("display").m_128359_("Name", name.getString());
		return this;
	}

	public boolean m_41790_()
	{
		return this.m_41720_().m_5812_(this);
	}

	public boolean m_41788_()
	{
		CompoundTag display = this.m_41737_("display");
		return display != null && display.m_128425_("Name", 8);
	}

	public Component m_41611_()
	{
		// Only the hover name; the game brackets it, coloured by rarity.
		return this.m_41786_();
	}

	public boolean m_41614_()
	{
		return this.m_41720_().m_41472_();
	}

	public int m_41779_()
	{
		return this.m_41720_().m_8105_(this);
	}

	public InteractionResult m_41647_(Player player, LivingEntity entity, InteractionHand hand)
	{
		return this.m_41720_().m_6880_(this, player, entity, hand);
	}

	public void m_41678_(Level level, Player player, int amount)
	{
		this.m_41720_().m_7836_(this, level, player);
	}

	public void m_41663_(Enchantment enchantment, int level)
	{
		if (!this.m_41784_().m_128425_("Enchantments", 9))
			this.tag.m_128365_("Enchantments", new ListTag());
		CompoundTag entry = new CompoundTag();
		entry.m_128359_("id", String.valueOf(enchantment.getRegistryName()));
		entry.m_128405_("lvl", level);
		this.tag.m_128437_("Enchantments", 10).add(entry);
	}

	public boolean hasContainerItem()
	{
		return this.m_41720_().m_41470_();
	}

	public boolean canPerformAction(ToolAction toolAction)
	{
		return this.m_41720_().canPerformAction(this, toolAction);
	}

	public int getEntityLifespan(Level level)
	{
		return 6000;
	}

	public ItemStack getContainerItem()
	{
		return this.m_41720_().getContainerItem(this);
	}

	/**
	 * As the game builds the item's tooltip: its name, the item's own lines, then for each slot
	 * where it changes attributes a header and a line for each; Forge's tooltip event last.
	 */
	public List<Component> getTooltipLines(@Nullable Player player, TooltipFlag flag)
	{
		List<Component> lines = new ArrayList<>(List.of(this.m_41786_()));
		this.m_41720_().m_7373_(this, player == null ? null : player.f_19853_, lines, flag);
		// No enchantment, hide-flag or advanced id and durability lines are added, unlike the
		// game.
		for (EquipmentSlot slot : EquipmentSlot.values())
		{
			Multimap<Attribute, AttributeModifier> modifiers = this.m_41720_().getAttributeModifiers(slot, this);
			if (!modifiers.isEmpty())
			{
				lines.add(TextComponent.f_131282_);
				lines.add(new TranslatableComponent("item.modifiers." + slot.m_20751_()));
				// Each modifier is worded as a gain, even a negative one, which the game words as
				// a loss.
				modifiers.forEach((attribute, modifier) -> lines.add(new TranslatableComponent("attribute.modifier.plus." + modifier.m_22217_().ordinal(), f_41584_.format(modifier.m_22218_()), new TranslatableComponent(attribute.toString()))));
			}
		}
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines));
		return lines;
	}

	@Override
	public String toString()
	{
		return this.m_41613_() + " " + this.m_41720_();
	}
}
