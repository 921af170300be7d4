// Stand-in for Forge's net.minecraftforge.client.event.TextureStitchEvent: posted on the mod bus when an atlas is stitched; Pre collects extra sprites.
package net.minecraftforge.client.event;

import java.util.Set;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class TextureStitchEvent extends Event
{
	private final TextureAtlas atlas;

	public TextureStitchEvent(TextureAtlas atlas)
	{
		this.atlas = atlas;
	}

	public TextureAtlas getAtlas()
	{
		return this.atlas;
	}

	public static class Pre extends TextureStitchEvent
	{
		private final Set<ResourceLocation> sprites;

		public Pre(TextureAtlas atlas, Set<ResourceLocation> sprites)
		{
			super(atlas);
			this.sprites = sprites;
		}

		public boolean addSprite(ResourceLocation sprite)
		{
			return this.sprites.add(sprite);
		}
	}
}
