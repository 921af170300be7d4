// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal: now and then targets the nearest entity of a class that the mob may attack.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal
{
	protected final Class<T> targetType;
	protected final int randomInterval;
	@Nullable
	protected LivingEntity target;
	@Nullable
	private final Predicate<LivingEntity> selector;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee)
	{
		this(mob, targetType, 10, mustSee, false, null);
	}

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> selector)
	{
		super(mob, mustSee);
		this.targetType = targetType;
		this.randomInterval = reducedTickDelay(randomInterval);
		this.selector = selector;
		this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
	}

	@Override
	public boolean m_8036_()
	{
		if (this.randomInterval > 0 && this.mob.m_21187_().nextInt(this.randomInterval) != 0)
			return false;
		this.findTarget();
		return this.target != null;
	}

	/**
	 * As the game does: of the players, or of the entities of the class within follow range (four
	 * blocks up and down), the nearest to the mob's eyes that it may attack and sees.
	 */
	protected void findTarget()
	{
		double range = this.getFollowDistance();
		List<? extends LivingEntity> found = this.targetType == Player.class ? this.mob.f_19853_.m_6907_() : this.mob.f_19853_.m_6443_(this.targetType, this.mob.m_142469_().m_82377_(range, 4.0D, range), entity -> true);
		// Sight is required here whatever mustSee says; the game's search skips the sight check
		// when it is false.
		this.target = found.stream().filter(entity -> this.canAttack(entity, this.selector, true)).min(Comparator.comparingDouble(entity -> entity.m_20275_(this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_()))).orElse(null);
	}

	@Override
	public void m_8056_()
	{
		this.mob.m_6710_(this.target);
		super.m_8056_();
	}
}
