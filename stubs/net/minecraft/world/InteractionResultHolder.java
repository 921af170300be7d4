// Stand-in for Minecraft's net.minecraft.world.InteractionResultHolder: an interaction result with the object it returns.
package net.minecraft.world;

public class InteractionResultHolder<T>
{
	private final InteractionResult result;
	private final T object;

	public InteractionResultHolder(InteractionResult result, T object)
	{
		this.result = result;
		this.object = object;
	}

	public InteractionResult m_19089_()
	{
		return this.result;
	}

	public T getObject()
	{
		return this.object;
	}

	public static <T> InteractionResultHolder<T> m_19090_(T object)
	{
		return new InteractionResultHolder<>(InteractionResult.SUCCESS, object);
	}

	public static <T> InteractionResultHolder<T> m_19096_(T object)
	{
		return new InteractionResultHolder<>(InteractionResult.CONSUME, object);
	}

	public static <T> InteractionResultHolder<T> m_19098_(T object)
	{
		return new InteractionResultHolder<>(InteractionResult.PASS, object);
	}

	public static <T> InteractionResultHolder<T> m_19100_(T object)
	{
		return new InteractionResultHolder<>(InteractionResult.FAIL, object);
	}

	public static <T> InteractionResultHolder<T> m_19092_(T object, boolean clientSide)
	{
		return clientSide ? m_19090_(object) : m_19096_(object);
	}
}
