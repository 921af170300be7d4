// Stand-in for Minecraft's net.minecraft.client.particle.ParticleRenderType: how a particle sheet is drawn; the opaque and translucent sheets.
package net.minecraft.client.particle;

public interface ParticleRenderType
{
	ParticleRenderType f_107430_ = new ParticleRenderType()
	{
		@Override
		public String toString()
		{
			return "PARTICLE_SHEET_OPAQUE";
		}
	};
	ParticleRenderType f_107431_ = new ParticleRenderType()
	{
		@Override
		public String toString()
		{
			return "PARTICLE_SHEET_TRANSLUCENT";
		}
	};
}
