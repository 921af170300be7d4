// Stand-in for Minecraft's net.minecraft.world.level.block.FlowerPotBlock: a flower pot, with Forge's map from plant name to potted block.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class FlowerPotBlock extends Block
{
	private final Map<ResourceLocation, Supplier<? extends Block>> fullPots;
	private final Supplier<FlowerPotBlock> emptyPot;
	private final Supplier<? extends Block> plant;

	public FlowerPotBlock(Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> plant, BlockBehaviour.Properties properties)
	{
		super(properties);
		this.emptyPot = emptyPot;
		this.plant = plant;
		this.fullPots = emptyPot == null ? new HashMap<>() : null;
	}

	public Block getContent()
	{
		return this.plant.get();
	}

	public FlowerPotBlock getEmptyPot()
	{
		return this.emptyPot == null ? this : this.emptyPot.get();
	}

	/**
	 * Forge throws when this is called on a filled pot; this stub puts the entry into its empty
	 * pot's map instead.
	 */
	public void addPlant(ResourceLocation flower, Supplier<? extends Block> fullPot)
	{
		this.getEmptyPot().fullPots.put(flower, fullPot);
	}
}
