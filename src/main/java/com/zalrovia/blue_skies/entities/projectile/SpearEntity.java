package com.zalrovia.blue_skies.entities.projectile;

import com.zalrovia.blue_skies.items.tools.weapons.SpearItem;
import com.zalrovia.blue_skies.items.util.ToolUtils;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * A thrown spear, flying like a trident: it carries the thrown stack, hits for the spear's thrown
 * damage, and flies back to its owner when it has loyalty or is the soulbound spear.
 */
public class SpearEntity extends AbstractArrow implements IEntityAdditionalSpawnData
{
	/**
	 * Synced so clients steer the returning spear the same way the server does.
	 */
	private static final EntityDataAccessor<Byte> LOYALTY = SynchedEntityData.m_135353_(SpearEntity.class, EntityDataSerializers.f_135027_);
	/**
	 * The glint flag is synced for the renderer, which has only this entity.
	 */
	private static final EntityDataAccessor<Boolean> FOIL = SynchedEntityData.m_135353_(SpearEntity.class, EntityDataSerializers.f_135035_);

	/**
	 * Base damage of a thrown spear, before the stick's projectile modifier. The spear tooltip
	 * shows the same value.
	 */
	public static final float THROWN_DAMAGE = 8.0F;

	/**
	 * Never null. It stays empty until a stack is set, loaded or received.
	 */
	private ItemStack spearStack = ItemStack.f_41583_;
	/**
	 * Set by the final hit or by sticking in a block. From then on the spear hits nothing and may
	 * fly back.
	 */
	private boolean dealtDamage;
	/**
	 * Used only to play the return sound on the first returning tick.
	 */
	private int returningTicks;
	/**
	 * Entities already pierced, which the spear flies through from then on.
	 */
	private final Set<Integer> piercedIds = new HashSet<>();

	public SpearEntity(EntityType<? extends SpearEntity> type, Level world)
	{
		super(type, world);
	}

	public SpearEntity(PlayMessages.SpawnEntity spawnEntity, Level world)
	{
		this(SkiesEntityTypes.SPEAR, world);
	}

	public SpearEntity(Level world, LivingEntity thrower, ItemStack stack)
	{
		super(SkiesEntityTypes.SPEAR, thrower, world);
		this.setSpearStack(stack.m_41777_());
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		this.f_19804_.m_135372_(LOYALTY, (byte) 0);
		this.f_19804_.m_135372_(FOIL, false);
	}

	private void setSpearStack(ItemStack stack)
	{
		this.spearStack = stack;
		// The soulbound spear is bound to its thrower, so it comes back as with Loyalty I.
		int loyalty = EnchantmentHelper.m_44928_(stack);
		// For example, a soulbound spear with Loyalty 3 keeps 3, and one without loyalty gets 1.
		if (stack.m_41720_() == SkiesItems.soulbound_spear)
			loyalty = Math.max(1, loyalty);

		this.f_19804_.m_135381_(LOYALTY, (byte) loyalty);
		this.f_19804_.m_135381_(FOIL, stack.m_41790_());
	}

	/**
	 * Whether the thrown stack has a glint, for the renderer.
	 */
	public boolean hasEffect()
	{
		return this.f_19804_.m_135370_(FOIL);
	}

	/**
	 * Public, as the renderer picks the spear's texture and model from it.
	 */
	@Override
	public ItemStack m_7941_()
	{
		return this.spearStack.m_41777_();
	}

	@Override
	public void m_8119_()
	{
		Entity owner = this.m_37282_();
		int loyalty = this.f_19804_.m_135370_(LOYALTY);

		// A spear returns only after its final hit or once it is stuck in the ground, and only
		// when it has an owner.
		if (loyalty > 0 && (this.dealtDamage || this.m_36797_()) && owner != null)
		{
			// If the owner fails the check, the server drops the stack when pickup is allowed. The
			// spear is removed either way.
			if (!this.isAcceptableReturnOwner(owner))
			{
				if (!this.f_19853_.f_46443_ && this.f_36705_ == AbstractArrow.Pickup.ALLOWED)
					this.m_5552_(this.m_7941_(), 0.1F);

				this.m_146870_();
			}
			else
			{
				// Flies back to the owner's eyes without colliding, faster with more loyalty.
				this.m_36790_(true);
				Vec3 toOwner = owner.m_146892_().m_82546_(this.m_20182_());
				// Each tick it is lifted by 1.5% of the height gap per loyalty level. For example,
				// 4 blocks below the eyes with Loyalty 2 lifts it 0.12.
				this.m_20343_(this.m_20185_(), this.m_20186_() + toOwner.f_82480_ * 0.015D * (double) loyalty, this.m_20189_());
				// Velocity keeps 95% and gains 0.05 per loyalty level toward the owner, so Loyalty
				// 3 adds 0.15 a tick.
				this.m_20256_(this.m_20184_().m_82490_(0.95D).m_82549_(toOwner.m_82541_().m_82490_(0.05D * (double) loyalty)));

				if (this.returningTicks == 0)
					this.m_5496_(SkiesSounds.ITEM_SPEAR_RETURN, 10.0F, 1.0F);

				++this.returningTicks;
			}
		}

		// Runs after the return steering, so this tick's movement already uses the new velocity.
		super.m_8119_();
	}

	private boolean isAcceptableReturnOwner(Entity owner)
	{
		return owner.m_6084_() && (!(owner instanceof Player) || !owner.m_5833_());
	}

	@Override
	protected boolean m_5603_(Entity target)
	{
		// Once it has struck, the spear hits nothing more until it is picked up.
		return !this.dealtDamage && !this.piercedIds.contains(target.m_142049_()) && super.m_5603_(target);
	}

	@Override
	protected void m_5790_(EntityHitResult result)
	{
		Entity target = result.m_82443_();
		Entity owner = this.m_37282_();
		// A spear item scales the base 8 by its stick's projectile modifier. Any other stack hits
		// for a flat 8.
		float damage = this.spearStack.m_41720_() instanceof SpearItem ? ToolUtils.getProjectileDamage(THROWN_DAMAGE, ((SpearItem) this.spearStack.m_41720_()).getStick()) : THROWN_DAMAGE;

		if (target instanceof LivingEntity)
			damage += EnchantmentHelper.m_44833_(this.spearStack, ((LivingEntity) target).m_6336_());

		// With no owner, the spear is named as both the projectile and the cause.
		DamageSource source = DamageSource.m_19361_(this, owner == null ? this : owner);

		if (target.m_6469_(source, damage) && target instanceof LivingEntity && owner instanceof LivingEntity)
		{
			EnchantmentHelper.m_44823_((LivingEntity) target, owner);
			EnchantmentHelper.m_44896_((LivingEntity) owner, target);
		}

		this.m_5496_(SkiesSounds.ITEM_SPEAR_HIT, 1.0F, 1.0F);

		// Piercing lets the spear pass through that many targets before it stops.
		if (this.piercedIds.size() < this.m_36796_())
		{
			// Returning here leaves dealtDamage unset, so the spear flies on. With Piercing 2, the
			// first two targets are passed through and the third stops it.
			this.piercedIds.add(target.m_142049_());
			return;
		}

		this.dealtDamage = true;
		// Knocks it back and down: x and z reverse at 1% of their speed, y at 10%.
		this.m_20256_(this.m_20184_().m_82542_(-0.01D, -0.1D, -0.01D));
	}

	@Override
	protected void m_8060_(BlockHitResult result)
	{
		super.m_8060_(result);
		// A spear stuck in the ground may fly back to its owner.
		this.dealtDamage = true;
	}

	@Override
	protected SoundEvent m_7239_()
	{
		return SkiesSounds.ITEM_SPEAR_HIT_GROUND;
	}

	@Override
	protected boolean m_142470_(Player player)
	{
		// A returning spear is taken straight into its owner's inventory.
		return super.m_142470_(player) || this.m_36797_() && this.m_150171_(player) && player.m_150109_().m_36054_(this.m_7941_());
	}

	@Override
	protected void m_7378_(CompoundTag compound)
	{
		super.m_7378_(compound);

		// Tag type 10 is a compound. A missing entry, or one of another type, keeps the current
		// stack.
		if (compound.m_128425_("Spear", 10))
			this.setSpearStack(ItemStack.m_41712_(compound.m_128469_("Spear")));

		this.dealtDamage = compound.m_128471_("DealtDamage");
	}

	@Override
	protected void m_7380_(CompoundTag compound)
	{
		super.m_7380_(compound);
		compound.m_128365_("Spear", this.spearStack.m_41739_(new CompoundTag()));
		compound.m_128379_("DealtDamage", this.dealtDamage);
	}

	@Override
	public Packet<?> m_5654_()
	{
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public void writeSpawnData(FriendlyByteBuf buffer)
	{
		// Sent with the spawn packet so the client can render the right spear from the first
		// frame.
		buffer.m_130055_(this.spearStack);
	}

	@Override
	public void readSpawnData(FriendlyByteBuf buffer)
	{
		// Sets the field directly. Loyalty and glint reach the client through synced data, not
		// from here.
		this.spearStack = buffer.m_130267_();
	}
}
