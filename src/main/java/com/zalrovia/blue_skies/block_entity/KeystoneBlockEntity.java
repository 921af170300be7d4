/*
 * Holds the setup of a boss keystone: which entity type to spawn, which key and arc items it
 * accepts, offsets for spawning and teleporting, and two flags, all saved to and read back from
 * NBT. spawnMob and the teleport methods combine f_58858_ with the stored offsets through
 * m_141952_. They act only when f_58857_ is non-null and its f_46443_ flag is false. Nested
 * subclasses fix the entity type, items and offsets for each keystone and override the room size,
 * ceiling size, Everbright flag and progression id. Each setter marks the block entity changed so
 * the new value reaches the data written by m_183515_.
 */
package com.zalrovia.blue_skies.block_entity;

import com.zalrovia.blue_skies.entities.util.interfaces.ISkyBoss;
import com.zalrovia.blue_skies.events.SkiesPlayerEvents;
import com.zalrovia.blue_skies.registries.SkiesBlockEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class KeystoneBlockEntity extends SkiesBlockEntity
{
	/**
	 * Every nested subclass passes this as both its spawn and teleport offset. It is a public
	 * non-final static read in each constructor, so reassigning it affects every keystone built
	 * afterwards.
	 */
	public static BlockPos posUp = new BlockPos(0, 1, 0);

	protected EntityType<?> containedMob;
	protected Item key;
	protected Item arc;
	/**
	 * Both flags start true for a new keystone, and m_142466_ overwrites them from the tag.
	 */
	protected boolean spawnsBoss = true;
	protected boolean keysRequired = true;
	/**
	 * Both offsets are applied to f_58858_ through m_141952_ when spawning or teleporting.
	 */
	protected BlockPos spawnOffset;
	protected BlockPos teleportOffset;

	/**
	 * Type, items and offsets come from the subclass, while the two flags keep their defaults
	 * until they are loaded or set.
	 */
	public KeystoneBlockEntity(BlockEntityType<?> type, BlockPos tilePos, BlockState tileState, EntityType<?> containedMob, Item key, Item arc, BlockPos spawnOffset, BlockPos teleportOffset)
	{
		super(type, tilePos, tileState);
		this.containedMob = containedMob;
		this.key = key;
		this.arc = arc;
		this.spawnOffset = spawnOffset;
		this.teleportOffset = teleportOffset;
	}

	/**
	 * spawnedFromArc only reaches setBossRespawned on ISkyBoss mobs and has no other effect.
	 */
	public void spawnMob(boolean spawnedFromArc)
	{
		if (this.f_58857_ != null && !this.f_58857_.f_46443_)
		{
			// Nothing spawns when spawnsBoss is false or f_58857_ is not a ServerLevelAccessor,
			// which the m_6518_ call below needs.
			if (spawnsBoss && this.f_58857_ instanceof ServerLevelAccessor)
			{
				BlockPos position = this.f_58858_.m_141952_(this.spawnOffset);
				Entity mob = this.containedMob.m_20615_(this.f_58857_);

				// The boss's home is set from the position before bossSpawnOffset is added, so the
				// home and the actual spawn point differ whenever that offset changes the
				// position.
				if (mob instanceof ISkyBoss)
				{
					((ISkyBoss) mob).setInvulTime(100);
					((ISkyBoss) mob).setDungeonSpawned(true);
					((ISkyBoss) mob).setHome(position);
					((ISkyBoss) mob).setBossRespawned(spawnedFromArc);

					position = position.m_141952_(((ISkyBoss) mob).bossSpawnOffset());
				}

				// Half a unit is added to the first and third coordinates only, and the second is
				// used as it is.
				mob.m_6034_(position.m_123341_() + 0.5D, position.m_123342_(), position.m_123343_() + 0.5D);

				// Only Mob instances get m_6518_, called with MobSpawnType.TRIGGERED and null
				// group data and tag.
				if (mob instanceof Mob)
					((Mob) mob).m_6518_((ServerLevelAccessor) this.f_58857_, this.f_58857_.m_6436_(position), MobSpawnType.TRIGGERED, (SpawnGroupData) null, (CompoundTag) null);

				// The entity is added last, after its invulnerability, home and position are set,
				// so it enters f_58857_ already configured.
				this.f_58857_.m_7967_(mob);
			}
		}
	}

	/**
	 * Collects ServerPlayer instances in a box built on f_58858_ and grown by m_82400_(7), and
	 * sends each through the one-argument teleportPlayer. The Direction overloads in the nested
	 * classes are not reached from here, so this path makes no boss-fight check.
	 */
	public void teleportClosePlayers(Level worldIn)
	{
		List<ServerPlayer> players = worldIn.m_45976_(ServerPlayer.class, new AABB(this.f_58858_, this.f_58858_).m_82400_(7));
		players.forEach(player -> this.teleportPlayer(player));
	}

	/**
	 * Plays the teleport sound at volume 0.5, then moves the player to f_58858_ combined with
	 * teleportOffset. There is no leaving check and no direction handling.
	 */
	public void teleportPlayer(Player player)
	{
		if (this.f_58857_ != null && !this.f_58857_.f_46443_)
		{
			this.f_58857_.m_6263_(null, this.f_58858_.m_123341_() + 0.5F, this.f_58858_.m_123342_() + 0.5F, this.f_58858_.m_123343_() + 0.5F, SkiesSounds.BLOCK_KEYSTONE_TELEPORT, SoundSource.BLOCKS, 0.5F, 1.0F);

			BlockPos position = this.f_58858_.m_141952_(this.teleportOffset);

			player.m_6021_(position.m_123341_() + 0.5D, position.m_123342_(), position.m_123343_() + 0.5D);
		}
	}

	/**
	 * Spawns STARLIT_CRUSHER, accepts the nature key and arc, and reports progression id 1.
	 */
	public static class NatureKeystoneBlockEntity extends KeystoneBlockEntity
	{
		public NatureKeystoneBlockEntity(BlockPos pos, BlockState state)
		{
			super(SkiesBlockEntityTypes.NATURE_KEYSTONE, pos, state, SkiesEntityTypes.STARLIT_CRUSHER, SkiesItems.nature_key, SkiesItems.nature_arc, posUp, posUp);
		}

		/**
		 * This is an overload rather than an override, adding a boss-fight check and a mirrored
		 * exit position that the base teleportPlayer lacks.
		 */
		public void teleportPlayer(Player player, Direction clickFace, Direction blockDirection)
		{
			if (this.f_58857_ != null && !this.f_58857_.f_46443_)
			{
				// A click on any face other than blockDirection counts as leaving.
				boolean leaving = clickFace != blockDirection;

				// A player who is leaving while SkiesPlayerEvents.inBossFight is true hears the
				// locked sound at full volume, gets the tile.keystone.leaving_in_fight message,
				// and is not moved.
				if (leaving && SkiesPlayerEvents.inBossFight(player))
				{
					this.f_58857_.m_6263_(null, this.f_58858_.m_123341_() + 0.5F, this.f_58858_.m_123342_() + 0.5F, this.f_58858_.m_123343_() + 0.5F, SkiesSounds.BLOCK_KEYSTONE_LOCKED, SoundSource.BLOCKS, 1.0F, 1.0F);
					player.m_5661_(new TranslatableComponent("tile.keystone.leaving_in_fight"), true);
					return;
				}

				this.f_58857_.m_6263_(null, this.f_58858_.m_123341_() + 0.5F, this.f_58858_.m_123342_() + 0.5F, this.f_58858_.m_123343_() + 0.5F, SkiesSounds.BLOCK_KEYSTONE_TELEPORT, SoundSource.BLOCKS, 0.5F, 1.0F);

				BlockPos position = this.f_58858_.m_141952_(this.teleportOffset);

				// Leaving negates the first and third components of teleportOffset and keeps the
				// second. With posUp, (0,1,0) stays (0,1,0), while an offset of (2,1,-3) would
				// become (-2,1,3).
				if (leaving)
					position = this.f_58858_.m_141952_(new BlockPos(-this.teleportOffset.m_123341_(), this.teleportOffset.m_123342_(), -this.teleportOffset.m_123343_()));

				player.m_6021_(position.m_123341_() + 0.5D, position.m_123342_(), position.m_123343_() + 0.5D);
			}
		}

		@Override
		public int getRequiredProgressionId()
		{
			return 1;
		}
	}

	/**
	 * Spawns SUMMONER with the blinding key and ethereal arc, in a boss room of size 20.
	 */
	public static class BrightBlindingKeystoneBlockEntity extends KeystoneBlockEntity
	{
		public BrightBlindingKeystoneBlockEntity(BlockPos pos, BlockState state)
		{
			super(SkiesBlockEntityTypes.BRIGHT_BLINDING_KEYSTONE, pos, state, SkiesEntityTypes.SUMMONER, SkiesItems.blinding_key, SkiesItems.ethereal_arc, posUp, posUp);
		}

		@Override
		public int getBossRoomSize()
		{
			return 20;
		}
	}

	/**
	 * Shares the blinding key with the bright keystone but needs the dusk arc, spawns ALCHEMIST,
	 * and reports isEverbrightBased false.
	 */
	public static class DawnBlindingKeystoneBlockEntity extends KeystoneBlockEntity
	{
		public DawnBlindingKeystoneBlockEntity(BlockPos pos, BlockState state)
		{
			super(SkiesBlockEntityTypes.DAWN_BLINDING_KEYSTONE, pos, state, SkiesEntityTypes.ALCHEMIST, SkiesItems.blinding_key, SkiesItems.dusk_arc, posUp, posUp);
		}

		@Override
		public int getBossRoomSize()
		{
			return 20;
		}

		@Override
		public boolean isEverbrightBased()
		{
			return false;
		}
	}

	public static class PoisonKeystoneBlockEntity extends KeystoneBlockEntity
	{
		public PoisonKeystoneBlockEntity(BlockPos pos, BlockState state)
		{
			super(SkiesBlockEntityTypes.POISON_KEYSTONE, pos, state, SkiesEntityTypes.ARACHNARCH, SkiesItems.poison_key, SkiesItems.poison_arc, posUp, posUp);
		}

		/**
		 * Same leaving check, locked-sound path and mirrored offset as the nature keystone's
		 * overload, kept as a separate copy.
		 */
		public void teleportPlayer(Player player, Direction clickFace, Direction blockDirection)
		{
			if (this.f_58857_ != null && !this.f_58857_.f_46443_)
			{
				boolean leaving = clickFace != blockDirection;

				if (leaving && SkiesPlayerEvents.inBossFight(player))
				{
					this.f_58857_.m_6263_(null, this.f_58858_.m_123341_() + 0.5F, this.f_58858_.m_123342_() + 0.5F, this.f_58858_.m_123343_() + 0.5F, SkiesSounds.BLOCK_KEYSTONE_LOCKED, SoundSource.BLOCKS, 1.0F, 1.0F);
					player.m_5661_(new TranslatableComponent("tile.keystone.leaving_in_fight"), true);
					return;
				}

				this.f_58857_.m_6263_(null, this.f_58858_.m_123341_() + 0.5F, this.f_58858_.m_123342_() + 0.5F, this.f_58858_.m_123343_() + 0.5F, SkiesSounds.BLOCK_KEYSTONE_TELEPORT, SoundSource.BLOCKS, 0.5F, 1.0F);

				BlockPos position = this.f_58858_.m_141952_(this.teleportOffset);

				if (leaving)
					position = this.f_58858_.m_141952_(new BlockPos(-this.teleportOffset.m_123341_(), this.teleportOffset.m_123342_(), -this.teleportOffset.m_123343_()));

				player.m_6021_(position.m_123341_() + 0.5D, position.m_123342_(), position.m_123343_() + 0.5D);
			}
		}

		@Override
		public int getBossRoomCeilingSize()
		{
			return 8;
		}

		@Override
		public boolean isEverbrightBased()
		{
			return false;
		}

		@Override
		public int getRequiredProgressionId()
		{
			return 1;
		}
	}

	@Override
	public void m_142466_(CompoundTag compound)
	{
		super.m_142466_(compound);
		this.containedMob = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(compound.m_128461_("ContainedMob")));

		this.key = ForgeRegistries.ITEMS.getValue(new ResourceLocation(compound.m_128461_("Key")));
		this.arc = ForgeRegistries.ITEMS.getValue(new ResourceLocation(compound.m_128461_("Arc")));
		// When an offset tag is absent, the offset falls back to BlockPos.f_121853_ instead of
		// keeping the value the constructor set.
		this.teleportOffset = compound.m_128441_("TeleportOffset") ? NbtUtils.m_129239_(compound.m_128469_("TeleportOffset")) : BlockPos.f_121853_;
		this.spawnOffset = compound.m_128441_("SpawnOffset") ? NbtUtils.m_129239_(compound.m_128469_("SpawnOffset")) : BlockPos.f_121853_;
		this.keysRequired = compound.m_128471_("KeysRequired");
		this.spawnsBoss = compound.m_128471_("SpawnsBoss");
	}

	@Override
	public void m_183515_(CompoundTag compound)
	{
		super.m_183515_(compound);
		if (this.containedMob.getRegistryName() != null)
			compound.m_128359_("ContainedMob", this.containedMob.getRegistryName().toString());

		compound.m_128359_("Arc", this.arc.getRegistryName().toString());
		compound.m_128359_("Key", this.key.getRegistryName().toString());
		compound.m_128365_("TeleportOffset", NbtUtils.m_129224_(this.teleportOffset));
		compound.m_128365_("SpawnOffset", NbtUtils.m_129224_(this.spawnOffset));
		compound.m_128379_("KeysRequired", this.keysRequired);
		compound.m_128379_("SpawnsBoss", this.spawnsBoss);
	}

	/**
	 * Each setter calls m_6596_ after assigning, and each getter returns the stored object itself.
	 */
	public void setContainedMob(EntityType<?> containedMob)
	{
		this.containedMob = containedMob;
		this.m_6596_();
	}

	public BlockPos getTeleportOffset()
	{
		return this.teleportOffset;
	}

	public void setTeleportOffset(BlockPos teleportOffset)
	{
		this.teleportOffset = teleportOffset;
		this.m_6596_();
	}

	public BlockPos getSpawnOffset()
	{
		return this.spawnOffset;
	}

	public void setSpawnOffset(BlockPos spawnOffset)
	{
		this.spawnOffset = spawnOffset;
		this.m_6596_();
	}

	public void setKey(Item key)
	{
		this.key = key;
		this.m_6596_();
	}

	public void setArc(Item arc)
	{
		this.arc = arc;
		this.m_6596_();
	}

	public boolean getSpawnsBoss()
	{
		return this.spawnsBoss;
	}

	public void setSpawnsBoss(boolean spawnsBoss)
	{
		this.spawnsBoss = spawnsBoss;
		this.m_6596_();
	}

	public boolean getKeysRequired()
	{
		return this.keysRequired;
	}

	public void setKeysRequired(boolean keysRequired)
	{
		this.keysRequired = keysRequired;
		this.m_6596_();
	}

	/**
	 * Compares by identity against arc and takes an Item, while isCorrectKey takes a stack and
	 * checks its item.
	 */
	public boolean isCorrectArc(Item item)
	{
		return item == this.arc;
	}

	public boolean isCorrectKey(ItemStack stack)
	{
		// Only the right item qualifies.
		return stack.m_41720_() == this.key;
	}

	/**
	 * These defaults are overridden in the nested classes: room size 20 for both blinding
	 * keystones, ceiling 8 and Everbright false for poison, Everbright false for dawn, and
	 * progression id 1 for nature and poison.
	 */
	public int getBossRoomSize()
	{
		return 15;
	}

	public int getBossRoomCeilingSize()
	{
		return 0;
	}

	public boolean isEverbrightBased()
	{
		return true;
	}

	public int getRequiredProgressionId()
	{
		return 0;
	}
}
