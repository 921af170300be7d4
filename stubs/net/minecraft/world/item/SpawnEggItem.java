// Stand-in for Minecraft's net.minecraft.world.item.SpawnEggItem: an egg that names the entity type it spawns, and spawns it where it is used on a block or in the fluid it is aimed at.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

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
		// A clicked spawner gets no new entity type here, unlike Minecraft, which sets it and
		// spawns nothing.
		BlockPos spawnPos = level.m_8055_(pos).m_60812_(level, pos).m_83281_() ? pos : pos.m_142300_(context.m_43719_());
		if (this.m_43228_(stack.m_41783_()).m_20592_(level, stack, context.m_43723_(), spawnPos, MobSpawnType.SPAWN_EGG, true, !pos.equals(spawnPos) && context.m_43719_() == Direction.UP) != null)
			stack.m_41774_(context.m_43723_() != null && context.m_43723_().m_150110_().f_35937_ ? 0 : 1);
		return InteractionResult.CONSUME;
	}

	/**
	 * As the game does when the egg is used in the air: aimed at a fluid within reach, where the
	 * player may use it, its type spawns in the fluid and one egg is used.
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
	{
		ItemStack stack = player.m_21120_(hand);
		BlockHitResult hit = m_41435_(level, player, ClipContext.Fluid.SOURCE_ONLY);
		if (hit.m_6662_() != HitResult.Type.BLOCK)
			return InteractionResultHolder.m_19098_(stack);
		if (!(level instanceof ServerLevel server))
			return InteractionResultHolder.m_19090_(stack);
		BlockPos pos = hit.m_82425_();
		if (!(level.m_8055_(pos).m_60734_() instanceof LiquidBlock))
			return InteractionResultHolder.m_19098_(stack);
		if (!level.m_7966_(player, pos) || !player.m_36204_(pos, hit.m_82434_(), stack))
			return InteractionResultHolder.m_19100_(stack);
		if (this.m_43228_(stack.m_41783_()).m_20592_(server, stack, player, pos, MobSpawnType.SPAWN_EGG, false, false) == null)
			return InteractionResultHolder.m_19098_(stack);
		if (!player.m_150110_().f_35937_)
			stack.m_41774_(1);
		player.m_36246_(Stats.f_12982_.m_12902_(this));
		return InteractionResultHolder.m_19096_(stack);
	}

	/**
	 * The tag is ignored here, so an EntityTag id never picks the type, unlike Minecraft.
	 */
	public EntityType<?> m_43228_(@Nullable CompoundTag tag)
	{
		return this.defaultType;
	}
}
