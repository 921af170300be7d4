// Stand-in for Forge's net.minecraftforge.eventbus.api.IEventBus: the bus the mod registers its listeners on.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus
{
	void register(Object target);

	<T extends Event> void addListener(Consumer<T> consumer);

	<T extends Event> void addListener(EventPriority priority, Consumer<T> consumer);

	boolean post(Event event);
}
