// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.PartDefinition: a part's boxes, pose and named children, baked into a ModelPart tree.
package net.minecraft.client.model.geom.builders;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition
{
	private final CubeListBuilder cubes;
	private final PartPose partPose;
	private final Map<String, PartDefinition> children = new LinkedHashMap<>();

	PartDefinition(CubeListBuilder cubes, PartPose partPose)
	{
		this.cubes = cubes;
		this.partPose = partPose;
	}

	public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose partPose)
	{
		PartDefinition child = new PartDefinition(cubes, partPose);
		this.children.put(name, child);
		return child;
	}

	/**
	 * Bakes only the children and pose, dropping the boxes, which Minecraft bakes into cubes using
	 * the texture size.
	 */
	public ModelPart m_171583_(int textureWidth, int textureHeight)
	{
		Map<String, ModelPart> baked = new HashMap<>();
		this.children.forEach((name, child) -> baked.put(name, child.m_171583_(textureWidth, textureHeight)));
		ModelPart part = new ModelPart(baked);
		part.m_104227_(this.partPose.f_171405_, this.partPose.f_171406_, this.partPose.f_171407_);
		part.m_171327_(this.partPose.f_171408_, this.partPose.f_171409_, this.partPose.f_171410_);
		return part;
	}
}
