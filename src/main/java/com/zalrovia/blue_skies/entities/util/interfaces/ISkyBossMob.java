/*
 * An empty marker interface that ISkyBoss extends, so every sky boss also carries this type.
 */
package com.zalrovia.blue_skies.entities.util.interfaces;

public interface ISkyBossMob
{

}
