/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalrovia.blue_skies.client.events;

public class SkiesClientHooks
{
}
