// Stand-in for Minecraft's net.minecraft.world.level.levelgen.carver.CarverConfiguration: a carver's chance, heights and lava level, kept as given.
package net.minecraft.world.level.levelgen.carver;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.util.valueproviders.FloatProvider;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;

public class CarverConfiguration
{
	/**
	 * In this stub the codec yields null for any config, whereas the game's reads each field.
	 */
	public static final MapCodec<CarverConfiguration> f_159087_ = Codec.unit(() -> (CarverConfiguration) null).fieldOf("config");
	private final float probability;
	private final HeightProvider y;
	private final FloatProvider yScale;
	public final VerticalAnchor f_159090_;
	private final CarverDebugSettings debugSettings;

	public CarverConfiguration(float probability, HeightProvider y, FloatProvider yScale, VerticalAnchor lavaLevel, CarverDebugSettings debugSettings)
	{
		this.probability = probability;
		this.y = y;
		this.yScale = yScale;
		this.f_159090_ = lavaLevel;
		this.debugSettings = debugSettings;
	}
}
