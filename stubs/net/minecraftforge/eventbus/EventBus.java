// Stand-in for Forge's net.minecraftforge.eventbus.EventBus: finds listeners by their event parameter and calls them, highest priority first.
package net.minecraftforge.eventbus;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Handle;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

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
	 * As Forge's bus does, a lambda or method reference listens to the event type it takes, known
	 * once it is added: here read from the code adding it.
	 */
	@Override
	public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer)
	{
		StackWalker.StackFrame caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(frames -> frames.filter(frame -> frame.getDeclaringClass() != EventBus.class).findFirst()).get();
		this.add(new Listener(priority, listenedType(caller), null, consumer));
	}

	/**
	 * The event type of the listener the caller hands over: the type taken by the last consumer
	 * its method made before its call on that line, or null if it made none there.
	 */
	private static Class<?> listenedType(StackWalker.StackFrame caller)
	{
		Class<?> owner = caller.getDeclaringClass();
		String[] type = new String[1];
		try (InputStream in = owner.getResourceAsStream(owner.getName().substring(owner.getName().lastIndexOf('.') + 1) + ".class"))
		{
			new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9)
			{
				@Override
				public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions)
				{
					return !name.equals(caller.getMethodName()) || !descriptor.equals(caller.getDescriptor()) ? null : new MethodVisitor(Opcodes.ASM9)
					{
						private int line;
						private String made;

						@Override
						public void visitLineNumber(int line, Label start)
						{
							this.line = line;
						}

						@Override
						public void visitInvokeDynamicInsn(String name, String descriptor, Handle bootstrap, Object... arguments)
						{
							if (descriptor.endsWith(")Ljava/util/function/Consumer;"))
								this.made = ((org.objectweb.asm.Type) arguments[2]).getArgumentTypes()[0].getClassName();
						}

						@Override
						public void visitMethodInsn(int opcode, String owner, String name, String descriptor, boolean isInterface)
						{
							if (name.equals("addListener") && descriptor.endsWith("Ljava/util/function/Consumer;)V") && this.line == caller.getLineNumber() && type[0] == null)
								type[0] = this.made;
						}
					};
				}
			}, 0);
			return type[0] == null ? null : Class.forName(type[0], false, owner.getClassLoader());
		}
		catch (IOException | ClassNotFoundException e)
		{
			return null;
		}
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
		private final Map<Class<?>, Boolean> accepts = new HashMap<>();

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
			if (this.eventType != null)
			{
				if (!this.eventType.isInstance(event))
					return;
				if (this.genericType != null && (!(event instanceof GenericEvent<?> generic) || generic.getGenericType() != this.genericType))
					return;
				this.consumer.accept(event);
				return;
			}
			// A consumer whose type the adding code does not show learns it as events come: one it
			// cannot take the first time it is handed an event of a class is not for it.
			Boolean known = this.accepts.get(event.getClass());
			if (Boolean.FALSE.equals(known))
				return;
			try
			{
				this.consumer.accept(event);
				this.accepts.put(event.getClass(), true);
			}
			catch (ClassCastException e)
			{
				if (known != null)
					throw e;
				this.accepts.put(event.getClass(), false);
			}
		}
	}
}
