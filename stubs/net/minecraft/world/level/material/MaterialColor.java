// Stand-in for Minecraft's net.minecraft.world.level.material.MaterialColor: a map colour with its id.
package net.minecraft.world.level.material;

public class MaterialColor
{
	public static final MaterialColor NONE = new MaterialColor(0, 0);
	public static final MaterialColor f_76361_ = new MaterialColor(1, 0);
	public static final MaterialColor f_76362_ = new MaterialColor(2, 0);
	public static final MaterialColor f_76365_ = new MaterialColor(5, 0);
	public static final MaterialColor f_76373_ = new MaterialColor(13, 0);
	public static final MaterialColor f_76375_ = new MaterialColor(15, 0);
	public static final MaterialColor f_76378_ = new MaterialColor(18, 0);
	public static final MaterialColor f_76382_ = new MaterialColor(22, 0);
	public static final MaterialColor f_76383_ = new MaterialColor(23, 0);
	public static final MaterialColor f_76386_ = new MaterialColor(26, 0);
	public static final MaterialColor f_76388_ = new MaterialColor(28, 0);
	public static final MaterialColor f_76393_ = new MaterialColor(33, 0);
	public static final MaterialColor f_76403_ = new MaterialColor(43, 0);
	public static final MaterialColor f_76406_ = new MaterialColor(46, 0);
	public static final MaterialColor f_76407_ = new MaterialColor(47, 0);
	public static final MaterialColor f_76411_ = new MaterialColor(51, 0);
	public static final MaterialColor f_76412_ = new MaterialColor(52, 0);
	public static final MaterialColor f_76415_ = new MaterialColor(55, 0);
	public static final MaterialColor f_76416_ = new MaterialColor(56, 0);
	public static final MaterialColor f_76417_ = new MaterialColor(57, 0);
	public static final MaterialColor f_76418_ = new MaterialColor(58, 0);
	public static final MaterialColor f_76419_ = new MaterialColor(59, 0);
	public static final MaterialColor f_76422_ = new MaterialColor(62, 0);

	private final int id;
	private final int color;

	/**
	 * Each colour here is 0 and the id is neither checked nor recorded; Minecraft gives each id
	 * its own RGB value, throws for ids outside 0 to 63 and fills a table indexed by id.
	 */
	public MaterialColor(int id, int color)
	{
		this.id = id;
		this.color = color;
	}
}
