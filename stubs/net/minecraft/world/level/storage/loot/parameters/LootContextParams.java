// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.parameters.LootContextParams: the loot context values the mod and the game's loot rolls read or set.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class LootContextParams
{
	/**
	 * Only eight parameters are defined here; Minecraft also has others, such as the damage source
	 * and the direct killer entity.
	 */
	public static final LootContextParam<Entity> f_81455_ = new LootContextParam<>(new ResourceLocation("this_entity"));
	public static final LootContextParam<Player> LAST_DAMAGE_PLAYER = new LootContextParam<>(new ResourceLocation("last_damage_player"));
	public static final LootContextParam<Entity> KILLER_ENTITY = new LootContextParam<>(new ResourceLocation("killer_entity"));
	public static final LootContextParam<Vec3> f_81460_ = new LootContextParam<>(new ResourceLocation("origin"));
	public static final LootContextParam<BlockState> BLOCK_STATE = new LootContextParam<>(new ResourceLocation("block_state"));
	public static final LootContextParam<BlockEntity> f_81462_ = new LootContextParam<>(new ResourceLocation("block_entity"));
	public static final LootContextParam<ItemStack> TOOL = new LootContextParam<>(new ResourceLocation("tool"));
	public static final LootContextParam<Float> EXPLOSION_RADIUS = new LootContextParam<>(new ResourceLocation("explosion_radius"));
}
