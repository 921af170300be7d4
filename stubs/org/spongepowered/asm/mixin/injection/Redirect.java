// Stand-in for Mixin's org.spongepowered.asm.mixin.injection.Redirect: marks a method that replaces one access in a target method.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Redirect
{
	String[] method() default {};

	At at();

	boolean remap() default true;
}
