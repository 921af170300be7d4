// Stand-in for Minecraft's net.minecraft.world.level.block.ComposterBlock: the composter and the compost chance of each item.
package net.minecraft.world.level.block;

import it.unimi.dsi.fastutil.objects.Object2FloatMap;
import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ComposterBlock extends Block
{
	/**
	 * Nothing in this stub fills it, unlike the game.
	 */
	public static final Object2FloatMap<ItemLike> f_51914_ = new Object2FloatOpenHashMap<>();

	public ComposterBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}
}
