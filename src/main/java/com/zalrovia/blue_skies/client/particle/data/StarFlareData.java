/*
 * Carries the RGB tint of a star flare particle and converts it between three forms: command text
 * parsed by DESERIALIZER, network bytes written by m_7711_ and read back by the deserializer's
 * buffer method, and a Codec with fields r, g and b. Every form keeps the order red, green, blue,
 * and the constructor stores the channels as given, with no range check.
 */
package com.zalrovia.blue_skies.client.particle.data;

import com.zalrovia.blue_skies.registries.SkiesParticles;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Locale;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The colour a star flare particle is tinted with, each channel from 0 to 1.
 */
public class StarFlareData implements ParticleOptions
{
	public static final Deserializer<StarFlareData> DESERIALIZER = new Deserializer<StarFlareData>()
	{
		/**
		 * The text form is the three channels, each after a space: " 1.0 0.5 0.0".
		 */
		public StarFlareData m_5739_(ParticleType<StarFlareData> particleTypeIn, StringReader reader) throws CommandSyntaxException
		{
			// Each channel must come after one space; expect throws CommandSyntaxException when it
			// is missing, so "1.0 0.5 0.0" without the leading space fails.
			reader.expect(' ');
			// readFloat throws CommandSyntaxException if the text at the cursor is not a number.
			float red = reader.readFloat();
			reader.expect(' ');
			float green = reader.readFloat();
			reader.expect(' ');
			float blue = reader.readFloat();

			return new StarFlareData(red, green, blue);
		}

		// Reads the channels in the order m_7711_ writes them.
		public StarFlareData m_6507_(ParticleType<StarFlareData> particleTypeIn, FriendlyByteBuf buffer)
		{
			// Java evaluates arguments left to right, so the first float read becomes red, the
			// second green and the third blue.
			return new StarFlareData(buffer.readFloat(), buffer.readFloat(), buffer.readFloat());
		}
	};

	public static final Codec<StarFlareData> CODEC = RecordCodecBuilder.create((instance) ->
	{
		// All three fields are required, so decoding fails when r, g or b is absent.
		return instance.group(Codec.FLOAT.fieldOf("r").forGetter(StarFlareData::getRed), Codec.FLOAT.fieldOf("g").forGetter(StarFlareData::getGreen), Codec.FLOAT.fieldOf("b").forGetter(StarFlareData::getBlue)).apply(instance, StarFlareData::new);
	});

	private final float red;
	private final float green;
	private final float blue;

	public StarFlareData(float red, float green, float blue)
	{
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public ParticleType<StarFlareData> m_6012_()
	{
		return SkiesParticles.STAR_FLARE;
	}

	/**
	 * Writes only the colour; the particle type is not written here.
	 */
	public void m_7711_(FriendlyByteBuf buffer)
	{
		buffer.writeFloat(this.red);
		buffer.writeFloat(this.green);
		buffer.writeFloat(this.blue);
	}

	public String m_5942_()
	{
		// Locale.ROOT keeps a point as the decimal mark whatever the system locale, and channels
		// are rounded to two places; red 1, green 0.5, blue 0 prints as the type key followed by
		// 1.00 0.50 0.00.
		return String.format(Locale.ROOT, "%s %.2f %.2f %.2f", ForgeRegistries.PARTICLE_TYPES.getKey(this.m_6012_()), this.red, this.green, this.blue);
	}

	public float getRed()
	{
		return this.red;
	}

	public float getGreen()
	{
		return this.green;
	}

	public float getBlue()
	{
		return this.blue;
	}
}
