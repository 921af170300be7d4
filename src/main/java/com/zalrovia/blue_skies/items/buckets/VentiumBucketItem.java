/*
 * Bucket item that picks up a fluid when its own fluid is Fluids.f_76191_ and places its fluid
 * otherwise. m_7203_ ray-traces from the player and lets Forge's bucket-use event override the
 * result, then branches on the hit. Pickups are filtered by isValidFluid, and vanilla water or
 * lava buckets are swapped for their Ventium items through convertBucket. Placement chooses a
 * target with canBlockContainFluid and places through m_142073_ and m_142131_. getEmptySuccessItem
 * then decides what stays in the hand.
 */
package com.zalrovia.blue_skies.items.buckets;

import com.zalrovia.blue_skies.blocks.util.IFluidLoggable;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.util.function.Supplier;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BucketPickup;
import net.minecraft.world.level.block.LiquidBlockContainer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * Bucket that picks up source fluids and places them down, converting filled vanilla buckets to their Ventium counterparts.
 */
public class VentiumBucketItem extends BucketItem
{
	public VentiumBucketItem(Supplier<? extends Fluid> supplier, Item.Properties builder)
	{
		super(supplier, builder);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) // No Cauldron support
	{
		ItemStack handStack = player.m_21120_(hand);
		// SOURCE_ONLY lets a picking-up bucket hit fluid source blocks. NONE makes a placing
		// bucket ignore fluids and hit the block behind them.
		BlockHitResult rayTraceResult = m_41435_(level, player, this.getFluid() == Fluids.f_76191_ ? ClipContext.Fluid.SOURCE_ONLY : ClipContext.Fluid.NONE);
		// Any non-null result from the Forge event replaces all of the logic below.
		InteractionResultHolder<ItemStack> ret = ForgeEventFactory.onBucketUse(player, level, handStack, rayTraceResult);
		if (ret != null)
			return ret;

		// A miss and any non-block hit both pass with the held stack unchanged.
		if (rayTraceResult.m_6662_() == HitResult.Type.MISS)
		{
			return InteractionResultHolder.m_19098_(handStack);
		}
		else if (rayTraceResult.m_6662_() != HitResult.Type.BLOCK)
		{
			return InteractionResultHolder.m_19098_(handStack);
		}
		else
		{
			BlockPos blockpos = rayTraceResult.m_82425_();
			Direction direction = rayTraceResult.m_82434_();
			// This is the neighbour on the hit face. For example, hitting the top face of a block
			// at y=64 gives y=65. Fluid goes here when the hit block cannot hold it.
			BlockPos blockpos1 = blockpos.m_142300_(direction);
			// Both checks must pass: m_7966_ for the hit block and m_36204_ for the neighbour with
			// the face and stack. Otherwise the use fails.
			if (level.m_7966_(player, blockpos) && player.m_36204_(blockpos1, direction, handStack))
			{
				BlockState blockstate = level.m_8055_(blockpos);
				if (getFluid() == Fluids.f_76191_)
				{
					// Only BucketPickup blocks holding a fluid that isValidFluid accepts are
					// drained. Anything else falls through to the fail result below.
					if (blockstate.m_60734_() instanceof BucketPickup && isValidFluid(blockstate.m_60819_().m_76152_()))
					{
						// The filled bucket that m_142598_ returns goes through convertBucket, so
						// vanilla water and lava become Ventium buckets. An empty result means
						// nothing was taken and the use fails.
						ItemStack fullBucket = convertBucket(((BucketPickup) blockstate.m_60734_()).m_142598_(level, blockpos, blockstate));
						if (!fullBucket.m_41619_())
						{
							player.m_36246_(Stats.f_12982_.m_12902_(this));
							// For f_76193_ the sound comes from the block's pickup sound, for
							// other fluids from the fluid itself. Both are optionals, so no sound
							// may play.
							Fluid fluid = blockstate.m_60819_().m_76152_();
							(fluid == Fluids.f_76193_ ? ((BucketPickup) blockstate.m_60734_()).m_142298_() : fluid.m_142520_()).ifPresent((soundEvent) ->
							{
								player.m_5496_(soundEvent, 1.0F, 1.0F);
							});
							level.m_142346_(player, GameEvent.f_157816_, blockpos);
							// filledResult, not fullBucket, is what goes back as the hand's
							// result.
							ItemStack filledResult = ItemUtils.m_41813_(handStack, player, fullBucket);
							// Runs only when f_46443_ is false, and the cast assumes the player
							// there is a ServerPlayer.
							if (!level.f_46443_)
								CriteriaTriggers.f_10576_.m_38772_((ServerPlayer) player, fullBucket);

							return InteractionResultHolder.m_19092_(filledResult, level.m_5776_());
						}
					}

					return InteractionResultHolder.m_19100_(handStack);
				}
				else
				{
					// Places into the hit block when it is a container that accepts this fluid,
					// otherwise into the neighbour on the hit face.
					BlockPos blockpos2 = this.canBlockContainFluid(level, blockpos, blockstate) ? blockpos : blockpos1;
					if (this.m_142073_(player, level, blockpos2, rayTraceResult))
					{
						this.m_142131_(player, level, handStack, blockpos2);
						if (player instanceof ServerPlayer)
							CriteriaTriggers.f_10591_.m_59469_((ServerPlayer) player, blockpos2, handStack);

						player.m_36246_(Stats.f_12982_.m_12902_(this));
						// The hand gets the result of getEmptySuccessItem, which is a fresh empty
						// Ventium bucket unless the player's f_35937_ flag is set.
						return InteractionResultHolder.m_19092_(getEmptySuccessItem(handStack, player), level.m_5776_());
					}
					else
					{
						return InteractionResultHolder.m_19100_(handStack);
					}
				}
			}
			else
			{
				return InteractionResultHolder.m_19100_(handStack);
			}
		}
	}

	/**
	 * Returns an empty Ventium bucket if the player cannot build instantly, otherwise the given stack
	 * @param stack that was used to place the fluid
	 * @param player that placed the fluid
	 */
	public static ItemStack getEmptySuccessItem(ItemStack stack, Player player)
	{
		// Either a new single ventium_bucket or the very stack passed in.
		return !player.m_150110_().f_35937_ ? new ItemStack(SkiesItems.ventium_bucket) : stack;
	}

	private boolean canBlockContainFluid(Level level, BlockPos pos, BlockState state)
	{
		// True only when the block is a LiquidBlockContainer and its m_6044_ accepts this bucket's
		// fluid at that position and state.
		return state.m_60734_() instanceof LiquidBlockContainer && ((LiquidBlockContainer) state.m_60734_()).m_6044_(level, pos, state, this.getFluid());
	}

	/** Converts default vanilla liquid buckets to Ventium buckets */
	public static ItemStack convertBucket(ItemStack stack)
	{
		// Any other item, including Ventium buckets already, is returned as the same stack.
		Item vanillaBucket = stack.m_41720_();
		if (vanillaBucket == Items.f_42447_)
			return new ItemStack(SkiesItems.ventium_water_bucket);
		if (vanillaBucket == Items.f_42448_)
			return new ItemStack(SkiesItems.ventium_lava_bucket);
		else
			return stack;
	}

	/** Used to determine whats a valid fluid for the bucket to pick up */
	public static boolean isValidFluid(Fluid fluid)
	{
		// Pickup is limited to whatever IFluidLoggable.FluidLogging.isValid accepts.
		return IFluidLoggable.FluidLogging.isValid(fluid);
	}

}
