/*
 * Holds one freezing rule: a source block, the block it becomes, block-state name/value pairs and
 * a flag for preserving states. toJson writes the rule as JSON, and getDirectory names the folder
 * those files belong to.
 */
package com.zalrovia.blue_skies.data.objects;

import com.google.gson.JsonObject;

import java.util.Map;

import net.minecraft.world.level.block.Block;

public class SnowcapMushroomFreezing implements IToJson<SnowcapMushroomFreezing>
{

	public final Block block;
	public final Block frozenBlock;
	public final Map<String, String> states;
	public final boolean preserveStates;

	public SnowcapMushroomFreezing(Block block, Block frozenBlock, Map<String, String> states, boolean preserveStates)
	{
		this.block = block;
		this.frozenBlock = frozenBlock;
		this.states = states;
		this.preserveStates = preserveStates;
	}

	@Override
	public JsonObject toJson()
	{
		JsonObject json = new JsonObject();

		json.addProperty("block", this.block.getRegistryName().toString());
		json.addProperty("preserve_states", this.preserveStates);
		json.addProperty("frozen_block", this.frozenBlock.getRegistryName().toString());

		JsonObject states = new JsonObject();

		// Each map entry becomes a string property of the nested states object; an empty map still
		// writes an empty states object.
		this.states.forEach((state, value) -> states.addProperty(state, value));

		json.add("states", states);

		return json;
	}

	public static String getDirectory()
	{
		return "snowcap_mushroom_freezing";
	}

}
