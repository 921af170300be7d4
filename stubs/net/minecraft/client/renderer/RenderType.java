// Stand-in for Minecraft's net.minecraft.client.renderer.RenderType: a named render layer; the block layers are single instances, the entity ones are made per texture.
package net.minecraft.client.renderer;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class RenderType
{
	private static final RenderType SOLID = new RenderType("solid", null);
	private static final RenderType CUTOUT_MIPPED = new RenderType("cutout_mipped", null);
	private static final RenderType CUTOUT = new RenderType("cutout", null);
	private static final RenderType TRANSLUCENT = new RenderType("translucent", null);
	private final String name;
	private final ResourceLocation texture;

	private RenderType(String name, ResourceLocation texture)
	{
		this.name = name;
		this.texture = texture;
	}

	public static RenderType m_110451_()
	{
		return SOLID;
	}

	public static RenderType m_110457_()
	{
		return CUTOUT_MIPPED;
	}

	public static RenderType m_110463_()
	{
		return CUTOUT;
	}

	public static RenderType m_110466_()
	{
		return TRANSLUCENT;
	}

	/**
	 * Makes a new, unequal instance per call; Minecraft caches one per texture.
	 */
	public static RenderType m_110446_(ResourceLocation texture)
	{
		return new RenderType("entity_solid", texture);
	}

	public static RenderType m_110452_(ResourceLocation texture)
	{
		return new RenderType("entity_cutout", texture);
	}

	public static RenderType m_110470_(ResourceLocation texture)
	{
		return new RenderType("entity_translucent_cull", texture);
	}

	public static RenderType m_110473_(ResourceLocation texture)
	{
		return new RenderType("entity_translucent", texture);
	}

	public static RenderType m_110488_(ResourceLocation texture)
	{
		return new RenderType("eyes", texture);
	}

	/**
	 * Lacks the tripwire layer Minecraft's list ends with.
	 */
	public static List<RenderType> m_110506_()
	{
		return List.of(SOLID, CUTOUT_MIPPED, CUTOUT, TRANSLUCENT);
	}

	@Override
	public String toString()
	{
		return this.texture == null ? this.name : this.name + "[" + this.texture + "]";
	}
}
