// Stand-in for Minecraft's net.minecraft.core.particles.ParticleOptions: what a particle is spawned with.
package net.minecraft.core.particles;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.FriendlyByteBuf;

public interface ParticleOptions
{
	ParticleType<?> m_6012_();

	void m_7711_(FriendlyByteBuf buffer);

	String m_5942_();

	public interface Deserializer<T extends ParticleOptions>
	{
		T m_5739_(ParticleType<T> type, StringReader reader) throws CommandSyntaxException;

		T m_6507_(ParticleType<T> type, FriendlyByteBuf buffer);
	}
}
