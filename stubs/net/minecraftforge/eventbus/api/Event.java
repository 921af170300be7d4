// Stand-in for Forge's net.minecraftforge.eventbus.api.Event: the base of every event, with its cancel flag and result.
package net.minecraftforge.eventbus.api;

public class Event
{
	private boolean canceled;
	private Result result = Result.DEFAULT;

	public boolean isCancelable()
	{
		return this.getClass().isAnnotationPresent(Cancelable.class);
	}

	public boolean isCanceled()
	{
		return this.canceled;
	}

	public void setCanceled(boolean cancel)
	{
		if (!this.isCancelable())
			throw new UnsupportedOperationException("Attempted to cancel an uncancelable event " + this.getClass().getName());
		this.canceled = cancel;
	}

	public Result getResult()
	{
		return this.result;
	}

	public void setResult(Result value)
	{
		this.result = value;
	}

	public enum Result
	{
		DENY,
		DEFAULT,
		ALLOW
	}
}
