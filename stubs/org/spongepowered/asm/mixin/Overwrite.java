// Stand-in for Mixin's org.spongepowered.asm.mixin.Overwrite: marks a method that replaces the target class's method.
package org.spongepowered.asm.mixin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface Overwrite
{
}
