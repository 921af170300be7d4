// Stand-in for Minecraft's net.minecraft.world.item.SpawnEggItem: an egg that names the entity type it spawns, and spawns it where it is used on a block.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.context.UseOnContext;

public class SpawnEggItem extends Item
{
	private final EntityType<?> defaultType;

	public SpawnEggItem(EntityType<? extends Mob> type, int backgroundColor, int highlightColor, Item.Properties properties)
	{
		super(properties);
		this.defaultType = type;
	}

	/**
	 * As the game does: the egg's type spawns in the block clicked if nothing collides there, else
	 * beside the face clicked, and one egg is used.
	 */
	@Override
	public InteractionResult m_6225_(UseOnContext context)
	{
		if (!(context.m_43725_() instanceof ServerLevel level))
			return InteractionResult.SUCCESS;
		ItemStack stack = context.m_43722_();
		BlockPos pos = context.m_8083_();
		BlockPos spawnPos = level.m_8055_(pos).m_60812_(level, pos).m_83281_() ? pos : pos.m_142300_(context.m_43719_());
		if (this.m_43228_(stack.m_41783_()).m_20592_(level, stack, context.m_43723_(), spawnPos, MobSpawnType.SPAWN_EGG, true, !pos.equals(spawnPos) && context.m_43719_() == Direction.UP) != null)
			stack.m_41774_(context.m_43723_() != null && context.m_43723_().m_150110_().f_35937_ ? 0 : 1);
		return InteractionResult.CONSUME;
	}

	public EntityType<?> m_43228_(@Nullable CompoundTag tag)
	{
		return this.defaultType;
	}
}
