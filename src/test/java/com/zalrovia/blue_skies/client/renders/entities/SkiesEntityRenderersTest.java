/*
 * Turns one render pass of an entity into a short string: the renderer's texture path, then the
 * render type each layer requests. draw reads the renderer's private layer list by reflection. It
 * runs every layer with a buffer source that records the render type and returns an empty
 * VertexConsumer, then trims the namespace and texture folder. Tests change entity state and the
 * BlueSkies Christmas flag between calls, and restore the flag in finally.
 */
package com.zalrovia.blue_skies.client.renders.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.client.models.entities.misc.pet.PetArtificialGolemModel;
import com.zalrovia.blue_skies.client.models.entities.misc.pet.PetNyctoflyModel;
import com.zalrovia.blue_skies.client.models.entities.misc.pet.PetStoneletModel;
import com.zalrovia.blue_skies.entities.SupporterPetEntity;
import com.zalrovia.blue_skies.entities.passive.ReindeerEntity;
import com.zalrovia.blue_skies.entities.passive.SnowOwlEntity;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.FMLLauncher;

/**
 * The launcher's renderers: their texture, then the render type each layer draws with.
 */
class SkiesEntityRenderersTest
{
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static <T extends LivingEntity> String draw(T entity) throws ReflectiveOperationException
	{
		LivingEntityRenderer<T, ?> renderer = (LivingEntityRenderer<T, ?>) FMLLauncher.ENTITY_RENDERERS.get(entity.m_6095_());
		// The layer list is read from the field declared on LivingEntityRenderer itself; a layer
		// that asks for no buffer adds nothing to the string.
		Field field = LivingEntityRenderer.class.getDeclaredField("f_115291_");
		field.setAccessible(true);
		List<String> drawn = new ArrayList<>();
		drawn.add(renderer.m_5478_(entity).m_135815_());
		for (RenderLayer layer : (List<RenderLayer>) field.get(renderer))
			layer.m_6494_(new PoseStack(), renderType ->
			{
				// Both entity_cutout and entity_cutout_no_cull become model, so the expected
				// strings do not depend on the cull variant.
				drawn.add(renderType.toString().replaceAll("entity_cutout(_no_cull)?", "model"));
				return new VertexConsumer()
				{
				};
			}, 0, entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
		// For example, model[blue_skies:textures/entity/reindeer/saddle.png] becomes
		// model[reindeer/saddle.png].
		return String.join(" ", drawn).replace("blue_skies:", "").replace("textures/entity/", "");
	}

	@Test
	void reindeerDressesForChristmas() throws ReflectiveOperationException
	{
		ReindeerEntity reindeer = SkiesEntityTypes.REINDEER.m_20615_(TestGame.server().m_129880_(Level.f_46428_));
		// Saved first and restored in finally, so a failed assertion cannot leave the flag on for
		// other tests.
		boolean christmas = BlueSkies.isChristmas;
		try
		{
			BlueSkies.isChristmas = false;
			reindeer.setFestiveStatus(0);
			assertEquals("reindeer/reindeer.png", draw(reindeer));
			reindeer.setSaddled(true);
			// At status 0, a saddle adds exactly one layer, drawn with the saddle texture.
			assertEquals("reindeer/reindeer.png model[reindeer/saddle.png]", draw(reindeer));
			reindeer.setSaddled(false);

			// A festive reindeer of status 1 shows its antlers only at Christmas; 2 always does.
			reindeer.setFestiveStatus(1);
			assertEquals("reindeer/reindeer.png", draw(reindeer));
			BlueSkies.isChristmas = true;
			String antlers = " model[reindeer/reindeer_xmas_antler_overlay.png] eyes[reindeer/reindeer_xmas_antler_glow.png]";
			assertEquals("reindeer/reindeer.png" + antlers, draw(reindeer));
			BlueSkies.isChristmas = false;
			reindeer.setFestiveStatus(2);
			// Status 2 swaps the coat for reindeer_xmas.png and keeps the antlers even with the
			// flag off.
			assertEquals("reindeer/reindeer_xmas.png" + antlers, draw(reindeer));
			// Calves keep the festive coat but grow no antlers.
			reindeer.m_6863_(true);
			assertEquals("reindeer/reindeer_xmas.png", draw(reindeer));
			reindeer.setFestiveStatus(0);
			// Back at status 0, the calf uses reindeer_baby.png, the texture the festive coat
			// replaced above.
			assertEquals("reindeer/reindeer_baby.png", draw(reindeer));
		}
		finally
		{
			BlueSkies.isChristmas = christmas;
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	void supporterPetIsDrawnAsItsKind() throws ReflectiveOperationException
	{
		SupporterPetEntity pet = SkiesEntityTypes.SUPPORTER_PET.m_20615_(TestGame.server().m_129880_(Level.f_46428_));
		LivingEntityRenderer<SupporterPetEntity, ?> renderer = (LivingEntityRenderer<SupporterPetEntity, ?>) FMLLauncher.ENTITY_RENDERERS.get(SkiesEntityTypes.SUPPORTER_PET);
		List<Class<?>> models = List.of(PetNyctoflyModel.class, PetStoneletModel.class, PetArtificialGolemModel.class);
		List<String> textures = List.of("baby_nyctofly", "pebblet", "baby_artificial_golem");
		for (byte kind = 0; kind < 3; kind++)
		{
			pet.setTypeID(kind);
			// The pet is rendered once, with null as the fifth argument, before its model is read.
			// The model class is only expected to match the kind after this call.
			renderer.m_7392_(pet, 0.0F, 0.0F, new PoseStack(), null, 0);
			assertInstanceOf(models.get(kind), renderer.m_7200_());
			// Kind 1, for example, expects supporter_pet/pebblet_supporter_pet.png.
			assertEquals("supporter_pet/" + textures.get(kind) + "_supporter_pet.png", draw(pet));
		}
	}

	@Test
	void hostileSnowOwlsLookIt() throws ReflectiveOperationException
	{
		SnowOwlEntity owl = SkiesEntityTypes.SNOW_OWL.m_20615_(TestGame.server().m_129880_(Level.f_46428_));
		assertEquals("snow_owl/snow_owl.png", draw(owl));
		// Hostility changes only the texture; in neither state does a layer add a render type.
		owl.setOwlHostile(true);
		assertEquals("snow_owl/snow_owl_hostile.png", draw(owl));
	}
}
