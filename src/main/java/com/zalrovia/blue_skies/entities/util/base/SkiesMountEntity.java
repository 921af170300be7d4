/*
 * Base for rideable animals that keep a saddle in slot 0 of a small inventory, store tamed and
 * saddled flags in synced entity data, and steer from a riding player's look and input. The
 * constructor builds the inventory through initMountInventory, and this entity listens to it, so
 * every change to slot 0 updates the saddled flag in m_5757_. Saving writes both flags and the
 * slot-0 stack. Loading restores the flags and puts the stored stack back only when it is the
 * subclass's saddle item. Interaction either seats a player on a tamed mount or opens
 * MountInventoryMenu for a server player.
 */
package com.zalrovia.blue_skies.entities.util.base;

import com.zalrovia.blue_skies.client.gui.menu.MountInventoryMenu;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerListener;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;

public abstract class SkiesMountEntity extends SkiesAnimalEntity implements ContainerListener
{
	/**
	 * Both flags default to false in m_8097_ and are only read or written through the getters and
	 * setters further down.
	 */
	private static final EntityDataAccessor<Boolean> TAMED = SynchedEntityData.<Boolean>m_135353_(SkiesMountEntity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> SADDLED = SynchedEntityData.<Boolean>m_135353_(SkiesMountEntity.class, EntityDataSerializers.f_135035_);

	protected boolean mountJumping;

	/**
	 * The constructor fills this through initMountInventory before any subclass constructor body
	 * runs, so getMaxInventorySlots must not depend on fields a subclass sets in its own
	 * constructor.
	 */
	protected SimpleContainer mountInventory;

	public SkiesMountEntity(EntityType<? extends SkiesMountEntity> type, Level worldIn)
	{
		super(type, worldIn);

		this.initMountInventory();
	}

	@Override
	public void m_6478_(MoverType typeIn, Vec3 pos)
	{
		// When m_21525_() is true the requested movement becomes the zero vector, so the mount
		// stays put for that call.
		super.m_6478_(typeIn, this.m_21525_() ? Vec3.f_82478_ : pos);
	}

	/**
	 * A subclass returns true to skip all rider steering in m_7023_ and use the inherited travel
	 * unchanged.
	 */
	public boolean useTraditionalTravel()
	{
		return false;
	}

	public abstract int getMaxInventorySlots();

	public abstract Item getSaddleItem();

	public abstract Item getTameItem();

	public SimpleContainer getMountInventory()
	{
		return this.mountInventory;
	}

	/**
	 * Stacks are copied into the same slots up to the smaller size: an old 5-slot container moved
	 * into a new 3-slot one keeps slots 0 to 2 and loses the rest. The old container detaches this
	 * listener first and the new one attaches it at the end, so only the current container reports
	 * changes.
	 */
	protected void initMountInventory()
	{
		SimpleContainer inventory = this.mountInventory;
		this.mountInventory = new SimpleContainer(this.getMaxInventorySlots());

		if (inventory != null)
		{
			inventory.m_19181_(this);
			int i = Math.min(inventory.m_6643_(), this.mountInventory.m_6643_());

			for (int j = 0; j < i; ++j)
			{
				ItemStack itemstack = inventory.m_8020_(j);
				if (!itemstack.m_41619_())
					this.mountInventory.m_6836_(j, itemstack.m_41777_());
			}
		}

		this.mountInventory.m_19164_(this);
	}

	/**
	 * Only slot 0 decides the state. The saddle item arriving while unsaddled plays the sound and
	 * sets the flag, any other item or an empty slot clears it, and a saddle that is already
	 * counted does nothing, so the sound plays once per saddling.
	 */
	@Override
	public void m_5757_(Container invBasic)
	{
		boolean prevSaddled = this.isSaddled();

		if (invBasic.m_8020_(0).m_41720_() == this.getSaddleItem() && !prevSaddled)
		{
			this.m_5496_(SoundEvents.f_12034_, 0.5F, 1.0F);
			this.setSaddled(true);
		}
		else if (invBasic.m_8020_(0).m_41720_() != this.getSaddleItem())
			this.setSaddled(false);
	}

	@Override
	public void m_7023_(Vec3 travelVectorIn)
	{
		if (this.useTraditionalTravel())
		{
			super.m_7023_(travelVectorIn);
			return;
		}

		if (this.m_5807_() && this.m_6084_())
		{
			Entity entity = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);

			if (entity instanceof Player)
			{
				Player player = (Player) entity;

				// The mount copies the rider's yaw and half its pitch and aligns the body and head
				// values with that yaw.
				this.m_146922_(entity.m_146908_());
				this.f_19859_ = this.m_146908_();
				this.m_146926_(entity.m_146909_() * 0.5F);
				this.m_19915_(this.m_146908_(), this.m_146909_());
				this.f_20883_ = this.m_146908_();
				this.f_20885_ = this.m_146908_();
				this.f_19793_ = 1.0F;
				this.f_20887_ = this.m_6113_() * 0.1F;

				float forward = player.f_20902_;
				float strafe = player.f_20900_;

				// Backward input is cut to a quarter, so -1 becomes -0.25.
				if (forward <= 0.0F)
					forward *= 0.25F;

				if (this.m_6109_())
				{
					// With a movement attribute of 0.3 the speed is 0.3 * 0.225 = 0.0675.
					float speed = (float) this.m_21051_(Attributes.f_22279_).m_22135_() * 0.225F;

					this.m_7910_(speed);
					super.m_7023_(new Vec3(strafe, 0, forward));
				}
				else
					this.m_20256_(Vec3.f_82478_);

				// A jump is started only while the rider's f_20899_ and the mount's own f_19861_
				// are both set.
				if (player.f_20899_ && this.f_19861_)
					this.m_6135_();

				// The horizontal distance moved this tick is scaled by 4, capped at 1, then eased
				// 40% toward it. Moving 0.1 gives 0.4, so a previous value of 0 becomes 0.16.
				this.f_20923_ = this.f_20924_;
				double dx = this.m_20185_() - this.f_19854_;
				double dz = this.m_20189_() - this.f_19856_;
				float walkSpeed = Mth.m_14116_((float) (dx * dx + dz * dz)) * 4.0F;

				if (walkSpeed > 1.0F)
					walkSpeed = 1.0F;

				this.f_20924_ += (walkSpeed - this.f_20924_) * 0.4F;
				this.f_20925_ += this.f_20924_;
			}
			else
			{
				// Without a player rider these two values are reset from the rider settings before
				// the inherited travel runs.
				this.f_19793_ = 0.5F;
				this.f_20887_ = 0.02F;
				super.m_7023_(travelVectorIn);
			}
		}
		else
			super.m_7023_(travelVectorIn);
	}

	/**
	 * The rider branch of m_7023_ therefore needs a saddle.
	 */
	public boolean m_5807_()
	{
		return this.isSaddled();
	}

	@Override
	protected float m_6118_()
	{
		return this.m_20160_() ? 0.6F : super.m_6118_();
	}

	/**
	 * The ridden value of 0.25 feeds m_7023_, where it becomes 0.025.
	 */
	public float m_6113_()
	{
		return this.m_20160_() ? 0.25F : 0.3F;
	}

	@Override
	public Item getMainBreedingItem()
	{
		return this.getTameItem();
	}

	@Override
	public AgeableMob createChild(AgeableMob ageable)
	{
		return null;
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();

		this.f_19804_.m_135372_(TAMED, false);
		this.f_19804_.m_135372_(SADDLED, false);
	}

	/**
	 * Both flags are always written. The slot-0 stack is written only when it is not empty.
	 */
	@Override
	public void m_7380_(CompoundTag compound)
	{
		super.m_7380_(compound);
		compound.m_128379_("Saddle", this.isSaddled());
		compound.m_128379_("Tame", this.isTamed());

		if (!this.getMountInventory().m_8020_(0).m_41619_())
			compound.m_128365_("SaddleItem", this.getMountInventory().m_8020_(0).m_41739_(new CompoundTag()));
	}

	/**
	 * The saddled flag is set before slot 0 is refilled. When the listener then fires, it sees the
	 * mount already saddled and plays no sound.
	 */
	@Override
	public void m_20258_(CompoundTag compound)
	{
		super.m_20258_(compound);
		this.setSaddled(compound.m_128471_("Saddle"));
		this.setTamed(compound.m_128471_("Tame"));

		if (this.isSaddled())
		{
			ItemStack itemstack = ItemStack.m_41712_(compound.m_128469_("SaddleItem"));

			if (itemstack.m_41720_() == this.getSaddleItem())
				this.getMountInventory().m_6836_(0, itemstack);
		}
	}

	public boolean isSaddled()
	{
		return this.f_19804_.m_135370_(SADDLED);
	}

	public void setSaddled(boolean saddled)
	{
		this.f_19804_.m_135381_(SADDLED, saddled);
	}

	public boolean isTamed()
	{
		return this.f_19804_.m_135370_(TAMED);
	}

	public void setTamed(boolean tamed)
	{
		this.f_19804_.m_135381_(TAMED, tamed);
	}

	/**
	 * Seven particles are spawned within plus or minus the width around the centre horizontally
	 * and from 0.5 to 0.5 plus the height above the base. Each velocity component is Gaussian with
	 * spread 0.02.
	 */
	protected void playTameEffect(boolean play)
	{
		SimpleParticleType enumparticletypes = (!play ? ParticleTypes.f_123762_ : ParticleTypes.f_123750_);

		for (int i = 0; i < 7; ++i)
		{
			double motionX = this.f_19796_.nextGaussian() * 0.02D;
			double motionY = this.f_19796_.nextGaussian() * 0.02D;
			double motionZ = this.f_19796_.nextGaussian() * 0.02D;
			this.f_19853_.m_7106_(enumparticletypes, this.m_20185_() + this.f_19796_.nextFloat() * this.m_20205_() * 2.0F - this.m_20205_(), this.m_20186_() + 0.5D + this.f_19796_.nextFloat() * this.m_20206_(), this.m_20189_() + this.f_19796_.nextFloat() * this.m_20205_() * 2.0F - this.m_20205_(), motionX, motionY, motionZ);
		}
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7822_(byte id)
	{
		// Event ids 7 and 6 choose the two particle types. Every other id goes to the inherited
		// handler.
		if (id == 7)
			this.playTameEffect(true);
		else if (id == 6)
			this.playTameEffect(false);
		else
			super.m_7822_(id);
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand)
	{
		// These branches are tried only when the inherited interaction did not consume the action.
		if (!super.m_6071_(player, hand).m_19077_())
		{
			ItemStack itemstack = player.m_21120_(hand);

			if (itemstack.m_41720_() == Items.f_42656_)
			{
				itemstack.m_41647_(player, this, hand);
				return InteractionResult.SUCCESS;
			}
			else if (!player.m_6047_() && !this.m_20160_() && this.isTamed())
			{
				// Only the server seats the player, but both sides return SUCCESS.
				if (!this.f_19853_.f_46443_)
					player.m_20329_(this);

				return InteractionResult.SUCCESS;
			}
			else if (!this.m_6162_() && this.isTamed() && (itemstack.m_41720_() == this.getSaddleItem() || player.m_6047_()))
			{
				if (player instanceof ServerPlayer)
					SkiesMountEntity.openMountContainer((ServerPlayer) player, this);

				return InteractionResult.SUCCESS;
			}

			return InteractionResult.FAIL;
		}
		else
			return InteractionResult.FAIL;
	}

	@Override
	protected void m_5907_()
	{
		super.m_5907_();

		if (this.getMountInventory() != null)
		{
			// A non-empty stack is dropped unless EnchantmentHelper.m_44924_ flags it.
			for (int i = 0; i < this.getMountInventory().m_6643_(); ++i)
			{
				ItemStack itemstack = this.getMountInventory().m_8020_(i);

				if (!itemstack.m_41619_() && !EnchantmentHelper.m_44924_(itemstack))
					this.m_19983_(itemstack);
			}
		}
	}

	/**
	 * The menu is bound to the given mount and titled with its m_7755_. The mount's m_142049_ int
	 * is written into the extra data sent with the open request.
	 */
	public static void openMountContainer(ServerPlayer player, SkiesMountEntity enderHorse)
	{
		NetworkHooks.openGui(player, new SimpleMenuProvider((id, inventory, playerIn) ->
		{
			return new MountInventoryMenu(id, inventory, enderHorse);

		}, enderHorse.m_7755_()), (buffer) ->
		{
			buffer.writeInt(enderHorse.m_142049_());
		});
	}
}
