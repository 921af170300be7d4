// Stand-in for Minecraft's net.minecraft.client.particle.TextureSheetParticle: a quad particle keeping the sprite chosen from its sprite set.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends SingleQuadParticle
{
	private TextureAtlasSprite sprite;

	protected TextureSheetParticle(ClientLevel level, double x, double y, double z)
	{
		super(level, x, y, z);
	}

	protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd)
	{
		super(level, x, y, z, xd, yd, zd);
	}

	protected void m_108337_(TextureAtlasSprite sprite)
	{
		this.sprite = sprite;
	}

	public void m_108335_(SpriteSet sprites)
	{
		this.m_108337_(sprites.m_7102_(this.f_107223_));
	}

	public void m_108339_(SpriteSet sprites)
	{
		this.m_108337_(sprites.m_5819_(this.f_107224_, this.f_107225_));
	}
}
