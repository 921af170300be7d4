// Stand-in for Minecraft's net.minecraft.world.level.block.entity.SpawnerBlockEntity: a spawner's block entity, holding its spawner.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BaseSpawner;
import net.minecraft.world.level.block.state.BlockState;

public class SpawnerBlockEntity extends BlockEntity
{
	private final BaseSpawner spawner = new BaseSpawner();

	public SpawnerBlockEntity(BlockPos pos, BlockState state)
	{
		super(null, pos, state);
	}

	public BaseSpawner m_59801_()
	{
		return this.spawner;
	}
}
