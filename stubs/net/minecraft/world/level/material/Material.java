// Stand-in for Minecraft's net.minecraft.world.level.material.Material: a block material's flags and map colour.
package net.minecraft.world.level.material;

public final class Material
{
	/**
	 * Every material here takes MaterialColor.NONE, while Minecraft gives most materials their own
	 * map colour.
	 */
	public static final Material f_76296_ = new Material(MaterialColor.NONE, false, false, false, false, false, true, PushReaction.NORMAL);
	public static final Material f_76298_ = new Material(MaterialColor.NONE, false, false, true, false, false, false, PushReaction.BLOCK);
	public static final Material f_76300_ = new Material(MaterialColor.NONE, false, false, false, false, false, false, PushReaction.DESTROY);
	public static final Material f_76301_ = new Material(MaterialColor.NONE, false, false, false, false, false, false, PushReaction.DESTROY);
	public static final Material f_76302_ = new Material(MaterialColor.NONE, false, false, false, false, true, true, PushReaction.DESTROY);
	public static final Material f_76305_ = new Material(MaterialColor.NONE, true, false, false, false, false, true, PushReaction.DESTROY);
	public static final Material f_76307_ = new Material(MaterialColor.NONE, true, false, false, false, false, true, PushReaction.DESTROY);
	public static final Material f_76309_ = new Material(MaterialColor.NONE, false, false, false, false, false, true, PushReaction.DESTROY);
	public static final Material f_76310_ = new Material(MaterialColor.NONE, false, false, false, false, false, false, PushReaction.DESTROY);
	public static final Material f_76311_ = new Material(MaterialColor.NONE, false, true, false, false, false, false, PushReaction.DESTROY);
	public static final Material f_76314_ = new Material(MaterialColor.NONE, false, true, true, true, false, false, PushReaction.NORMAL);
	public static final Material f_76315_ = new Material(MaterialColor.NONE, false, true, true, true, false, false, PushReaction.NORMAL);
	public static final Material f_76316_ = new Material(MaterialColor.NONE, false, true, true, true, false, false, PushReaction.NORMAL);
	public static final Material f_76317_ = new Material(MaterialColor.NONE, false, true, true, true, false, false, PushReaction.NORMAL);
	public static final Material f_76320_ = new Material(MaterialColor.NONE, false, true, true, true, true, false, PushReaction.NORMAL);
	public static final Material f_76272_ = new Material(MaterialColor.NONE, false, true, true, true, true, false, PushReaction.NORMAL);
	public static final Material f_76274_ = new Material(MaterialColor.NONE, false, true, true, false, true, false, PushReaction.DESTROY);
	public static final Material f_76275_ = new Material(MaterialColor.NONE, false, true, true, false, false, false, PushReaction.NORMAL);
	public static final Material f_76276_ = new Material(MaterialColor.NONE, false, true, true, false, false, false, PushReaction.NORMAL);
	public static final Material f_76278_ = new Material(MaterialColor.NONE, false, true, true, true, false, false, PushReaction.NORMAL);
	public static final Material f_76279_ = new Material(MaterialColor.NONE, false, true, true, true, false, false, PushReaction.NORMAL);

	private final MaterialColor color;
	private final boolean liquid;
	private final boolean solid;
	private final boolean blocksMotion;
	private final boolean solidBlocking;
	/**
	 * No getter here reads this flag, unlike Minecraft's Material, which exposes it.
	 */
	private final boolean flammable;
	private final boolean replaceable;
	private final PushReaction pushReaction;

	public Material(MaterialColor color, boolean liquid, boolean solid, boolean blocksMotion, boolean solidBlocking, boolean flammable, boolean replaceable, PushReaction pushReaction)
	{
		this.color = color;
		this.liquid = liquid;
		this.solid = solid;
		this.blocksMotion = blocksMotion;
		this.solidBlocking = solidBlocking;
		this.flammable = flammable;
		this.replaceable = replaceable;
		this.pushReaction = pushReaction;
	}

	public boolean m_76332_()
	{
		return this.liquid;
	}

	public boolean m_76333_()
	{
		return this.solid;
	}

	public boolean m_76334_()
	{
		return this.blocksMotion;
	}

	public boolean m_76336_()
	{
		return this.replaceable;
	}

	public boolean m_76337_()
	{
		return this.solidBlocking;
	}

	public PushReaction m_76338_()
	{
		return this.pushReaction;
	}

	public MaterialColor m_76339_()
	{
		return this.color;
	}
}
