/*
 * Poses the mod's entity models through m_6973_, as their renderers do, and checks single parts'
 * angles and visibility flags. The model helper fetches the model from the renderer FMLLauncher
 * registered for the type, and make creates a fresh entity in the server level. The part helper
 * reads a ModelPart field by name, through reflection, for models whose parts are private. A model
 * is reused across calls, so each assertion reads what the last m_6973_ call left behind.
 */
package com.zalrovia.blue_skies.client.models.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.client.models.entities.hostile.EmberbackModel;
import com.zalrovia.blue_skies.client.models.entities.hostile.StoneletModel;
import com.zalrovia.blue_skies.entities.hostile.EmberbackEntity;
import com.zalrovia.blue_skies.entities.hostile.StoneletEntity;
import com.zalrovia.blue_skies.entities.passive.SnowOwlEntity;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.FMLLauncher;

/**
 * The models the launcher baked for the renderers, posed as the renderers pose them each frame.
 */
class SkiesEntityModelsTest
{
	private static ModelPart part(Object model, String name) throws ReflectiveOperationException
	{
		// Looks only at the runtime class's own fields, so a part declared in a superclass throws
		// NoSuchFieldException.
		Field field = model.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (ModelPart) field.get(model);
	}

	@SuppressWarnings("unchecked")
	private static <T extends LivingEntity> EntityModel<T> model(EntityType<T> type)
	{
		// Unchecked cast; if the registered renderer is not a LivingEntityRenderer this throws
		// ClassCastException.
		return ((LivingEntityRenderer<T, EntityModel<T>>) FMLLauncher.ENTITY_RENDERERS.get(type)).m_7200_();
	}

	private static <T extends LivingEntity> T make(EntityType<T> type)
	{
		return type.m_20615_(TestGame.server().m_129880_(Level.f_46428_));
	}

	@Test
	void emberbackSpreadsWingsOnlyInFlightAndOpensItsShellToAttack()
	{
		EmberbackEntity emberback = make(SkiesEntityTypes.EMBERBACK);
		EmberbackModel<EmberbackEntity> model = (EmberbackModel<EmberbackEntity>) model(SkiesEntityTypes.EMBERBACK);
		emberback.setFlying(true);
		// The fourth argument is 10 and the rest are 0 in all three calls, so only the flying flag
		// and attackTimer differ between them.
		model.m_6973_(emberback, 0.0F, 0.0F, 10.0F, 0.0F, 0.0F);
		assertTrue(model.leftWing.f_104207_);
		assertNotEquals(0.0F, model.leftWing.f_104205_);

		// Landing folds the wings away and closes the shell until it attacks.
		emberback.setFlying(false);
		model.m_6973_(emberback, 0.0F, 0.0F, 10.0F, 0.0F, 0.0F);
		assertFalse(model.leftWing.f_104207_);
		assertEquals(0.0F, model.leftWing.f_104205_);
		assertEquals(0.0F, model.leftShell.f_104203_);
		emberback.attackTimer = 5;
		model.m_6973_(emberback, 0.0F, 0.0F, 10.0F, 0.0F, 0.0F);
		// On the ground the shell sits at 0; with attackTimer at 5 it opens to exactly 0.3.
		assertEquals(0.3F, model.leftShell.f_104203_);
	}

	@Test
	void snowOwlRaisesItsTailInFlight() throws ReflectiveOperationException
	{
		SnowOwlEntity owl = make(SkiesEntityTypes.SNOW_OWL);
		EntityModel<SnowOwlEntity> model = model(SkiesEntityTypes.SNOW_OWL);
		// Setting f_19861_ directly poses the same owl airborne (false) and then grounded (true),
		// giving tail angles of -1.0472 and -0.1745.
		owl.f_19861_ = false;
		model.m_6973_(owl, 0.0F, 0.0F, 0.5F, 90.0F, 0.0F);
		assertEquals(-1.0472F, part(model, "tailFeather").f_104203_);
		owl.f_19861_ = true;
		model.m_6973_(owl, 0.0F, 0.0F, 0.5F, 90.0F, 0.0F);
		assertEquals(-0.1745F, part(model, "tailFeather").f_104203_);
	}

	@Test
	void stoneletTurnsItsHeadOnlySoFarAndItsGlowHidesTheLayers() throws ReflectiveOperationException
	{
		StoneletEntity stonelet = make(SkiesEntityTypes.STONELET);
		EntityModel<StoneletEntity> model = model(SkiesEntityTypes.STONELET);
		model.m_6973_(stonelet, 0.0F, 0.0F, 0.0F, 90.0F, 0.0F);
		// Even with 90 passed, the head's f_104204_ ends at 0.8, and the lower body turns by the
		// negative of the body's angle.
		assertEquals(0.8F, part(model, "head").f_104204_);
		assertEquals(-part(model, "body").f_104204_, part(model, "lowerBody").f_104204_);
		assertTrue(part(model, "bodyLayer").f_104207_);

		// A second model built from StoneletModel's own layer with true as its flag. Posed at -90,
		// it hides bodyLayer and topDecal, and its head ends at -0.8, mirroring the first pose.
		StoneletModel<StoneletEntity> glow = new StoneletModel<>(StoneletModel.createBodyLayer().m_171564_(), true);
		glow.m_6973_(stonelet, 0.0F, 0.0F, 0.0F, -90.0F, 0.0F);
		assertFalse(part(glow, "bodyLayer").f_104207_);
		assertFalse(part(glow, "topDecal").f_104207_);
		assertEquals(-0.8F, part(glow, "head").f_104204_);
	}
}
