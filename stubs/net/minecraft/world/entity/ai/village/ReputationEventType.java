// Stand-in for Minecraft's net.minecraft.world.entity.ai.village.ReputationEventType: a kind of event villagers remember.
package net.minecraft.world.entity.ai.village;

public interface ReputationEventType
{
	ReputationEventType f_26987_ = new ReputationEventType()
	{
		@Override
		public String toString()
		{
			return "villager_hurt";
		}
	};
}
