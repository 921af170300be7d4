// Stand-in for Minecraft's net.minecraft.world.level.gameevent.GameEvent: a named game event that vibration listeners hear.
package net.minecraft.world.level.gameevent;

/**
 * Only two events exist in this stub, unlike the game's many.
 */
public class GameEvent
{
	public static final GameEvent f_157810_ = new GameEvent("block_change", 16);
	public static final GameEvent f_157816_ = new GameEvent("block_place", 16);

	private final String name;
	private final int notificationRadius;

	public GameEvent(String name, int notificationRadius)
	{
		this.name = name;
		this.notificationRadius = notificationRadius;
	}

	@Override
	public String toString()
	{
		return "Game Event{ " + this.name + " , " + this.notificationRadius + "}";
	}
}
