// Stand-in for Mixin's org.spongepowered.asm.mixin.injection.callback.CallbackInfo: handed to an injected callback, keeps its cancel flag.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo
{
	private final String name;
	private final boolean cancellable;
	private boolean cancelled;

	public CallbackInfo(String name, boolean cancellable)
	{
		this.name = name;
		this.cancellable = cancellable;
	}

	public String getId()
	{
		return this.name;
	}

	public boolean isCancellable()
	{
		return this.cancellable;
	}

	public boolean isCancelled()
	{
		return this.cancelled;
	}

	public void cancel()
	{
		this.cancelled = true;
	}
}
