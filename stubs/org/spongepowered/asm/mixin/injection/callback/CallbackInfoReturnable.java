// Stand-in for Mixin's org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable: a callback's info with the return value it sets.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> extends CallbackInfo
{
	private R returnValue;

	public CallbackInfoReturnable(String name, boolean cancellable)
	{
		super(name, cancellable);
	}

	public CallbackInfoReturnable(String name, boolean cancellable, R returnValue)
	{
		super(name, cancellable);
		this.returnValue = returnValue;
	}

	public void setReturnValue(R returnValue)
	{
		this.cancel();
		this.returnValue = returnValue;
	}

	public R getReturnValue()
	{
		return this.returnValue;
	}
}
