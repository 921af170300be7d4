// Stand-in for Minecraft's net.minecraft.world.item.DyeColor: the sixteen dye colours, with their ids and colours.
package net.minecraft.world.item;

import net.minecraft.util.StringRepresentable;

/**
 * Keeps only id, name, texture and firework colours; the game's also has map and text colours and
 * lookups by id or name.
 */
public enum DyeColor implements StringRepresentable
{
	WHITE(0, "white", 0xF9FFFE, 0xF0F0F0),
	ORANGE(1, "orange", 0xF9801D, 0xEB8844),
	MAGENTA(2, "magenta", 0xC74EBD, 0xC354CD),
	LIGHT_BLUE(3, "light_blue", 0x3AB3DA, 0x6689D3),
	YELLOW(4, "yellow", 0xFED83D, 0xDECF2A),
	LIME(5, "lime", 0x80C71F, 0x41CD34),
	PINK(6, "pink", 0xF38BAA, 0xD88198),
	GRAY(7, "gray", 0x474F52, 0x434343),
	LIGHT_GRAY(8, "light_gray", 0x9D9D97, 0xABABAB),
	CYAN(9, "cyan", 0x169C9C, 0x287697),
	PURPLE(10, "purple", 0x8932B8, 0x7B2FBE),
	BLUE(11, "blue", 0x3C44AA, 0x253192),
	BROWN(12, "brown", 0x835432, 0x51301A),
	GREEN(13, "green", 0x5E7C16, 0x3B511A),
	RED(14, "red", 0xB02E26, 0xB3312C),
	BLACK(15, "black", 0x1D1D21, 0x1E1B1B);

	private final int id;
	private final String name;
	private final float[] textureDiffuseColors;
	private final int fireworkColor;

	DyeColor(int id, String name, int textureDiffuseColor, int fireworkColor)
	{
		this.id = id;
		this.name = name;
		this.fireworkColor = fireworkColor;
		this.textureDiffuseColors = new float[] { ((textureDiffuseColor & 0xFF0000) >> 16) / 255.0F, ((textureDiffuseColor & 0xFF00) >> 8) / 255.0F, (textureDiffuseColor & 0xFF) / 255.0F };
	}

	public int m_41060_()
	{
		return this.id;
	}

	public float[] m_41068_()
	{
		return this.textureDiffuseColors;
	}

	public int m_41070_()
	{
		return this.fireworkColor;
	}

	@Override
	public String m_7912_()
	{
		return this.name;
	}

	@Override
	public String toString()
	{
		return this.name;
	}
}
