/*
 * Declares a single query for whether a mob is currently stunned.
 */
package com.zalrovia.blue_skies.entities.util.interfaces;

public interface IStunnableMob
{
	public boolean isStunned();
}
