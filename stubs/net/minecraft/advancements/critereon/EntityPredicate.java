// Stand-in for Minecraft's net.minecraft.advancements.critereon.EntityPredicate: conditions on an entity (only "any" here).
package net.minecraft.advancements.critereon;

public class EntityPredicate
{
	public static class Builder
	{
	}

	public static class Composite
	{
		public static final EntityPredicate.Composite f_36667_ = new EntityPredicate.Composite();
	}
}
