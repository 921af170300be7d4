// Stand-in for Minecraft's net.minecraft.world.entity.monster.CaveSpider: the cave spider.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class CaveSpider extends Spider
{
	public CaveSpider(EntityType<? extends CaveSpider> type, Level level)
	{
		super(type, level);
	}
}
