/*
 * A tameable, rideable camel mount that can carry a chest and up to two riders. A synced flag
 * records whether a chest is fitted. When the flag is set, the chest's inventory slots are written
 * to and read from NBT. Right-clicks are checked in a fixed order: fitting a chest, then taming
 * with the tame item, then mounting when saddled, and otherwise the superclass handles the click.
 * With two riders, each is placed at its own forward or backward offset along the camel's facing,
 * and the rear rider's yaw is clamped to the camel's.
 */
package com.zalrovia.blue_skies.entities.passive;

import com.zalrovia.blue_skies.entities.util.base.SkiesMountEntity;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.ForgeEventFactory;

public class CrystalCamelEntity extends SkiesMountEntity
{
	/**
	 * Synced boolean that starts false when the data is defined and is saved under the "Chested"
	 * key.
	 */
	private static final EntityDataAccessor<Boolean> CHESTED = SynchedEntityData.m_135353_(CrystalCamelEntity.class, EntityDataSerializers.f_135035_);

	public CrystalCamelEntity(EntityType<? extends CrystalCamelEntity> type, Level world)
	{
		super(type, world);
		this.f_19793_ = 1.0F;
	}

	/**
	 * Lower numbers win: floating and panicking pre-empt breeding, tempting, following a parent
	 * and idle wandering.
	 */
	@Override
	protected void m_8099_()
	{
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new PanicGoal(this, 2.0D));
		this.f_21345_.m_25352_(2, new BreedGoal(this, 1.0D));
		this.f_21345_.m_25352_(3, new TemptGoal(this, 1.25D, Ingredient.m_43929_(this.getTameItem()), false));
		this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.25D));
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		// Sets maximum health to 30 and movement speed to 0.15.
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 30.0D).m_22268_(Attributes.f_22279_, 0.15000000596046448D);
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		this.f_19804_.m_135372_(CHESTED, false);
	}

	@Override
	public void m_7380_(CompoundTag compound)
	{
		// Writes the chest flag, then, only when chested, each non-empty stack from index 2 to the
		// inventory size, tagged with its slot; slots 0 and 1 are not written here.
		super.m_7380_(compound);
		compound.m_128379_("Chested", this.hasChest());

		if (this.hasChest())
		{
			ListTag listnbt = new ListTag();

			for (int i = 2; i < this.getMountInventory().m_6643_(); ++i)
			{
				ItemStack itemstack = this.getMountInventory().m_8020_(i);
				if (!itemstack.m_41619_())
				{
					CompoundTag compoundnbt = new CompoundTag();
					// The slot is narrowed to a byte; loading masks it with 255 so values from 128
					// to 255 survive the signed round trip.
					compoundnbt.m_128344_("Slot", (byte) i);
					itemstack.m_41739_(compoundnbt);
					listnbt.add(compoundnbt);
				}
			}

			compound.m_128365_("Items", listnbt);
		}
	}

	@Override
	public void m_20258_(CompoundTag compound)
	{
		// The chest flag is restored first, because the item list is read back only when the flag
		// is true.
		super.m_20258_(compound);
		this.setChested(compound.m_128471_("Chested"));

		if (this.hasChest())
		{
			// Tag type 10 is the NBT compound id, so entries of any other type are not returned.
			ListTag listnbt = compound.m_128437_("Items", 10);
			// The inventory is set up before any item is placed, so the stacks land in the
			// inventory sized for this camel.
			this.initMountInventory();

			for (int i = 0; i < listnbt.size(); ++i)
			{
				CompoundTag compoundnbt = listnbt.m_128728_(i);
				// Masking undoes the sign of the stored byte: a stored -1 reads back as 255.
				int j = compoundnbt.m_128445_("Slot") & 255;

				// Indices below 2 or past the inventory size are dropped silently, so a malformed
				// list cannot write outside the chest area.
				if (j >= 2 && j < this.getMountInventory().m_6643_())
				{
					this.getMountInventory().m_6836_(j, ItemStack.m_41712_(compoundnbt));
				}
			}
		}
	}

	public boolean hasChest()
	{
		return this.f_19804_.m_135370_(CHESTED);
	}

	public void setChested(boolean chested)
	{
		this.f_19804_.m_135381_(CHESTED, chested);
	}

	@Override
	protected SoundEvent m_7515_()
	{
		return SkiesSounds.ENTITY_CRYSTAL_CAMEL_IDLE;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source)
	{
		return SkiesSounds.ENTITY_CRYSTAL_CAMEL_HURT;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SkiesSounds.ENTITY_CRYSTAL_CAMEL_DEATH;
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn)
	{
		this.m_5496_(SkiesSounds.ENTITY_CRYSTAL_CAMEL_STEP, 0.15F, 1.0F);
	}

	@Override
	protected float m_6121_()
	{
		return 1.0F;
	}

	@Override
	public boolean m_6898_(ItemStack stack)
	{
		// Only the tame item counts as food for breeding, whether or not the camel is tamed.
		return stack.m_41720_() == this.getTameItem();
	}

	@Override
	public CrystalCamelEntity createChild(AgeableMob ageable)
	{
		// The offspring copies the tamed state of this parent only; the other parent is ignored.
		CrystalCamelEntity entitycamel = SkiesEntityTypes.CRYSTAL_CAMEL.m_20615_(this.f_19853_);
		entitycamel.setTamed(this.isTamed());
		return entitycamel;
	}

	@Override
	public float m_20236_(Pose pose)
	{
		// Eye height is 1 for a baby and 2.3 for an adult.
		return this.m_6162_() ? 1F : 2.3F;
	}

	@Override
	public double m_6048_()
	{
		// This rider height offset is also the base of yOffset in the passenger-positioning method
		// below.
		return this.m_6162_() ? 0.3D : 1.6D;
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand)
	{
		ItemStack itemstack = player.m_21120_(hand);

		// A chest needs an adult, tamed camel without one and an item in the chests tag; exactly
		// one item is used up.
		if (!this.hasChest() && itemstack.m_150922_(Tags.Items.CHESTS) && !this.m_6162_() && this.isTamed())
		{
			itemstack.m_41647_(player, this, hand);
			this.setChested(true);
			itemstack.m_41774_(1);

			// The chest sound plays only on the client side of the interaction.
			if (player.f_19853_.f_46443_)
				player.f_19853_.m_5594_(player, player.m_142538_(), SoundEvents.f_12094_, SoundSource.AMBIENT, 1F, 1F);

			return InteractionResult.SUCCESS;
		}
		else if (itemstack.m_41720_() == this.getTameItem() && !this.isTamed())
		{
			// Creative-mode players keep the tame item; everyone else loses one per attempt,
			// whether it succeeds or not.
			if (!player.m_7500_())
				itemstack.m_41774_(1);

			if (!this.f_19853_.f_46443_)
			{
				// Succeeds on a 1 in 5 roll (nextInt(5) == 0) unless the Forge tame event cancels
				// it; entity event 7 is broadcast on success and 6 on failure.
				if (this.f_19796_.nextInt(5) == 0 && !ForgeEventFactory.onAnimalTame(this, player))
				{
					this.f_21344_.m_26573_();
					this.m_6710_((LivingEntity) null);
					this.playTameEffect(true);
					this.f_19853_.m_7605_(this, (byte) 7);
					this.setTamed(true);
				}
				else
				{
					this.playTameEffect(false);
					this.f_19853_.m_7605_(this, (byte) 6);
				}
			}
			else
			{
				if (player.f_19853_.f_46443_)
					player.f_19853_.m_5594_(player, player.m_142538_(), SoundEvents.f_12096_, SoundSource.AMBIENT, 1F, 1F);
			}

			return InteractionResult.SUCCESS;
		}
		else if (!player.m_6047_() && this.isSaddled() && this.m_20197_().size() < 2)
		{
			if (!this.f_19853_.f_46443_)
				player.m_7998_(this, true);
			return InteractionResult.SUCCESS;
		}
		else
			return super.m_6071_(player, hand);
	}

	@Override
	public void m_7332_(Entity passenger)
	{
		if (this.m_20363_(passenger))
		{
			float zOffset = 0.0F;
			// Dead camels keep their riders just above the ground
			float yOffset = (float) ((!this.m_6084_() ? (double) 0.01F : this.m_6048_()) + passenger.m_6049_());

			// With two riders, index 0 sits 0.2 forward and the other sits 0.6 back with its yaw
			// clamped; animal riders are shifted 0.2 further forward.
			if (this.m_20197_().size() > 1)
			{
				int i = this.m_20197_().indexOf(passenger);

				if (i == 0)
				{
					zOffset = 0.2F;
				}
				else
				{
					this.applyYawToEntity(passenger);
					zOffset = -0.6F;
				}

				if (passenger instanceof Animal)
				{
					zOffset = (float) ((double) zOffset + 0.2D);
				}
			}

			// The forward offset is turned into world X/Z by the camel's yaw: at yaw 0 the angle
			// is -π/2, which turns (0.2, 0, 0) into about (0, 0, 0.2).
			Vec3 vector3d = (new Vec3((double) zOffset, 0.0D, 0.0D)).m_82524_(-this.m_146908_() * ((float) Math.PI / 180F) - ((float) Math.PI / 2F));
			passenger.m_6034_(this.m_20185_() + vector3d.f_82479_, this.m_20186_() + (double) yOffset, this.m_20189_() + vector3d.f_82481_);

			if (passenger instanceof Animal && this.m_20197_().size() > 1)
			{
				// An animal sharing the camel is turned 90 or 270 degrees by the parity of its id,
				// so it faces sideways.
				int j = passenger.m_142049_() % 2 == 0 ? 90 : 270;
				passenger.m_5618_(((Animal) passenger).f_20883_ + (float) j);
				passenger.m_5616_(passenger.m_6080_() + (float) j);
			}
		}
	}

	/**
	 * Lines the rider's body up with the camel, then wraps the yaw difference into -180..180 and
	 * clamps it to ±105; for a difference of 150, both the previous and current yaw shift by -45,
	 * leaving the head 105 degrees off.
	 */
	protected void applyYawToEntity(Entity entityToUpdate)
	{
		entityToUpdate.m_5618_(this.m_146908_());
		float f = Mth.m_14177_(entityToUpdate.m_146908_() - this.m_146908_());
		float f1 = Mth.m_14036_(f, -105.0F, 105.0F);
		entityToUpdate.f_19859_ += f1 - f;
		entityToUpdate.m_146922_(entityToUpdate.m_146908_() + (f1 - f));
		entityToUpdate.m_5616_(entityToUpdate.m_146908_());
	}

	@Override
	public float m_6113_()
	{
		// Speed halves from 0.3 to 0.15 while the camel carries a passenger; jump power is also
		// fixed at 0.3 when ridden.
		return this.m_20160_() ? 0.15f : 0.3f;
	}

	@Override
	protected float m_6118_()
	{
		return this.m_20160_() ? 0.3f : super.m_6118_();
	}

	@Override
	public Item getSaddleItem()
	{
		return SkiesItems.camel_saddle;
	}

	@Override
	public Item getTameItem()
	{
		return SkiesItems.scalefruit;
	}

	@Override
	public int getMaxInventorySlots()
	{
		// Seventeen slots are reported; the chest save and load above only touch indices from 2 up
		// to the inventory's actual size.
		return 17;
	}
}
