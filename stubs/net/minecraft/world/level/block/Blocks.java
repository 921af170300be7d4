// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks: the vanilla blocks the mod uses, each an instance of its vanilla class with its registry name.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;

public class Blocks
{
	public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76296_).m_60910_().m_60993_()));
	public static final Block f_50069_ = register("stone", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(1.5F, 6.0F)));
	public static final Block f_50122_ = register("granite", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(1.5F, 6.0F)));
	public static final Block f_50175_ = register("polished_granite", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(1.5F, 6.0F)));
	public static final Block f_50440_ = register("grass_block", new GrassBlock(BlockBehaviour.Properties.m_60939_(Material.f_76315_).m_60977_().m_60978_(0.6F)));
	public static final Block f_50493_ = register("dirt", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76314_).m_60978_(0.5F)));
	public static final Block f_50599_ = register("podzol", new SnowyDirtBlock(BlockBehaviour.Properties.m_60939_(Material.f_76314_).m_60978_(0.5F)));
	public static final Block f_50652_ = register("cobblestone", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(2.0F, 6.0F)));
	public static final Block f_50705_ = register("oak_planks", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));
	public static final Block f_50752_ = register("bedrock", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_60993_()));
	public static final Block f_49990_ = register("water", new LiquidBlock(() -> Fluids.f_76193_, BlockBehaviour.Properties.m_60939_(Material.f_76305_).m_60910_().m_60978_(100.0F).m_60993_()));
	public static final Block f_49991_ = register("lava", new LiquidBlock(() -> Fluids.f_76195_, BlockBehaviour.Properties.m_60939_(Material.f_76307_).m_60910_().m_60977_().m_60978_(100.0F).m_60953_(state -> 15).m_60993_()));
	public static final Block f_49992_ = register("sand", new SandBlock(14406560, BlockBehaviour.Properties.m_60939_(Material.f_76317_).m_60978_(0.5F)));
	/**
	 * A plain Block, so gravel never falls here; the game's gravel is a falling block.
	 */
	public static final Block f_49994_ = register("gravel", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76317_).m_60978_(0.6F)));
	public static final Block f_49999_ = register("oak_log", new RotatedPillarBlock(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60978_(2.0F).m_60918_(SoundType.f_56736_)));
	public static final Block f_50000_ = register("spruce_log", new RotatedPillarBlock(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60978_(2.0F).m_60918_(SoundType.f_56736_)));
	public static final Block f_50050_ = register("oak_leaves", new LeavesBlock(BlockBehaviour.Properties.m_60939_(Material.f_76274_).m_60978_(0.2F).m_60977_().m_60918_(SoundType.f_56740_).m_60955_()));
	public static final Block f_50057_ = register("wet_sponge", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76315_).m_60978_(0.6F)));
	/**
	 * A plain Block, not an AbstractGlassBlock as in the game, so type checks for glass do not
	 * match it.
	 */
	public static final Block f_50058_ = register("glass", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60955_()));
	public static final Block f_50062_ = register("sandstone", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60978_(0.8F)));
	public static final Block f_50033_ = register("cobweb", new WebBlock(BlockBehaviour.Properties.m_60939_(Material.f_76311_).m_60910_().m_60999_().m_60978_(4.0F)));
	public static final Block f_50034_ = register("grass", new TallGrassBlock(BlockBehaviour.Properties.m_60939_(Material.f_76302_).m_60910_().m_60966_().m_60918_(SoundType.f_56740_)));
	/**
	 * A plain Block; the game's seagrass is its own underwater plant class.
	 */
	public static final Block f_50037_ = register("seagrass", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76301_).m_60910_().m_60966_()));
	public static final Block f_50041_ = register("white_wool", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76272_).m_60978_(0.8F).m_60918_(SoundType.f_56745_)));
	public static final Block f_50097_ = register("light_blue_wool", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76272_).m_60978_(0.8F).m_60918_(SoundType.f_56745_)));
	public static final Block f_50099_ = register("lime_wool", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76272_).m_60978_(0.8F).m_60918_(SoundType.f_56745_)));
	public static final Block f_50100_ = register("pink_wool", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76272_).m_60978_(0.8F).m_60918_(SoundType.f_56745_)));
	public static final Block f_50101_ = register("gray_wool", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76272_).m_60978_(0.8F).m_60918_(SoundType.f_56745_)));
	public static final Block f_50102_ = register("light_gray_wool", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76272_).m_60978_(0.8F).m_60918_(SoundType.f_56745_)));
	public static final Block f_50105_ = register("blue_wool", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76272_).m_60978_(0.8F).m_60918_(SoundType.f_56745_)));
	public static final Block f_50106_ = register("brown_wool", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76272_).m_60978_(0.8F).m_60918_(SoundType.f_56745_)));
	public static final Block f_50107_ = register("green_wool", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76272_).m_60978_(0.8F).m_60918_(SoundType.f_56745_)));
	public static final Block f_50108_ = register("red_wool", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76272_).m_60978_(0.8F).m_60918_(SoundType.f_56745_)));
	public static final Block f_50109_ = register("black_wool", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76272_).m_60978_(0.8F).m_60918_(SoundType.f_56745_)));
	/**
	 * Passes null as the suspicious-stew effect, whereas the game's poppy carries one.
	 */
	public static final Block f_50112_ = register("poppy", new FlowerBlock(null, 7, BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60910_().m_60966_().m_60918_(SoundType.f_56740_)));
	public static final Block f_50074_ = register("gold_block", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60999_().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_56743_)));
	public static final Block f_50075_ = register("iron_block", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60999_().m_60913_(5.0F, 6.0F).m_60918_(SoundType.f_56743_)));
	public static final Block f_50078_ = register("bookshelf", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60978_(1.5F).m_60918_(SoundType.f_56736_)));
	public static final Block f_50079_ = register("mossy_cobblestone", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(2.0F, 6.0F)));
	public static final Block f_50080_ = register("obsidian", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(50.0F, 1200.0F)));
	/**
	 * Torches are plain Blocks here; the game uses torch classes that need a supporting block and
	 * give off flame particles.
	 */
	public static final Block f_50081_ = register("torch", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60910_().m_60966_().m_60953_(state -> 14)));
	public static final Block f_50082_ = register("wall_torch", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60910_().m_60966_().m_60953_(state -> 14)));
	public static final Block f_50083_ = register("fire", new FireBlock(BlockBehaviour.Properties.m_60939_(Material.f_76309_).m_60910_().m_60966_().m_60953_(state -> 15)));
	public static final Block f_50084_ = register("soul_fire", new BaseFireBlock(BlockBehaviour.Properties.m_60939_(Material.f_76309_).m_60910_().m_60966_().m_60953_(state -> 10), 2.0F)
	{
		@Override
		protected boolean m_7599_(BlockState state)
		{
			return true;
		}
	});
	public static final Block f_50085_ = register("spawner", new SpawnerBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60978_(5.0F).m_60918_(SoundType.f_56743_).m_60955_()));
	/**
	 * Its block entity type supplier gives null, whereas the game's chest supplies the chest block
	 * entity type.
	 */
	public static final Block f_50087_ = register("chest", new ChestBlock(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60978_(2.5F).m_60918_(SoundType.f_56736_), () -> null));
	public static final Block f_50091_ = register("crafting_table", new CraftingTableBlock(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60978_(2.5F).m_60918_(SoundType.f_56736_)));
	public static final Block f_50093_ = register("farmland", new FarmBlock(BlockBehaviour.Properties.m_60939_(Material.f_76314_).m_60977_().m_60978_(0.6F)));
	/**
	 * No light level is set, so a lit furnace gives no light; in the game a lit furnace emits 13.
	 */
	public static final Block f_50094_ = register("furnace", new FurnaceBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60978_(3.5F)));
	public static final Block f_50095_ = register("oak_sign", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60910_().m_60978_(1.0F).m_60918_(SoundType.f_56736_)));
	public static final Block f_50124_ = register("stone_button", new StoneButtonBlock(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60910_().m_60978_(0.5F)));
	public static final Block f_50125_ = register("snow", new SnowLayerBlock(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60977_().m_60978_(0.1F).m_60999_()));
	/**
	 * A plain Block without the game's slipperiness or melting; the game's ice has friction 0.98.
	 */
	public static final Block f_50126_ = register("ice", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76276_).m_60978_(0.5F)));
	public static final Block f_50127_ = register("snow_block", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76316_).m_60999_().m_60978_(0.2F)));
	public static final Block f_50139_ = register("soul_torch", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60910_().m_60966_().m_60953_(state -> 10)));
	public static final Block f_50140_ = register("soul_wall_torch", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60910_().m_60966_().m_60953_(state -> 10)));
	public static final Block f_50141_ = register("glowstone", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60953_(state -> 15)));
	public static final Block f_50142_ = register("nether_portal", new NetherPortalBlock(BlockBehaviour.Properties.m_60939_(Material.f_76298_).m_60910_().m_60977_().m_60978_(-1.0F).m_60918_(SoundType.f_56744_).m_60953_(state -> 11)));
	/**
	 * Plain Blocks with no facing; the game's carved pumpkin and jack o'lantern face the player
	 * and can complete golems.
	 */
	public static final Block f_50143_ = register("carved_pumpkin", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60978_(1.0F).m_60918_(SoundType.f_56736_)));
	public static final Block f_50144_ = register("jack_o_lantern", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60978_(1.0F).m_60918_(SoundType.f_56736_).m_60953_(state -> 15)));
	public static final Block f_50145_ = register("cake", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60978_(0.5F).m_60918_(SoundType.f_56745_)));
	public static final Block f_50155_ = register("ladder", new LadderBlock(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60978_(0.4F).m_60918_(SoundType.f_56736_).m_60955_()));
	/**
	 * Plain Blocks, not pressure plates, so stepping on either gives no redstone signal.
	 */
	public static final Block f_50165_ = register("stone_pressure_plate", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60910_().m_60978_(0.5F)));
	public static final Block f_50167_ = register("oak_pressure_plate", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60910_().m_60978_(0.5F).m_60918_(SoundType.f_56736_)));
	public static final Block f_50181_ = register("red_mushroom_block", new HugeMushroomBlock(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60978_(0.2F).m_60918_(SoundType.f_56736_)));
	public static final Block f_50182_ = register("mushroom_stem", new HugeMushroomBlock(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60978_(0.2F).m_60918_(SoundType.f_56736_)));
	public static final Block f_50183_ = register("iron_bars", new IronBarsBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60999_().m_60913_(5.0F, 6.0F).m_60918_(SoundType.f_56743_).m_60955_()));
	public static final Block f_50185_ = register("glass_pane", new IronBarsBlock(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60955_()));
	public static final Block f_50191_ = register("vine", new VineBlock(BlockBehaviour.Properties.m_60939_(Material.f_76302_).m_60910_().m_60977_().m_60978_(0.2F)));
	public static final Block f_50195_ = register("mycelium", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76315_).m_60977_().m_60978_(0.6F)));
	public static final Block f_50222_ = register("stone_bricks", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(1.5F, 6.0F)));
	public static final Block f_50251_ = register("oak_button", new WoodButtonBlock(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60910_().m_60978_(0.5F).m_60918_(SoundType.f_56736_)));
	public static final Block f_50264_ = register("emerald_ore", new OreBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(3.0F, 3.0F), UniformInt.m_146622_(3, 7)));
	public static final Block f_50276_ = register("flower_pot", new FlowerPotBlock(null, () -> f_50016_, BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60966_().m_60955_()));
	public static final Block f_50354_ = register("packed_ice", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76316_).m_60978_(0.5F)));
	public static final Block f_50357_ = register("rose_bush", new DoublePlantBlock(BlockBehaviour.Properties.m_60939_(Material.f_76302_).m_60910_().m_60966_().m_60918_(SoundType.f_56740_)));
	public static final Block f_50359_ = register("tall_grass", new DoublePlantBlock(BlockBehaviour.Properties.m_60939_(Material.f_76302_).m_60910_().m_60966_().m_60918_(SoundType.f_56740_)));
	public static final Block f_50404_ = register("stone_slab", new SlabBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(2.0F, 6.0F)));
	public static final Block f_50405_ = register("smooth_stone_slab", new SlabBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(2.0F, 6.0F)));
	/**
	 * A plain Block, so standing on it burns nothing; the game's magma block hurts entities on it.
	 */
	public static final Block f_50450_ = register("magma_block", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60977_().m_60978_(0.5F).m_60953_(state -> 3)));
	public static final Block f_50575_ = register("kelp", new KelpBlock(BlockBehaviour.Properties.m_60939_(Material.f_76301_).m_60910_().m_60977_().m_60966_()));
	public static final Block f_50576_ = register("kelp_plant", new KelpPlantBlock(BlockBehaviour.Properties.m_60939_(Material.f_76301_).m_60910_().m_60966_()));
	/**
	 * A plain Block that never dies; the game's coral block turns into its dead form away from
	 * water.
	 */
	public static final Block f_50587_ = register("fire_coral_block", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(1.5F, 6.0F)));
	public static final Block f_50618_ = register("barrel", new BarrelBlock(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60978_(2.5F).m_60918_(SoundType.f_56736_)));
	public static final Block f_50627_ = register("cave_air", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76296_).m_60910_().m_60993_()));
	/**
	 * A plain Block with no block entity, unlike the game's structure block.
	 */
	public static final Block f_50677_ = register("structure_block", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60999_().m_60913_(-1.0F, 3600000.0F).m_60993_()));
	/**
	 * Light 15 in every state here; the game lights a campfire only while its lit property is
	 * true.
	 */
	public static final Block f_50683_ = register("campfire", new CampfireBlock(true, 1, BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60978_(2.0F).m_60918_(SoundType.f_56736_).m_60953_(state -> 15).m_60955_()));
	/**
	 * Built with the same flags as the campfire; the game's soul campfire has particles off and
	 * fire damage 2, with light 10 only while lit.
	 */
	public static final Block f_50684_ = register("soul_campfire", new CampfireBlock(true, 1, BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60978_(2.0F).m_60918_(SoundType.f_56736_).m_60953_(state -> 10).m_60955_()));
	public static final Block f_50734_ = register("polished_blackstone", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(2.0F, 6.0F)));
	public static final Block f_50735_ = register("polished_blackstone_bricks", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(1.5F, 6.0F)));
	public static final Block f_50737_ = register("chiseled_polished_blackstone", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(1.5F, 6.0F)));
	public static final Block f_152481_ = register("dirt_path", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76314_).m_60978_(0.65F)));
	public static final Block f_152598_ = register("raw_iron_block", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(5.0F, 6.0F)));

	static
	{
		// Found only by name: the wools of the colours the stardust ram's loot tables look up.
		for (String color : new String[] { "orange", "magenta", "yellow", "cyan", "purple" })
			register(color + "_wool", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76272_).m_60978_(0.8F).m_60918_(SoundType.f_56745_)));
		// The wooden slabs of the game's wooden_slabs tags, which the mod's recipes name.
		for (String wood : new String[] { "oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "crimson", "warped" })
			register(wood + "_slab", new SlabBlock(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));
		// The block that fires the dispense behaviours the mod registers.
		register("dispenser", new DispenserBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60978_(3.5F)));
	}

	private static Block register(String name, Block block)
	{
		block.setRegistryName("minecraft:" + name);
		return Registry.m_122961_(Registry.f_122824_, "minecraft:" + name, block);
	}
}
