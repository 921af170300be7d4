// Stand-in for Minecraft's net.minecraft.client.renderer.entity.player.PlayerRenderer: draws players; here only a mixin target.
package net.minecraft.client.renderer.entity.player;

public class PlayerRenderer
{
}
