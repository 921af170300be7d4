/*
 * Builds one BlockEntityType per block entity class when this class loads, from a constructor
 * reference plus the array of blocks that type serves. init registers the types when the Forge
 * block entity type registry event calls it, passing each one with a fixed name to
 * SkiesRegistry.register. Trophies and signs share one type across several blocks, while each
 * chest and keystone kind has its own nested subclass and its own type. Each block array copies
 * whatever the SkiesBlocks fields hold when this class is first loaded, so those blocks must
 * already exist by then.
 */
package com.zalrovia.blue_skies.registries;

import com.zalrovia.blue_skies.block_entity.BagOfSpoilsBlockEntity;
import com.zalrovia.blue_skies.block_entity.HorizoniteForgeBlockEntity;
import com.zalrovia.blue_skies.block_entity.KeystoneBlockEntity;
import com.zalrovia.blue_skies.block_entity.SkyChestBlockEntity;
import com.zalrovia.blue_skies.block_entity.SkySignBlockEntity;
import com.zalrovia.blue_skies.block_entity.SnowcapOvenBlockEntity;
import com.zalrovia.blue_skies.block_entity.TrophyBlockEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class SkiesBlockEntityTypes
{
	// @formatter:off
	public static final BlockEntityType<SkyChestBlockEntity.BluebrightChestBlockEntity> BLUEBRIGHT_CHEST = BlockEntityType.Builder.m_155273_(SkyChestBlockEntity.BluebrightChestBlockEntity::new, new Block[] {SkiesBlocks.bluebright_chest}).m_58966_(null);
	/**
	 * Like BLUEBRIGHT_CHEST above, each chest wood pairs its own nested subclass of
	 * SkyChestBlockEntity with exactly one chest block. As a result, each chest block maps to a
	 * separate type.
	 */
	public static final BlockEntityType<SkyChestBlockEntity.StarlitChestBlockEntity> STARLIT_CHEST = BlockEntityType.Builder.m_155273_(SkyChestBlockEntity.StarlitChestBlockEntity::new, new Block[] {SkiesBlocks.starlit_chest}).m_58966_(null);
	public static final BlockEntityType<SkyChestBlockEntity.FrostbrightChestBlockEntity> FROSTBRIGHT_CHEST = BlockEntityType.Builder.m_155273_(SkyChestBlockEntity.FrostbrightChestBlockEntity::new, new Block[] {SkiesBlocks.frostbright_chest}).m_58966_(null);
	public static final BlockEntityType<SkyChestBlockEntity.LunarChestBlockEntity> LUNAR_CHEST = BlockEntityType.Builder.m_155273_(SkyChestBlockEntity.LunarChestBlockEntity::new, new Block[] {SkiesBlocks.lunar_chest}).m_58966_(null);
	public static final BlockEntityType<SkyChestBlockEntity.DuskChestBlockEntity> DUSK_CHEST = BlockEntityType.Builder.m_155273_(SkyChestBlockEntity.DuskChestBlockEntity::new, new Block[] {SkiesBlocks.dusk_chest}).m_58966_(null);
	public static final BlockEntityType<SkyChestBlockEntity.MapleChestBlockEntity> MAPLE_CHEST = BlockEntityType.Builder.m_155273_(SkyChestBlockEntity.MapleChestBlockEntity::new, new Block[] {SkiesBlocks.maple_chest}).m_58966_(null);
	public static final BlockEntityType<SkyChestBlockEntity.CherryChestBlockEntity> CHERRY_CHEST = BlockEntityType.Builder.m_155273_(SkyChestBlockEntity.CherryChestBlockEntity::new, new Block[] {SkiesBlocks.cherry_chest}).m_58966_(null);

	/**
	 * Each keystone likewise pairs its own nested subclass of KeystoneBlockEntity with a single
	 * block.
	 */
	public static final BlockEntityType<KeystoneBlockEntity.BrightBlindingKeystoneBlockEntity> BRIGHT_BLINDING_KEYSTONE = BlockEntityType.Builder.m_155273_(KeystoneBlockEntity.BrightBlindingKeystoneBlockEntity::new, new Block[] {SkiesBlocks.bright_blinding_keystone}).m_58966_(null);
	public static final BlockEntityType<KeystoneBlockEntity.DawnBlindingKeystoneBlockEntity> DAWN_BLINDING_KEYSTONE = BlockEntityType.Builder.m_155273_(KeystoneBlockEntity.DawnBlindingKeystoneBlockEntity::new, new Block[] {SkiesBlocks.dawn_blinding_keystone}).m_58966_(null);
	public static final BlockEntityType<KeystoneBlockEntity.NatureKeystoneBlockEntity> NATURE_KEYSTONE = BlockEntityType.Builder.m_155273_(KeystoneBlockEntity.NatureKeystoneBlockEntity::new, new Block[] {SkiesBlocks.nature_keystone}).m_58966_(null);
	public static final BlockEntityType<KeystoneBlockEntity.PoisonKeystoneBlockEntity> POISON_KEYSTONE = BlockEntityType.Builder.m_155273_(KeystoneBlockEntity.PoisonKeystoneBlockEntity::new, new Block[] {SkiesBlocks.poison_keystone}).m_58966_(null);

	/**
	 * One shared type serves all four trophy blocks, so a TrophyBlockEntity is built whichever of
	 * them is placed.
	 */
	public static final BlockEntityType<TrophyBlockEntity> TROPHY = BlockEntityType.Builder.m_155273_(TrophyBlockEntity::new, new Block[] {SkiesBlocks.summoner_trophy, SkiesBlocks.alchemist_trophy, SkiesBlocks.starlit_crusher_trophy, SkiesBlocks.arachnarch_trophy}).m_58966_(null);
	/**
	 * One type covers fourteen blocks: the wall sign and standing sign of each of seven woods. A
	 * new sign block has to be listed in this array as well as created in SkiesBlocks.
	 */
	public static final BlockEntityType<SkySignBlockEntity> SKY_SIGN = BlockEntityType.Builder.m_155273_(SkySignBlockEntity::new, new Block[] {
				SkiesBlocks.bluebright_wall_sign, SkiesBlocks.bluebright_sign,
				SkiesBlocks.lunar_wall_sign, SkiesBlocks.lunar_sign,
				SkiesBlocks.starlit_wall_sign, SkiesBlocks.starlit_sign,
				SkiesBlocks.dusk_wall_sign, SkiesBlocks.dusk_sign,
				SkiesBlocks.frostbright_wall_sign, SkiesBlocks.frostbright_sign,
				SkiesBlocks.maple_wall_sign, SkiesBlocks.maple_sign,
				SkiesBlocks.cherry_wall_sign, SkiesBlocks.cherry_sign
		}).m_58966_(null);

	/**
	 * Each of the three remaining types serves a single block.
	 */
	public static final BlockEntityType<SnowcapOvenBlockEntity> SNOWCAP_OVEN = BlockEntityType.Builder.m_155273_(SnowcapOvenBlockEntity::new, new Block[] {SkiesBlocks.snowcap_oven}).m_58966_(null);
	public static final BlockEntityType<HorizoniteForgeBlockEntity> HORIZONITE_FORGE = BlockEntityType.Builder.m_155273_(HorizoniteForgeBlockEntity::new, new Block[] {SkiesBlocks.horizonite_forge}).m_58966_(null);
	public static final BlockEntityType<BagOfSpoilsBlockEntity> BAG_OF_SPOILS = BlockEntityType.Builder.m_155273_(BagOfSpoilsBlockEntity::new, new Block[] {SkiesBlocks.bag_of_spoils}).m_58966_(null);
	// @formatter:on

	public static void init(RegistryEvent.Register<BlockEntityType<?>> event)
	{
		// Every field above is registered here once, under a name equal to the field name in lower
		// case.
		IForgeRegistry<BlockEntityType<?>> registry = event.getRegistry();

		SkiesRegistry.register(registry, "bluebright_chest", BLUEBRIGHT_CHEST);
		SkiesRegistry.register(registry, "starlit_chest", STARLIT_CHEST);
		SkiesRegistry.register(registry, "frostbright_chest", FROSTBRIGHT_CHEST);
		SkiesRegistry.register(registry, "lunar_chest", LUNAR_CHEST);
		SkiesRegistry.register(registry, "dusk_chest", DUSK_CHEST);
		SkiesRegistry.register(registry, "maple_chest", MAPLE_CHEST);
		SkiesRegistry.register(registry, "cherry_chest", CHERRY_CHEST);

		SkiesRegistry.register(registry, "bright_blinding_keystone", BRIGHT_BLINDING_KEYSTONE);
		SkiesRegistry.register(registry, "dawn_blinding_keystone", DAWN_BLINDING_KEYSTONE);
		SkiesRegistry.register(registry, "nature_keystone", NATURE_KEYSTONE);
		SkiesRegistry.register(registry, "poison_keystone", POISON_KEYSTONE);

		// Registered once under "trophy" even though the type serves four blocks; "sky_sign" below
		// likewise covers all fourteen sign blocks.
		SkiesRegistry.register(registry, "trophy", TROPHY);
		SkiesRegistry.register(registry, "sky_sign", SKY_SIGN);
		SkiesRegistry.register(registry, "snowcap_oven", SNOWCAP_OVEN);
		SkiesRegistry.register(registry, "horizonite_forge", HORIZONITE_FORGE);
		SkiesRegistry.register(registry, "bag_of_spoils", BAG_OF_SPOILS);
	}
}
