// Stand-in for Forge's net.minecraftforge.common.ForgeHooks: collects the attributes mods give their entity types, and hands them to the game; asks whether farmland is trampled and how long fuel burns.
package net.minecraftforge.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ForgeHooks
{
	private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> FORGE_ATTRIBUTES = new HashMap<>();

	public static Map<EntityType<? extends LivingEntity>, AttributeSupplier> getAttributesView()
	{
		return Collections.unmodifiableMap(FORGE_ATTRIBUTES);
	}

	// Posted by the launcher once the registries are filled.
	public static void modifyAttributes()
	{
		FMLJavaModLoadingContext.get().getModEventBus().post(new EntityAttributeCreationEvent(FORGE_ATTRIBUTES));
	}

	/**
	 * As Forge does: the item's own burn time, or else the game's, as Forge's fuel event leaves it.
	 */
	public static int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType)
	{
		if (stack.m_41619_())
			return 0;
		int burnTime = stack.m_41720_().getBurnTime(stack, recipeType);
		// The game's own fuels among the items the mod names.
		Map<Item, Integer> vanillaBurns = Map.of(Items.f_42413_, 1600, Items.f_42414_, 1600, Items.f_42448_, 20000, Items.f_42585_, 2400, Items.f_42398_, 100);
		// Items outside these five burn for 0 here; Forge falls back to the game's full fuel
		// table.
		FurnaceFuelBurnTimeEvent event = new FurnaceFuelBurnTimeEvent(stack, burnTime == -1 ? vanillaBurns.getOrDefault(stack.m_41720_(), 0) : burnTime);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getBurnTime();
	}

	// As Forge does: the entity tramples the farmland if it can and no listener cancels the event.
	public static boolean onFarmlandTrample(Level level, BlockPos pos, BlockState state, float fallDistance, Entity entity)
	{
		return entity.canTrample(fallDistance) && !MinecraftForge.EVENT_BUS.post(new BlockEvent.FarmlandTrampleEvent(level, pos, state));
	}
}
