// Stand-in for Forge's net.minecraftforge.event.world.ExplosionEvent: posted before an explosion starts and once it knows the blocks it breaks.
package net.minecraftforge.event.world;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/**
 * Detonate here holds only the list of blocks it is given, unlike Forge's, which also holds the
 * entities the explosion affects.
 */
public class ExplosionEvent extends Event
{
	private final Level world;
	private final Explosion explosion;

	public ExplosionEvent(Level world, Explosion explosion)
	{
		this.world = world;
		this.explosion = explosion;
	}

	public Level getWorld()
	{
		return this.world;
	}

	public Explosion getExplosion()
	{
		return this.explosion;
	}

	@Cancelable
	public static class Start extends ExplosionEvent
	{
		public Start(Level world, Explosion explosion)
		{
			super(world, explosion);
		}
	}

	public static class Detonate extends ExplosionEvent
	{
		private final List<BlockPos> affectedBlocks;

		public Detonate(Level world, Explosion explosion, List<BlockPos> affectedBlocks)
		{
			super(world, explosion);
			this.affectedBlocks = affectedBlocks;
		}

		public List<BlockPos> getAffectedBlocks()
		{
			return this.affectedBlocks;
		}
	}
}
