// Stand-in for Mojang's com.mojang.datafixers.types.Type: a data fixer's type (only passed along as null here).
package com.mojang.datafixers.types;

public abstract class Type<A>
{
}
