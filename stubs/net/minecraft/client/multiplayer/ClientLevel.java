// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel: the level as the client sees it, with the blocks and biomes of the chunks the server sends it.
package net.minecraft.client.multiplayer;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class ClientLevel extends Level
{
	private final RegistryAccess registryAccess;
	private final RecipeManager recipeManager;
	// The server's level of this dimension, whose chunks the client is sent.
	private final Level server;
	// The positions whose block the client has set itself since.
	private final Set<BlockPos> ownBlocks = new HashSet<>();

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
	 * The block of the server's chunk there, as the client is sent it and its changes, unless the
	 * client has set one itself.
	 */
	@Override
	public BlockState m_8055_(BlockPos pos)
	{
		return this.ownBlocks.contains(pos) ? super.m_8055_(pos) : this.server.m_8055_(pos);
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags)
	{
		this.ownBlocks.add(pos.m_7949_());
		return super.m_7731_(pos, state, flags);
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
		// Always black here; Minecraft's sky colour follows time, biome and weather.
		return Vec3.f_82478_;
	}

	public float m_104811_(float partialTicks)
	{
		// Always 0 here; Minecraft's grows at night.
		return 0.0F;
	}
}
