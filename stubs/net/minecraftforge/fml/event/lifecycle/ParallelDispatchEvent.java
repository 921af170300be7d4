// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent: a setup event whose queued work runs on the main thread.
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event
{
	public CompletableFuture<Void> enqueueWork(Runnable work)
	{
		// The work runs at once, inside this call, where Forge queues it to run on the main thread
		// after the event.
		work.run();
		return CompletableFuture.completedFuture(null);
	}
}
