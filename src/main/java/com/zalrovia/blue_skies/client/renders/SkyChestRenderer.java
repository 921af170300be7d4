/*
 * Picks the texture for each sky chest by looking up the block entity's type in MATERIALS and
 * taking the entry for the chest's type, either single or one half of a double chest. Everything
 * else about drawing, including the lid, comes from the inherited ChestRenderer, which calls
 * getMaterial for every chest it draws.
 */
package com.zalrovia.blue_skies.client.renders;

import com.zalrovia.blue_skies.block_entity.SkyChestBlockEntity;
import com.zalrovia.blue_skies.client.init.SkiesRenderRefs;
import com.zalrovia.blue_skies.registries.SkiesBlockEntityTypes;

import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.ChestRenderer;
import net.minecraft.client.resources.model.Material;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws each sky chest with its own wood's texture: the single chest's, or the left or right half
 * of a double chest.
 */
@OnlyIn(Dist.CLIENT)
public class SkyChestRenderer<T extends SkyChestBlockEntity> extends ChestRenderer<T>
{
	/**
	 * Each chest's materials, in the order of the chest types: single, left, right.
	 */
	private static final Map<BlockEntityType<?>, List<Material>> MATERIALS = Map.of(
			SkiesBlockEntityTypes.BLUEBRIGHT_CHEST, List.of(SkiesRenderRefs.BLUEBRIGHT_CHEST_LOCATION, SkiesRenderRefs.BLUEBRIGHT_CHEST_LOCATION_LEFT, SkiesRenderRefs.BLUEBRIGHT_CHEST_LOCATION_RIGHT),
			SkiesBlockEntityTypes.STARLIT_CHEST, List.of(SkiesRenderRefs.STARLIT_CHEST_LOCATION, SkiesRenderRefs.STARLIT_CHEST_LOCATION_LEFT, SkiesRenderRefs.STARLIT_CHEST_LOCATION_RIGHT),
			SkiesBlockEntityTypes.FROSTBRIGHT_CHEST, List.of(SkiesRenderRefs.FROSTBRIGHT_CHEST_LOCATION, SkiesRenderRefs.FROSTBRIGHT_CHEST_LOCATION_LEFT, SkiesRenderRefs.FROSTBRIGHT_CHEST_LOCATION_RIGHT),
			SkiesBlockEntityTypes.LUNAR_CHEST, List.of(SkiesRenderRefs.LUNAR_CHEST_LOCATION, SkiesRenderRefs.LUNAR_CHEST_LOCATION_LEFT, SkiesRenderRefs.LUNAR_CHEST_LOCATION_RIGHT),
			SkiesBlockEntityTypes.DUSK_CHEST, List.of(SkiesRenderRefs.DUSK_CHEST_LOCATION, SkiesRenderRefs.DUSK_CHEST_LOCATION_LEFT, SkiesRenderRefs.DUSK_CHEST_LOCATION_RIGHT),
			SkiesBlockEntityTypes.MAPLE_CHEST, List.of(SkiesRenderRefs.MAPLE_CHEST_LOCATION, SkiesRenderRefs.MAPLE_CHEST_LOCATION_LEFT, SkiesRenderRefs.MAPLE_CHEST_LOCATION_RIGHT),
			SkiesBlockEntityTypes.CHERRY_CHEST, List.of(SkiesRenderRefs.CHERRY_CHEST_LOCATION, SkiesRenderRefs.CHERRY_CHEST_LOCATION_LEFT, SkiesRenderRefs.CHERRY_CHEST_LOCATION_RIGHT));

	/**
	 * ChestRenderer builds the chest models from this context, so only the texture choice differs
	 * here.
	 */
	public SkyChestRenderer(BlockEntityRendererProvider.Context context)
	{
		super(context);
	}

	@Override
	protected Material getMaterial(T blockEntity, ChestType chestType)
	{
		// ChestType's constants run SINGLE, LEFT, RIGHT, so the ordinal indexes the list directly:
		// a starlit chest's right half has ordinal 2 and gets STARLIT_CHEST_LOCATION_RIGHT. A
		// block entity type missing from the map makes the first get return null and the second
		// call throw NullPointerException, so every type given this renderer needs an entry.
		return MATERIALS.get(blockEntity.m_58903_()).get(chestType.ordinal());
	}
}
