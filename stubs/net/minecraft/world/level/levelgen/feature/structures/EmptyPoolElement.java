// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.structures.EmptyPoolElement: the pool element that places nothing.
package net.minecraft.world.level.levelgen.feature.structures;

public class EmptyPoolElement extends StructurePoolElement
{
	public static final EmptyPoolElement f_68857_ = new EmptyPoolElement();

	private EmptyPoolElement()
	{
		super(StructureTemplatePool.Projection.RIGID);
	}
}
