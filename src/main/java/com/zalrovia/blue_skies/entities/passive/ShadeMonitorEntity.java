/*
 * A breedable animal that fights back when hurt and carries two synchronized values: a biome
 * variant byte and a festive status int. At spawn, m_6518_ picks the variant from the biome at the
 * entity's position through Biomes.get, and rolls festive status with a 40% chance. Both values go
 * into and come out of a CompoundTag under "Biome" and "FestiveStatus". Breeding mixes the
 * parents' variants, and on Halloween two festive parents give a child status 2. The nested Biomes
 * enum maps biome keys to variants and textures, and its ordinal is the stored id.
 */
package com.zalrovia.blue_skies.entities.passive;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.BlueSkiesConfig;
import com.zalrovia.blue_skies.entities.util.base.SkiesAnimalEntity;
import com.zalrovia.blue_skies.registries.SkiesBiomes;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.zalrovia.blue_skies.util.BiomeUtil;
import com.zalrovia.structure_gel.api.util.GelCollectors;

import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ShadeMonitorEntity extends SkiesAnimalEntity
{
	/**
	 * Chance (0.4 = 40%) that a spawned monitor, or one loaded without a saved status, gets
	 * festive status 1.
	 */
	private static final float NATURAL_FESTIVE_CHANCE = 0.4F;

	/**
	 * Biome keys that reuse another biome's variant; Biomes.get checks this only after a direct
	 * key match fails, so searing grassland yields SUNSET_MAPLE_FOREST.
	 */
	public static final Map<ResourceLocation, Biomes> EXISTING_BIOME_MAP = GelCollectors.mapOf
	(
		SkiesBiomes.SEARING_GRASSLAND.getName(), Biomes.SUNSET_MAPLE_FOREST,
		SkiesBiomes.CRYSTAL_DUNES_SPIKES.getName(), Biomes.CRYSTAL_DUNES
	);

	/**
	 * Holds the ordinal of a Biomes constant; the default set in m_8097_ is 0, which is OVERWORLD.
	 */
	private static final EntityDataAccessor<Byte> BIOME = SynchedEntityData.m_135353_(ShadeMonitorEntity.class, EntityDataSerializers.f_135027_);
	/**
	 * 0 means not festive; createChild treats any value above 0 as festive and gives status 2 only
	 * to Halloween offspring.
	 */
	private static final EntityDataAccessor<Integer> FESTIVE_STATUS = SynchedEntityData.m_135353_(ShadeMonitorEntity.class, EntityDataSerializers.f_135028_);

	public ShadeMonitorEntity(EntityType<? extends ShadeMonitorEntity> type, Level world)
	{
		super(type, world);
	}

	@Override
	protected void m_8099_()
	{
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(1, new LeapAtTargetGoal(this, 0.4F));
		this.f_21345_.m_25352_(2, new BreedGoal(this, 1.0D));
		this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.5D, true));
		// Uses the same item tag that m_6898_ accepts, so players can lure the monitor with the
		// items it breeds on.
		this.f_21345_.m_25352_(3, new TemptGoal(this, 1.25D, Ingredient.m_43911_(ItemTags.f_13156_), false));
		this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.25D));
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		// The second value is the float 0.3F widened to double, hence its long expansion.
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 16.0D).m_22268_(Attributes.f_22279_, 0.30000001192092896D);
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();

		// Both values are defined with 0 before anything sets them, so the getters return 0 until
		// spawn or loading runs.
		this.f_19804_.m_135372_(BIOME, (byte) 0);
		this.f_19804_.m_135372_(FESTIVE_STATUS, 0);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, SpawnGroupData spawnDataIn, CompoundTag dataTag)
	{
		// The variant lookup comes after super and reads the current position, so the entity must
		// already be placed when this runs.
		spawnDataIn = super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);

		// For example, a crystal dunes spikes key has no direct match, resolves through
		// EXISTING_BIOME_MAP to CRYSTAL_DUNES, and stores id 3.
		this.setBiome(Biomes.get(this.getBiomeKey()).getId());
		this.setFestiveStatus(this.f_19796_.nextFloat() < NATURAL_FESTIVE_CHANCE ? 1 : 0);

		return spawnDataIn;
	}

	public ResourceLocation getBiomeKey()
	{
		// Converts the level's biome at this entity's position, through BiomeUtil, into the
		// ResourceLocation that Biomes.get matches against.
		return BiomeUtil.getKeyFromBiome(this.f_19853_, this.f_19853_.m_46857_(this.m_142538_())).m_135782_();
	}

	@Override
	public void m_7380_(CompoundTag compound)
	{
		super.m_7380_(compound);

		// These key names must match the reads in m_20258_.
		compound.m_128344_("Biome", this.getBiome());
		compound.m_128405_("FestiveStatus", this.getFestiveStatus());
	}

	@Override
	public void m_20258_(CompoundTag compound)
	{
		super.m_20258_(compound);

		this.setBiome(compound.m_128445_("Biome"));
		// A tag without "FestiveStatus" gets a fresh 40% roll instead of a stored value.
		this.setFestiveStatus(!compound.m_128441_("FestiveStatus") ? this.f_19796_.nextFloat() < NATURAL_FESTIVE_CHANCE ? 1 : 0 : compound.m_128451_("FestiveStatus"));
	}

	public byte getBiome()
	{
		return this.f_19804_.m_135370_(BIOME);
	}

	public void setBiome(byte biome)
	{
		// Any byte is stored unchecked; Biomes.byId maps out-of-range values to OVERWORLD.
		this.f_19804_.m_135381_(BIOME, biome);
	}

	public int getFestiveStatus()
	{
		return this.f_19804_.m_135370_(FESTIVE_STATUS);
	}

	public void setFestiveStatus(int flag)
	{
		this.f_19804_.m_135381_(FESTIVE_STATUS, flag);
	}

	@Override
	protected SoundEvent m_7515_()
	{
		return SkiesSounds.ENTITY_SHADE_MONITOR_IDLE;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn)
	{
		return SkiesSounds.ENTITY_SHADE_MONITOR_HURT;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SkiesSounds.ENTITY_SHADE_MONITOR_DEATH;
	}

	@Override
	protected float m_6121_()
	{
		return 1.0F;
	}

	@Override
	public boolean m_6898_(ItemStack stack)
	{
		Item item = stack.m_41720_();
		// Accepts a stack whose item passes both m_41472_ and the m_38746_ check on m_41473_, or
		// one in the tempt goal's tag.
		return item.m_41472_() && item.m_41473_().m_38746_() || stack.m_150922_(ItemTags.f_13156_);
	}

	@Override
	public ShadeMonitorEntity createChild(AgeableMob ageable)
	{
		byte biome;

		// With 5% odds the child takes the local biome's variant; otherwise each parent has even
		// odds. For example, SHADED_WOODLANDS and CRYSTAL_DUNES parents give each variant 47.5%.
		if (this.f_19796_.nextFloat() < 0.05D)
			biome = Biomes.get(this.getBiomeKey()).getId();
		else
			biome = this.f_19796_.nextBoolean() ? ((ShadeMonitorEntity) ageable).getBiome() : this.getBiome();

		ShadeMonitorEntity child = SkiesEntityTypes.SHADE_MONITOR.m_20615_(this.f_19853_);
		child.setBiome(biome);

		// Without Halloween, or with any non-festive parent, the child keeps the default status 0
		// from m_8097_.
		if (BlueSkiesConfig.COMMON.isHalloween() && this.getFestiveStatus() > 0 && ((ShadeMonitorEntity) ageable).getFestiveStatus() > 0)
			child.setFestiveStatus(2);

		return child;
	}

	@Override
	protected float m_6431_(Pose poseIn, EntityDimensions sizeIn)
	{
		// Returns half the value when m_6162_ is true.
		return this.m_6162_() ? 0.3F : 0.6F;
	}

	@Override
	public boolean m_7327_(Entity entityIn)
	{
		// Deals a fixed 2.0 from a source built on this entity and reports true whatever m_6469_
		// returns.
		entityIn.m_6469_(DamageSource.m_19370_(this), 2.0F);
		return true;
	}

	/**
	 * The ordinal doubles as the saved and synced id, so reordering or inserting constants changes
	 * what stored bytes mean.
	 */
	public enum Biomes
	{
		/**
		 * OVERWORLD and EVERBRIGHT use the string constructor, so they have a null key and are
		 * reached only through the fallbacks in get.
		 */
		OVERWORLD("overworld"), EVERBRIGHT("everbright"), UNORTHODOX_VALLEY(SkiesBiomes.UNORTHODOX_VALLEY.getName()), CRYSTAL_DUNES(SkiesBiomes.CRYSTAL_DUNES.getName()), CRYSTAL_ROUGHS(SkiesBiomes.CRYSTAL_ROUGHS.getName()), SUNSET_MAPLE_FOREST(SkiesBiomes.SUNSET_MAPLE_FOREST.getName()), SHADED_WOODLANDS(SkiesBiomes.SHADED_WOODLANDS.getName()), MOONLIT_RESERVOIR(SkiesBiomes.MOONLIT_RESERVOIR.getName());

		private final ResourceLocation biome, texture;

		Biomes(ResourceLocation biome)
		{
			this.biome = biome;
			this.texture = BlueSkies.locate(String.format("textures/entity/shade_monitor/shade_monitor_%s.png", this.biome.m_135815_()));
		}

		Biomes(String biome)
		{
			this.biome = null;
			// For example, "overworld" becomes
			// textures/entity/shade_monitor/shade_monitor_overworld.png before BlueSkies.locate.
			this.texture = BlueSkies.locate(String.format("textures/entity/shade_monitor/shade_monitor_%s.png", biome));
		}

		public byte getId()
		{
			return (byte) this.ordinal();
		}

		@Nullable
		public ResourceLocation getBiome()
		{
			return this.biome;
		}

		public ResourceLocation getTexture()
		{
			return this.texture;
		}

		public static Biomes get(ResourceLocation biome)
		{
			// Objects.equals also matches null with null, so get(null) returns OVERWORLD, the
			// first constant with a null key.
			for (Biomes b : values())
				if (Objects.equals(b.biome, biome))
					return b;

			// Lookup order is direct key match, alias map, Everbright locations, Everdawn
			// locations, and finally OVERWORLD.
			if (EXISTING_BIOME_MAP.containsKey(biome))
				return EXISTING_BIOME_MAP.get(biome);

			if (SkiesBiomes.EVERBRIGHT_LOCATIONS.contains(biome))
				return EVERBRIGHT;

			if (SkiesBiomes.EVERDAWN_LOCATIONS.contains(biome))
				return UNORTHODOX_VALLEY;

			return OVERWORLD;
		}

		public static Biomes byId(int id)
		{
			// There are 8 constants (ids 0–7), so byId(8) or byId(-1) from a negative byte both
			// return OVERWORLD.
			if (id < 0 || id >= values().length)
				id = 0;

			return values()[id];
		}
	}
}
