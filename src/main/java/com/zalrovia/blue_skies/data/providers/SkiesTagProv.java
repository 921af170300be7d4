/*
 * Generates the mod's block, item and entity tags through three nested providers, each filling its
 * tags in m_6577_ and naming itself in m_6055_. Most tags get hand-written lists. The five dungeon
 * stone tags come from a scan of every registered item, and the tool-mining tags come from a scan
 * of every registered block, so both scans depend on what the registries hold when m_6577_ runs.
 * ItemTagProv is handed a BlockTagsProvider and copies most block tags into item tags of the same
 * name through m_126533_, so a block added to such a block tag here also reaches its item twin.
 */
package com.zalrovia.blue_skies.data.providers;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.data.objects.SkiesBlockTags;
import com.zalrovia.blue_skies.data.objects.SkiesEntityTags;
import com.zalrovia.blue_skies.data.objects.SkiesItemTags;
import com.zalrovia.blue_skies.entities.util.SkiesDungeonType;
import com.zalrovia.blue_skies.items.block.DungeonBlockItem;
import com.zalrovia.blue_skies.items.block.KeystoneBlockItem;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.util.Map;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.tags.BlockTagsProvider;
import net.minecraft.data.tags.EntityTypeTagsProvider;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.Tag;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Fills the tags declared in SkiesBlockTags, SkiesItemTags and SkiesEntityTags with the entries
 * their names stand for.
 */
public class SkiesTagProv
{
	/**
	 * Apart from the fixed lists, what this provider writes depends on what ForgeRegistries holds
	 * when m_6577_ runs. A block missing from the registry then, or a dungeon block whose item is
	 * not a DungeonBlockItem, never reaches the scanned tags.
	 */
	public static class BlockTagProv extends BlockTagsProvider
	{
		public BlockTagProv(DataGenerator generator, ExistingFileHelper existingFileHelper)
		{
			super(generator, BlueSkies.MODID, existingFileHelper);
		}

		/**
		 * ILLAGER_TELEPORTABLE, BlockTags.f_13106_ and Tags.Blocks.STONE take other tags whole
		 * through m_126580_ instead of listing blocks. A block added to BLINDING_STONES, to a
		 * wood's log tag or to STONES therefore lands in them too, with no second edit.
		 */
		@Override
		protected void m_6577_()
		{
			// The woods appear in one order: bluebright, starlit, frostbright, lunar, dusk, maple,
			// cherry. The crafting table and ladder lists and the wooden tool lists in ItemTagProv
			// repeat that order, so a new wood needs an entry in each of them.
			this.m_126548_(SkiesBlockTags.BOOKSHELVES).m_126584_(SkiesBlocks.bluebright_bookshelf, SkiesBlocks.starlit_bookshelf, SkiesBlocks.frostbright_bookshelf, SkiesBlocks.lunar_bookshelf, SkiesBlocks.dusk_bookshelf, SkiesBlocks.maple_bookshelf, SkiesBlocks.cherry_bookshelf);
			this.m_126548_(SkiesBlockTags.CRAFTING_TABLES).m_126584_(SkiesBlocks.bluebright_crafting_table, SkiesBlocks.starlit_crafting_table, SkiesBlocks.frostbright_crafting_table, SkiesBlocks.lunar_crafting_table, SkiesBlocks.dusk_crafting_table, SkiesBlocks.maple_crafting_table, SkiesBlocks.cherry_crafting_table);
			this.m_126548_(SkiesBlockTags.LADDERS).m_126584_(SkiesBlocks.bluebright_ladder, SkiesBlocks.starlit_ladder, SkiesBlocks.frostbright_ladder, SkiesBlocks.lunar_ladder, SkiesBlocks.dusk_ladder, SkiesBlocks.maple_ladder, SkiesBlocks.cherry_ladder);
			this.m_126548_(SkiesBlockTags.VINES).m_126584_(SkiesBlocks.bluebright_vine, SkiesBlocks.starlit_vine, SkiesBlocks.frostbright_vine, SkiesBlocks.lunar_vine, SkiesBlocks.dusk_vine, SkiesBlocks.maple_vine);

			// Each wood's log tag holds four blocks: the log, the wood and their stripped forms.
			// These per-wood tags are later folded whole into BlockTags.f_13106_ and copied to
			// item tags in ItemTagProv.
			this.m_126548_(SkiesBlockTags.BLUEBRIGHT_LOGS).m_126584_(SkiesBlocks.bluebright_log, SkiesBlocks.bluebright_wood, SkiesBlocks.stripped_bluebright_log, SkiesBlocks.stripped_bluebright_wood);
			this.m_126548_(SkiesBlockTags.STARLIT_LOGS).m_126584_(SkiesBlocks.starlit_log, SkiesBlocks.starlit_wood, SkiesBlocks.stripped_starlit_log, SkiesBlocks.stripped_starlit_wood);
			this.m_126548_(SkiesBlockTags.FROSTBRIGHT_LOGS).m_126584_(SkiesBlocks.frostbright_log, SkiesBlocks.frostbright_wood, SkiesBlocks.stripped_frostbright_log, SkiesBlocks.stripped_frostbright_wood);
			this.m_126548_(SkiesBlockTags.LUNAR_LOGS).m_126584_(SkiesBlocks.lunar_log, SkiesBlocks.lunar_wood, SkiesBlocks.stripped_lunar_log, SkiesBlocks.stripped_lunar_wood);
			this.m_126548_(SkiesBlockTags.DUSK_LOGS).m_126584_(SkiesBlocks.dusk_log, SkiesBlocks.dusk_wood, SkiesBlocks.stripped_dusk_log, SkiesBlocks.stripped_dusk_wood);
			this.m_126548_(SkiesBlockTags.MAPLE_LOGS).m_126584_(SkiesBlocks.maple_log, SkiesBlocks.maple_wood, SkiesBlocks.stripped_maple_log, SkiesBlocks.stripped_maple_wood);
			this.m_126548_(SkiesBlockTags.CHERRY_LOGS).m_126584_(SkiesBlocks.cherry_log, SkiesBlocks.cherry_wood, SkiesBlocks.stripped_cherry_log, SkiesBlocks.stripped_cherry_wood);
			// Crystallized has only a log and a wood here, with no stripped forms listed.
			this.m_126548_(SkiesBlockTags.CRYSTALLIZED_LOGS).m_126584_(SkiesBlocks.crystallized_log, SkiesBlocks.crystallized_wood);

			this.m_126548_(SkiesBlockTags.COBBLESTONES).m_126584_(SkiesBlocks.turquoise_cobblestone, SkiesBlocks.lunar_cobblestone);
			// STONES is later nested whole into Tags.Blocks.STONE, so turquoise and lunar stone
			// also carry that shared tag.
			this.m_126548_(SkiesBlockTags.STONES).m_126584_(SkiesBlocks.turquoise_stone, SkiesBlocks.lunar_stone);

			// Every block registered for a dungeon goes into that dungeon's tag.
			this.dungeon(SkiesBlockTags.BLINDING_STONES, SkiesDungeonType.BLINDING);
			// Each call walks the whole item registry once, so these five calls make five scans. A
			// dungeon type with no matching item leaves its tag with no entries.
			this.dungeon(SkiesBlockTags.NATURE_STONES, SkiesDungeonType.NATURE);
			this.dungeon(SkiesBlockTags.POISON_STONES, SkiesDungeonType.POISON);
			this.dungeon(SkiesBlockTags.AQUATIC_STONES, SkiesDungeonType.AQUATIC);
			this.dungeon(SkiesBlockTags.LIFE_STONES, SkiesDungeonType.LIFE);
			// Keystones are listed by hand because dungeon() skips every KeystoneBlockItem, so no
			// keystone falls into a dungeon stone tag; a new keystone has to be added to this
			// list.
			this.m_126548_(SkiesBlockTags.KEYSTONES).m_126584_(SkiesBlocks.bright_blinding_keystone, SkiesBlocks.dawn_blinding_keystone, SkiesBlocks.nature_keystone, SkiesBlocks.poison_keystone);
			// The illager bosses fight in the blinding dungeons.
			this.m_126548_(SkiesBlockTags.ILLAGER_TELEPORTABLE).m_126580_(SkiesBlockTags.BLINDING_STONES);

			// Five gems each have an everbright and an everdawn ore. Horizonite, falsite and
			// ventium each have a single ore, added with m_126582_ rather than m_126584_.
			this.m_126548_(SkiesBlockTags.MOONSTONE_ORES).m_126584_(SkiesBlocks.everbright_moonstone_ore, SkiesBlocks.everdawn_moonstone_ore);
			this.m_126548_(SkiesBlockTags.PYROPE_ORES).m_126584_(SkiesBlocks.everbright_pyrope_ore, SkiesBlocks.everdawn_pyrope_ore);
			this.m_126548_(SkiesBlockTags.DIOPSIDE_ORES).m_126584_(SkiesBlocks.everbright_diopside_ore, SkiesBlocks.everdawn_diopside_ore);
			this.m_126548_(SkiesBlockTags.AQUITE_ORES).m_126584_(SkiesBlocks.everbright_aquite_ore, SkiesBlocks.everdawn_aquite_ore);
			this.m_126548_(SkiesBlockTags.CHAROITE_ORES).m_126584_(SkiesBlocks.everbright_charoite_ore, SkiesBlocks.everdawn_charoite_ore);
			this.m_126548_(SkiesBlockTags.HORIZONITE_ORES).m_126582_(SkiesBlocks.horizonite_ore);
			this.m_126548_(SkiesBlockTags.FALSITE_ORES).m_126582_(SkiesBlocks.falsite_ore);
			this.m_126548_(SkiesBlockTags.VENTIUM_ORES).m_126582_(SkiesBlocks.ventium_ore);

			// One storage block per material, eight tags in all, one for each ore tag above.
			this.m_126548_(SkiesBlockTags.MOONSTONE_BLOCKS).m_126582_(SkiesBlocks.moonstone_block);
			this.m_126548_(SkiesBlockTags.PYROPE_BLOCKS).m_126582_(SkiesBlocks.pyrope_block);
			this.m_126548_(SkiesBlockTags.DIOPSIDE_BLOCKS).m_126582_(SkiesBlocks.diopside_block);
			this.m_126548_(SkiesBlockTags.AQUITE_BLOCKS).m_126582_(SkiesBlocks.aquite_block);
			this.m_126548_(SkiesBlockTags.CHAROITE_BLOCKS).m_126582_(SkiesBlocks.charoite_block);
			this.m_126548_(SkiesBlockTags.HORIZONITE_BLOCKS).m_126582_(SkiesBlocks.horizonite_block);
			this.m_126548_(SkiesBlockTags.FALSITE_BLOCKS).m_126582_(SkiesBlocks.falsite_block);
			this.m_126548_(SkiesBlockTags.VENTIUM_BLOCKS).m_126582_(SkiesBlocks.ventium_block);

			// Raw blocks exist only for aquite, charoite, horizonite, falsite and ventium, the
			// same five materials that get a raw item tag in ItemTagProv.
			this.m_126548_(SkiesBlockTags.RAW_AQUITE_BLOCKS).m_126582_(SkiesBlocks.raw_aquite_block);
			this.m_126548_(SkiesBlockTags.RAW_CHAROITE_BLOCKS).m_126582_(SkiesBlocks.raw_charoite_block);
			this.m_126548_(SkiesBlockTags.RAW_HORIZONITE_BLOCKS).m_126582_(SkiesBlocks.raw_horizonite_block);
			this.m_126548_(SkiesBlockTags.RAW_FALSITE_BLOCKS).m_126582_(SkiesBlocks.raw_falsite_block);
			this.m_126548_(SkiesBlockTags.RAW_VENTIUM_BLOCKS).m_126582_(SkiesBlocks.raw_ventium_block);

			// The tree and cave features read these shared tags to tell the mod's logs, leaves,
			// ground and stone apart.
			this.m_126548_(BlockTags.f_13106_).m_126580_(SkiesBlockTags.BLUEBRIGHT_LOGS).m_126580_(SkiesBlockTags.STARLIT_LOGS).m_126580_(SkiesBlockTags.FROSTBRIGHT_LOGS).m_126580_(SkiesBlockTags.LUNAR_LOGS).m_126580_(SkiesBlockTags.DUSK_LOGS).m_126580_(SkiesBlockTags.MAPLE_LOGS).m_126580_(SkiesBlockTags.CHERRY_LOGS).m_126580_(SkiesBlockTags.CRYSTALLIZED_LOGS);
			// Nine leaves: one per wood, crystallized included, plus crescent_fruit_leaves, which
			// has no log tag of its own.
			this.m_126548_(BlockTags.f_13035_).m_126584_(SkiesBlocks.bluebright_leaves, SkiesBlocks.starlit_leaves, SkiesBlocks.frostbright_leaves, SkiesBlocks.lunar_leaves, SkiesBlocks.dusk_leaves, SkiesBlocks.maple_leaves, SkiesBlocks.cherry_leaves, SkiesBlocks.crystallized_leaves, SkiesBlocks.crescent_fruit_leaves);
			// Grass, dirt and coarse dirt from both dimensions, and both cherry grass blocks, go
			// into BlockTags.f_144274_.
			this.m_126548_(BlockTags.f_144274_).m_126584_(SkiesBlocks.turquoise_grass_block, SkiesBlocks.turquoise_dirt, SkiesBlocks.coarse_turquoise_dirt, SkiesBlocks.lunar_grass_block, SkiesBlocks.lunar_dirt, SkiesBlocks.coarse_lunar_dirt, SkiesBlocks.turquoise_cherry_grass_block, SkiesBlocks.lunar_cherry_grass_block);
			this.m_126548_(Tags.Blocks.STONE).m_126580_(SkiesBlockTags.STONES);

			// A block that drops only for the right tool is mined with the tool for its material.
			Map<Material, Tag.Named<Block>> mineable = Map.of(Material.f_76278_, BlockTags.f_144282_, Material.f_76279_, BlockTags.f_144282_, Material.f_76320_, BlockTags.f_144280_, Material.f_76314_, BlockTags.f_144283_, Material.f_76315_, BlockTags.f_144283_, Material.f_76317_, BlockTags.f_144283_, Material.f_76274_, BlockTags.f_144281_, Material.f_76300_, BlockTags.f_144281_);
			// A block is tagged only if all three checks pass: its registry namespace equals
			// BlueSkies.MODID, its default state's m_60834_ is true, and that state's material is
			// a key in the map. For example, a mod block of material f_76320_ with m_60834_ true
			// goes into BlockTags.f_144280_. The same block with m_60834_ false is skipped, and
			// another mod's block is skipped whatever its material.
			for (Block block : ForgeRegistries.BLOCKS.getValues())
				if (block.getRegistryName().m_135827_().equals(BlueSkies.MODID) && block.m_49966_().m_60834_() && mineable.containsKey(block.m_49966_().m_60767_()))
					this.m_126548_(mineable.get(block.m_49966_().m_60767_())).m_126582_(block);
		}

		/**
		 * Gets the appender once, then tests each registered item. An item matches only if it is a
		 * DungeonBlockItem, is not a KeystoneBlockItem, and reports the same SkiesDungeonType,
		 * compared with ==. For each match, the block from m_40614_ is added, so a dungeon block
		 * without a registered item never reaches the tag.
		 */
		private void dungeon(Tag.Named<Block> tag, SkiesDungeonType type)
		{
			TagAppender<Block> appender = this.m_126548_(tag);

			// The registration map is emptied once the items are registered; each dungeon block's
			// item keeps its block and type. The keystones have their own tag.
			for (Item item : ForgeRegistries.ITEMS.getValues())
				if (item instanceof DungeonBlockItem dungeonItem && !(item instanceof KeystoneBlockItem) && dungeonItem.getDungeonType() == type)
					appender.m_126582_(dungeonItem.m_40614_());
		}

		/**
		 * Each of the three providers returns its own fixed label here.
		 */
		@Override
		public String m_6055_()
		{
			return "Blue Skies Block Tags";
		}
	}

	/**
	 * Unlike the other two providers, it also takes a BlockTagsProvider and passes it to the super
	 * constructor together with the mod id.
	 */
	public static class ItemTagProv extends ItemTagsProvider
	{
		public ItemTagProv(DataGenerator generator, BlockTagsProvider blockTags, ExistingFileHelper existingFileHelper)
		{
			super(generator, blockTags, BlueSkies.MODID, existingFileHelper);
		}

		/**
		 * Forty-one block tags are copied to their SkiesItemTags twins. SkiesBlockTags.KEYSTONES
		 * and the shared tags filled in BlockTagProv have no copy here.
		 */
		@Override
		protected void m_6577_()
		{
			// Block tags with an item twin are copied, so both always hold the same entries.
			this.m_126533_(SkiesBlockTags.BOOKSHELVES, SkiesItemTags.BOOKSHELVES);
			this.m_126533_(SkiesBlockTags.CRAFTING_TABLES, SkiesItemTags.CRAFTING_TABLES);
			this.m_126533_(SkiesBlockTags.LADDERS, SkiesItemTags.LADDERS);
			this.m_126533_(SkiesBlockTags.VINES, SkiesItemTags.VINES);
			this.m_126533_(SkiesBlockTags.BLUEBRIGHT_LOGS, SkiesItemTags.BLUEBRIGHT_LOGS);
			this.m_126533_(SkiesBlockTags.STARLIT_LOGS, SkiesItemTags.STARLIT_LOGS);
			this.m_126533_(SkiesBlockTags.FROSTBRIGHT_LOGS, SkiesItemTags.FROSTBRIGHT_LOGS);
			this.m_126533_(SkiesBlockTags.LUNAR_LOGS, SkiesItemTags.LUNAR_LOGS);
			this.m_126533_(SkiesBlockTags.DUSK_LOGS, SkiesItemTags.DUSK_LOGS);
			this.m_126533_(SkiesBlockTags.MAPLE_LOGS, SkiesItemTags.MAPLE_LOGS);
			this.m_126533_(SkiesBlockTags.CHERRY_LOGS, SkiesItemTags.CHERRY_LOGS);
			this.m_126533_(SkiesBlockTags.CRYSTALLIZED_LOGS, SkiesItemTags.CRYSTALLIZED_LOGS);
			this.m_126533_(SkiesBlockTags.COBBLESTONES, SkiesItemTags.COBBLESTONES);
			this.m_126533_(SkiesBlockTags.STONES, SkiesItemTags.STONES);
			this.m_126533_(SkiesBlockTags.BLINDING_STONES, SkiesItemTags.BLINDING_STONES);
			this.m_126533_(SkiesBlockTags.POISON_STONES, SkiesItemTags.POISON_STONES);
			this.m_126533_(SkiesBlockTags.NATURE_STONES, SkiesItemTags.NATURE_STONES);
			this.m_126533_(SkiesBlockTags.AQUATIC_STONES, SkiesItemTags.AQUATIC_STONES);
			this.m_126533_(SkiesBlockTags.LIFE_STONES, SkiesItemTags.LIFE_STONES);
			this.m_126533_(SkiesBlockTags.ILLAGER_TELEPORTABLE, SkiesItemTags.ILLAGER_TELEPORTABLE);
			this.m_126533_(SkiesBlockTags.MOONSTONE_ORES, SkiesItemTags.MOONSTONE_ORES);
			this.m_126533_(SkiesBlockTags.PYROPE_ORES, SkiesItemTags.PYROPE_ORES);
			this.m_126533_(SkiesBlockTags.DIOPSIDE_ORES, SkiesItemTags.DIOPSIDE_ORES);
			this.m_126533_(SkiesBlockTags.AQUITE_ORES, SkiesItemTags.AQUITE_ORES);
			this.m_126533_(SkiesBlockTags.CHAROITE_ORES, SkiesItemTags.CHAROITE_ORES);
			this.m_126533_(SkiesBlockTags.HORIZONITE_ORES, SkiesItemTags.HORIZONITE_ORES);
			this.m_126533_(SkiesBlockTags.FALSITE_ORES, SkiesItemTags.FALSITE_ORES);
			this.m_126533_(SkiesBlockTags.VENTIUM_ORES, SkiesItemTags.VENTIUM_ORES);
			this.m_126533_(SkiesBlockTags.MOONSTONE_BLOCKS, SkiesItemTags.MOONSTONE_BLOCKS);
			this.m_126533_(SkiesBlockTags.PYROPE_BLOCKS, SkiesItemTags.PYROPE_BLOCKS);
			this.m_126533_(SkiesBlockTags.DIOPSIDE_BLOCKS, SkiesItemTags.DIOPSIDE_BLOCKS);
			this.m_126533_(SkiesBlockTags.AQUITE_BLOCKS, SkiesItemTags.AQUITE_BLOCKS);
			this.m_126533_(SkiesBlockTags.CHAROITE_BLOCKS, SkiesItemTags.CHAROITE_BLOCKS);
			this.m_126533_(SkiesBlockTags.HORIZONITE_BLOCKS, SkiesItemTags.HORIZONITE_BLOCKS);
			this.m_126533_(SkiesBlockTags.FALSITE_BLOCKS, SkiesItemTags.FALSITE_BLOCKS);
			this.m_126533_(SkiesBlockTags.VENTIUM_BLOCKS, SkiesItemTags.VENTIUM_BLOCKS);
			this.m_126533_(SkiesBlockTags.RAW_AQUITE_BLOCKS, SkiesItemTags.RAW_AQUITE_BLOCKS);
			this.m_126533_(SkiesBlockTags.RAW_CHAROITE_BLOCKS, SkiesItemTags.RAW_CHAROITE_BLOCKS);
			this.m_126533_(SkiesBlockTags.RAW_HORIZONITE_BLOCKS, SkiesItemTags.RAW_HORIZONITE_BLOCKS);
			this.m_126533_(SkiesBlockTags.RAW_FALSITE_BLOCKS, SkiesItemTags.RAW_FALSITE_BLOCKS);
			this.m_126533_(SkiesBlockTags.RAW_VENTIUM_BLOCKS, SkiesItemTags.RAW_VENTIUM_BLOCKS);

			// Wooden tools come one per wood and kind: seven woods times five kinds gives 35 items
			// across these five tags.
			this.m_126548_(SkiesItemTags.WOODEN_PICKAXES).m_126584_(SkiesItems.bluebright_pickaxe, SkiesItems.starlit_pickaxe, SkiesItems.frostbright_pickaxe, SkiesItems.lunar_pickaxe, SkiesItems.dusk_pickaxe, SkiesItems.maple_pickaxe, SkiesItems.cherry_pickaxe);
			this.m_126548_(SkiesItemTags.WOODEN_SHOVELS).m_126584_(SkiesItems.bluebright_shovel, SkiesItems.starlit_shovel, SkiesItems.frostbright_shovel, SkiesItems.lunar_shovel, SkiesItems.dusk_shovel, SkiesItems.maple_shovel, SkiesItems.cherry_shovel);
			this.m_126548_(SkiesItemTags.WOODEN_AXES).m_126584_(SkiesItems.bluebright_axe, SkiesItems.starlit_axe, SkiesItems.frostbright_axe, SkiesItems.lunar_axe, SkiesItems.dusk_axe, SkiesItems.maple_axe, SkiesItems.cherry_axe);
			this.m_126548_(SkiesItemTags.WOODEN_HOES).m_126584_(SkiesItems.bluebright_hoe, SkiesItems.starlit_hoe, SkiesItems.frostbright_hoe, SkiesItems.lunar_hoe, SkiesItems.dusk_hoe, SkiesItems.maple_hoe, SkiesItems.cherry_hoe);
			this.m_126548_(SkiesItemTags.WOODEN_SWORDS).m_126584_(SkiesItems.bluebright_sword, SkiesItems.starlit_sword, SkiesItems.frostbright_sword, SkiesItems.lunar_sword, SkiesItems.dusk_sword, SkiesItems.maple_sword, SkiesItems.cherry_sword);
			// WOODEN_TOOLS holds no items of its own; it only nests the five wooden kind tags.
			this.m_126548_(SkiesItemTags.WOODEN_TOOLS).m_126580_(SkiesItemTags.WOODEN_PICKAXES).m_126580_(SkiesItemTags.WOODEN_SHOVELS).m_126580_(SkiesItemTags.WOODEN_AXES).m_126580_(SkiesItemTags.WOODEN_HOES).m_126580_(SkiesItemTags.WOODEN_SWORDS);
			// Each of these five is also listed in its kind tag below, so it sits in
			// HORIZONITE_TOOLS, in its kind tag, and through that in TOOLS.
			this.m_126548_(SkiesItemTags.HORIZONITE_TOOLS).m_126584_(SkiesItems.horizonite_sword, SkiesItems.horizonite_pickaxe, SkiesItems.horizonite_axe, SkiesItems.horizonite_shovel, SkiesItems.horizonite_hoe);

			// Each kind tag nests its wooden tag and lists seven more tools (two stone ones and
			// five others), so it resolves to 7 + 7 = 14 items.
			this.m_126548_(SkiesItemTags.PICKAXES).m_126580_(SkiesItemTags.WOODEN_PICKAXES).m_126584_(SkiesItems.turquoise_stone_pickaxe, SkiesItems.lunar_stone_pickaxe, SkiesItems.diopside_pickaxe, SkiesItems.pyrope_pickaxe, SkiesItems.aquite_pickaxe, SkiesItems.charoite_pickaxe, SkiesItems.horizonite_pickaxe);
			this.m_126548_(SkiesItemTags.AXES).m_126580_(SkiesItemTags.WOODEN_AXES).m_126584_(SkiesItems.turquoise_stone_axe, SkiesItems.lunar_stone_axe, SkiesItems.diopside_axe, SkiesItems.pyrope_axe, SkiesItems.aquite_axe, SkiesItems.charoite_axe, SkiesItems.horizonite_axe);
			this.m_126548_(SkiesItemTags.SHOVELS).m_126580_(SkiesItemTags.WOODEN_SHOVELS).m_126584_(SkiesItems.turquoise_stone_shovel, SkiesItems.lunar_stone_shovel, SkiesItems.diopside_shovel, SkiesItems.pyrope_shovel, SkiesItems.aquite_shovel, SkiesItems.charoite_shovel, SkiesItems.horizonite_shovel);
			this.m_126548_(SkiesItemTags.HOES).m_126580_(SkiesItemTags.WOODEN_HOES).m_126584_(SkiesItems.turquoise_stone_hoe, SkiesItems.lunar_stone_hoe, SkiesItems.diopside_hoe, SkiesItems.pyrope_hoe, SkiesItems.aquite_hoe, SkiesItems.charoite_hoe, SkiesItems.horizonite_hoe);
			this.m_126548_(SkiesItemTags.SWORDS).m_126580_(SkiesItemTags.WOODEN_SWORDS).m_126584_(SkiesItems.turquoise_stone_sword, SkiesItems.lunar_stone_sword, SkiesItems.diopside_sword, SkiesItems.pyrope_sword, SkiesItems.aquite_sword, SkiesItems.charoite_sword, SkiesItems.horizonite_sword);
			// TOOLS nests the five kind tags, and through them the wooden tags, so it resolves to
			// 5 × 14 = 70 items, with WOODEN_TOOLS wholly inside it.
			this.m_126548_(SkiesItemTags.TOOLS).m_126580_(SkiesItemTags.PICKAXES).m_126580_(SkiesItemTags.AXES).m_126580_(SkiesItemTags.SHOVELS).m_126580_(SkiesItemTags.HOES).m_126580_(SkiesItemTags.SWORDS);

			// MOONSTONE is filled from a block, passed through m_5456_ because this tag takes
			// items; the shard has a tag of its own.
			this.m_126548_(SkiesItemTags.MOONSTONE).m_126582_(SkiesBlocks.moonstone.m_5456_());
			this.m_126548_(SkiesItemTags.MOONSTONE_SHARD).m_126582_(SkiesItems.moonstone_shard);
			this.m_126548_(SkiesItemTags.PYROPE).m_126582_(SkiesItems.pyrope_gem);
			this.m_126548_(SkiesItemTags.AQUITE).m_126582_(SkiesItems.aquite);
			this.m_126548_(SkiesItemTags.DIOPSIDE).m_126582_(SkiesItems.diopside_gem);
			this.m_126548_(SkiesItemTags.CHAROITE).m_126582_(SkiesItems.charoite);

			// Horizonite, falsite and ventium each get an ingot tag and a nugget tag, one item
			// apiece.
			this.m_126548_(SkiesItemTags.HORIZONITE).m_126582_(SkiesItems.horizonite_ingot);
			this.m_126548_(SkiesItemTags.FALSITE).m_126582_(SkiesItems.falsite_ingot);
			this.m_126548_(SkiesItemTags.VENTIUM).m_126582_(SkiesItems.ventium_ingot);
			this.m_126548_(SkiesItemTags.HORIZONITE_NUGGETS).m_126582_(SkiesItems.horizonite_nugget);
			this.m_126548_(SkiesItemTags.FALSITE_NUGGETS).m_126582_(SkiesItems.falsite_nugget);
			this.m_126548_(SkiesItemTags.VENTIUM_NUGGETS).m_126582_(SkiesItems.ventium_nugget);

			// These five match the raw block tags filled in BlockTagProv, one raw item per
			// material.
			this.m_126548_(SkiesItemTags.RAW_MATERIALS_AQUITE).m_126582_(SkiesItems.raw_aquite);
			this.m_126548_(SkiesItemTags.RAW_MATERIALS_CHAROITE).m_126582_(SkiesItems.raw_charoite);
			this.m_126548_(SkiesItemTags.RAW_MATERIALS_HORIZONITE).m_126582_(SkiesItems.raw_horizonite);
			this.m_126548_(SkiesItemTags.RAW_MATERIALS_FALSITE).m_126582_(SkiesItems.raw_falsite);
			this.m_126548_(SkiesItemTags.RAW_MATERIALS_VENTIUM).m_126582_(SkiesItems.raw_ventium);

			// A trough is filled with what the mod's animals are bred and tamed with.
			this.m_126548_(SkiesItemTags.TROUGH_FOODS).m_126584_(SkiesItems.pine_fruit, SkiesItems.scalefruit, SkiesItems.bug_guts);

			// Five keys, one for each SkiesDungeonType passed to dungeon() in BlockTagProv.
			this.m_126548_(SkiesItemTags.DUNGEON_KEYS).m_126584_(SkiesItems.blinding_key, SkiesItems.nature_key, SkiesItems.poison_key, SkiesItems.aquatic_key, SkiesItems.life_key);
			this.m_126548_(SkiesItemTags.ARCS).m_126584_(SkiesItems.ethereal_arc, SkiesItems.dusk_arc, SkiesItems.poison_arc, SkiesItems.nature_arc, SkiesItems.aquatic_arc, SkiesItems.life_arc, SkiesItems.runic_arc);
		}

		@Override
		public String m_6055_()
		{
			return "Blue Skies Item Tags";
		}
	}

	/**
	 * Fills the mod's entity tags from fixed lists of SkiesEntityTypes, with no registry scan.
	 */
	public static class EntityTagProv extends EntityTypeTagsProvider
	{
		public EntityTagProv(DataGenerator generator, ExistingFileHelper existingFileHelper)
		{
			super(generator, BlueSkies.MODID, existingFileHelper);
		}

		@Override
		protected void m_6577_()
		{
			// Holds both the free frost spirit and the armored one, whose death spawns a free
			// spirit through ArmoredFrostSpiritEntity.releaseSpirit.
			this.m_126548_(SkiesEntityTags.FROST_SPIRITS).m_126584_(SkiesEntityTypes.FROST_SPIRIT, SkiesEntityTypes.ARMORED_FROST_SPIRIT);
			// These four bosses are the ones whose trophies serve as icons in JournalEntryProv.
			// STARLIT_CRUSHER also appears in NATURE_ALLIES below, so one type can sit in several
			// tags.
			this.m_126548_(SkiesEntityTags.BOSSES).m_126584_(SkiesEntityTypes.SUMMONER, SkiesEntityTypes.ALCHEMIST, SkiesEntityTypes.STARLIT_CRUSHER, SkiesEntityTypes.ARACHNARCH);
			// The mobs that take each other's side by checking this tag.
			this.m_126548_(SkiesEntityTags.NATURE_ALLIES).m_126584_(SkiesEntityTypes.STARLIT_CRUSHER, SkiesEntityTypes.ENT_WALL, SkiesEntityTypes.STONELET, SkiesEntityTypes.SPEWTER, SkiesEntityTypes.SNOW_OWL);
		}

		@Override
		public String m_6055_()
		{
			return "Blue Skies Entity Tags";
		}
	}
}
