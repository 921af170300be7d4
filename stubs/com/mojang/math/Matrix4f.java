// Stand-in for Mojang's com.mojang.math.Matrix4f: a 4x4 matrix (only handed on to rendering here).
package com.mojang.math;

public final class Matrix4f
{
}
