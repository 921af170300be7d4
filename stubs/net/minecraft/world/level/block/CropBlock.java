// Stand-in for Minecraft's net.minecraft.world.level.block.CropBlock: a farmland crop that grows by age in the light and under bone meal, and is picked as its seed.
package net.minecraft.world.level.block;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Unlike the game, this crop keeps BushBlock's soil check and needs no light to survive.
 */
public class CropBlock extends BushBlock implements BonemealableBlock
{
	public static final IntegerProperty f_52244_ = IntegerProperty.m_61631_("age", 0, 7);

	protected CropBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
		this.m_49959_(this.m_49966_().m_61124_(this.m_7959_(), 0));
	}

	public IntegerProperty m_7959_()
	{
		return f_52244_;
	}

	public int m_7419_()
	{
		return 7;
	}

	protected ItemLike m_6404_()
	{
		return Items.f_41852_;
	}

	@Override
	public boolean m_6724_(BlockState state)
	{
		return state.m_61143_(this.m_7959_()) < this.m_7419_();
	}

	// Lit enough, the crop may age a step: the likelier, the faster it grows where it stands.
	@Override
	public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random random)
	{
		int age = state.m_61143_(this.m_7959_());
		if (level.m_45524_(pos, 0) >= 9 && age < this.m_7419_() && random.nextInt((int) (25.0F / this.growthSpeed(level, pos)) + 1) == 0)
			level.m_7731_(pos, this.m_49966_().m_61124_(this.m_7959_(), age + 1), 2);
	}

	/**
	 * The game's rule: 1, and 1 for soil that holds the crop under it, 3 if fertile; soil under the
	 * eight spots about it counts a quarter. Halved where the same crop stands diagonally or on
	 * two sides across, so crops in rows grow faster.
	 */
	private float growthSpeed(BlockGetter level, BlockPos pos)
	{
		float speed = 1.0F;
		boolean alongX = false, alongZ = false, diagonal = false;
		for (int x = -1; x <= 1; x++)
			for (int z = -1; z <= 1; z++)
			{
				BlockPos below = pos.m_142082_(x, -1, z);
				BlockState soil = level.m_8055_(below);
				float gain = !soil.m_60734_().canSustainPlant(soil, level, below, Direction.UP, this) ? 0.0F : soil.m_60734_().isFertile(soil, level, below) ? 3.0F : 1.0F;
				speed += x == 0 && z == 0 ? gain : gain / 4.0F;
				boolean same = level.m_8055_(pos.m_142082_(x, 0, z)).m_60713_(this);
				alongX |= same && x != 0 && z == 0;
				alongZ |= same && x == 0 && z != 0;
				diagonal |= same && x != 0 && z != 0;
			}
		return alongX && alongZ || diagonal ? speed / 2.0F : speed;
	}

	// Bone meal adds 2 to 5 ages, up to the last.
	public void m_52263_(Level level, BlockPos pos, BlockState state)
	{
		int age = Math.min(this.m_7419_(), state.m_61143_(this.m_7959_()) + 2 + level.f_46441_.nextInt(4));
		level.m_7731_(pos, this.m_49966_().m_61124_(this.m_7959_(), age), 2);
	}

	@Override
	public boolean m_7370_(BlockGetter level, BlockPos pos, BlockState state, boolean isClient)
	{
		return state.m_61143_(this.m_7959_()) < this.m_7419_();
	}

	@Override
	public boolean m_5491_(Level level, Random random, BlockPos pos, BlockState state)
	{
		return true;
	}

	@Override
	public void m_7719_(ServerLevel level, Random random, BlockPos pos, BlockState state)
	{
		this.m_52263_(level, pos, state);
	}

	@Override
	public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state)
	{
		return new ItemStack(this.m_6404_());
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(f_52244_);
	}
}
