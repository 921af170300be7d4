package com.zalrovia.blue_skies.items.tools.weapons;

import com.zalrovia.blue_skies.entities.hostile.boss.summons.DecayingSpikeEntity;
import com.zalrovia.blue_skies.items.block.SkyChestBlockItem;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.IItemRenderProperties;

/**
 * The alchemist's rock spell in a player's hands. While the scroll is in use, SkiesPlayer calls
 * beginSpikeSpawning every 5 ticks, raising lines of decaying spikes ahead of the player.
 */
public class AlchemyScrollItem extends Item
{
	/**
	 * Eight bursts of spikes before the scroll stops on its own.
	 */
	public static final int USE_TIME = 40;

	public AlchemyScrollItem(Item.Properties builder)
	{
		super(builder);
	}

	@Override
	public int m_8105_(ItemStack stack)
	{
		return USE_TIME;
	}

	@Override
	public UseAnim m_6164_(ItemStack stack)
	{
		return UseAnim.BOW;
	}

	@Override
	public void initializeClient(Consumer<IItemRenderProperties> consumer)
	{
		SkyChestBlockItem.drawWithSkiesBEWLR(consumer);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand)
	{
		// Use starts at once with no check. Only the cooldown set when casting ends limits repeat
		// use.
		player.m_6672_(hand);
		// No player is left out, so the caster hears the sound too.
		world.m_6269_(null, player, SkiesSounds.ENTITY_PLAYER_PREPARE_ROCKS, SoundSource.PLAYERS, 1.0F, 1.0F);
		return InteractionResultHolder.m_19096_(player.m_21120_(hand));
	}

	@Override
	public ItemStack m_5922_(ItemStack stack, Level world, LivingEntity entity)
	{
		// A full 40-tick use and an early release both end the same way.
		this.finishCasting(stack, entity);
		return stack;
	}

	@Override
	public void m_5551_(ItemStack stack, Level world, LivingEntity entity, int timeLeft)
	{
		this.finishCasting(stack, entity);
	}

	/**
	 * One use of the scroll costs one point of durability however long it was held, then the
	 * scroll rests for three seconds.
	 */
	private void finishCasting(ItemStack stack, LivingEntity entity)
	{
		if (entity instanceof Player)
		{
			Player player = (Player) entity;

			// Durability is lost only on the server. The cooldown, stat and sound run on both
			// sides.
			if (!player.f_19853_.f_46443_)
				stack.m_41622_(1, player, (p) -> p.m_21190_(player.m_7655_()));

			player.m_36335_().m_41524_(this, 60);
			player.m_36246_(Stats.f_12982_.m_12902_(this));
			player.m_5496_(SkiesSounds.ENTITY_PLAYER_CAST_SPELL, 1.0F, 1.0F);
		}
	}

	/**
	 * Raises count spikes from the floor around the caster, server side only. With surround set
	 * they form a ring around the caster; otherwise a line along its facing, starting just in front
	 * of it.
	 */
	public static void beginSpikeSpawning(LivingEntity caster, boolean surround, int count)
	{
		// A count of zero or less raises nothing. This also keeps the ring's division by count
		// from seeing zero.
		if (caster.f_19853_.f_46443_ || count <= 0)
			return;

		// Degrees to radians. The facing below is (-sin, cos) of the yaw, so yaw 0 gives (0, 1),
		// toward +Z.
		float yaw = caster.m_146908_() * ((float) Math.PI / 180F);
		double dirX = -Mth.m_14031_(yaw);
		double dirZ = Mth.m_14089_(yaw);

		for (int i = 0; i < count; ++i)
		{
			if (surround)
			{
				// Evenly spread from the caster's yaw, 1.5 blocks out. A count of 4 gives yaw,
				// +90°, +180° and +270°.
				float angle = yaw + (float) i * (float) Math.PI * 2.0F / (float) count;
				spawnSpike(caster, caster.m_20185_() + Mth.m_14089_(angle) * 1.5D, caster.m_20189_() + Mth.m_14031_(angle) * 1.5D);
			}
			else
			{
				// Spaced 1.25 apart, starting 1.25 ahead. A count of 3 reaches 1.25, 2.5 and 3.75.
				double distance = 1.25D * (double) (i + 1);
				spawnSpike(caster, caster.m_20185_() + dirX * distance, caster.m_20189_() + dirZ * distance);
			}
		}
	}

	/**
	 * Looks for a floor from a block above the caster's feet to four blocks below them. No spike
	 * is raised where there is none, or where the space above the floor is taken.
	 */
	private static void spawnSpike(LivingEntity caster, double x, double z)
	{
		Level world = caster.f_19853_;
		// Starting a block up lets a spike climb a one-block step.
		BlockPos pos = new BlockPos(x, caster.m_20186_() + 1.0D, z);
		// Example: with feet at y 64.3, spike heights 65 down to 60 are tried, over floor blocks
		// 64 down to 59.
		int minY = Mth.m_14107_(caster.m_20186_()) - 4;

		while (pos.m_123342_() >= minY)
		{
			BlockPos below = pos.m_7495_();

			// The first sturdy top ends the search, whether or not a spike fits there.
			if (world.m_8055_(below).m_60783_(world, below, Direction.UP))
			{
				if (world.m_46859_(pos))
					world.m_7967_(new DecayingSpikeEntity(world, x, pos.m_123342_(), z, false, caster));

				return;
			}

			pos = below;
		}
	}
}
