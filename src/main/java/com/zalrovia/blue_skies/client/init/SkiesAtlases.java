/*
 * Registers mod chest textures with a sprite atlas and the mod's seven wood types with Sheets.
 * initAtlases acts only when the stitching atlas's m_118330_() equals Sheets.f_110740_; other
 * atlases pass through untouched.
 */
package com.zalrovia.blue_skies.client.init;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.registries.SkiesWoodTypes;

import net.minecraft.client.renderer.Sheets;
import net.minecraftforge.client.event.TextureStitchEvent;

public class SkiesAtlases
{

	public static void initAtlases(TextureStitchEvent.Pre evt)
	{
		if (evt.getAtlas().m_118330_().equals(Sheets.f_110740_))
		{
			SkiesAtlases.chest(evt, "bluebright");
			SkiesAtlases.chest(evt, "starlit");
			SkiesAtlases.chest(evt, "frostbright");
			SkiesAtlases.chest(evt, "lunar");
			SkiesAtlases.chest(evt, "dusk");
			SkiesAtlases.chest(evt, "maple");
			SkiesAtlases.chest(evt, "cherry");

			// The pumpkin chest gets only a single sprite, with no left or right halves.
			evt.addSprite(BlueSkies.locate("block_entity/chest/pumpkin"));
		}
	}

	public static void initWoodTypes()
	{
		Sheets.addWoodType(SkiesWoodTypes.BLUEBRIGHT);
		Sheets.addWoodType(SkiesWoodTypes.STARLIT);
		Sheets.addWoodType(SkiesWoodTypes.FROSTBRIGHT);
		Sheets.addWoodType(SkiesWoodTypes.LUNAR);
		Sheets.addWoodType(SkiesWoodTypes.DUSK);
		Sheets.addWoodType(SkiesWoodTypes.MAPLE);
		Sheets.addWoodType(SkiesWoodTypes.CHERRY);
	}

	/**
	 * Adds three sprites per chest name, the base plus _left and _right; for example, "dusk" gives
	 * block_entity/chest/dusk, dusk_left and dusk_right.
	 */
	private static void chest(TextureStitchEvent.Pre evt, String chestName)
	{
		evt.addSprite(BlueSkies.locate("block_entity/chest/" + chestName));
		evt.addSprite(BlueSkies.locate("block_entity/chest/" + chestName + "_left"));
		evt.addSprite(BlueSkies.locate("block_entity/chest/" + chestName + "_right"));
	}
}
