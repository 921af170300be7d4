// Stand-in for Forge's net.minecraftforge.eventbus.api.SubscribeEvent: marks a listener method found by IEventBus.register.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent
{
	/**
	 * Forge's annotation also has receiveCanceled, which this stub lacks.
	 */
	EventPriority priority() default EventPriority.NORMAL;
}
