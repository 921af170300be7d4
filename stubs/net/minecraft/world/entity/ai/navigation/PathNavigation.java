// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation: keeps a mob's path and speed; finds no path.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;

/**
 * Path searches return null here, unlike Minecraft's, so both move calls fail; the tick is empty,
 * so a set path is never followed.
 */
public abstract class PathNavigation
{
	protected final Mob f_26494_;
	@Nullable
	protected Path f_26496_;
	protected double f_26497_;
	private boolean canFloat;

	public PathNavigation(Mob mob, Level level)
	{
		this.f_26494_ = mob;
	}

	@Nullable
	public Path m_7864_(BlockPos pos, int accuracy)
	{
		return null;
	}

	@Nullable
	public Path m_6570_(Entity entity, int accuracy)
	{
		return null;
	}

	public boolean m_26519_(double x, double y, double z, double speed)
	{
		return this.m_26536_(this.m_7864_(new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)), 1), speed);
	}

	public boolean m_5624_(Entity entity, double speed)
	{
		return this.m_26536_(this.m_6570_(entity, 1), speed);
	}

	public boolean m_26536_(@Nullable Path path, double speed)
	{
		this.f_26496_ = path;
		this.f_26497_ = speed;
		return path != null;
	}

	@Nullable
	public Path m_26570_()
	{
		return this.f_26496_;
	}

	public void m_7638_()
	{
	}

	public boolean m_26571_()
	{
		return this.f_26496_ == null;
	}

	public boolean m_6342_(BlockPos pos)
	{
		return true;
	}

	public void m_7008_(boolean canFloat)
	{
		this.canFloat = canFloat;
	}

	public void m_26573_()
	{
		this.f_26496_ = null;
	}
}
