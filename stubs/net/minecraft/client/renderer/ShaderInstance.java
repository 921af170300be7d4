// Stand-in for Minecraft's net.minecraft.client.renderer.ShaderInstance: a shader program; none is loaded here.
package net.minecraft.client.renderer;

public class ShaderInstance
{
}
