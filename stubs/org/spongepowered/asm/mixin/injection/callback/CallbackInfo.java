// Stand-in for Mixin's org.spongepowered.asm.mixin.injection.callback.CallbackInfo: handed to an injected callback, keeps its id.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo
{
	private final String name;

	public CallbackInfo(String name, boolean cancellable)
	{
		this.name = name;
	}

	public String getId()
	{
		return this.name;
	}

	/**
	 * Does nothing; Mixin's marks the callback cancelled, or throws if it isn't cancellable.
	 */
	public void cancel()
	{
	}
}
