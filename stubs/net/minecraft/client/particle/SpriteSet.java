// Stand-in for Minecraft's net.minecraft.client.particle.SpriteSet: the sprites of a particle type, picked by age or at random.
package net.minecraft.client.particle;

import java.util.Random;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface SpriteSet
{
	TextureAtlasSprite m_5819_(int age, int lifetime);

	TextureAtlasSprite m_7102_(Random random);
}
