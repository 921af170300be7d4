package com.zalrovia.blue_skies.util;

import java.util.Locale;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;

/**
 * Places loot chests for structure data markers, whose keys carry the chest's state as text.
 */
public class StructureChestUtil
{
	/**
	 * Sets a chest at pos from the three state parts of a marker key: the facing by Direction name,
	 * the chest type ("single", "left" or "right") and whether it is waterlogged ("true" or
	 * "false"). The state is turned with the piece, so a double chest keeps both halves joined.
	 */
	public static void createChest(BlockPos pos, ServerLevelAccessor level, Random rand, Rotation rotation, String facing, String type, String waterlogged, ResourceLocation lootTable)
	{
		// valueOf throws for a type other than single, left or right; any waterlogged text but
		// "true" (in any case) means false. Locale.ROOT keeps the upper-casing of "single" the
		// same in every locale.
		BlockState chest = Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, Direction.m_122402_(facing)).m_61124_(ChestBlock.f_51479_, ChestType.valueOf(type.toUpperCase(Locale.ROOT))).m_61124_(ChestBlock.f_51480_, Boolean.parseBoolean(waterlogged));

		// Flag 2 as for the barrels, so the chest goes to clients without neighbour updates.
		level.m_7731_(pos, chest.rotate(level, pos, rotation), 2);
		// The loot table is set after placing, since it goes on the chest's block entity at pos.
		RandomizableContainerBlockEntity.m_59620_(level, rand, pos, lootTable);
	}
}
