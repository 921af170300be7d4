// Stand-in for Minecraft's net.minecraft.client.model.AnimationUtils: shared arm animations; idle arm bobbing does nothing here.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public class AnimationUtils
{
	public static void m_102082_(ModelPart rightArm, ModelPart leftArm, float ageInTicks)
	{
	}

	public static void m_102102_(ModelPart leftArm, ModelPart rightArm, boolean aggressive, float attackTime, float ageInTicks)
	{
	}
}
