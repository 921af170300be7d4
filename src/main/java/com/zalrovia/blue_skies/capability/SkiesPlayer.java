/*
 * Holds one player's mod data: the arc inventory, two boss-progression bytes, supporter pet
 * settings, lore flags, nature health and the last keystone position, saved to one compound and
 * read back from it. Static helpers fetch this data from a player and skip null and FakePlayer.
 * serverTick ticks arcs, sends dungeon music changes, punishes players who have not progressed far
 * enough, keeps the supporter pet alive and spawns scroll spikes; clientTick only ticks arcs on
 * the local player. Only the Player constructor creates the arc inventory, which the ticks, read,
 * writeAdditional and onDeath all use. Several setters and syncDataToClient send packets to the
 * owning ServerPlayer.
 */
package com.zalrovia.blue_skies.capability;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.blocks.dungeon.KeystoneBlock;
import com.zalrovia.blue_skies.capability.util.ISkiesPlayer;
import com.zalrovia.blue_skies.entities.SupporterPetEntity;
import com.zalrovia.blue_skies.entities.util.SkiesDungeonType;
import com.zalrovia.blue_skies.entities.util.interfaces.ISkyBoss;
import com.zalrovia.blue_skies.items.arcs.IArcItem;
import com.zalrovia.blue_skies.items.tools.weapons.AlchemyScrollItem;
import com.zalrovia.blue_skies.network.PacketHandler;
import com.zalrovia.blue_skies.network.s_to_c.DisplayToastPacket;
import com.zalrovia.blue_skies.network.s_to_c.DungeonMusicPacket;
import com.zalrovia.blue_skies.network.s_to_c.SyncPlayerPacket;
import com.zalrovia.blue_skies.network.s_to_c.UpdateBlueLorePacket;
import com.zalrovia.blue_skies.network.s_to_c.UpdateNatureHealthPacket;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesPoiTypes;
import com.zalrovia.blue_skies.registries.SkiesStructures;
import com.zalrovia.blue_skies.util.EntityUtil;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiRecord;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.util.FakePlayer;

import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

public class SkiesPlayer implements ISkiesPlayer
{
	/**
	 * The capability key that every lookup in ifPresent and getIfPresent goes through.
	 */
	public static final Capability<ISkiesPlayer> INSTANCE = CapabilityManager.get(new CapabilityToken<ISkiesPlayer>()
	{
	});
	private static final Marker MARKER = MarkerManager.getMarker("Player Capability");

	private Player player;
	private SkiesDungeonType activeBossType;
	private ArcInventory arcInventory;
	public SkiesDungeonType dungeonMusicType;

	/**
	 * Remembers whether the last music check found the player inside any of the four dungeon
	 * structures, so a music packet goes out only when that changes.
	 */
	private boolean wasInStructure = false;
	private boolean supporterPetEnabled = false;
	private boolean supporterPetAudible = false;
	private boolean usedBlueLore = false;
	private boolean openedBlueLore = false;
	private boolean fullDuskInvis = false;

	/**
	 * serverTick treats a value below 1 as not yet progressed for the matching dungeon.
	 */
	private byte brightProgression = 0;
	private byte dawnProgression = 0;
	private byte supporterPetId = 0;
	private byte supporterStyleId = 0;

	/**
	 * Kept within 0 to 20 by setNatureHealth.
	 */
	private float natureHealth;

	/**
	 * Set with its vertical part zeroed; see setSavedClientMotion.
	 */
	private Vec3 preservedMotionVec;
	/**
	 * Held only while the game runs; writeAdditional does not save it, so a pet is spawned again
	 * after loading.
	 */
	private LivingEntity supporterPet;

	private String supporterPetName = "";

	/**
	 * Null until set by read; writeAdditional skips the key while it is null.
	 */
	private BlockPos prevKeystonePos = null;

	public SkiesPlayer()
	{

	}

	public SkiesPlayer(Player player)
	{
		this.player = player;
		this.arcInventory = new ArcInventory();
		this.arcInventory.refreshArcs(player);
	}

	@Override
	public Capability<ISkiesPlayer> getDefaultInstance()
	{
		return INSTANCE;
	}

	/* Null Version */
	@Nullable
	public static ISkiesPlayer get(Player player)
	{
		// Yields null both for a null or fake player and when the capability is missing.
		return getIfPresent(player, skyPlayer -> skyPlayer, () -> null);
	}

	/* Void Version */
	public static <E extends Player> void ifPresent(E player, Consumer<ISkiesPlayer> action)
	{
		// Fake players never run the action, even if they carry the capability.
		if (player == null || player instanceof FakePlayer)
		{
			return;
		}
		Optional<ISkiesPlayer> optional = player.getCapability(SkiesPlayer.INSTANCE).resolve();

		if (optional.isPresent())
		{
			action.accept(optional.get());
		}
	}

	/* Ternary Version */
	public static <E extends Player, R> R getIfPresent(E player, Function<ISkiesPlayer, R> action, Supplier<R> elseSupplier)
	{
		// elseSupplier covers three cases: a null player, a fake player, and a player without the
		// capability.
		if (player == null || player instanceof FakePlayer)
		{
			return elseSupplier.get();
		}
		Optional<ISkiesPlayer> optional = player.getCapability(SkiesPlayer.INSTANCE).resolve();

		if (optional.isPresent())
		{
			return action.apply(optional.get());
		}

		return elseSupplier.get();
	}

	@Override
	public void serverTick()
	{
		// The ServerPlayer check guards the casts made to ServerPlayer further down in this method
		// and in updateDungeonMusic.
		if (this.player != null && this.player instanceof ServerPlayer && !this.player.m_20193_().m_5776_())
		{

			/* Arcs */
			this.getArcInventory().getStacks().forEach(stack ->
			{
				if (stack.m_41720_() instanceof IArcItem)
				{
					((IArcItem) stack.m_41720_()).serverTick(stack, (ServerPlayer) this.player);
				}
			});

			this.updateDungeonMusic();

			/* Providing effects to unworthy players. */
			if (!player.m_7500_() && !player.m_5833_() && player.f_19797_ % 40 == 0 && (this.getBrightProgression() < 1 && EntityUtil.isPosInStructure(this.player.f_19853_, this.player.m_142538_(), SkiesStructures.NATURE_DUNGEON.getStructure()) || this.getDawnProgression() < 1 && this.player.m_142538_().m_123342_() < 63 && EntityUtil.isPosInStructure(this.player.f_19853_, this.player.m_142538_(), SkiesStructures.POISON_DUNGEON.getStructure())))
			{
				// Reached every 40 ticks when two player-state checks pass and the player is
				// either in the nature dungeon with bright progression 0, or below y 63 in the
				// poison dungeon with dawn progression 0; && binds tighter than ||, so each
				// dungeon has its own progression test. The 80-tick effects outlast the 40-tick
				// interval, so they stay on while these conditions hold.
				player.m_5661_(new TranslatableComponent("gui.blue_skies.tooltip.not_progressed"), true);
				player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 80));
				player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 1));
				player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 50, 1));
			}

			// Handles the Supporter Pet for players with supporter perks
			if (BlueSkies.ML_SUPPORTER.getRank(player).hasPerks())
			{
				// Checks if the player has the Supporter Pet enabled
				if (this.isSupporterPetEnabled())
				{
					// Does nothing while a pet is already tracked, so calling it each tick spawns
					// at most one pet.
					this.checkAndSpawnPet();

					// Despawns the pet if it is in a different dimension than the owner
					if (this.getSupporterPet() != null && !this.getSupporterPet().f_19853_.m_46472_().m_135782_().equals(this.player.f_19853_.m_46472_().m_135782_()))
					{
						// Clearing the reference after the removal lets the next tick's
						// checkAndSpawnPet make a new pet in the owner's dimension.
						this.getSupporterPet().m_146870_();
						this.setSupporterPet(null);
					}
				}
				else
				{
					if (this.getSupporterPet() != null)
					{
						// Turning the pet off removes a pet that is still tracked.
						this.getSupporterPet().m_146870_();
						this.setSupporterPet(null);
					}
				}
			}
			
			// Runs every 5 ticks while the stack returned by m_21211_ holds an alchemy scroll.
			if (player.m_21211_().m_41720_() instanceof AlchemyScrollItem && player.f_19797_ % 5 == 0)
				AlchemyScrollItem.beginSpikeSpawning(player, false, 8);
		}
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void clientTick()
	{
		// The client counterpart of serverTick; the LocalPlayer check guards the cast below.
		if (this.player != null && this.player instanceof LocalPlayer && this.player.m_20193_().m_5776_())
		{
			/* Arcs */
			this.getArcInventory().getStacks().forEach(stack ->
			{
				if (stack.m_41720_() instanceof IArcItem)
				{
					((IArcItem) stack.m_41720_()).clientTick(stack, (LocalPlayer) this.player);
				}
			});
		}
	}

	@Override
	public CompoundTag writeAdditional(CompoundTag compound)
	{
		// Saves data into the NBT Data Compound
		ListTag tagList = new ListTag();

		// write appends to the fresh list, so it holds exactly the four slot entries.
		compound.m_128365_("ArcInventory", this.arcInventory.write(tagList));
		compound.m_128344_("EverbrightProgression", this.getBrightProgression());
		compound.m_128344_("EverdawnProgression", this.getDawnProgression());
		compound.m_128344_("SupporterPetID", this.getSupporterPetID());
		compound.m_128379_("SupporterPetEnabled", this.isSupporterPetEnabled());
		compound.m_128379_("SupporterPetAudible", this.isSupporterPetAudible());
		compound.m_128344_("SupporterStyleID", this.getSupporterStyleID());
		compound.m_128379_("UsedBlueLore", this.hasUsedBlueLore());
		compound.m_128379_("OpenedBlueLore", this.hasOpenedBlueLore());
		compound.m_128379_("FullDuskInvis", this.hasFullDuskInvis());
		compound.m_128350_("NatureHealth", this.getNatureHealth());

		// Saves the last used Keystone's position to the NBT
		if (prevKeystonePos != null)
		{
			// Saved only when a keystone position is known.
			compound.m_128365_("KeystoneTeleportPos", NbtUtils.m_129224_(prevKeystonePos));
		}

		// Saves the custom name for the Supporter Pet if one has been provided
		if (this.getSupporterPetName().length() > 1)
		{
			compound.m_128359_("SupporterPetName", this.getSupporterPetName());
		}

		return compound;
	}

	@Override
	public void read(CompoundTag compound)
	{
		// 10 is the NBT type id for compound tags, so only compound entries are taken from the
		// list.
		this.arcInventory.read(compound.m_128437_("ArcInventory", 10));
		this.setBrightProgression(compound.m_128445_("EverbrightProgression"));
		this.setDawnProgression(compound.m_128445_("EverdawnProgression"));
		this.setSupporterPetID(compound.m_128445_("SupporterPetID"));
		this.setSupporterPetEnabled(compound.m_128471_("SupporterPetEnabled"));
		this.setSupporterPetAudible(compound.m_128471_("SupporterPetAudible"));
		this.setSupporterStyleID(compound.m_128445_("SupporterStyleID"));
		// This setter also sends a lore packet when the owner is a ServerPlayer, so loading data
		// can send packets.
		this.setUsedBlueLore(compound.m_128471_("UsedBlueLore"));
		this.setOpenedBlueLore(compound.m_128471_("OpenedBlueLore"));
		this.setFullDuskInvis(compound.m_128471_("FullDuskInvis"));
		this.setNatureHealth(compound.m_128457_("NatureHealth"));
		this.prevKeystonePos = NbtUtils.m_129239_(compound.m_128469_("KeystoneTeleportPos"));

		// Loads the custom name for the Supporter Pet from the NBT, if one exists
		if (compound.m_128461_("SupporterPetName").length() > 1)
		{
			this.setSupporterPetName(compound.m_128461_("SupporterPetName"));
		}
	}

	@Override
	public void syncDataToClient()
	{
		if (this.getPlayer() instanceof ServerPlayer)
			PacketHandler.sendToClient(new SyncPlayerPacket(this.writeAdditional(new CompoundTag())), (ServerPlayer) this.getPlayer());
	}

	@Override
	public Player getPlayer()
	{
		return this.player;
	}

	@Override
	public void setBossType(SkiesDungeonType bossType)
	{
		this.activeBossType = bossType;
	}

	@Override
	public SkiesDungeonType getBossType()
	{
		return this.activeBossType;
	}

	@Override
	public void setDungeonMusicId(SkiesDungeonType musicType)
	{
		this.dungeonMusicType = musicType;
	}

	@Override
	public SkiesDungeonType getDungeonMusicId()
	{
		return this.dungeonMusicType;
	}

	@Override
	public ArcInventory getArcInventory()
	{
		return this.arcInventory;
	}

	/* Handles the keepInventory logic for the arc inventory. */
	@Override
	public void onDeath()
	{
		// Keep Inventory Override
		if (!this.player.f_19853_.m_46469_().m_46207_(GameRules.f_46133_))
		{
			for (int i = 0; i < this.arcInventory.m_6643_(); ++i)
			{
				ItemStack stack = this.arcInventory.m_8020_(i);

				if (!stack.m_41619_())
				{
					if (EnchantmentHelper.m_44924_(stack))
					{
						this.arcInventory.m_8016_(i);
					}
					else
					{
						// A copy is dropped because the slot's own stack is removed on the next
						// line.
						this.player.m_7197_(stack.m_41777_(), true, false);
						this.arcInventory.m_8016_(i);
					}
				}
			}
		}

		// Runs whether or not slots changed, so the client sees emptied arc slots.
		this.syncDataToClient();

		// Heals nearby bosses when a player dies.
		this.player.f_19853_.m_6443_(Mob.class, this.player.m_142469_().m_82400_(30.0D), ISkyBoss.IS_BOSS).forEach(bossEntity ->
		{
			// For each boss mob within 30 blocks of the dying player, players are gathered from
			// that same 30-block box around the dying player, counting only those that pass the
			// liveness, health and two player-state checks.
			List<Player> listOfPlayers = this.player.f_19853_.m_6443_(Player.class, this.player.m_142469_().m_82400_(30.0D), e ->
			{
				return e.m_6084_() && e.m_21223_() > 0.0F && !e.m_7500_() && !e.m_5833_();
			});

			// With anyone still counted, the boss heals by its own heal amount. Otherwise on easy
			// it heals 1.5 times that amount (20 becomes 30), and on other difficulties by the
			// value of m_21233_.
			boolean playersAlive = listOfPlayers.size() > 0;

			if (playersAlive)
			{
				bossEntity.m_5634_(((ISkyBoss) bossEntity).getHealAmount());
			}
			else
			{
				if (this.player.f_19853_.m_46791_() == Difficulty.EASY)
				{
					bossEntity.m_5634_(((ISkyBoss) bossEntity).getHealAmount() * 1.5F);
				}
				else
				{
					bossEntity.m_5634_(bossEntity.m_21233_());
				}
			}
		});
	}

	/* Used for updating the current music ID that is being played. */
	private void updateDungeonMusic()
	{
		// True when the player stands in any one of the four dungeon structures.
		boolean inDungeon = EntityUtil.isPosInStructure(this.player.f_19853_, this.player.m_142538_(), SkiesStructures.NATURE_DUNGEON.getStructure()) || EntityUtil.isPosInStructure(this.player.f_19853_, this.player.m_142538_(), SkiesStructures.POISON_DUNGEON.getStructure()) || EntityUtil.isPosInStructure(this.player.f_19853_, this.player.m_142538_(), SkiesStructures.EVERBRIGHT_BLINDING_DUNGEON.getStructure()) || EntityUtil.isPosInStructure(this.player.f_19853_, this.player.m_142538_(), SkiesStructures.EVERDAWN_BLINDING_DUNGEON.getStructure());
		SkiesDungeonType dungeonType;

		// Only a change in that state picks a type. Blinding dungeons are checked first, then
		// nature, then poison, so that order settles overlaps, and leaving every dungeon sends
		// NONE.
		if (this.wasInStructure != inDungeon)
		{
			if (EntityUtil.isPosInStructure(this.player.f_19853_, this.player.m_142538_(), SkiesStructures.EVERBRIGHT_BLINDING_DUNGEON.getStructure()) || EntityUtil.isPosInStructure(this.player.f_19853_, this.player.m_142538_(), SkiesStructures.EVERDAWN_BLINDING_DUNGEON.getStructure()))
				dungeonType = SkiesDungeonType.BLINDING;
			else if (EntityUtil.isPosInStructure(this.player.f_19853_, this.player.m_142538_(), SkiesStructures.NATURE_DUNGEON.getStructure()))
				dungeonType = SkiesDungeonType.NATURE;
			else if (EntityUtil.isPosInStructure(this.player.f_19853_, this.player.m_142538_(), SkiesStructures.POISON_DUNGEON.getStructure()))
				dungeonType = SkiesDungeonType.POISON;
			else
				dungeonType = SkiesDungeonType.NONE;

			PacketHandler.sendToClient(new DungeonMusicPacket((byte) dungeonType.getId()), (ServerPlayer) this.player);

			this.wasInStructure = inDungeon;
		}
	}

	@Override
	public void teleportToNearestKeystone()
	{
		if (!(this.player.f_19853_ instanceof ServerLevel))
			return;

		BlockPos playerPos = player.m_142538_();
		// Search radius in blocks, used both for the m_27056_ call and for the keystone query.
		byte distance = 30;
		ServerLevel world = (ServerLevel) player.f_19853_;
		PoiManager poiManager = world.m_8904_();

		poiManager.m_27056_(player.f_19853_, playerPos, distance);

		// Takes the first keystone record that the query's stream yields within the radius,
		// counting it whatever its occupancy.
		Optional<PoiRecord> optional = world.m_8904_().m_27166_((poiType) ->
		{
			return poiType == SkiesPoiTypes.KEYSTONE;
		}, playerPos, distance, PoiManager.Occupancy.ANY).findFirst();

		if (optional.isPresent())
		{
			BlockState keystoneState = world.m_8055_(optional.get().m_27257_());
			// A keystone with a facing property puts the target 2 blocks in that direction; any
			// other keystone puts it 3 blocks north. For example, a keystone at (10, 64, 10)
			// facing east gives (12, 64, 10), and the next line centres that to (12.5, 64, 10.5).
			BlockPos spawnPos = keystoneState.m_61138_(KeystoneBlock.DirectionalKeystoneBlock.FACING) ? optional.get().m_27257_().m_5484_(keystoneState.m_61143_(KeystoneBlock.DirectionalKeystoneBlock.FACING), 2) : optional.get().m_27257_().m_5484_(Direction.NORTH, 3);

			player.m_6034_(spawnPos.m_123341_() + 0.5F, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5F);

			if (this.player instanceof ServerPlayer)
				PacketHandler.sendToClient(new DisplayToastPacket((byte) 1), (ServerPlayer) this.player);
		}
	}

	@Override
	public void checkAndSpawnPet()
	{
		// Checks if the player has the Supporter Pet enabled.
		if (this.isSupporterPetEnabled() && this.getSupporterPet() == null)
		{
			if (BlueSkies.ML_SUPPORTER.getRank(this.player).hasPerks())
			{
				try
				{
					// createPet throws NullPointerException when the entity type gives no entity;
					// the catch below logs it.
					SupporterPetEntity pet = createPet(this.player.f_19853_);
					
					pet.m_7105_(true);

					pet.m_21816_(this.player.m_142081_());
					// Tracked before it is spawned, so serverTick sees this pet from now on.
					this.setSupporterPet(pet);

					// Negative ids are clamped to 0.
					pet.setTypeID((byte) Math.max(0, this.getSupporterPetID()));
					pet.m_6034_(this.player.m_20185_(), this.player.m_20186_(), this.player.m_20189_());
					// The pet is silenced unless the owner made it audible.
					pet.m_20225_(!this.isSupporterPetAudible());
					// Adds the custom name if the user has provided one
					if (this.getSupporterPetName() != null && !pet.m_8077_() && this.getSupporterPetName().length() > 0)
					{
						pet.m_20340_(true);
						// The style id picks a ChatFormatting constant by its position in
						// values(), and negative ids fall back to the first.
						pet.m_6593_(new TextComponent(this.getSupporterPetName()).m_130940_(ChatFormatting.values()[Math.max(0, this.supporterStyleId)]));
					}

					this.player.f_19853_.m_7967_(pet);
				}
				catch (NullPointerException e)
				{
					BlueSkies.LOGGER.error(MARKER, "Something went wrong trying to spawn a supporter pet for {}!", this.player.m_7755_().getString(), e);
				}
			}
		}
	}
	
	private static SupporterPetEntity createPet(Level level)
	{
		// requireNonNull turns a missing entity into the NullPointerException that
		// checkAndSpawnPet catches.
		return Objects.requireNonNull(SkiesEntityTypes.SUPPORTER_PET.m_20615_(level));
	}

	@Override
	public byte getBrightProgression()
	{
		return this.brightProgression;
	}

	@Override
	public byte getDawnProgression()
	{
		return this.dawnProgression;
	}

	@Override
	public byte getSupporterPetID()
	{
		return this.supporterPetId;
	}

	@Override
	public Vec3 getSavedClientMotion()
	{
		return this.preservedMotionVec;
	}

	@Override
	public LivingEntity getSupporterPet()
	{
		return this.supporterPet;
	}

	@Override
	public boolean isSupporterPetEnabled()
	{
		return this.supporterPetEnabled;
	}

	@Override
	public boolean isSupporterPetAudible()
	{
		return this.supporterPetAudible;
	}

	@Override
	public String getSupporterPetName()
	{
		return this.supporterPetName;
	}

	@Override
	public boolean hasUsedBlueLore()
	{
		return this.usedBlueLore;
	}

	@Override
	public boolean hasOpenedBlueLore()
	{
		return this.openedBlueLore;
	}

	@Override
	public void setBrightProgression(byte bossNumber)
	{
		this.brightProgression = bossNumber;
	}

	@Override
	public void setDawnProgression(byte bossNumber)
	{
		this.dawnProgression = bossNumber;
	}

	@Override
	public void setSavedClientMotion(double motionX, double motionY, double motionZ)
	{
		// Only x and z are stored; the vertical part is always saved as 0.
		this.preservedMotionVec = new Vec3(motionX, 0, motionZ);
	}

	@Override
	public void setSupporterPetID(byte id)
	{
		this.supporterPetId = id;
	}

	@Override
	public void setSupporterPetEnabled(boolean enabled)
	{
		this.supporterPetEnabled = enabled;
	}

	@Override
	public void setSupporterPetAudible(boolean audible)
	{
		this.supporterPetAudible = audible;
	}

	@Override
	public void setSupporterPetName(String name)
	{
		this.supporterPetName = name;
	}

	@Override
	public void setSupporterPet(LivingEntity entity)
	{
		this.supporterPet = entity;
	}

	@Override
	public byte getSupporterStyleID()
	{
		return this.supporterStyleId;
	}

	@Override
	public void setSupporterStyleID(byte id)
	{
		this.supporterStyleId = id;
	}

	@Override
	public void setUsedBlueLore(boolean used)
	{
		this.usedBlueLore = used;

		// Forces a sync to client
		if (this.getPlayer() != null && this.getPlayer() instanceof ServerPlayer)
		{
			// Sent only when the owner is a ServerPlayer, so setting this on the client sends
			// nothing.
			PacketHandler.sendToClient(new UpdateBlueLorePacket(used), (ServerPlayer) this.getPlayer());
		}
	}

	@Override
	public void setOpenedBlueLore(boolean opened)
	{
		this.openedBlueLore = opened;
	}

	@Override
	public boolean hasFullDuskInvis()
	{
		return this.fullDuskInvis;
	}

	@Override
	public void setFullDuskInvis(boolean isInvisible)
	{
		this.fullDuskInvis = isInvisible;
	}

	@Override
	public float getNatureHealth()
	{
		return this.natureHealth;
	}

	@Override
	public void setNatureHealth(float value)
	{
		// NaN is stored as 0, and other values are clamped to 0 to 20; for example, 25 becomes 20
		// and -3 becomes 0.
		if (Float.isNaN(value))
		{
			value = 0.0F;
		}

		this.natureHealth = Mth.m_14036_(value, 0, 20);

		if (this.getPlayer() != null && this.getPlayer() instanceof ServerPlayer)
		{
			// Sent only when the owner is a ServerPlayer.
			PacketHandler.sendToClient(new UpdateNatureHealthPacket(value), (ServerPlayer) this.getPlayer());
		}
	}
}
