// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.structures.StructurePoolElement: one element of a jigsaw pool.
package net.minecraft.world.level.levelgen.feature.structures;

public abstract class StructurePoolElement
{
	private final StructureTemplatePool.Projection projection;

	protected StructurePoolElement(StructureTemplatePool.Projection projection)
	{
		this.projection = projection;
	}
}
