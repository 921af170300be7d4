/*
 * A seed projectile built on llama spit that ends in a small burst of seeds. A monster shooter
 * fires it from eye height. On the client it starts with a fan of particles and trails one
 * particle per tick at the centre of its block. When it hits a non-allied entity or a block, it
 * plays two sounds and spawns a ring of particles. Entity hits also run the base spit handling and
 * then remove the bomb on the server; block hits centre the ring one block above the struck block.
 */
package com.zalrovia.blue_skies.entities.projectile;

import com.zalrovia.blue_skies.registries.SkiesEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.LlamaSpit;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class SeedBombEntity extends LlamaSpit
{
	public SeedBombEntity(EntityType<? extends SeedBombEntity> type, Level world)
	{
		super(type, world);
	}

	public SeedBombEntity(Level worldIn, Monster shooter)
	{
		this(SkiesEntityTypes.SEED_BOMB, worldIn);
		// Sets the monster as owner, which the entity-hit ally check depends on.
		super.m_5602_(shooter);
		this.m_6034_(shooter.m_20185_(), shooter.m_20186_() + shooter.m_20192_() - 0.10000000149011612D, shooter.m_20189_());
	}

	@OnlyIn(Dist.CLIENT)
	public SeedBombEntity(Level world, double x, double y, double z, double xDir, double yDir, double zDir)
	{
		this(SkiesEntityTypes.SEED_BOMB, world);
		this.m_6034_(x, y, z);
		
		// Seven particles whose horizontal speed is scaled from 0.4 up to 1.0 and whose vertical
		// speed is left unscaled, fanning out along the launch direction.
		for (int i = 0; i < 7; ++i)
		{
			double d0 = 0.4D + 0.1D * (double) i;
			world.m_7106_(ParticleTypes.f_123764_, x, y, z, xDir * d0, yDir, zDir * d0);
		}
		this.m_20334_(xDir, yDir, zDir);
	}

	public SeedBombEntity(PlayMessages.SpawnEntity spawnEntity, Level world)
	{
		this(SkiesEntityTypes.SEED_BOMB, world);
	}

	@Override
	public void m_8119_()
	{
		super.m_8119_();
		if (this.f_19853_.f_46443_)
			this.spawnParticles();
	}

	@OnlyIn(Dist.CLIENT)
	private void spawnParticles()
	{
		// The horizontal drift falls in [-1/14, 1/14) and the upward drift in [0, 0.1).
		float dx = (this.f_19796_.nextFloat() - 0.5F) / 7.0F;
		float dy = this.f_19796_.nextFloat() / 10.0F;
		float dz = (this.f_19796_.nextFloat() - 0.5F) / 7.0F;
		// Particles appear at the centre of the block the bomb is in, not at its exact position.
		this.f_19853_.m_7106_(ParticleTypes.f_123763_, this.m_142538_().m_123341_() + 0.5D, this.m_142538_().m_123342_() + 0.5F, this.m_142538_().m_123343_() + 0.5D, dx, dy, dz);
	}

	@Override
	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy)
	{
		// Normalizes the aim direction, adds gaussian jitter with a deviation of 0.0075 ×
		// inaccuracy per axis, then scales by velocity.
		Vec3 vec3d = (new Vec3(x, y, z)).m_82541_().m_82520_(this.f_19796_.nextGaussian() * (double) 0.0075F * (double) inaccuracy, this.f_19796_.nextGaussian() * (double) 0.0075F * (double) inaccuracy, this.f_19796_.nextGaussian() * (double) 0.0075F * (double) inaccuracy).m_82490_(velocity);
		this.m_20256_(vec3d);
		double horizontalLength = vec3d.m_165924_();
		// Yaw is atan2(x, z) and pitch is atan2(y, horizontal length), both in degrees; aiming
		// along (0, 0, 1) gives yaw 0 and pitch 0.
		this.m_146922_((float) (Mth.m_14136_(vec3d.f_82479_, vec3d.f_82481_) * (double) (180F / (float) Math.PI)));
		this.m_146926_((float) (Mth.m_14136_(vec3d.f_82480_, horizontalLength) * (double) (180F / (float) Math.PI)));
		// Copying the rotation into the previous-rotation fields keeps the first rendered frame
		// from interpolating from a stale angle.
		this.f_19859_ = this.m_146908_();
		this.f_19860_ = this.m_146909_();
	}

	@Override
	protected void m_5790_(EntityHitResult result)
	{
		Entity entity = this.m_37282_();
		
		// A bomb with no owner, or one that meets an ally of its owner, does nothing and is not
		// removed.
		if (entity != null && result.m_82443_() != null && !entity.m_7307_(result.m_82443_()))
		{
            this.causeSeedExplosion(this.m_142538_());
            super.m_5790_(result);
            
            // Only the server removes the bomb.
            if (!this.f_19853_.f_46443_)
            	this.m_146870_();
		}
	}

	@Override
	protected void m_8060_(BlockHitResult result)
	{
		super.m_8060_(result);
		this.causeSeedExplosion(result.m_82425_().m_6630_(1));
	}
	
	/**
	 * Plays two sounds, then spawns a ring of radius 0.1 centred on the block, 0.4 below the
	 * block's centre, stepping 0.1 radians around the circle for about 63 particles.
	 */
	public void causeSeedExplosion(BlockPos pos)
	{
		this.m_5496_(SoundEvents.f_12543_, 0.7F, 1.0F);
		this.m_5496_(SoundEvents.f_12019_, 0.3F, 0.7F);

		double centerX = pos.m_123341_() + 0.5D;
		double centerY = pos.m_123342_() + 0.5D;
		double centerZ = pos.m_123343_() + 0.5D;

		// ring of particles drifting inwards towards the center
		for (double d = 0.0D; d < (Math.PI * 2D); d += 0.1D)
		{
			double xSpread = 0.1F;
			double zSpread = 0.1F;

			double xMotion = Math.cos(d) * -xSpread;
			double zMotion = Math.sin(d) * zSpread;

			double particleX = centerX + Math.cos(d) * xSpread;
			double particleY = centerY - 0.4D;
			double particleZ = centerZ + Math.sin(d) * zSpread;

			// The z motion is negated here so that, like the x motion, it points back toward the
			// centre.
			this.f_19853_.m_7106_(ParticleTypes.f_123762_, particleX, particleY, particleZ, xMotion, 0.0D, zMotion * -1.0D);
		}
	}

	@Override
	public Packet<?> m_5654_()
	{
		// Uses Forge's spawn packet so the client builds the bomb through the PlayMessages
		// constructor.
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
