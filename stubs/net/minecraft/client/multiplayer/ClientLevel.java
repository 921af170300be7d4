// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel: the level as the client sees it, with the biomes of the chunks the server sends it.
package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.Vec3;

public class ClientLevel extends Level
{
	private final RegistryAccess registryAccess;
	private final RecipeManager recipeManager;
	// The server's level of this dimension, whose chunks the client is sent.
	private final Level server;

	public ClientLevel(Level server, RegistryAccess registryAccess, RecipeManager recipeManager)
	{
		super(server.m_46472_(), true);
		this.server = server;
		this.registryAccess = registryAccess;
		this.recipeManager = recipeManager;
	}

	@Override
	public RecipeManager m_7465_()
	{
		return this.recipeManager;
	}

	@Override
	public RegistryAccess m_5962_()
	{
		return this.registryAccess;
	}

	/**
	 * The biome the server's chunk there was sent with.
	 */
	@Override
	public Biome m_7158_(int quartX, int quartY, int quartZ)
	{
		return this.server.m_7158_(quartX, quartY, quartZ);
	}

	public Vec3 m_171660_(Vec3 cameraPos, float partialTicks)
	{
		return Vec3.f_82478_;
	}

	public float m_104811_(float partialTicks)
	{
		return 0.0F;
	}
}
