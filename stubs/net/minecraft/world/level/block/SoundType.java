// Stand-in for Minecraft's net.minecraft.world.level.block.SoundType: a block's sounds, volume and pitch.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;

public class SoundType
{
	/**
	 * Each sound event here is null and none can be read back, unlike Minecraft, which has real
	 * sounds and getters for them.
	 */
	public static final SoundType f_56736_ = new SoundType(1.0F, 1.0F, null, null, null, null, null);
	public static final SoundType f_56740_ = new SoundType(1.0F, 1.0F, null, null, null, null, null);
	public static final SoundType f_56741_ = new SoundType(1.0F, 1.0F, null, null, null, null, null);
	public static final SoundType f_56742_ = new SoundType(1.0F, 1.0F, null, null, null, null, null);
	public static final SoundType f_56743_ = new SoundType(1.0F, 1.5F, null, null, null, null, null);
	public static final SoundType f_56744_ = new SoundType(1.0F, 1.0F, null, null, null, null, null);
	public static final SoundType f_56745_ = new SoundType(1.0F, 1.0F, null, null, null, null, null);
	public static final SoundType f_56752_ = new SoundType(1.0F, 1.0F, null, null, null, null, null);
	public static final SoundType f_56758_ = new SoundType(1.0F, 1.0F, null, null, null, null, null);
	public static final SoundType f_56762_ = new SoundType(1.0F, 1.0F, null, null, null, null, null);
	public static final SoundType f_154662_ = new SoundType(1.0F, 1.0F, null, null, null, null, null);

	private final float volume;
	private final float pitch;
	private final SoundEvent breakSound;
	private final SoundEvent stepSound;
	private final SoundEvent placeSound;
	private final SoundEvent hitSound;
	private final SoundEvent fallSound;

	public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound)
	{
		this.volume = volume;
		this.pitch = pitch;
		this.breakSound = breakSound;
		this.stepSound = stepSound;
		this.placeSound = placeSound;
		this.hitSound = hitSound;
		this.fallSound = fallSound;
	}
}
