/*
 * Defines a tome whose CompoundTag flag "SummonsGolems" picks between two spells cast on release.
 * The golem variant needs more than 20 ticks of charge and refuses to start while the caster
 * already has a player-spawned golem within 20 blocks. On release it spawns one
 * ArtificialGolemEntity near the player and passes 1200 ticks to the player's m_36335_(). The
 * sphere variant needs more than 10 ticks and fires a FluctuantSphereEntity along the look
 * direction, passing 80 ticks instead. setSummonsGolems writes the flag that canSummonGolems, the
 * sound choice and the tooltip all read.
 */
package com.zalrovia.blue_skies.items.tools.weapons;

import com.zalrovia.blue_skies.entities.hostile.boss.summons.ArtificialGolemEntity;
import com.zalrovia.blue_skies.entities.projectile.FluctuantSphereEntity;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.zalrovia.blue_skies.util.StringUtil;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class SummoningTomeItem extends Item
{
	public SummoningTomeItem(Item.Properties builder)
	{
		super(builder);
	}

	@Override
	public int m_8105_(ItemStack stack)
	{
		return 72000;
	}

	@Override
	public UseAnim m_6164_(ItemStack stack)
	{
		return UseAnim.BOW;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand)
	{
		ItemStack useStack = player.m_21120_(hand);
		// Use begins before any check, so the golem-limit branch below calls player.m_5810_() to
		// undo it.
		player.m_6672_(hand);

		if (useStack.m_41720_() == this)
		{
			// The checks and the prepare sound run only when the hand returned by player.m_7655_()
			// matches the hand passed in.
			if (player.m_7655_() == hand)
			{
				if (canSummonGolems(useStack))
				{
					// Searches a box grown by 20 blocks on each side around the player; one golem
					// found is enough to refuse.
					List<ArtificialGolemEntity> golems = world.m_6443_(ArtificialGolemEntity.class, player.m_142469_().m_82400_(20), (golem) -> golem.playerSpawned() && golem.getCaster().equals(player));

					if (!golems.isEmpty())
					{
						player.m_5661_(new TranslatableComponent("gui.blue_skies.tooltip.too_many_golems"), true);
						player.m_5810_();
						return InteractionResultHolder.m_19100_(useStack);
					}
				}

				player.f_19853_.m_6269_(null, player, canSummonGolems(useStack) ? SkiesSounds.ENTITY_PLAYER_PREPARE_SUMMONING : SkiesSounds.ENTITY_PLAYER_PREPARE_FLUCTUANT_SPHERE, SoundSource.PLAYERS, 1.0F, 1.0F);
			}
		}

		return InteractionResultHolder.m_19098_(useStack);
	}

	@Override
	public void m_5551_(ItemStack stack, Level worldIn, LivingEntity entityIn, int timeLeft)
	{
		// Charge ticks, e.g. timeLeft 71985 gives i = 15: enough for the sphere (> 10) but not for
		// golems (> 20).
		int i = this.m_8105_(stack) - timeLeft;

		boolean summonsGolems = canSummonGolems(stack);

		if (entityIn instanceof Player && i > (summonsGolems ? 20 : 10))
		{
			Player player = (Player) entityIn;
			ItemStack itemstack = player.m_21120_(player.m_7655_());

			// Durability comes off the stack in the player's current use hand, not off the stack
			// argument.
			itemstack.m_41622_(1, player, (entity) -> entity.m_21190_(player.m_7655_()));

			if (!worldIn.m_5776_())
			{
				if (summonsGolems)
				{
					BlockPos pos = player.m_142538_();
					// Each horizontal offset is nextInt(6) - 3, i.e. -3 to 2, so the spread leans
					// one block toward negative x and z; y is kept from the player.
					BlockPos spawnPos = new BlockPos(pos.m_123341_() + (worldIn.f_46441_.nextInt(6) - 3), pos.m_123342_(), pos.m_123343_() + (worldIn.f_46441_.nextInt(6) - 3));

					if (worldIn instanceof ServerLevelAccessor)
					{
						ArtificialGolemEntity golem = new ArtificialGolemEntity(worldIn, player);
						golem.m_20035_(spawnPos, 0.0F, 0.0F);
						// Difficulty is looked up at the top motion-blocking, non-leaf block above
						// the spawn column, not at the golem's own y.
						golem.m_6518_((ServerLevelAccessor) worldIn, worldIn.m_6436_(new BlockPos(spawnPos.m_123341_(), worldIn.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, spawnPos.m_123341_(), spawnPos.m_123343_()), spawnPos.m_123343_())), MobSpawnType.MOB_SUMMONED, (SpawnGroupData) null, (CompoundTag) null);
						golem.m_21051_(Attributes.f_22276_).m_22100_(20.0D);
						// m_21153_ is given golem.m_21233_() only after the f_22276_ base value is
						// set to 20.0.
						golem.m_21153_(golem.m_21233_());
						// About 30% of summoned golems are made ranged.
						if (worldIn.f_46441_.nextFloat() < 0.3F)
							golem.setRanged(true);
						worldIn.m_7967_(golem);
						player.m_36335_().m_41524_(this, 1200);

						if (worldIn instanceof ServerLevel)
						{
							for (int h = 0; h < 20; ++h)
							{
								double d0 = worldIn.f_46441_.nextGaussian() * 0.02D;
								double d1 = worldIn.f_46441_.nextGaussian() * 0.02D;
								// Each of the 20 particles gets Gaussian motion with standard
								// deviation 0.02 per axis.
								double d2 = worldIn.f_46441_.nextGaussian() * 0.02D;
								((ServerLevel) worldIn).m_8767_(ParticleTypes.f_123759_, golem.m_20185_() + (double) (worldIn.f_46441_.nextFloat() * golem.m_20205_() * 2.0F) - (double) golem.m_20205_(), golem.m_20186_() + (double) (worldIn.f_46441_.nextFloat() * golem.m_20206_()), golem.m_20189_() + (double) (worldIn.f_46441_.nextFloat() * golem.m_20205_() * 2.0F) - (double) golem.m_20205_(), 1, d0, d1, d2, 0.0D);
							}
						}

						if (player instanceof ServerPlayer)
							CriteriaTriggers.f_10580_.m_68256_((ServerPlayer) player, golem);
					}
				}
				else
				{
					Vec3 lookVector = player.m_20252_(1.0F);
					// The look vector, scaled by 1.0, is passed as the projectile's direction.
					FluctuantSphereEntity projectile = new FluctuantSphereEntity(worldIn, player, lookVector.f_82479_ * 1.0D, lookVector.f_82480_ * 1.0D, lookVector.f_82481_ * 1.0D);
					// Spawned one block ahead horizontally along the look vector, at half the
					// player's height plus 0.2.
					projectile.m_6034_(player.m_20185_() + lookVector.f_82479_ * 1.0D, player.m_20186_() + (double) (player.m_20206_() / 2.0F) + 0.2F, player.m_20189_() + lookVector.f_82481_ * 1.0D);
					projectile.m_146922_(player.f_20885_);
					player.f_19853_.m_7967_(projectile);
					player.m_36335_().m_41524_(this, 80);
				}
			}

			// The cast sound plays on both sides whenever the charge threshold is met, even if the
			// server branch spawns nothing.
			player.m_5496_(SkiesSounds.ENTITY_PLAYER_CAST_SPELL, 1.0F, 1.0F);
		}
	}

	public static boolean canSummonGolems(ItemStack stack)
	{
		CompoundTag tag = stack.m_41783_();

		// stacks without a tag are treated as the sphere variant
		return tag != null && tag.m_128471_("SummonsGolems");
	}

	public static ItemStack setSummonsGolems(ItemStack stack, boolean canSummon)
	{
		CompoundTag tag = stack.m_41784_();

		tag.m_128379_("SummonsGolems", canSummon);

		// Returns the same stack it was given, so calls can be chained.
		return stack;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> lore, TooltipFlag flagIn)
	{
		lore.add(new TextComponent(StringUtil.getAbilityText("gui.blue_skies.item.ability.summoning_tome." + (canSummonGolems(stack) ? "artificial_golem" : "fluctuant_sphere"))));
	}
}
