// Stand-in for Mixin's org.spongepowered.asm.mixin.Mixin: marks a class whose members are woven into the target classes.
package org.spongepowered.asm.mixin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Mixin
{
	/**
	 * Only value and remap here; Mixin's also takes target names and a priority.
	 */
	Class<?>[] value() default {};

	boolean remap() default true;
}
