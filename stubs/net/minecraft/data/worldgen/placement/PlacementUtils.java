// Stand-in for Minecraft's net.minecraft.data.worldgen.placement.PlacementUtils: shared placement modifiers and the naming of placed features.
package net.minecraft.data.worldgen.placement;

import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class PlacementUtils
{
	public static final PlacementModifier f_195352_ = onHeightmap(Heightmap.Types.MOTION_BLOCKING);
	public static final PlacementModifier f_195353_ = onHeightmap(Heightmap.Types.OCEAN_FLOOR);
	public static final PlacementModifier f_195354_ = onHeightmap(Heightmap.Types.WORLD_SURFACE_WG);
	public static final PlacementModifier f_195355_ = onHeightmap(Heightmap.Types.OCEAN_FLOOR);
	public static final PlacementModifier f_195356_ = HeightRangePlacement.m_191680_(VerticalAnchor.m_158921_(), VerticalAnchor.m_158929_());

	/**
	 * The count, and the extra count on top of it with the given chance.
	 */
	public static PlacementModifier m_195364_(int count, float extraChance, int extraCount)
	{
		// Draws with nextFloat, unchecked; the game's version throws IllegalStateException unless
		// 1/extraChance is a whole number, so 0.1 works but 0.3 fails.
		return CountPlacement.m_191630_(new IntProvider()
		{
			@Override
			public int sample(Random random)
			{
				return random.nextFloat() < extraChance ? count + extraCount : count;
			}
		});
	}

	public static PlacedFeature m_195368_(String name, PlacedFeature feature)
	{
		// Ignores the name and registers nothing; the game's version registers the feature under
		// that name.
		return feature;
	}

	/**
	 * Moves the position onto the top of the column the heightmap counts.
	 */
	private static PlacementModifier onHeightmap(Heightmap.Types type)
	{
		return new PlacementModifier()
		{
			@Override
			public Stream<BlockPos> getPositions(PlacementContext context, Random random, BlockPos pos)
			{
				int y = context.getHeight(type, pos.m_123341_(), pos.m_123343_());
				return y > context.m_142201_() ? Stream.of(new BlockPos(pos.m_123341_(), y, pos.m_123343_())) : Stream.empty();
			}
		};
	}
}
