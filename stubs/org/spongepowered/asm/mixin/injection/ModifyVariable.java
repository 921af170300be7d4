// Stand-in for Mixin's org.spongepowered.asm.mixin.injection.ModifyVariable: marks a method that changes a local variable of a target method.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ModifyVariable
{
	String[] method() default {};

	At at();

	int index() default -1;

	int ordinal() default -1;

	boolean remap() default true;
}
