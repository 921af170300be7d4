/*
 * Registers dispenser behaviours through DispenserBlock.m_52672_ for the ventium buckets and
 * shears. Each behaviour finds its target by offsetting the dispenser's position along its
 * f_52659_ property. A filled bucket uses its DispensibleContainerItem methods at that spot and
 * becomes an empty ventium_bucket. An empty bucket takes fluid from a BucketPickup block and
 * becomes the matching filled bucket, and the shears act on shearable entities in that block
 * space. Both bucket behaviours fall back to default dispensing when their action does not happen.
 */
package com.zalrovia.blue_skies.blocks.util;

import com.zalrovia.blue_skies.items.buckets.VentiumBucketItem;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.core.dispenser.OptionalDispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.DispensibleContainerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BucketPickup;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.IForgeShearable;

public class DispenserBehaviors
{
	public static void init()
	{
		// One shared behaviour is registered for all seven filled buckets; it casts each stack's
		// item to DispensibleContainerItem, so every listed item has to implement it or the cast
		// throws ClassCastException.
		for (Item item : Arrays.asList(SkiesItems.ventium_water_bucket, SkiesItems.ventium_lava_bucket, SkiesItems.ventium_drifter_bucket, SkiesItems.ventium_grittle_flatfish_bucket, SkiesItems.ventium_horizofin_tunid_bucket, SkiesItems.ventium_municipal_monkfish_bucket, SkiesItems.ventium_charscale_moki_bucket))
		{
			DispenserBlock.m_52672_(item, new DefaultDispenseItemBehavior()
			{
				private final DefaultDispenseItemBehavior defaultDispenseItemBehavior = new DefaultDispenseItemBehavior();
				
				public ItemStack m_7498_(BlockSource source, ItemStack stack)
				{
					DispensibleContainerItem dispensibleItem = (DispensibleContainerItem) stack.m_41720_();
					BlockPos pos = source.m_7961_().m_142300_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
					ServerLevel level = source.m_7727_();
					
					// The second call and the swap to an empty bucket happen only when this check
					// returns true. The whole dispensed stack is replaced by a single
					// ventium_bucket, whatever its count.
					if (dispensibleItem.m_142073_(null, level, pos, null))
					{
						dispensibleItem.m_142131_(null, level, stack, pos);
						
						return new ItemStack(SkiesItems.ventium_bucket);
					}
					
					// When placing is refused, the stack is handed to the separate default
					// behaviour instead of being consumed.
					return this.defaultDispenseItemBehavior.m_6115_(source, stack);
				}
			});
		}
		
		DispenserBlock.m_52672_(SkiesItems.ventium_bucket, new DefaultDispenseItemBehavior()
		{
			private final DefaultDispenseItemBehavior defaultDispenseItemBehavior = new DefaultDispenseItemBehavior();
			
			@Override
			@SuppressWarnings("deprecation")
			public ItemStack m_7498_(BlockSource source, ItemStack stack)
			{
				LevelAccessor level = source.m_7727_();
				BlockPos pos = source.m_7961_().m_142300_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
				BlockState state = level.m_8055_(pos);
				Block block = state.m_60734_();
				
				// Pickup is tried only when the facing block implements BucketPickup and
				// VentiumBucketItem.isValidFluid accepts its fluid; otherwise the inherited
				// behaviour at the end handles the stack.
				if (block instanceof BucketPickup && VentiumBucketItem.isValidFluid(state.m_60819_().m_76152_()))
				{
					// The stack returned by the block's pickup method is mapped through
					// convertBucket; an empty result means nothing was collected, and control
					// falls through to the inherited behaviour.
					ItemStack fullBucketStack = VentiumBucketItem.convertBucket(((BucketPickup) block).m_142598_(level, pos, state));
					
					if (!fullBucketStack.m_41619_())
					{
						level.m_142346_(null, GameEvent.f_157816_, pos);
						
						Item fullBucket = fullBucketStack.m_41720_();
						
						// One empty bucket is used up; if it was the last, the filled bucket takes
						// its place as the returned stack.
						stack.m_41774_(1);
						if (stack.m_41619_())
						{
							return new ItemStack(fullBucket);
						}
						else
						{
							// With empties left, the filled bucket is offered to the dispenser's
							// inventory, and a negative result sends it out through the default
							// behaviour. Example: a stack of 3 empties leaves 2 in the slot and
							// puts 1 filled bucket elsewhere.
							if (((DispenserBlockEntity) (Object) source.m_8118_()).m_59237_(new ItemStack(fullBucket)) < 0)
							{
								defaultDispenseItemBehavior.m_6115_(source, new ItemStack(fullBucket));
							}
							return stack;
						}
					}
				}
				
				return super.m_7498_(source, stack);
			}
		});
		
		DispenserBlock.m_52672_(SkiesItems.ventium_shears, new OptionalDispenseItemBehavior()
		{
			@Override
			protected ItemStack m_7498_(BlockSource source, ItemStack stack)
			{
				Level world = source.m_7727_();
				if (!world.m_5776_())
				{
					// The success flag starts false and is set true only after an entity is
					// sheared, so an empty space or unshearable entities report failure.
					this.m_123573_(false);
					BlockPos oos = source.m_7961_().m_142300_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
					// Entities in the one-block box at the facing position are filtered to
					// IForgeShearable ones with m_5833_ false. The loop returns after the first
					// entity actually sheared, so at most one is sheared per dispense.
					for (Entity entity : world.m_6249_((Entity) null, new AABB(oos), e -> (!e.m_5833_() && e instanceof IForgeShearable)))
					{
						IForgeShearable target = (IForgeShearable) entity;
						if (target.isShearable(stack, world, oos))
						{
							// The shears' level of enchantment f_44987_, read through
							// EnchantmentHelper, is passed to onSheared along with the stack.
							List<ItemStack> drops = target.onSheared(null, stack, entity.f_19853_, oos, EnchantmentHelper.m_44843_(Enchantments.f_44987_, stack));
							
							Random rand = new Random();
							drops.forEach(d -> {
								ItemEntity ent = entity.m_5552_(d, 1.0f);
								if (ent != null)
								{
									// Each drop gets a small random push: x and z each in (-0.1,
									// 0.1) from the difference of two floats in [0, 1), and y in
									// [0, 0.05).
									ent.m_20256_(ent.m_20184_().m_82520_((rand.nextFloat() - rand.nextFloat()) * 0.1F, rand.nextFloat() * 0.05F, (rand.nextFloat() - rand.nextFloat()) * 0.1F));
								}
							});
							
							// One point of damage is applied through m_41629_; when it returns
							// true, the count is set to 0 so the dispenser ends up with an empty
							// stack.
							if (stack.m_41629_(1, world.f_46441_, null))
							{
								stack.m_41764_(0);
							}
							
							this.m_123573_(true);
							
							return stack;
						}
					}
					
					return stack;
				}
				
				else
				{
					return stack;
				}
			}
		});
	}
}
