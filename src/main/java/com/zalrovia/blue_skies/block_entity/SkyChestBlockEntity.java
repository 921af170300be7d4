/*
 * Chest block entities whose display name is a translation key built from their registered block
 * entity type, with a client-only render box that reaches past the block. The seven nested classes
 * each bind one type from SkiesBlockEntityTypes to the shared constructor, and ChestBlockEntity
 * supplies all other behaviour.
 */
package com.zalrovia.blue_skies.block_entity;

import com.zalrovia.blue_skies.registries.SkiesBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class SkyChestBlockEntity extends ChestBlockEntity
{
	/**
	 * Built once in the constructor and returned by m_6820_ on every call.
	 */
	private final TranslatableComponent localizedName;

	public SkyChestBlockEntity(BlockEntityType<?> typeIn, BlockPos pos, BlockState state)
	{
		super(typeIn, pos, state);
		// typeIn must already have a registry name here or this line throws. A type whose
		// m_135815_ gives X yields the key block.blue_skies.X.
		this.localizedName = new TranslatableComponent("block.blue_skies." + typeIn.getRegistryName().m_135815_());
	}

	@OnlyIn(Dist.CLIENT)
	public AABB getRenderBoundingBox()
	{
		return new AABB(this.f_58858_.m_142082_(-1, 0, -1), this.f_58858_.m_142082_(2, 2, 2));
	}

	@Override
	protected Component m_6820_()
	{
		return this.localizedName;
	}

	/**
	 * Each nested class fixes one registered type, so it can be built from a position and state
	 * alone.
	 */
	public static class BluebrightChestBlockEntity extends SkyChestBlockEntity
	{
		public BluebrightChestBlockEntity(BlockPos pos, BlockState state)
		{
			super(SkiesBlockEntityTypes.BLUEBRIGHT_CHEST, pos, state);
		}
	}

	public static class StarlitChestBlockEntity extends SkyChestBlockEntity
	{
		public StarlitChestBlockEntity(BlockPos pos, BlockState state)
		{
			super(SkiesBlockEntityTypes.STARLIT_CHEST, pos, state);
		}
	}

	public static class FrostbrightChestBlockEntity extends SkyChestBlockEntity
	{
		public FrostbrightChestBlockEntity(BlockPos pos, BlockState state)
		{
			super(SkiesBlockEntityTypes.FROSTBRIGHT_CHEST, pos, state);
		}
	}

	public static class LunarChestBlockEntity extends SkyChestBlockEntity
	{
		public LunarChestBlockEntity(BlockPos pos, BlockState state)
		{
			super(SkiesBlockEntityTypes.LUNAR_CHEST, pos, state);
		}
	}

	public static class DuskChestBlockEntity extends SkyChestBlockEntity
	{
		public DuskChestBlockEntity(BlockPos pos, BlockState state)
		{
			super(SkiesBlockEntityTypes.DUSK_CHEST, pos, state);
		}
	}

	public static class MapleChestBlockEntity extends SkyChestBlockEntity
	{
		public MapleChestBlockEntity(BlockPos pos, BlockState state)
		{
			super(SkiesBlockEntityTypes.MAPLE_CHEST, pos, state);
		}
	}

	public static class CherryChestBlockEntity extends SkyChestBlockEntity
	{
		public CherryChestBlockEntity(BlockPos pos, BlockState state)
		{
			super(SkiesBlockEntityTypes.CHERRY_CHEST, pos, state);
		}
	}
}
