// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.providers.nbt.ContextNbtProvider: reads the tag of an object of the loot context.
package net.minecraft.world.level.storage.loot.providers.nbt;

public class ContextNbtProvider implements NbtProvider
{
	public static final ContextNbtProvider f_165562_ = new ContextNbtProvider("block_entity");
	private final String target;

	private ContextNbtProvider(String target)
	{
		this.target = target;
	}
}
