// Stand-in for Mixin's org.spongepowered.asm.mixin.injection.At: where in the target method an injector applies.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface At
{
	String value();

	String target() default "";

	int opcode() default -1;

	int ordinal() default -1;
}
