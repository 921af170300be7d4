/*
 * Loads per-block freezing rules from JSON and works out which state a block turns into when
 * frozen. Every rule is filed under its source block, and rules from several files for the same
 * block are gathered into one list. getState skips some liquid states and picks one of the block's
 * rules at random. It passes that rule to getFrozenState, which builds the target state,
 * optionally carrying over matching properties and then applying the rule's fixed property values.
 */
package com.zalrovia.blue_skies.data.managers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalrovia.blue_skies.data.objects.SnowcapMushroomFreezing;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Optional;
import java.util.Random;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class SnowcapMushroomFreezingManager extends SkiesDataManager<Block, List<SnowcapMushroomFreezing>>
{
	public SnowcapMushroomFreezingManager()
	{
		super(SnowcapMushroomFreezing.getDirectory());
	}

	@Override
	protected Pair<Block, List<SnowcapMushroomFreezing>> parseJson(JsonObject json, ResourceLocation name) throws RegistryObjectNotFoundException
	{
		Block block = this.parseBlock(json, "block");
		boolean preserveStates = GsonHelper.m_13855_(json, "preserve_states", false);
		Block frozenBlock = this.parseBlock(json, "frozen_block");

		// The optional states object maps a property name to its value written as text. Because
		// each value is read with getAsString, nested objects or arrays are not accepted as
		// values.
		Map<String, String> states = new HashMap<>();
		JsonObject statesJson = GsonHelper.m_13841_(json, "states", new JsonObject());

		for (Entry<String, JsonElement> stateEntry : statesJson.entrySet())
		{
			states.put(stateEntry.getKey(), stateEntry.getValue().getAsString());
		}

		// The list is a mutable ArrayList so registerData can later append further rules for the
		// same block to it.
		return Pair.of(block, new ArrayList<>(Arrays.asList(
				new SnowcapMushroomFreezing(block, frozenBlock, states, preserveStates))));
	}

	@Override
	protected void registerData(Map<Block, List<SnowcapMushroomFreezing>> activeData, Block key, List<SnowcapMushroomFreezing> value)
	{
		// A second rule for an already registered block is appended to the existing list instead
		// of replacing it.
		List<SnowcapMushroomFreezing> oldValue = activeData.get(key);

		if (oldValue != null)
			oldValue.addAll(value);
		else
			super.registerData(activeData, key, value);
	}

	@Nullable
	public BlockState getState(BlockState state, Random rand)
	{
		// States that have the LiquidBlock property f_54688_ set above 0 never freeze.
		if (state.m_61138_(LiquidBlock.f_54688_) && state.m_61143_(LiquidBlock.f_54688_) > 0)
			return null;

		List<SnowcapMushroomFreezing> freezings = this.getValue(state.m_60734_());

		if (freezings == null || freezings.isEmpty())
			return null;

		// Each rule for the block is equally likely; with three rules, nextInt(3) picks index 0, 1
		// or 2.
		return this.getFrozenState(freezings.get(rand.nextInt(freezings.size())), state);
	}

	@Nullable
	public BlockState getFrozenState(SnowcapMushroomFreezing freezingRecipe, BlockState state)
	{
		BlockState frozenState = freezingRecipe.frozenBlock.m_49966_();

		// Only properties the frozen block also has are copied, so the rest of the frozen state
		// keeps its own values.
		if (freezingRecipe.preserveStates)
		{
			for (Entry<Property<?>, Comparable<?>> entry : state.m_61148_().entrySet())
			{
				if (frozenState.m_61138_(entry.getKey()))
					frozenState = frozenState.m_61124_((Property) entry.getKey(), (Comparable) entry.getValue());
			}
		}

		Map<String, Property<?>> properties = frozenState.m_61147_().stream().collect(Collectors.toMap(property -> property.m_61708_(), property -> property));

		// Fixed values are applied after the preserved ones and so override them. Names the frozen
		// block lacks, and text the property cannot parse, are ignored. For example, a preserved
		// facing of north followed by a states entry setting facing to south gives south.
		for (Entry<String, String> entry : freezingRecipe.states.entrySet())
		{
			if (properties.containsKey(entry.getKey()))
			{
				Property prop = properties.get(entry.getKey());
				Optional<Comparable> value = prop.m_6215_(entry.getValue());
				if (value.isPresent())
				{
					frozenState = frozenState.m_61124_(prop, value.get());
				}
			}
		}

		// Returning null when nothing changed lets callers treat an identical result the same as
		// having no rule at all.
		if (state.equals(frozenState))
			return null;

		return frozenState;
	}
}
