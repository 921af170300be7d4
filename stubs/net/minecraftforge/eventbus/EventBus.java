// Stand-in for Forge's net.minecraftforge.eventbus.EventBus: finds listeners by their event parameter and calls them, highest priority first.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Keeps listeners sorted by priority and calls each whose event type, and generic type if any,
 * matches the posted event. Unlike Forge's bus, a post stops at the first cancel, so no later
 * listener sees a canceled event. It also skips, rather than rejects, an annotated method that
 * takes other than one argument, and it searches only the class's declared methods.
 */
public class EventBus implements IEventBus
{
	private final List<Listener> listeners = new ArrayList<>();

	@Override
	public void register(Object target)
	{
		boolean isClass = target instanceof Class<?>;
		Class<?> clazz = isClass ? (Class<?>) target : target.getClass();
		for (Method method : clazz.getDeclaredMethods())
		{
			SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
			// As Forge's bus, which finds only the public methods.
			if (subscribe == null || !Modifier.isPublic(method.getModifiers()) || Modifier.isStatic(method.getModifiers()) != isClass || method.getParameterCount() != 1)
				continue;
			Type param = method.getGenericParameterTypes()[0];
			Class<?> eventType = method.getParameterTypes()[0];
			Class<?> genericType = null;
			if (param instanceof ParameterizedType parameterized && GenericEvent.class.isAssignableFrom(eventType))
				genericType = rawType(parameterized.getActualTypeArguments()[0]);
			method.setAccessible(true);
			Object instance = isClass ? null : target;
			this.add(new Listener(subscribe.priority(), eventType, genericType, event ->
			{
				try
				{
					method.invoke(instance, event);
				}
				catch (ReflectiveOperationException e)
				{
					throw new RuntimeException("Listener " + method + " failed", e.getCause() != null ? e.getCause() : e);
				}
			}));
		}
	}

	@Override
	public <T extends Event> void addListener(Consumer<T> consumer)
	{
		this.addListener(EventPriority.NORMAL, consumer);
	}

	/**
	 * As Forge's bus does, a lambda or method reference listens to the event type it takes, which
	 * TypeTools reads from it.
	 */
	@Override
	public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer)
	{
		this.add(new Listener(priority, TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass()), null, consumer));
	}

	@Override
	public boolean post(Event event)
	{
		List<Listener> current;
		synchronized (this.listeners)
		{
			current = new ArrayList<>(this.listeners);
		}
		for (Listener listener : current)
		{
			if (event.isCanceled())
				break;
			listener.handle(event);
		}
		return event.isCanceled();
	}

	private void add(Listener listener)
	{
		synchronized (this.listeners)
		{
			this.listeners.add(listener);
			this.listeners.sort(Comparator.comparing(l -> l.priority));
		}
	}

	private static Class<?> rawType(Type type)
	{
		if (type instanceof ParameterizedType parameterized)
			return rawType(parameterized.getRawType());
		return type instanceof Class<?> clazz ? clazz : Object.class;
	}

	private static class Listener
	{
		private final EventPriority priority;
		private final Class<?> eventType;
		private final Class<?> genericType;
		@SuppressWarnings("rawtypes")
		private final Consumer consumer;

		private Listener(EventPriority priority, Class<?> eventType, Class<?> genericType, Consumer<?> consumer)
		{
			this.priority = priority;
			this.eventType = eventType;
			this.genericType = genericType;
			this.consumer = consumer;
		}

		@SuppressWarnings("unchecked")
		private void handle(Event event)
		{
			if (!this.eventType.isInstance(event))
				return;
			if (this.genericType != null && (!(event instanceof GenericEvent<?> generic) || generic.getGenericType() != this.genericType))
				return;
			this.consumer.accept(event);
		}
	}
}
