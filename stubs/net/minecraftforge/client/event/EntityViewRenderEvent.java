// Stand-in for Forge's net.minecraftforge.client.event.EntityViewRenderEvent: posted while the camera's view is drawn, such as when the fog is set up.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class EntityViewRenderEvent extends Event
{
	public static class RenderFogEvent extends EntityViewRenderEvent
	{
	}
}
