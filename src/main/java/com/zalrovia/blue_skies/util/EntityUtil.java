/*
 * Static helpers for entities, positions and players, none of which keep state between calls.
 * Distance and nearest-position searches build on GeometryHelper.calcDistance. Structure and
 * dungeon checks work only on a ServerLevel. Progression checks read the SkiesPlayer capability.
 * Other helpers build a firework item stack, move entities relative to one another, and collect
 * point-of-interest records. The nested DamageSources class holds shared damage sources and
 * factories for per-attacker ones.
 */
package com.zalrovia.blue_skies.util;

import com.google.common.collect.Lists;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.capability.util.ISkiesPlayer;
import com.zalrovia.blue_skies.entities.util.MovingEntitySound;
import com.zalrovia.blue_skies.entities.util.damage_source.SummonedDamageSource;
import com.zalrovia.blue_skies.network.PacketHandler;
import com.zalrovia.blue_skies.network.s_to_c.DisplayToastPacket;
import com.zalrovia.blue_skies.registries.SkiesStructures;

import java.util.List;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiRecord;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.schedule.Activity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.FireworkRocketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class EntityUtil
{
	/**
	 * An entity passes only if both EntitySelector predicates accept it.
	 */
	public static final Predicate<Entity> CAN_ATTACK = EntitySelector.f_20406_.and(EntitySelector.f_20403_);

	/**
	 * Calculates the distance of the given block coordinates, returning a float.
	 */
	public static float getDistanceToPos(Vec3i startingPos, Vec3i farPos)
	{
		// Both block vectors are converted with Vec3.m_82512_, then the straight-line distance
		// (the root of the summed squared differences) is narrowed from double to float.
		return (float) GeometryHelper.calcDistance(Vec3.m_82512_(startingPos), Vec3.m_82512_(farPos));
	}

	public static BlockPos getPosWithHeightmap(BlockPos pos, Heightmap.Types heightType, Level world)
	{
		// Keeps the first and third coordinates of pos and replaces the height with the world's
		// m_6924_ value for heightType at that column.
		return new BlockPos(pos.m_123341_(), world.m_6924_(heightType, pos.m_123341_(), pos.m_123343_()), pos.m_123343_());
	}

	public static boolean isPosInStructure(Level world, BlockPos pos, StructureFeature<?> structure)
	{
		// Any world that is not a ServerLevel gives false, and the short-circuit keeps the cast
		// from being reached on other levels.
		return world instanceof ServerLevel && ((ServerLevel) world).m_8595_().m_186613_(pos, structure).m_73603_();
	}

	public static boolean canSpawnWithoutFlooding(LivingEntity entityIn)
	{
		// Matches entities of exactly entityIn's runtime class inside its box widened with
		// m_82400_(10), filtered by EntitySelector.f_20403_.
		List<? extends LivingEntity> list = entityIn.f_19853_.m_6443_(entityIn.getClass(), entityIn.m_142469_().m_82400_(10), EntitySelector.f_20403_);

		// Two or more matches mean the area counts as crowded and the method returns false.
		return list.size() < 2;
	}

	public static boolean isInDungeon(Level world, BlockPos pos)
	{
		// Returns on the first dungeon structure containing pos; an empty dungeons list gives
		// false.
		for (StructureFeature<?> dungeon : SkiesStructures.dungeons)
			if (isPosInStructure(world, pos, dungeon))
				return true;

		return false;
	}

	/**
	 * Creates an entity sound in the world that follows the entity if it moves.
	 */
	@OnlyIn(Dist.CLIENT)
	public static void playMovingSound(SoundEvent soundIn, LivingEntity entityIn, float volumeIn, float pitchIn)
	{
		// @OnlyIn keeps this client-only, since it reaches the client Minecraft instance for its
		// sound manager.
		SoundManager soundHandler = Minecraft.m_91087_().m_91106_();
		soundHandler.m_120367_(new MovingEntitySound(entityIn, soundIn, volumeIn, pitchIn, false));
	}

	/**
	 * Check if the progression for a player has been reached, returns true if the player has reached the progression requirement
	 */
	public static boolean hasPlayerProgressedTo(Player player, boolean bright, int progressionId)
	{
		// The bright flag picks which progression counter is compared, so with bright false, dawn
		// progression 3 and progressionId 2 the result is true. Players without the capability get
		// false from the supplier.
		return SkiesPlayer.getIfPresent(player, skyPlayer -> bright ? skyPlayer.getBrightProgression() >= progressionId : skyPlayer.getDawnProgression() >= progressionId, () -> false);
	}

	public static boolean hasPlayerCompletedProgression(Player player)
	{
		return SkiesPlayer.getIfPresent(player, EntityUtil::hasPlayerCompletedProgression, () -> false);
	}

	public static boolean hasPlayerCompletedProgression(ISkiesPlayer skyPlayer)
	{
		int maxProgression = 3;

		// && binds tighter than ||, so the player's m_7500_() alone is enough. Otherwise both
		// counters must reach 3; for example, bright 3 and dawn 2 gives false.
		return skyPlayer.getBrightProgression() >= maxProgression && skyPlayer.getDawnProgression() >= maxProgression || skyPlayer.getPlayer().m_7500_();
	}

	/**
	 * Checks to see if the Villager entity is in the schedulized workday.
	 *
	 * @return true if the villager entity is currently in their workday.
	 */
	public static boolean isVillagerWorkTime(Villager villager)
	{
		// The level time is reduced modulo 24000 before the schedule lookup, so a time of 30000 is
		// looked up as 6000. A villager whose m_6274_() is null never counts as working.
		return villager.m_6274_() != null && villager.m_6274_().m_21932_().m_38019_((int) (villager.f_19853_.m_46468_() % 24000L)) == Activity.f_37980_;
	}

	public static float getSoundPitchWithStart(Random rand, float basePitch)
	{
		return getSoundPitchWithStart(rand, basePitch, 0.2F);
	}

	public static float getSoundPitchWithStart(Random rand, float basePitch, float range)
	{
		// Subtracting two floats in [0, 1) yields a value in (-1, 1) that clusters near zero.
		// Scaled by range, a base of 1.0 with the default 0.2 gives a pitch in (0.8, 1.2).
		return (rand.nextFloat() - rand.nextFloat()) * range + basePitch;
	}

	public static ItemStack makeFirework(DyeColor color, int flightTime, DyeColor fadeColor)
	{
		// Two stacks are built: itemstack1 only carries the explosion tag that is copied into the
		// returned itemstack.
		ItemStack itemstack = new ItemStack(Items.f_42688_, 1);
		ItemStack itemstack1 = new ItemStack(Items.f_42689_);

		CompoundTag compoundnbt = itemstack1.m_41698_("Explosion");

		List<Integer> list = Lists.newArrayList();

		list.add(color.m_41070_());

		compoundnbt.m_128408_("Colors", list);
		List<Integer> fadelist = Lists.newArrayList();
		fadelist.add(fadeColor.m_41070_());
		compoundnbt.m_128408_("FadeColors", fadelist);
		// The explosion gets one colour, one fade colour and the LARGE_BALL shape.
		compoundnbt.m_128344_("Type", (byte) FireworkRocketItem.Shape.LARGE_BALL.m_41236_());

		CompoundTag compoundnbt1 = itemstack.m_41698_("Fireworks");
		ListTag listnbt = new ListTag();

		compoundnbt.m_128379_("Flicker", true);

		CompoundTag compoundnbt2 = itemstack1.m_41737_("Explosion");
		if (compoundnbt2 != null)
			listnbt.add(compoundnbt2);

		// The cast to byte wraps values above 127; for example, a flightTime of 130 is stored as
		// -126.
		compoundnbt1.m_128344_("Flight", (byte) flightTime);
		// The Explosions list is attached only if the explosion tag was found on itemstack1.
		if (!listnbt.isEmpty())
			compoundnbt1.m_128365_("Explosions", listnbt);

		return itemstack;
	}

	/**
	 * returns if the player passed has completed the advancement given
	 */
	public static boolean hasAdvancement(ServerPlayer player, ResourceLocation advancement)
	{
		// A null player, a null m_20194_() or an advancement id that does not resolve each give
		// false. This guard lets the second lookup below assume the advancement exists.
		if (player == null || player.m_20194_() == null || player.m_20194_().m_129889_().m_136041_(advancement) == null)
			return false;
		return player.m_8960_().m_135996_(player.m_20194_().m_129889_().m_136041_(advancement)).m_8193_();
	}
	
	public static void sendJournalToast(Player player)
	{
		// Non-server players are silently ignored, because the packet can only be addressed to a
		// ServerPlayer.
		if (player instanceof ServerPlayer)
			PacketHandler.sendToClient(new DisplayToastPacket((byte) 0), (ServerPlayer) player);
	}

	public static boolean canEntitySeePos(LivingEntity entity, BlockPos posToLookAt)
	{
		if (entity != null)
		{
			// The direction from m_20252_(1.0F) is normalized so that its dot product with the
			// normalized offset is the cosine of the angle between them.
			Vec3 vec3d = entity.m_20252_(1.0F).m_82541_();
			Vec3 vec3d1 = new Vec3(posToLookAt.m_123341_() - entity.m_20185_(), posToLookAt.m_123342_() - (entity.m_20186_() + entity.m_20192_()), posToLookAt.m_123343_() - entity.m_20189_());
			double d0 = vec3d1.m_82553_();
			vec3d1 = vec3d1.m_82541_();
			double d1 = vec3d.m_82526_(vec3d1);

			// The allowed cone widens with distance: at 10 blocks the cosine must reach 0.1 (about
			// 84 degrees off the direction), while at 1 block only an exact alignment passes.
			if (d1 < 1.0D / d0)
				return false;

			return true;
		}

		return false;
	}

	public static BlockPos getPosInFront(LivingEntity entity, double distance)
	{
		// f_20883_ is converted from degrees to radians, and the reach is scaled by (m_20205_() +
		// 1). With a distance of 2 and m_20205_() of 0.6, the point lies 3.2 blocks out, at a
		// height of m_20188_() minus 0.1.
		return new BlockPos(entity.m_20185_() - ((entity.m_20205_() + 1) * distance) * Mth.m_14031_(entity.f_20883_ * ((float) Math.PI / 180F)), entity.m_20188_() - 0.1F, entity.m_20189_() + ((entity.m_20205_() + 1) * distance) * Mth.m_14089_(entity.f_20883_ * ((float) Math.PI / 180F)));
	}

	public static List<BlockPos> createSquareOffsetsFromPos(BlockPos pos, double offset)
	{
		List<BlockPos> positions = Lists.newArrayList();

		// The corners are added in the order (+,+), (+,-), (-,-), (-,+) on the first and third
		// axes, so an offset of 3 around (0,64,0) gives (3,64,3), (3,64,-3), (-3,64,-3) and
		// (-3,64,3).
		positions.add(pos.m_142022_(offset, 0, offset));
		positions.add(pos.m_142022_(offset, 0, -offset));
		positions.add(pos.m_142022_(-offset, 0, -offset));
		positions.add(pos.m_142022_(-offset, 0, offset));

		return positions;
	}

	public static List<BlockPos> createDiamondOffsetsFromPos(BlockPos pos, int offset)
	{
		List<BlockPos> positions = Lists.newArrayList();

		// The four points are returned in the order north, east, south, west, each offset blocks
		// from pos.
		positions.add(pos.m_5484_(Direction.NORTH, offset));
		positions.add(pos.m_5484_(Direction.EAST, offset));
		positions.add(pos.m_5484_(Direction.SOUTH, offset));
		positions.add(pos.m_5484_(Direction.WEST, offset));

		return positions;
	}

	public static boolean hasNoCollisionsInPath(LivingEntity entity, BlockPos pos)
	{
		Vec3 movementPos = new Vec3(pos.m_123341_() - entity.m_20185_(), pos.m_123342_() - entity.m_20186_(), pos.m_123343_() - entity.m_20189_());
		double vecLength = movementPos.m_82553_();
		movementPos = movementPos.m_82541_();
		AABB axisalignedbb = entity.m_142469_();

		// The entity's box advances one unit along the normalized direction per pass. If
		// m_14165_(vecLength) is 5, the box is tested after moves of 1, 2, 3 and 4 units. The
		// method fails at the first blocked step.
		for (int i = 1; i < Mth.m_14165_(vecLength); ++i)
		{
			axisalignedbb = axisalignedbb.m_82369_(movementPos);

			if (!entity.f_19853_.m_45756_(entity, axisalignedbb))
				return false;
		}

		return true;
	}

	public static BlockPos getClosestPosInList(BlockPos startingPos, List<BlockPos> list)
	{
		BlockPos closest = null;

		for (BlockPos outsidePos : list)
		{
			// The first entry is accepted unconditionally. Because later entries must be strictly
			// nearer, ties keep the earlier position, and an empty list returns null.
			if (closest == null)
				closest = outsidePos.m_7949_();
			else
			{
				double newDist = getDistanceToPos(outsidePos, startingPos);
				double oldDist = getDistanceToPos(closest, startingPos);

				if (newDist < oldDist)
					closest = outsidePos.m_7949_();
			}
		}

		return closest;
	}

	public static int getIndexOfClosestPos(BlockPos startingPos, List<BlockPos> list)
	{
		BlockPos closest = null;
		// An empty list also returns 0, so that result cannot be told apart from the first element
		// being closest.
		int closestIndex = 0;

		for (int i = 0; i < list.size(); i++)
		{
			BlockPos outsidePos = list.get(i);

			if (closest == null)
				closest = outsidePos.m_7949_();
			else
			{
				double newDist = getDistanceToPos(outsidePos, startingPos);
				double oldDist = getDistanceToPos(closest, startingPos);

				if (newDist < oldDist)
				{
					closestIndex = i;
					closest = outsidePos.m_7949_();
				}
			}
		}

		return closestIndex;
	}

	public static void attachToEntity(float segmentSeparation, LivingEntity follower, LivingEntity parent)
	{
		if (follower instanceof Mob)
		{
			Mob mobFollower = (Mob) follower;
			// Mobs are first turned using f_20885_ and m_21563_() toward the parent before being
			// repositioned.
			mobFollower.m_146922_(mobFollower.f_20885_);
			mobFollower.m_21563_().m_24960_(parent, 180, 180);
		}

		// The unit direction from the parent to the follower fixes the gap. With the parent at the
		// origin, the follower at (0,0,5) and a separation of 2, the follower is moved to (0,0,2).
		Vec3 difference = new Vec3(follower.m_20185_() - parent.m_20185_(), follower.m_20186_() - parent.m_20186_(), follower.m_20189_() - parent.m_20189_()).m_82541_();
		follower.m_6034_(segmentSeparation * difference.m_7096_() + parent.m_20185_(), segmentSeparation * difference.m_7098_() + parent.m_20186_(), segmentSeparation * difference.m_7094_() + parent.m_20189_());
	}

	public static Stream<PoiRecord> getPoisInCircle(Entity entity, PoiType type, int radius)
	{
		// Only a ServerLevel holds the point-of-interest manager, so other levels yield an empty
		// stream.
		if (!(entity.f_19853_ instanceof ServerLevel))
		{
			return Stream.empty();
		}
		else
		{
			BlockPos startPos = entity.m_142538_();
			ServerLevel world = (ServerLevel) entity.f_19853_;
			PoiManager pointofinterestmanager = world.m_8904_();
			pointofinterestmanager.m_27056_(entity.f_19853_, startPos, radius);
			// Records are matched by identity against type and returned whatever their occupancy.
			Stream<PoiRecord> stream = world.m_8904_().m_27181_((poiType) -> poiType == type, startPos, radius, PoiManager.Occupancy.ANY);
			return stream;
		}
	}

	public static class DamageSources
	{
		/**
		 * The three constants are single shared instances with no attacker attached. The cause
		 * methods build a new source on each call because each one carries the entities involved.
		 */
		public static final DamageSource DEADLY_VENOM = new DamageSource(BlueSkies.find("venom_spit")).m_19380_().m_19389_();
		public static final DamageSource SPIKE = new DamageSource(BlueSkies.find("rock_stab")).m_19380_().m_19366_();
		public static final DamageSource ROOT = new DamageSource(BlueSkies.find("root"));

		/**
		 * The ".mob" ids in this class name the attacker-carrying variants of venom_spit and
		 * rock_stab.
		 */
		public static DamageSource causeSummonDamage(Entity directEntityIn, LivingEntity summonerEntityIn)
		{
			return new SummonedDamageSource(BlueSkies.find("summon"), directEntityIn, summonerEntityIn);
		}

		public static DamageSource causeEmberDamage(Entity directEntityIn)
		{
			return new EntityDamageSource(BlueSkies.find("ember"), directEntityIn).m_19383_();
		}

		public static DamageSource causeBiteDamage(Entity directEntityIn)
		{
			return new EntityDamageSource(BlueSkies.find("bite"), directEntityIn);
		}

		public static DamageSource causeIndirectSpikeDamage(Entity entityIn)
		{
			return new EntityDamageSource(BlueSkies.find("rock_stab.mob"), entityIn).m_19380_().m_19366_();
		}

		public static DamageSource causeStrangeLightningDamage(Entity ownerIn)
		{
			return new EntityDamageSource(BlueSkies.find("summoned_lightning"), ownerIn).m_19380_().m_19366_();
		}

		public static DamageSource causeShockDamage(Entity shooterIn)
		{
			return new EntityDamageSource(BlueSkies.find("fluctuant_sphere"), shooterIn).m_19389_().m_19366_();
		}

		public static DamageSource causeIndirectVenomDamage(Entity projectileIn, Entity shooterIn)
		{
			return new IndirectEntityDamageSource(BlueSkies.find("venom_spit.mob"), projectileIn, shooterIn).m_19366_();
		}

		public static DamageSource causeSlamDamage(Entity directEntityIn)
		{
			return new EntityDamageSource(BlueSkies.find("slam"), directEntityIn).m_19380_();
		}

		public static DamageSource causeNeedleDamage(Entity shooterIn)
		{
			return new EntityDamageSource(BlueSkies.find("needle"), shooterIn).m_19366_().m_19380_();
		}
	}
}
