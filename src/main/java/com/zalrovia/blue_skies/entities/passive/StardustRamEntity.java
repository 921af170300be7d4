package com.zalrovia.blue_skies.entities.passive;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * A sheep of the sky dimensions. It grazes the turquoise and lunar grass there, and its dyed wool
 * drops from its own loot tables.
 */
public class StardustRamEntity extends Sheep
{
	/**
	 * Mirrors the sheep's own grazing countdown, which the model cannot read.
	 */
	private int sheepTimer;

	public StardustRamEntity(EntityType<? extends StardustRamEntity> type, Level world)
	{
		super(type, world);
	}

	@Override
	protected void m_8099_()
	{
		super.m_8099_();
		// Takes the sheep's grazing slot, for the grass of the sky dimensions.
		this.f_21345_.m_25352_(5, new EatSkyGrassGoal());
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 12.0D).m_22268_(Attributes.f_22279_, 0.23D);
	}

	public int getSheepTimer()
	{
		return this.sheepTimer;
	}

	@Override
	public void m_8107_()
	{
		// Counted down on the client only, once a tick and never below 0. Event 10 restarts it at
		// 40.
		if (this.f_19853_.f_46443_)
			this.sheepTimer = Math.max(0, this.sheepTimer - 1);

		super.m_8107_();
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7822_(byte id)
	{
		// Event 10 starts grazing, from either goal.
		if (id == 10)
			this.sheepTimer = 40;

		super.m_7822_(id);
	}

	@Override
	public ResourceLocation m_7582_()
	{
		// An unsheared ram drops its wool from the table of its colour, which also rolls the
		// ram's own table.
		if (this.m_29875_())
			return this.m_6095_().m_20677_();

		// The table path is entities/, then the type's registry path, then the colour, all under
		// this mod's namespace.
		return BlueSkies.locate("entities/" + this.m_6095_().getRegistryName().m_135815_() + "/" + this.m_29874_().m_7912_());
	}

	@Nullable
	@Override
	public Sheep m_142606_(ServerLevel world, AgeableMob mate)
	{
		// If creation gives null, null is returned and no lamb appears.
		StardustRamEntity child = SkiesEntityTypes.STARDUST_RAM.m_20615_(world);

		// The lamb takes one parent's colour.
		if (child != null)
			child.m_29855_(mate instanceof Sheep && this.f_19796_.nextBoolean() ? ((Sheep) mate).m_29874_() : this.m_29874_());

		return child;
	}

	@Override
	protected SoundEvent m_7515_()
	{
		return SkiesSounds.ENTITY_STARDUST_RAM_IDLE;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source)
	{
		return SkiesSounds.ENTITY_STARDUST_RAM_HURT;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SkiesSounds.ENTITY_STARDUST_RAM_DEATH;
	}

	/**
	 * The dirt a grazed grass block turns into, or null for anything a ram cannot graze.
	 */
	@Nullable
	private static Block getGrazedBlock(Block grass)
	{
		if (grass == SkiesBlocks.turquoise_grass_block)
			return SkiesBlocks.turquoise_dirt;
		if (grass == SkiesBlocks.lunar_grass_block)
			return SkiesBlocks.lunar_dirt;
		return null;
	}

	/**
	 * The sheep's grass eating, on turquoise and lunar grass blocks.
	 */
	class EatSkyGrassGoal extends Goal
	{
		/**
		 * The outer ram, read by every method of the goal.
		 */
		private final StardustRamEntity ram = StardustRamEntity.this;
		private int eatTimer;

		public EatSkyGrassGoal()
		{
			// Holds movement, looking and jumping, so goals needing those wait while the ram eats.
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP));
		}

		@Override
		public boolean m_8036_()
		{
			// Lambs graze far more often, as eating makes them grow.
			if (this.ram.m_21187_().nextInt(this.ram.m_6162_() ? 50 : 1000) != 0)
				return false;

			// Only the block under the ram's feet counts, and only if getGrazedBlock knows it.
			return getGrazedBlock(this.ram.f_19853_.m_8055_(this.ram.m_142538_().m_7495_()).m_60734_()) != null;
		}

		@Override
		public void m_8056_()
		{
			// Forty ticks of eating, the same length as the client timer that event 10 starts.
			this.eatTimer = 40;
			// Event 10 tells clients to start their own grazing countdown.
			this.ram.f_19853_.m_7605_(this.ram, (byte) 10);
			this.ram.m_21573_().m_26573_();
		}

		@Override
		public boolean m_8045_()
		{
			return this.eatTimer > 0;
		}

		@Override
		public void m_8041_()
		{
			this.eatTimer = 0;
		}

		@Override
		public boolean m_183429_()
		{
			return true;
		}

		@Override
		public void m_8037_()
		{
			this.eatTimer = Math.max(0, this.eatTimer - 1);

			// The grass changes with 4 ticks left. The block is read again here because it may
			// have changed since the goal began.
			if (this.eatTimer == 4)
			{
				BlockPos below = this.ram.m_142538_().m_7495_();
				BlockState grass = this.ram.f_19853_.m_8055_(below);
				Block dirt = getGrazedBlock(grass.m_60734_());

				if (dirt != null)
				{
					// With mob griefing off the grass stays, but the ram is still treated as
					// having eaten.
					if (ForgeEventFactory.getMobGriefingEvent(this.ram.f_19853_, this.ram))
					{
						this.ram.f_19853_.m_46796_(2001, below, Block.m_49956_(grass));
						this.ram.f_19853_.m_7731_(below, dirt.m_49966_(), 2);
					}

					this.ram.m_8035_();
				}
			}
		}
	}
}
