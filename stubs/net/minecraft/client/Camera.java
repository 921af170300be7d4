// Stand-in for Minecraft's net.minecraft.client.Camera: the point of view a frame is drawn from.
package net.minecraft.client;

public class Camera
{
}
