/*
 * The server asks the client to spawn particles at a point, choosing the effect with a byte id.
 * Coordinates travel as three floats whether the packet was built from a BlockPos or a Vec3. The
 * decoder always rebuilds the packet through the Vec3 constructor. On the client, id 0 spawns six
 * ParticleTypes.f_123744_ particles, id 1 spawns one DUSK_SMOKE particle, and any other id only
 * logs a warning.
 */
package com.zalrovia.blue_skies.network.s_to_c;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.registries.SkiesParticles;
import com.zalrovia.blue_skies.util.LogicUtil;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class SpawnParticlePacket
{
	private final byte id;
	private final float x;
	private final float y;
	private final float z;

	/**
	 * Block coordinates are stored as given, with no offset; the 0.5 centring is added later only
	 * in case 0.
	 */
	public SpawnParticlePacket(byte id, BlockPos pos)
	{
		this.id = id;
		this.x = pos.m_123341_();
		this.y = pos.m_123342_();
		this.z = pos.m_123343_();
	}

	/**
	 * Each double is narrowed to float, and that float is what goes over the wire.
	 */
	public SpawnParticlePacket(byte id, Vec3 vec)
	{
		this.id = id;
		this.x = (float) vec.f_82479_;
		this.y = (float) vec.f_82480_;
		this.z = (float) vec.f_82481_;
	}

	public static void encoder(SpawnParticlePacket message, FriendlyByteBuf buff)
	{
		buff.writeByte(message.id);
		buff.writeFloat(message.x);
		buff.writeFloat(message.y);
		buff.writeFloat(message.z);
	}

	public static SpawnParticlePacket decoder(FriendlyByteBuf buff)
	{
		// The floats are read x, y, z in argument order and widened into a Vec3, so packets built
		// from a BlockPos also come back through this path.
		return new SpawnParticlePacket(buff.readByte(), new Vec3(buff.readFloat(), buff.readFloat(), buff.readFloat()));
	}

	public static void handler(SpawnParticlePacket packet, Supplier<NetworkEvent.Context> context)
	{
		context.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> handlePacket(packet)));
		context.get().setPacketHandled(true);
	}

	@OnlyIn(Dist.CLIENT)
	private static void handlePacket(SpawnParticlePacket packet)
	{
		Level world = Minecraft.m_91087_().f_91073_;

		// Both cases draw their randomness from the world's f_46441_.
		switch (packet.id)
		{
		case 0:
			// Case 0 takes a corner such as (10, 64, -3) and centres it at (10.5, 64.5, -2.5).
			// LogicUtil.plusOrMinus then gets spread 0.3 for each position axis and 0.02 for each
			// velocity axis.
			double spread = 0.3F;
			double speed = 0.02F;
			for (int i = 0; i < 6; i++)
			{
				double posX = LogicUtil.plusOrMinus(packet.x + 0.5f, spread, world.f_46441_);
				double posY = LogicUtil.plusOrMinus(packet.y + 0.5f, spread, world.f_46441_);
				double posZ = LogicUtil.plusOrMinus(packet.z + 0.5f, spread, world.f_46441_);

				double sx = LogicUtil.plusOrMinus(speed, world.f_46441_);
				double sy = LogicUtil.plusOrMinus(speed, world.f_46441_);
				double sz = LogicUtil.plusOrMinus(speed, world.f_46441_);

				world.m_7106_(ParticleTypes.f_123744_, posX, posY, posZ, sx, sy, sz);
			}
			break;
		case 1:
			// speed was declared in case 0, and switch cases share one scope, so it is visible
			// here. It must be assigned again because case 0's assignment does not run when the id
			// is 1.
			speed = 0.02F;
			for (int i = 0; i < 1; i++)
			{
				// Case 1 uses the raw point with no half-block offset: spread 0.3 on X and Z, and
				// 0.5 on Y around y + 0.25.
				double posX = LogicUtil.plusOrMinus(packet.x, 0.3F, world.f_46441_);
				double posY = LogicUtil.plusOrMinus(packet.y + 0.25f, 0.5F, world.f_46441_);
				double posZ = LogicUtil.plusOrMinus(packet.z, 0.3F, world.f_46441_);

				double sx = LogicUtil.plusOrMinus(speed, world.f_46441_);
				double sy = LogicUtil.plusOrMinus(speed, world.f_46441_);
				double sz = LogicUtil.plusOrMinus(speed, world.f_46441_);

				world.m_7106_(SkiesParticles.DUSK_SMOKE, posX, posY, posZ, sx, sy, sz);
			}
			break;
		default:
			BlueSkies.LOGGER.warn("Trying to spawn particle with unknown id: " + packet.id);
			break;
		}

	}
}
