/*
 * Carries one small flag as the options for the SkiesParticles.POISON particle type, and moves
 * that flag between three forms: command text read by DESERIALIZER, network bytes read by
 * DESERIALIZER and written by m_7711_, and the "small" field of CODEC. Each path builds a new
 * immutable instance through the constructor.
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;

public class PoisonData implements ParticleOptions
{
    public static final Deserializer<PoisonData> DESERIALIZER = new Deserializer<PoisonData>()
    {
        public PoisonData m_5739_(ParticleType<PoisonData> particleTypeIn, StringReader reader) throws CommandSyntaxException
        {
            // Command text must have one space before the flag. For example, " true" gives small
            // true, while a missing space or a word other than a boolean throws
            // CommandSyntaxException.
            reader.expect(' ');
            boolean small = reader.readBoolean();

            return new PoisonData(small);
        }

        public PoisonData m_6507_(ParticleType<PoisonData> particleTypeIn, FriendlyByteBuf buffer)
        {
            // Reads exactly the one boolean that m_7711_ writes, so the two must change together
            // if fields are added.
            return new PoisonData(buffer.readBoolean());
        }
    };

   public static final Codec<PoisonData> CODEC = RecordCodecBuilder.create((instance) ->
   {
      return instance.group(Codec.BOOL.fieldOf("small").forGetter((data) ->
      {
         return data.isSmall();
      })).apply(instance, PoisonData::new);
   });

    private final boolean small;

    public PoisonData(boolean small)
    {
        this.small = small;
    }

    public ParticleType<PoisonData> m_6012_()
    {
        return SkiesParticles.POISON;
    }

    public void m_7711_(FriendlyByteBuf buffer)
    {
        buffer.writeBoolean(this.small);
    }

    public String m_5942_()
    {
        // Locale.ROOT keeps the text the same under any user locale, and a small particle prints
        // its registry key followed by " small=true".
        return String.format(Locale.ROOT, "%s small=%s", ForgeRegistries.PARTICLE_TYPES.getKey(this.m_6012_()), this.small ? "true" : "false");
    }

    @OnlyIn(Dist.CLIENT)
    public boolean isSmall()
    {
        return this.small;
    }

}
