// Stand-in for Minecraft's net.minecraft.world.level.levelgen.SurfaceRules: surface rule builders; conditions read the context at the block being built, unknown ones are false.
package net.minecraft.world.level.levelgen;

import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public class SurfaceRules
{
	public static final ConditionSource f_189375_ = stoneDepthCheck(false, false);
	public static final ConditionSource f_189376_ = stoneDepthCheck(true, false);
	public static final ConditionSource f_189377_ = stoneDepthCheck(false, true);

	/**
	 * Whether the block is the top one of its stone (for a ceiling, the bottom one), or within the
	 * column's surface depth of it where asked.
	 */
	private static ConditionSource stoneDepthCheck(boolean addSurfaceDepth, boolean ceiling)
	{
		return condition(context -> (ceiling ? context.stoneDepthBelow : context.stoneDepthAbove) <= 1 + (addSurfaceDepth ? context.surfaceDepth : 0));
	}

	public static ConditionSource m_189382_(int offset, int surfaceDepthMultiplier)
	{
		return condition(context -> context.waterHeight == Integer.MIN_VALUE || context.blockY >= context.waterHeight + offset + context.surfaceDepth * surfaceDepthMultiplier);
	}

	@SafeVarargs
	public static ConditionSource m_189416_(ResourceKey<Biome>... biomes)
	{
		List<ResourceLocation> names = Stream.of(biomes).map(ResourceKey::m_135782_).toList();
		return condition(context -> context.biome != null && names.contains(context.biome.getRegistryName()));
	}

	public static ConditionSource m_189412_(ResourceKey<NormalNoise.NoiseParameters> noise, double min, double max)
	{
		return condition(context ->
		{
			double value = context.f_189535_.m_189983_(noise).m_75380_(context.f_189546_, 0.0D, context.f_189547_);
			return value >= min && value <= max;
		});
	}

	/**
	 * True at and below the first height, false at and above the second, and in between true with
	 * a chance falling evenly from one to none.
	 */
	public static ConditionSource m_189403_(String randomName, VerticalAnchor trueAtAndBelow, VerticalAnchor falseAtAndAbove)
	{
		ResourceLocation name = new ResourceLocation(randomName);
		return condition(context ->
		{
			int trueY = trueAtAndBelow.m_142322_(context.generationContext), falseY = falseAtAndAbove.m_142322_(context.generationContext);
			if (context.blockY <= trueY || context.blockY >= falseY)
				return context.blockY <= trueY;
			double chance = (double) (falseY - context.blockY) / (falseY - trueY);
			return context.f_189535_.m_189988_(name).m_183161_(context.f_189546_, context.blockY, context.f_189547_).nextFloat() < chance;
		});
	}

	public static ConditionSource m_189422_(VerticalAnchor anchor, int surfaceDepthMultiplier)
	{
		return condition(context -> context.blockY >= anchor.m_142322_(context.generationContext) + context.surfaceDepth * surfaceDepthMultiplier);
	}

	/**
	 * Always false in this stub, for every block, whereas the game's condition depends on the
	 * block being built.
	 */
	public static ConditionSource m_189425_()
	{
		return unknown();
	}

	public static ConditionSource m_189392_(ConditionSource target)
	{
		return new HeldCondition(context ->
		{
			Condition condition = target.apply(context);
			return () -> !condition.m_183475_();
		});
	}

	public static RuleSource m_189390_(BlockState state)
	{
		return new HeldRule(context -> (x, y, z) -> state);
	}

	public static RuleSource m_189394_(ConditionSource condition, RuleSource rule)
	{
		return new HeldRule(context ->
		{
			Condition test = condition.apply(context);
			SurfaceRule then = rule.apply(context);
			return (x, y, z) -> test.m_183475_() ? then.m_183550_(x, y, z) : null;
		});
	}

	public static RuleSource m_198272_(RuleSource... rules)
	{
		List<RuleSource> sequence = List.of(rules);
		return new HeldRule(context ->
		{
			List<SurfaceRule> applied = sequence.stream().map(rule -> rule.apply(context)).toList();
			return (x, y, z) ->
			{
				for (SurfaceRule rule : applied)
				{
					BlockState state = rule.m_183550_(x, y, z);
					if (state != null)
						return state;
				}
				return null;
			};
		});
	}

	private static ConditionSource unknown()
	{
		return new HeldCondition(context -> () -> false);
	}

	/**
	 * A condition tested against the context as it stands when the rule asks.
	 */
	private static ConditionSource condition(Predicate<Context> test)
	{
		return new HeldCondition(context -> () -> test.test(context));
	}

	public static final class Context
	{
		public final SurfaceSystem f_189535_;
		public int f_189546_;
		public int f_189547_;
		public int blockY;
		public int stoneDepthAbove;
		public int stoneDepthBelow;
		public int waterHeight = Integer.MIN_VALUE;
		public int surfaceDepth;
		public Biome biome;
		public WorldGenerationContext generationContext;

		public Context(SurfaceSystem system, int blockX, int blockZ)
		{
			this.f_189535_ = system;
			this.f_189546_ = blockX;
			this.f_189547_ = blockZ;
		}
	}

	public interface Condition
	{
		boolean m_183475_();
	}

	public interface SurfaceRule
	{
		@Nullable
		BlockState m_183550_(int x, int y, int z);
	}

	public interface ConditionSource extends Function<Context, Condition>
	{
		Codec<? extends ConditionSource> m_183284_();
	}

	public interface RuleSource extends Function<Context, SurfaceRule>
	{
		Codec<? extends RuleSource> m_183290_();
	}

	private static record HeldCondition(Function<Context, Condition> condition) implements ConditionSource
	{
		@Override
		public Condition apply(Context context)
		{
			return this.condition.apply(context);
		}

		/**
		 * Encodes nothing and decodes back to this very condition, unlike the game's codecs, which
		 * write and read a condition's parts.
		 */
		@Override
		public Codec<? extends ConditionSource> m_183284_()
		{
			return Codec.unit(this);
		}
	}

	private static record HeldRule(Function<Context, SurfaceRule> rule) implements RuleSource
	{
		@Override
		public SurfaceRule apply(Context context)
		{
			return this.rule.apply(context);
		}

		/**
		 * Likewise for rules: nothing is encoded, and decoding gives back this rule.
		 */
		@Override
		public Codec<? extends RuleSource> m_183290_()
		{
			return Codec.unit(this);
		}
	}
}
