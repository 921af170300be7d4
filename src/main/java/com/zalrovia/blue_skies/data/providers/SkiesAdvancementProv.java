package com.zalrovia.blue_skies.data.providers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesStructures;
import com.zalrovia.blue_skies.triggers.SpecialArachnarchTrigger;
import com.zalrovia.blue_skies.triggers.SpecialCrusherTrigger;
import com.zalrovia.blue_skies.triggers.UsedAlchemyTableTrigger;
import com.zalrovia.blue_skies.triggers.UsedFoodPrepTrigger;
import com.zalrovia.blue_skies.triggers.UsedToolboxTrigger;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.advancements.critereon.ChangeDimensionTrigger;
import net.minecraft.advancements.critereon.LocationPredicate;
import net.minecraft.advancements.critereon.LocationTrigger;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.HashCache;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.feature.StructureFeature;

/**
 * The advancements the code checks for, and one earned through each of the mod's triggers. None
 * has a display, so they are never shown and only mark what the player has done.
 */
public class SkiesAdvancementProv implements DataProvider
{
	/**
	 * Pretty printing keeps the generated files readable and easy to compare.
	 */
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private final DataGenerator generator;

	public SkiesAdvancementProv(DataGenerator generator)
	{
		this.generator = generator;
	}

	@Override
	public void m_6865_(HashCache cache) throws IOException
	{
		Path output = this.generator.m_123916_();

		// Granting either one sends the journal toast.
		save(cache, output, "everbright/enter", Advancement.Builder.m_138353_().m_138386_("entered_everbright", ChangeDimensionTrigger.TriggerInstance.m_19782_(SkiesDimensions.everbrightKey())));
		save(cache, output, "everdawn/enter", Advancement.Builder.m_138353_().m_138386_("entered_everdawn", ChangeDimensionTrigger.TriggerInstance.m_19782_(SkiesDimensions.everdawnKey())));

		// Keystones hint at the key trade until the player has found the dungeon it belongs to.
		unlockKeyTrade(cache, output, "everbright_blinding", SkiesStructures.EVERBRIGHT_BLINDING_DUNGEON.getStructure());
		unlockKeyTrade(cache, output, "everdawn_blinding", SkiesStructures.EVERDAWN_BLINDING_DUNGEON.getStructure());
		unlockKeyTrade(cache, output, "nature", SkiesStructures.NATURE_DUNGEON.getStructure());
		unlockKeyTrade(cache, output, "poison", SkiesStructures.POISON_DUNGEON.getStructure());

		// One for each of the mod's own triggers, named after it.
		trigger(cache, output, UsedToolboxTrigger.Instance.any());
		trigger(cache, output, UsedFoodPrepTrigger.Instance.create(new ItemStack(SkiesItems.prepared_food)));
		trigger(cache, output, UsedAlchemyTableTrigger.Instance.any());
		trigger(cache, output, SpecialCrusherTrigger.Instance.any());
		trigger(cache, output, SpecialArachnarchTrigger.Instance.any());
	}

	private static void unlockKeyTrade(HashCache cache, Path output, String dungeon, StructureFeature<?> structure) throws IOException
	{
		// Every key-trade advancement has one criterion, named in_dungeon.
		save(cache, output, "progression/unlock_" + dungeon + "_key_trade", Advancement.Builder.m_138353_().m_138386_("in_dungeon", LocationTrigger.TriggerInstance.m_53670_(LocationPredicate.m_52780_(structure))));
	}

	private static void trigger(HashCache cache, Path output, CriterionTriggerInstance criterion) throws IOException
	{
		// The trigger's ID path names both the file and its one criterion, so two triggers with
		// the same path would write the same file.
		String name = criterion.m_7294_().m_135815_();
		save(cache, output, "progression/" + name, Advancement.Builder.m_138353_().m_138386_(name, criterion));
	}

	/**
	 * The name is the advancement's path under the mod's namespace.
	 */
	private static void save(HashCache cache, Path output, String name, Advancement.Builder advancement) throws IOException
	{
		// For example the name everdawn/enter is written to
		// data/<MODID>/advancements/everdawn/enter.json.
		DataProvider.m_123920_(GSON, cache, advancement.m_138400_(), output.resolve("data/" + BlueSkies.MODID + "/advancements/" + name + ".json"));
	}

	@Override
	public String m_6055_()
	{
		return "Blue Skies Advancements";
	}
}
