// Stand-in for Forge's net.minecraftforge.event.entity.player.FillBucketEvent: posted when a player uses a bucket; cancelling stops the use.
package net.minecraftforge.event.entity.player;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class FillBucketEvent extends PlayerEvent
{
	@Nullable
	private final HitResult target;

	public FillBucketEvent(Player player, @Nullable HitResult target)
	{
		super(player);
		this.target = target;
	}

	@Nullable
	public HitResult getTarget()
	{
		return this.target;
	}
}
