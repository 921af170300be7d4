// Stand-in for Minecraft's net.minecraft.world.level.levelgen.SurfaceRules: surface rule builders; unknown terrain conditions are false.
package net.minecraft.world.level.levelgen;

import java.util.List;
import java.util.function.Function;

import javax.annotation.Nullable;

import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public class SurfaceRules
{
	public static final ConditionSource f_189375_ = unknown();
	public static final ConditionSource f_189376_ = unknown();
	public static final ConditionSource f_189377_ = unknown();

	public static ConditionSource m_189382_(int offset, int surfaceDepthMultiplier)
	{
		return unknown();
	}

	@SafeVarargs
	public static ConditionSource m_189416_(ResourceKey<Biome>... biomes)
	{
		return unknown();
	}

	public static ConditionSource m_189412_(ResourceKey<NormalNoise.NoiseParameters> noise, double min, double max)
	{
		return unknown();
	}

	public static ConditionSource m_189403_(String randomName, VerticalAnchor trueAtAndBelow, VerticalAnchor falseAtAndAbove)
	{
		return unknown();
	}

	public static ConditionSource m_189422_(VerticalAnchor anchor, int surfaceDepthMultiplier)
	{
		return unknown();
	}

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

	public static final class Context
	{
		public final SurfaceSystem f_189535_;
		public int f_189546_;
		public int f_189547_;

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

		@Override
		public Codec<? extends RuleSource> m_183290_()
		{
			return Codec.unit(this);
		}
	}
}
