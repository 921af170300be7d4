// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel: the level as the client sees it.
package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ClientLevel extends Level
{
	private final RegistryAccess registryAccess;
	private final RecipeManager recipeManager;

	public ClientLevel(ResourceKey<Level> dimension, RegistryAccess registryAccess, RecipeManager recipeManager)
	{
		super(dimension, true);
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

	public Vec3 m_171660_(Vec3 cameraPos, float partialTicks)
	{
		return Vec3.f_82478_;
	}

	public float m_104811_(float partialTicks)
	{
		return 0.0F;
	}
}
