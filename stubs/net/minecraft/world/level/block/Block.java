// Stand-in for Minecraft's net.minecraft.world.level.block.Block: a block type with its state definition and default state, dropping what its loot table gives.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike
{
	protected static final Random RANDOM = new Random();
	protected final StateDefinition<Block, BlockState> f_49792_;
	private BlockState defaultState;

	public Block(BlockBehaviour.Properties properties)
	{
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
		this.m_7926_(builder);
		this.f_49792_ = builder.m_61101_(BlockState::new);
		this.m_49959_(this.f_49792_.m_61090_());
	}

	/**
	 * Gives 0 for every state, unlike the game, which returns the state's id in its block state
	 * registry.
	 */
	public static int m_49956_(BlockState state)
	{
		return 0;
	}

	public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		return Shapes.m_83048_(x1 / 16.0D, y1 / 16.0D, z1 / 16.0D, x2 / 16.0D, y2 / 16.0D, z2 / 16.0D);
	}

	public static boolean m_49863_(LevelReader level, BlockPos pos, Direction direction)
	{
		return level.m_8055_(pos).m_60783_(level, pos, direction);
	}

	public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, @Nullable BlockEntity blockEntity, @Nullable Entity entity, ItemStack tool)
	{
		LootContext.Builder context = new LootContext.Builder(level).m_78977_(level.f_46441_).m_78972_(LootContextParams.f_81460_, Vec3.m_82512_(pos)).m_78972_(LootContextParams.TOOL, tool).withOptionalParameter(LootContextParams.f_81455_, entity).withOptionalParameter(LootContextParams.f_81462_, blockEntity);
		return state.m_60734_().m_7381_(state, context);
	}

	/**
	 * As the game does when a block is broken with drops: what its loot table gives pops out.
	 */
	public static void dropResources(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity blockEntity)
	{
		m_49881_(state, level, pos, blockEntity, null, ItemStack.f_41583_);
	}

	public static void m_49881_(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity blockEntity, @Nullable Entity entity, ItemStack tool)
	{
		if (level instanceof ServerLevel serverLevel)
			m_49874_(state, serverLevel, pos, blockEntity, entity, tool).forEach(stack -> m_49840_(level, pos, stack));
	}

	/**
	 * Drops at the exact block centre without checking the tile-drop game rule; the game jitters
	 * the spot and drops nothing when that rule is off.
	 */
	public static void m_49840_(Level level, BlockPos pos, ItemStack stack)
	{
		// Pops out of the block as an item lying there.
		if (!level.f_46443_ && !stack.m_41619_())
			level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, stack));
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
	}

	public StateDefinition<Block, BlockState> m_49965_()
	{
		return this.f_49792_;
	}

	protected final void m_49959_(BlockState state)
	{
		this.defaultState = state;
	}

	public final BlockState m_49966_()
	{
		return this.defaultState;
	}

	public float m_49958_()
	{
		return this.f_60439_.f_60884_;
	}

	@Nullable
	public BlockState m_5573_(BlockPlaceContext context)
	{
		return this.m_49966_();
	}

	public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos)
	{
		return !this.f_60439_.f_60894_;
	}

	public void m_7100_(BlockState state, Level level, BlockPos pos, Random random)
	{
	}

	public void m_5707_(Level level, BlockPos pos, BlockState state, Player player)
	{
	}

	// As the game does once a player has broken the block with what harvests it: its drops for the tool.
	public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, ItemStack tool)
	{
		// Only drops; before dropping, the game also counts the block-mined stat and adds food
		// exhaustion.
		m_49881_(state, level, pos, blockEntity, player, tool);
	}

	public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity)
	{
	}

	public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack)
	{
	}

	public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state)
	{
		return new ItemStack(this);
	}

	public void m_49811_(CreativeModeTab tab, NonNullList<ItemStack> items)
	{
		items.add(new ItemStack(this));
	}

	@Override
	public Item m_5456_()
	{
		Item item = Item.f_41373_.get(this);
		// A vanilla block's item is the vanilla item of the same name.
		if (item == null && Items.f_41852_ != null && this.getRegistryName() != null)
			item = ForgeRegistries.ITEMS.getValue(this.getRegistryName());
		return item == null ? Items.f_41852_ : item;
	}

	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player)
	{
		return this.m_7397_(level, pos, state);
	}

	/**
	 * Always false here, whereas Forge's default answers by the plant's type and the soil block.
	 */
	public boolean canSustainPlant(BlockState state, BlockGetter level, BlockPos pos, Direction facing, IPlantable plantable)
	{
		return false;
	}

	public boolean isFertile(BlockState state, BlockGetter level, BlockPos pos)
	{
		return false;
	}

	/**
	 * Empty here, so landing on a block deals no fall damage, unlike the game.
	 */
	public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance)
	{
	}

	public int getExpDrop(BlockState state, LevelReader level, BlockPos pos, int fortune, int silkTouch)
	{
		return 0;
	}

	public String m_7705_()
	{
		ResourceLocation name = this.getRegistryName();
		return name == null ? "block.unregistered" : "block." + name.m_135827_() + "." + name.m_135815_().replace('/', '.');
	}

	@Override
	public String toString()
	{
		return "Block{" + this.getRegistryName() + "}";
	}
}
