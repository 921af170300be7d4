/*
 * Declares a single query returning the float spacing between segments.
 */
package com.zalrovia.blue_skies.entities.util.interfaces;

public interface ISegmentedEntity
{
	float getSegmentSeparation();
}
