// Stand-in for Minecraft's net.minecraft.world.entity.animal.AbstractFish: a fish that can be bucketed.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractFish extends WaterAnimal implements Bucketable
{
	private boolean fromBucket;

	public AbstractFish(EntityType<? extends AbstractFish> type, Level level)
	{
		super(type, level);
	}

	@Override
	public void m_142139_(boolean fromBucket)
	{
		this.fromBucket = fromBucket;
	}

	/**
	 * Copies only the custom name, and loading below does nothing, unlike Minecraft, which saves
	 * and restores flags such as health.
	 */
	@Override
	public void m_142146_(ItemStack stack)
	{
		if (this.m_8077_())
			stack.m_41714_(this.m_7770_());
	}

	@Override
	public void m_142278_(CompoundTag tag)
	{
	}

	public static AttributeSupplier.Builder m_27495_()
	{
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 3.0D);
	}

	protected abstract SoundEvent m_5699_();
}
