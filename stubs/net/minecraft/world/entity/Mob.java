// Stand-in for Minecraft's net.minecraft.world.entity.Mob: keeps goals, controls, target and equipment; runs its goals, but no path-finding or movement.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;

public abstract class Mob extends LivingEntity
{
	public final GoalSelector f_21345_ = new GoalSelector();
	public final GoalSelector f_21346_ = new GoalSelector();
	protected MoveControl f_21342_;
	protected LookControl f_21365_;
	protected PathNavigation f_21344_;
	protected int f_21364_;
	private final Sensing sensing;
	private final Map<BlockPathTypes, Float> pathfindingMalus = new EnumMap<>(BlockPathTypes.class);
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	@Nullable
	private LivingEntity target;
	private boolean noAi;
	private boolean leftHanded;
	private boolean aggressive;
	private float restrictRadius = -1.0F;

	protected Mob(EntityType<? extends Mob> type, Level level)
	{
		super(type, level);
		this.sensing = new Sensing(this);
		this.f_21342_ = new MoveControl(this);
		this.f_21365_ = new LookControl(this);
		this.f_21344_ = this.m_6037_(level);
		if (level != null && !level.f_46443_)
			this.m_8099_();
	}

	public static AttributeSupplier.Builder m_21552_()
	{
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D);
	}

	/**
	 * As the game does: a spawner's mob may spawn anywhere, any other where the block below lets
	 * mobs spawn on it.
	 */
	public static boolean m_21400_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, Random random)
	{
		return reason == MobSpawnType.SPAWNER || level.m_8055_(pos.m_7495_()).isValidSpawn(level, pos.m_7495_(), type);
	}

	protected void m_8099_()
	{
	}

	protected PathNavigation m_6037_(Level level)
	{
		return new GroundPathNavigation(this, level);
	}

	public PathNavigation m_21573_()
	{
		return this.f_21344_;
	}

	public MoveControl m_21566_()
	{
		return this.f_21342_;
	}

	public LookControl m_21563_()
	{
		return this.f_21365_;
	}

	@Nullable
	public LivingEntity m_5448_()
	{
		return this.target;
	}

	/**
	 * As Forge's game does: the mob takes the target, and Forge's event tells who it now attacks.
	 */
	public void m_6710_(@Nullable LivingEntity target)
	{
		this.target = target;
		MinecraftForge.EVENT_BUS.post(new LivingSetAttackTargetEvent(this, target));
	}

	/**
	 * The game also gives follow range a random spawn bonus and makes one mob in twenty
	 * left-handed; this stub only returns the group data.
	 */
	@Nullable
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag)
	{
		return spawnData;
	}

	protected InteractionResult m_6071_(Player player, InteractionHand hand)
	{
		return InteractionResult.PASS;
	}

	/**
	 * As the game does with a player's right click on a mob: a name tag in hand is used on it
	 * first; else the mob's own interaction.
	 */
	@Override
	public InteractionResult interact(Player player, InteractionHand hand)
	{
		ItemStack stack = player.m_21120_(hand);
		InteractionResult named = stack.m_41720_() == Items.f_42656_ ? stack.m_41647_(player, this, hand) : InteractionResult.PASS;
		return named.m_19077_() ? named : this.m_6071_(player, hand);
	}

	@Override
	public Iterable<ItemStack> m_6168_()
	{
		return java.util.Arrays.asList(this.m_6844_(EquipmentSlot.FEET), this.m_6844_(EquipmentSlot.LEGS), this.m_6844_(EquipmentSlot.CHEST), this.m_6844_(EquipmentSlot.HEAD));
	}

	@Override
	public ItemStack m_6844_(EquipmentSlot slot)
	{
		return this.equipment.getOrDefault(slot, ItemStack.f_41583_);
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack)
	{
		this.equipment.put(slot, stack);
	}

	public void m_21441_(BlockPathTypes type, float malus)
	{
		this.pathfindingMalus.put(type, malus);
	}

	public Sensing m_21574_()
	{
		return this.sensing;
	}

	@Nullable
	protected SoundEvent m_7515_()
	{
		return null;
	}

	/**
	 * Empty, so no ambient sound plays; the game plays the mob's ambient sound.
	 */
	public void m_21373_()
	{
	}

	public int m_8100_()
	{
		return 80;
	}

	public void m_21391_(Entity entity, float maxYRotIncrease, float maxXRotIncrease)
	{
	}

	public int m_8085_()
	{
		return 10;
	}

	public int m_8132_()
	{
		return 40;
	}

	/**
	 * True even after m_21446_ sets a radius; the game is false outside it.
	 */
	public boolean m_21444_(BlockPos pos)
	{
		return true;
	}

	public void m_21559_(boolean leftHanded)
	{
		this.leftHanded = leftHanded;
	}

	public boolean m_5912_()
	{
		return this.aggressive;
	}

	public void m_21561_(boolean aggressive)
	{
		this.aggressive = aggressive;
	}

	public void m_6863_(boolean baby)
	{
	}

	/**
	 * Only the attack damage attribute is dealt; the game adds enchantment damage, knockback and
	 * fire.
	 */
	@Override
	public boolean m_7327_(Entity target)
	{
		return target.m_6469_(DamageSource.m_19370_(this), (float) this.m_21133_(Attributes.f_22281_));
	}

	protected void m_6850_(DifficultyInstance difficulty)
	{
	}

	protected void m_8024_()
	{
	}

	/**
	 * As the game does for a mob with its AI on: the target and goal selectors run, choosing
	 * goals every other tick and ticking the running ones between, then the mob's own step.
	 */
	@Override
	protected void serverAiStep()
	{
		if (this.m_21525_())
			return;
		// The game adds the mob's id to the tick count for this parity, then also ticks navigation
		// and the move and look controls.
		if (this.f_19797_ % 2 != 0 && this.f_19797_ > 1)
		{
			this.f_21346_.tickRunningGoals(false);
			this.f_21345_.tickRunningGoals(false);
		}
		else
		{
			this.f_21346_.tick();
			this.f_21345_.tick();
		}
		this.m_8024_();
	}

	public void m_8035_()
	{
	}

	public void m_21446_(BlockPos pos, int distance)
	{
		this.restrictRadius = (float) distance;
	}

	public boolean m_21536_()
	{
		return this.restrictRadius != -1.0F;
	}

	public boolean m_6785_(double distanceToClosestPlayer)
	{
		return true;
	}

	public boolean m_8023_()
	{
		return false;
	}

	public boolean m_5545_(LevelAccessor level, MobSpawnType reason)
	{
		return true;
	}

	public int m_5792_()
	{
		return 4;
	}

	@Override
	public HumanoidArm m_5737_()
	{
		return this.leftHanded ? HumanoidArm.LEFT : HumanoidArm.RIGHT;
	}

	public boolean m_21525_()
	{
		return this.noAi;
	}

	public void m_21530_()
	{
	}
}
