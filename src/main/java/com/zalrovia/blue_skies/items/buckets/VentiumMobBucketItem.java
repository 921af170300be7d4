/*
 * Ventium bucket that carries a living entity type and an emptying sound alongside its fluid.
 * Placing runs the parent's fluid logic, then m_142131_ spawns the held entity on the server. If
 * the entity is Bucketable, the stack's tag is passed back into it. m_7718_ plays the stored
 * sound. The client tooltip shows a jelly drifter's stored color. Both suppliers are resolved on
 * each use, not in the constructor.
 */
package com.zalrovia.blue_skies.items.buckets;

import com.zalrovia.blue_skies.entities.passive.fish.JellyDrifterEntity;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.util.StringUtil;

import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class VentiumMobBucketItem extends VentiumBucketItem
{
	/**
	 * Read through getHeldEntityType on every call, so the entity type only has to exist when the
	 * bucket is used.
	 */
	private final Supplier<? extends EntityType<?>> heldEntityType;
	private final Supplier<? extends SoundEvent> emptySound;

	public VentiumMobBucketItem(Supplier<? extends EntityType<? extends LivingEntity>> heldEntityType, Supplier<? extends SoundEvent> emptySound, Supplier<? extends Fluid> fluid, Item.Properties builder)
	{
		super(fluid, builder);
		this.heldEntityType = heldEntityType;
		this.emptySound = emptySound;
	}

	@Override
	public void m_142131_(Player player, Level level, ItemStack stack, BlockPos pos)
	{
		// Nothing happens outside a ServerLevel, so the entity is spawned only on the server.
		if (level instanceof ServerLevel)
		{
			this.spawn((ServerLevel) level, stack, pos);
			level.m_142346_(player, GameEvent.f_157810_, pos);
		}
	}

	protected void m_7718_(@Nullable Player player, LevelAccessor level, BlockPos pos) {
		level.m_5594_(player, pos, this.getEmptySound(), SoundSource.NEUTRAL, 1.0F, 1.0F);
	}

	private void spawn(ServerLevel level, ItemStack bucketStack, BlockPos pos)
	{
		// The entity is spawned at pos with MobSpawnType.BUCKET, with the bucket stack passed in
		// and no player.
		Entity entity = this.getHeldEntityType().m_20592_(level, bucketStack, null, pos, MobSpawnType.BUCKET, true, false);
		if (entity instanceof Bucketable)
		{
			Bucketable bucketableentity = (Bucketable) entity;
			// The stack's tag from m_41784_ goes back into the entity, and m_142139_ is then set
			// to true.
			bucketableentity.m_142278_(bucketStack.m_41784_());
			bucketableentity.m_142139_(true);
		}

	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn)
	{
		// Only a bucket holding SkiesEntityTypes.JELLY_DRIFTER adds a tooltip line.
		if (this.getHeldEntityType() == SkiesEntityTypes.JELLY_DRIFTER)
		{
			CompoundTag compoundnbt = stack.m_41783_();
			// If the tag or its Color entry is missing, no line is added.
			if (compoundnbt != null && compoundnbt.m_128425_("Color", 99))
			{
				byte color = compoundnbt.m_128445_("Color");
				ChatFormatting[] aformattingCode = new ChatFormatting[] {ChatFormatting.ITALIC, ChatFormatting.GRAY};
				// The stored byte picks a JellyDrifterEntity.Colors constant, and its lower-cased
				// name ends the translation key. A constant named BLUE would give
				// "entity.blue_skies.jelly_drifter.color.blue", shown in italic gray.
				tooltip.add(new TranslatableComponent("entity.blue_skies.jelly_drifter.color." + StringUtil.toLower(JellyDrifterEntity.Colors.byId(color).name())).m_130944_(aformattingCode));
			}
		}

	}

	protected EntityType<?> getHeldEntityType()
	{
		return this.heldEntityType.get();
	}

	public SoundEvent getEmptySound()
	{
		// Resolved from the supplier on each call, including each time m_7718_ plays it.
		return this.emptySound.get();
	}

}
