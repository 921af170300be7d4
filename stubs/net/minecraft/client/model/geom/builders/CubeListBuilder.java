// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.CubeListBuilder: collects a part's boxes with their texture offset and mirroring.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder
{
	private final List<CubeListBuilder.Box> boxes = new ArrayList<>();
	private int xTexOffs;
	private int yTexOffs;
	private boolean mirror;

	public static CubeListBuilder m_171558_()
	{
		return new CubeListBuilder();
	}

	public CubeListBuilder m_171514_(int xTexOffs, int yTexOffs)
	{
		this.xTexOffs = xTexOffs;
		this.yTexOffs = yTexOffs;
		return this;
	}

	public CubeListBuilder m_171480_()
	{
		this.mirror = true;
		return this;
	}

	public CubeListBuilder m_171481_(float originX, float originY, float originZ, float sizeX, float sizeY, float sizeZ)
	{
		return this.m_171488_(originX, originY, originZ, sizeX, sizeY, sizeZ, CubeDeformation.f_171458_);
	}

	public CubeListBuilder m_171488_(float originX, float originY, float originZ, float sizeX, float sizeY, float sizeZ, CubeDeformation grow)
	{
		this.boxes.add(new CubeListBuilder.Box(this.xTexOffs, this.yTexOffs, this.mirror, originX, originY, originZ, sizeX, sizeY, sizeZ, grow));
		return this;
	}

	List<CubeListBuilder.Box> boxes()
	{
		return this.boxes;
	}

	record Box(int xTexOffs, int yTexOffs, boolean mirror, float originX, float originY, float originZ, float sizeX, float sizeY, float sizeZ, CubeDeformation grow)
	{
	}
}
