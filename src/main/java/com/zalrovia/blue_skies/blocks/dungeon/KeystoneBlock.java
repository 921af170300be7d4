/*
 * Base block for dungeon keystones. A right-click is routed through a chain of checks on the
 * position's KeystoneBlockEntity, and it ends in a refusal with a sound and message, a boss spawn,
 * a teleport, or a pass. On the server, m_6227_ first sends a hint toast to players who lack the
 * matching trade advancement. It then refuses peaceful difficulty and tries, in order: creative
 * mob assignment, the boss-fight and cooldown guards, spawnBoss, and teleportPlayer. Subclasses
 * override the public spawnBoss and teleportPlayer methods, and playLockedWithMessage is the
 * shared refusal path. The nested abstract class adds a horizontal FACING property.
 */
package com.zalrovia.blue_skies.blocks.dungeon;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.block_entity.KeystoneBlockEntity;
import com.zalrovia.blue_skies.events.SkiesPlayerEvents;
import com.zalrovia.blue_skies.network.PacketHandler;
import com.zalrovia.blue_skies.network.s_to_c.DisplayToastPacket;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.zalrovia.blue_skies.registries.SkiesStats;
import com.zalrovia.blue_skies.util.EntityUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

public abstract class KeystoneBlock extends BaseEntityBlock
{
	public KeystoneBlock()
	{
		super(BlockBehaviour.Properties.m_60926_(Blocks.f_50752_).m_60993_());
	}

	@Override
	public RenderShape m_7514_(BlockState state)
	{
		return RenderShape.MODEL;
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit)
	{
		// The stat is counted on every click, on both sides, before any check. This includes
		// clicks that end up refused or passed.
		player.m_36220_(SkiesStats.INTERACT_WITH_KEYSTONE);

		if (player instanceof ServerPlayer)
		{
			// Toast ids are consecutive from 15: 15 for either blinding keystone, 16 for nature
			// and 17 for poison.
			int start = 15;

			ServerPlayer serverPlayer = (ServerPlayer) player;

			// Both blinding variants share one toast. It is suppressed once the player holds
			// either of the two blinding trade advancements.
			if (state.m_60734_() == SkiesBlocks.bright_blinding_keystone || state.m_60734_() == SkiesBlocks.dawn_blinding_keystone)
				if (!EntityUtil.hasAdvancement(serverPlayer, BlueSkies.locate("progression/unlock_everbright_blinding_key_trade")) && !EntityUtil.hasAdvancement(serverPlayer, BlueSkies.locate("progression/unlock_everdawn_blinding_key_trade")))
					PacketHandler.sendToClient(new DisplayToastPacket((byte) start), serverPlayer);

			if (state.m_60734_() == SkiesBlocks.nature_keystone)
				if (!EntityUtil.hasAdvancement(serverPlayer, BlueSkies.locate("progression/unlock_nature_key_trade")))
					PacketHandler.sendToClient(new DisplayToastPacket((byte) (start + 1)), serverPlayer);

			if (state.m_60734_() == SkiesBlocks.poison_keystone)
				if (!EntityUtil.hasAdvancement(serverPlayer, BlueSkies.locate("progression/unlock_poison_key_trade")))
					PacketHandler.sendToClient(new DisplayToastPacket((byte) (start + 2)), serverPlayer);
		}

		// Difficulty is compared by numeric id, so anything at or below peaceful's id is refused.
		// This check runs on both sides after the toast logic.
		if (worldIn.m_46791_().m_19028_() <= Difficulty.PEACEFUL.m_19028_())
			return playLockedWithMessage(player, pos, "tile.keystone.peaceful_difficulty");

		if (player.m_36326_())
		{
			// If there is no block entity, or it is another type, control falls through to PASS.
			if (worldIn.m_7702_(pos) instanceof KeystoneBlockEntity tile)
			{
				ItemStack heldItem = player.m_21120_(handIn);

				// A creative player holding a spawn egg changes which mob the keystone holds
				// instead of using it. The egg item resolves the entity type from the held stack.
				if (player.m_7500_() && heldItem.m_41720_() instanceof SpawnEggItem spawnEggItem)
				{
					EntityType<?> entityType = spawnEggItem.m_43228_(heldItem.m_41783_());

					tile.setContainedMob(entityType);
					return InteractionResult.SUCCESS;
				}

				// A valid key or arc is refused while the player is in a boss fight. This happens
				// before the cooldown or spawning is considered.
				if ((tile.isCorrectKey(heldItem) || tile.isCorrectArc(heldItem.m_41720_())) && SkiesPlayerEvents.inBossFight(player))
					return playLockedWithMessage(player, pos, "tile.keystone.respawning_in_fight");

				// Only arcs are cooldown-gated; keys never reach this refusal.
				if (tile.getSpawnsBoss() && tile.isCorrectArc(heldItem.m_41720_()) && player.m_36335_().m_41519_(heldItem.m_41720_()))
					return playLockedWithMessage(player, pos, "tile.keystone.arc_on_cooldown");

				// When spawnBoss returns false, control moves on to the teleport attempt. With
				// keys still required, that attempt is skipped, and the click ends at the
				// requires_keys message.
				if (tile.getSpawnsBoss() && (tile.isCorrectKey(heldItem) || tile.isCorrectArc(heldItem.m_41720_())) && this.spawnBoss(tile, state, worldIn, pos, player, heldItem))
					return InteractionResult.SUCCESS;

				// Teleport is tried when the keystone spawns no boss, or when its key requirement
				// is already cleared. A successful spawnBoss clears it, for example.
				if ((!tile.getSpawnsBoss() || !tile.getKeysRequired()) && this.teleportPlayer(tile, state, worldIn, pos, player, hit.m_82434_()))
					return InteractionResult.SUCCESS;

				// This is reached when teleport failed or was not tried. If keys are still
				// required, the player is told so; otherwise the click passes.
				if (tile.getKeysRequired())
					return playLockedWithMessage(player, pos, "tile.keystone.requires_keys");
			}

			return InteractionResult.PASS;
		}

		return InteractionResult.PASS;
	}

	/**
	 * The progression gate applies only on the server and only to non-creative players. On the
	 * client the rest of the method always runs and returns true.
	 */
	public boolean spawnBoss(KeystoneBlockEntity tile, BlockState state, Level worldIn, BlockPos pos, Player player, ItemStack heldItem)
	{
		if (!worldIn.f_46443_ && !player.m_7500_() && !EntityUtil.hasPlayerProgressedTo(player, tile.isEverbrightBased(), tile.getRequiredProgressionId()))
			return false;

		// Passes whether the held item is a correct arc, as opposed to a key.
		tile.spawnMob(tile.isCorrectArc(heldItem.m_41720_()));
		tile.teleportClosePlayers(worldIn);
		// Clearing the flag lets later clicks reach teleportPlayer through the second condition in
		// m_6227_.
		tile.setKeysRequired(false);

		// Key is tested before arc, so an item that passes both tests is treated as a key.
		if (tile.isCorrectKey(heldItem))
		{
			if (!player.m_7500_() && !worldIn.f_46443_)
			{
				// A key use costs one item from the held stack, on the server only.
				heldItem.m_41774_(1);
			}

			// The message is shown only where f_46443_ is true, the same side that plays the
			// sounds below.
			if (worldIn.f_46443_)
				player.m_5661_(new TranslatableComponent("tile.keystone.remove_key_requirement"), true);

			player.m_36246_(Stats.f_12982_.m_12902_(heldItem.m_41720_()));
		} else if (tile.isCorrectArc(heldItem.m_41720_()))
		{
			if (!player.m_7500_())
				player.m_36335_().m_41524_(heldItem.m_41720_(), 12000);

			if (worldIn.f_46443_)
				player.m_5661_(new TranslatableComponent("tile.keystone.arc_drained", heldItem.m_41720_().m_41466_()), true);

			player.m_36246_(Stats.f_12982_.m_12902_(heldItem.m_41720_()));
		}

		if (worldIn.f_46443_)
		{
			// Both sounds use the block's corner coordinates, without the +0.5 centring that
			// playLockedWithMessage applies.
			worldIn.m_7785_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), SkiesSounds.BLOCK_KEYSTONE_UNLOCK, SoundSource.BLOCKS, 1.0F, EntityUtil.getSoundPitchWithStart(worldIn.f_46441_, 1.0F), false);
			worldIn.m_7785_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), SkiesSounds.BLOCK_KEYSTONE_TELEPORT, SoundSource.BLOCKS, 0.5F, 1.0F, false);
		}

		return true;
	}

	/**
	 * The base teleport ignores the clicked side. Unlike spawnBoss, its progression gate runs on
	 * both sides.
	 */
	public boolean teleportPlayer(KeystoneBlockEntity tile, BlockState state, Level worldIn, BlockPos pos, Player player, Direction clickDirection)
	{
		if (!player.m_7500_() && !EntityUtil.hasPlayerProgressedTo(player, tile.isEverbrightBased(), tile.getRequiredProgressionId()))
			return false;

		tile.teleportPlayer(player);

		return true;
	}

	/**
	 * Shared refusal path: plays the locked sound at the block centre (pos + 0.5) and shows the
	 * translation key as a status message. It returns SUCCESS, so a refusal still counts as a
	 * handled click.
	 */
	public static InteractionResult playLockedWithMessage(Player player, BlockPos pos, String message)
	{
		player.f_19853_.m_6263_(null, pos.m_123341_() + 0.5F, pos.m_123342_() + 0.5F, pos.m_123343_() + 0.5F, SkiesSounds.BLOCK_KEYSTONE_LOCKED, SoundSource.BLOCKS, 1.0F, EntityUtil.getSoundPitchWithStart(player.f_19853_.f_46441_, 1.0F));
		player.m_5661_(new TranslatableComponent(message), true);
		return InteractionResult.SUCCESS;
	}

	/**
	 * Adds a horizontal FACING property, north by default, that follows structure rotation and
	 * mirroring. Subclasses read it for their shapes and directional teleports.
	 */
	public static abstract class DirectionalKeystoneBlock extends KeystoneBlock
	{
		public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.f_54117_;

		public DirectionalKeystoneBlock()
		{
			this.m_49959_(this.m_49966_().m_61124_(FACING, Direction.NORTH));
		}

		@Override
		public BlockState m_5573_(BlockPlaceContext context)
		{
			// The block faces opposite the placer's horizontal direction.
			return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
		}

		@Override
		public BlockState m_6843_(BlockState state, Rotation rotation)
		{
			return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
		}

		@Override
		public BlockState m_6943_(BlockState state, Mirror mirrorIn)
		{
			return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
		}

		@Override
		protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
		{
			builder.m_61104_(FACING);
		}
	}
}
