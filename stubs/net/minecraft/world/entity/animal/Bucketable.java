// Stand-in for Minecraft's net.minecraft.world.entity.animal.Bucketable: a mob that can be carried in a bucket.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public interface Bucketable
{
	void m_142139_(boolean fromBucket);

	void m_142146_(ItemStack stack);

	void m_142278_(CompoundTag tag);

	ItemStack m_142563_();
}
