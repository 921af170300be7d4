// Stand-in for Minecraft's net.minecraft.world.entity.Entity: keeps type, level, position, rotation, motion, UUID, name, riders and invisibility (in its data's shared flags); saves with its capabilities; moves only between levels, through a teleporter; in a fluid by the fluid where it stands.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.Tag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.util.ITeleporter;

public abstract class Entity extends CapabilityProvider<Entity>
{
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	protected static final EntityDataAccessor<Byte> f_19805_ = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135027_);
	private final EntityType<?> type;
	private int id = ENTITY_COUNTER.incrementAndGet();
	public Level f_19853_;
	protected final Random f_19796_ = new Random();
	protected final SynchedEntityData f_19804_;
	public int f_19797_;
	private int portalCooldown;
	public boolean f_19861_;
	public boolean f_19862_;
	public boolean f_19863_;
	public boolean f_19864_;
	public boolean f_19812_;
	protected boolean f_19800_;
	public int f_19802_;
	public float f_19793_;
	public double f_19854_;
	public double f_19856_;
	public float f_19859_;
	public float f_19860_;
	protected float f_146794_;
	private double x;
	private double y;
	private double z;
	private float yRot;
	private float xRot;
	private Vec3 deltaMovement = Vec3.f_82478_;
	private UUID uuid = UUID.randomUUID();
	@Nullable
	private Component customName;
	private boolean customNameVisible;
	@Nullable
	private Entity.RemovalReason removalReason;
	private boolean noGravity;
	private boolean invulnerable;
	private boolean silent;
	private int remainingFireTicks;
	private boolean shiftKeyDown;
	private boolean sprinting;
	private EntityDimensions dimensions;
	@Nullable
	private Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();

	public Entity(EntityType<?> type, Level level)
	{
		super(Entity.class);
		this.type = type;
		this.f_19853_ = level;
		this.dimensions = type.m_20680_();
		this.f_19804_ = new SynchedEntityData(this);
		this.f_19804_.m_135372_(f_19805_, (byte) 0);
		this.m_8097_();
		this.gatherCapabilities();
	}

	public EntityType<?> m_6095_()
	{
		return this.type;
	}

	public int m_142049_()
	{
		return this.id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public Level m_183503_()
	{
		return this.f_19853_;
	}

	public Level m_20193_()
	{
		return this.f_19853_;
	}

	@Nullable
	public MinecraftServer m_20194_()
	{
		return this.f_19853_.m_142572_();
	}

	protected abstract void m_8097_();

	protected abstract void m_7378_(CompoundTag compound);

	protected abstract void m_7380_(CompoundTag compound);

	public abstract Packet<?> m_5654_();

	public SynchedEntityData m_20088_()
	{
		return this.f_19804_;
	}

	/**
	 * As the game's base tick: the portal cooldown runs down, water puts out fire, and on the
	 * server a burning entity's fire runs down, by four a tick where fire cannot hurt it, else by
	 * one with a point of fire damage each second out of lava.
	 */
	public void m_8119_()
	{
		this.f_19797_++;
		if (this.portalCooldown > 0)
			this.portalCooldown--;
		if (this.m_20069_())
			this.remainingFireTicks = 0;
		if (this.f_19853_.f_46443_ || this.remainingFireTicks <= 0)
			return;
		if (this.m_5825_())
			this.remainingFireTicks = Math.max(0, this.remainingFireTicks - 4);
		else
		{
			if (this.remainingFireTicks % 20 == 0 && !this.m_20077_())
				this.m_6469_(DamageSource.f_19307_, 1.0F);
			this.m_7311_(this.remainingFireTicks - 1);
		}
	}

	public double m_20185_()
	{
		return this.x;
	}

	public double m_20186_()
	{
		return this.y;
	}

	public double m_20227_(double scale)
	{
		return this.y + this.m_20206_() * scale;
	}

	public double m_20189_()
	{
		return this.z;
	}

	public double m_20208_(double scale)
	{
		return this.x + this.m_20205_() * (2.0D * this.f_19796_.nextDouble() - 1.0D) * scale;
	}

	public double m_20187_()
	{
		return this.m_20227_(this.f_19796_.nextDouble());
	}

	public double m_20262_(double scale)
	{
		return this.z + this.m_20205_() * (2.0D * this.f_19796_.nextDouble() - 1.0D) * scale;
	}

	public Vec3 m_20182_()
	{
		return new Vec3(this.x, this.y, this.z);
	}

	public BlockPos m_142538_()
	{
		return new BlockPos((int) Math.floor(this.x), (int) Math.floor(this.y), (int) Math.floor(this.z));
	}

	public void m_6034_(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public final void m_20343_(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void m_7678_(double x, double y, double z, float yRot, float xRot)
	{
		this.m_6034_(x, y, z);
		this.f_19854_ = x;
		this.f_19856_ = z;
		this.m_146922_(yRot);
		this.m_146926_(xRot);
	}

	public void m_20035_(BlockPos pos, float yRot, float xRot)
	{
		this.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, yRot, xRot);
	}

	public void m_6021_(double x, double y, double z)
	{
		this.m_7678_(x, y, z, this.yRot, this.xRot);
	}

	public float m_146908_()
	{
		return this.yRot;
	}

	public void m_146922_(float yRot)
	{
		this.yRot = yRot;
	}

	public float m_146909_()
	{
		return this.xRot;
	}

	public void m_146926_(float xRot)
	{
		this.xRot = xRot;
	}

	protected void m_19915_(float yRot, float xRot)
	{
		this.m_146922_(yRot % 360.0F);
		this.m_146926_(xRot % 360.0F);
	}

	public float m_6080_()
	{
		return 0.0F;
	}

	public void m_5616_(float yHeadRot)
	{
	}

	public void m_5618_(float yBodyRot)
	{
	}

	public Direction m_6350_()
	{
		switch ((int) Math.floor(this.yRot / 90.0D + 0.5D) & 3)
		{
			case 0:
				return Direction.SOUTH;
			case 1:
				return Direction.WEST;
			case 2:
				return Direction.NORTH;
			default:
				return Direction.EAST;
		}
	}

	/**
	 * Partial ticks are ignored here, so the vector comes from the current rotation only, unlike
	 * the game, which blends in the previous tick's rotation.
	 */
	public Vec3 m_20252_(float partialTicks)
	{
		float pitch = this.xRot * ((float) Math.PI / 180F);
		float yaw = -this.yRot * ((float) Math.PI / 180F);
		double horizontal = Math.cos(pitch);
		return new Vec3(Math.sin(yaw) * horizontal, -Math.sin(pitch), Math.cos(yaw) * horizontal);
	}

	public Vec3 m_20184_()
	{
		return this.deltaMovement;
	}

	public void m_20256_(Vec3 motion)
	{
		this.deltaMovement = motion;
	}

	public void m_20334_(double x, double y, double z)
	{
		this.m_20256_(new Vec3(x, y, z));
	}

	public void m_5997_(double x, double y, double z)
	{
		this.m_20334_(this.deltaMovement.f_82479_ + x, this.deltaMovement.f_82480_ + y, this.deltaMovement.f_82481_ + z);
	}

	/**
	 * The position never changes in this stub, unlike the game, which moves the entity by the
	 * vector with collisions.
	 */
	public void m_6478_(MoverType type, Vec3 pos)
	{
	}

	/**
	 * Motion is left unchanged here, unlike the game, which adds the input, turned by the yaw, to
	 * it.
	 */
	public void m_19920_(float amount, Vec3 relative)
	{
	}

	public void m_7601_(BlockState state, Vec3 motionMultiplier)
	{
	}

	public boolean m_20096_()
	{
		return this.f_19861_;
	}

	public boolean m_20069_()
	{
		return this.f_19853_.m_6425_(this.m_142538_()).m_76153_(FluidTags.f_13131_);
	}

	/**
	 * Only water counts in this stub, unlike the game, which also counts rain and bubble columns.
	 */
	public boolean m_20072_()
	{
		return this.m_20069_();
	}

	public boolean m_20077_()
	{
		return this.f_19853_.m_6425_(this.m_142538_()).m_76153_(FluidTags.f_13132_);
	}

	public boolean m_19941_(Tag<Fluid> fluid)
	{
		return this.f_19853_.m_6425_(new BlockPos(this.m_146892_())).m_76153_(fluid);
	}

	public boolean m_19943_(Tag<Fluid> fluid, double motionScale)
	{
		return false;
	}

	public boolean m_6063_()
	{
		return false;
	}

	public UUID m_142081_()
	{
		return this.uuid;
	}

	public void m_20084_(UUID uuid)
	{
		this.uuid = uuid;
	}

	public Component m_7755_()
	{
		Component name = this.m_7770_();
		return name != null ? name : this.type.m_20676_();
	}

	public Component m_5446_()
	{
		// A plain name comes back here, unlike the game, which adds team formatting, a hover event
		// and the UUID for insertion.
		return this.m_7755_();
	}

	@Nullable
	public Component m_7770_()
	{
		return this.customName;
	}

	public void m_6593_(@Nullable Component name)
	{
		this.customName = name;
	}

	public boolean m_8077_()
	{
		return this.customName != null;
	}

	public boolean m_6052_()
	{
		return this.customNameVisible;
	}

	public void m_20340_(boolean visible)
	{
		this.customNameVisible = visible;
	}

	public EntityDimensions m_6972_(Pose pose)
	{
		return this.type.m_20680_();
	}

	public void m_6210_()
	{
		this.dimensions = this.m_6972_(Pose.STANDING);
	}

	protected float m_6431_(Pose pose, EntityDimensions dimensions)
	{
		return dimensions.f_20378_ * 0.85F;
	}

	public float m_20236_(Pose pose)
	{
		return this.m_6431_(pose, this.m_6972_(pose));
	}

	public float m_20192_()
	{
		return this.m_20236_(Pose.STANDING);
	}

	public double m_20188_()
	{
		return this.y + this.m_20192_();
	}

	public Vec3 m_20299_(float partialTicks)
	{
		return new Vec3(this.x, this.m_20188_(), this.z);
	}

	public final Vec3 m_146892_()
	{
		return new Vec3(this.x, this.m_20188_(), this.z);
	}

	public AABB m_142469_()
	{
		return this.dimensions.makeBoundingBox(this.x, this.y, this.z);
	}

	public float m_20205_()
	{
		return this.dimensions.f_20377_;
	}

	public float m_20206_()
	{
		return this.dimensions.f_20378_;
	}

	public boolean m_6469_(DamageSource source, float amount)
	{
		return false;
	}

	public boolean m_6673_(DamageSource source)
	{
		// The flag refuses every source here, unlike the game, where out-of-world damage and
		// creative players still get through.
		return this.invulnerable;
	}

	public boolean m_6084_()
	{
		return this.removalReason == null;
	}

	public void m_142687_(Entity.RemovalReason reason)
	{
		// The reason is overwritten even when one is already set, unlike the game, which keeps the
		// first.
		this.removalReason = reason;
		for (Entity passenger : new ArrayList<>(this.passengers))
			passenger.m_8127_();
		this.m_8127_();
		this.f_19853_.removeEntity(this);
	}

	public boolean isRemoved()
	{
		return this.removalReason != null;
	}

	public void m_146870_()
	{
		this.m_142687_(Entity.RemovalReason.DISCARDED);
	}

	public void m_6074_()
	{
		this.m_142687_(Entity.RemovalReason.KILLED);
	}

	/**
	 * A player's right click on the entity; a plain entity does nothing with it.
	 */
	public InteractionResult interact(Player player, InteractionHand hand)
	{
		return InteractionResult.PASS;
	}

	/**
	 * Forge's rule for farmland: a living thing bigger than a small animal may trample it, the
	 * likelier the farther past half a block it fell.
	 */
	public boolean canTrample(float fallDistance)
	{
		// Mob griefing is not consulted here, unlike Forge, which lets a non-player trample only
		// where mob griefing is allowed.
		return this.f_19853_.f_46441_.nextFloat() < fallDistance - 0.5F && this instanceof LivingEntity && this.m_20205_() * this.m_20205_() * this.m_20206_() > 0.512F;
	}

	public boolean m_7307_(Entity entity)
	{
		return false;
	}

	@Nullable
	public Team m_5647_()
	{
		// Always null in this stub, unlike the game, which looks the team up on the scoreboard.
		return null;
	}

	public double m_20275_(double x, double y, double z)
	{
		double dx = this.x - x;
		double dy = this.y - y;
		double dz = this.z - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double m_20280_(Entity entity)
	{
		return this.m_20275_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
	}

	public float m_20270_(Entity entity)
	{
		return (float) Math.sqrt(this.m_20280_(entity));
	}

	/**
	 * No sound is played in this stub, unlike the game, which plays it at the entity unless it is
	 * silent.
	 */
	public void m_5496_(SoundEvent sound, float volume, float pitch)
	{
	}

	public SoundSource m_5720_()
	{
		return SoundSource.NEUTRAL;
	}

	protected void m_7355_(BlockPos pos, BlockState state)
	{
	}

	protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos)
	{
	}

	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source)
	{
		return false;
	}

	protected Entity.MovementEmission m_142319_()
	{
		return Entity.MovementEmission.ALL;
	}

	protected boolean m_142039_()
	{
		return false;
	}

	protected void m_142043_()
	{
	}

	public boolean m_20067_()
	{
		return this.silent;
	}

	public void m_20225_(boolean silent)
	{
		this.silent = silent;
	}

	public boolean m_20068_()
	{
		return this.noGravity;
	}

	public void m_20242_(boolean noGravity)
	{
		this.noGravity = noGravity;
	}

	public boolean m_20147_()
	{
		return this.invulnerable;
	}

	public void m_20331_(boolean invulnerable)
	{
		this.invulnerable = invulnerable;
	}

	/**
	 * As the game keeps it: invisibility is the sixth of the shared flags in the entity's data.
	 */
	public boolean m_20145_()
	{
		return (this.f_19804_.m_135370_(f_19805_) & 1 << 5) != 0;
	}

	public void m_6842_(boolean invisible)
	{
		byte flags = this.f_19804_.m_135370_(f_19805_);
		this.f_19804_.m_135381_(f_19805_, (byte) (invisible ? flags | 1 << 5 : flags & ~(1 << 5)));
	}

	public boolean m_20142_()
	{
		return this.sprinting;
	}

	public void setSprinting(boolean sprinting)
	{
		this.sprinting = sprinting;
	}

	public boolean m_6144_()
	{
		return this.shiftKeyDown;
	}

	public void setShiftKeyDown(boolean shiftKeyDown)
	{
		this.shiftKeyDown = shiftKeyDown;
	}

	/**
	 * Crouching follows the shift key, as a player's pose does.
	 */
	public boolean m_6047_()
	{
		return this.shiftKeyDown;
	}

	public boolean m_6069_()
	{
		return false;
	}

	public boolean m_6067_()
	{
		return false;
	}

	public boolean m_5833_()
	{
		return false;
	}

	public boolean m_5825_()
	{
		return this.type.m_20672_();
	}

	public int m_20094_()
	{
		return this.remainingFireTicks;
	}

	public void m_7311_(int ticks)
	{
		this.remainingFireTicks = ticks;
	}

	public void m_20254_(int seconds)
	{
		// Fire protection is not applied here, unlike the game, which shortens a living entity's
		// burning by its enchantment.
		this.m_7311_(Math.max(this.remainingFireTicks, seconds * 20));
	}

	public boolean m_5829_()
	{
		return false;
	}

	public boolean m_6094_()
	{
		return false;
	}

	public boolean m_6087_()
	{
		return false;
	}

	public boolean m_7337_(Entity entity)
	{
		return entity.m_5829_() && !this.m_20365_(entity);
	}

	public boolean m_6090_()
	{
		return false;
	}

	public boolean m_6072_()
	{
		return true;
	}

	public void m_20091_()
	{
		this.portalCooldown = 300;
	}

	public boolean m_20092_()
	{
		return this.portalCooldown > 0;
	}

	/**
	 * As Forge does for a player: the teleporter gives the place, then places the entity, which
	 * moves itself into the destination level.
	 */
	@Nullable
	public Entity changeDimension(ServerLevel destination, ITeleporter teleporter)
	{
		if (!(this.f_19853_ instanceof ServerLevel current))
			return null;
		PortalInfo info = teleporter.getPortalInfo(this, destination, level -> null);
		if (info == null)
			return null;
		// The same entity is moved and returned here, unlike Forge, which fires a travel event,
		// spawns a copy in the destination and removes the original.
		return teleporter.placeEntity(this, current, destination, this.yRot, spawnPortal ->
		{
			this.m_7678_(info.f_77676_.f_82479_, info.f_77676_.f_82480_, info.f_77676_.f_82481_, info.f_77678_, info.f_77679_);
			this.m_20256_(info.f_77677_);
			this.changeLevel(destination);
			return this;
		});
	}

	/**
	 * The entity's travel into another level: it leaves the old level's lists and joins the new
	 * one.
	 */
	protected void changeLevel(ServerLevel destination)
	{
		this.f_19853_.removeEntity(this);
		this.f_19853_ = destination;
		destination.m_7967_(this);
	}

	protected void m_19970_(LivingEntity attacker, Entity target)
	{
	}

	public void m_6123_(Player player)
	{
	}

	public void m_6452_(ServerPlayer player)
	{
	}

	public void m_6457_(ServerPlayer player)
	{
	}

	public List<Entity> m_20197_()
	{
		// The live list is returned, so callers can change it, unlike the game, whose list is
		// immutable.
		return this.passengers;
	}

	public boolean m_20160_()
	{
		return !this.passengers.isEmpty();
	}

	public boolean m_20363_(Entity entity)
	{
		return this.passengers.contains(entity);
	}

	public boolean m_20159_()
	{
		return this.vehicle != null;
	}

	@Nullable
	public Entity m_20202_()
	{
		return this.vehicle;
	}

	public Entity m_20201_()
	{
		Entity root = this;
		while (root.m_20159_())
			root = root.m_20202_();
		return root;
	}

	public boolean m_20365_(Entity entity)
	{
		return this.m_20201_() == entity.m_20201_();
	}

	protected boolean m_7341_(Entity vehicle)
	{
		return true;
	}

	public boolean m_20329_(Entity vehicle)
	{
		return this.m_7998_(vehicle, false);
	}

	public boolean m_7998_(Entity vehicle, boolean force)
	{
		if (vehicle == this || vehicle.m_20365_(this) || !force && !this.m_7341_(vehicle))
			return false;
		if (this.m_20159_())
			this.m_8127_();
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		return true;
	}

	public void m_8127_()
	{
		if (this.vehicle != null)
		{
			this.vehicle.passengers.remove(this);
			this.vehicle = null;
		}
	}

	public void m_7332_(Entity passenger)
	{
		if (this.m_20363_(passenger))
			passenger.m_6034_(this.x, this.y + this.m_6048_() + passenger.m_6049_(), this.z);
	}

	public double m_6048_()
	{
		return this.dimensions.f_20378_ * 0.75D;
	}

	public double getMountedYOffset()
	{
		return this.m_6048_();
	}

	public double m_6049_()
	{
		return 0.0D;
	}

	public boolean m_6109_()
	{
		return false;
	}

	public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target)
	{
		// The anchor is ignored and the eyes are always used, and the angles are not wrapped to
		// -180..180 as the game does.
		double dx = target.f_82479_ - this.x;
		double dy = target.f_82480_ - this.m_20188_();
		double dz = target.f_82481_ - this.z;
		double horizontal = Math.sqrt(dx * dx + dz * dz);
		this.m_146926_((float) -(Math.atan2(dy, horizontal) * (180F / Math.PI)));
		this.m_146922_((float) (Math.atan2(dz, dx) * (180F / Math.PI)) - 90.0F);
	}

	public void m_6352_(Component message, UUID sender)
	{
	}

	public void m_7822_(byte id)
	{
	}

	@Nullable
	public ItemEntity m_19998_(ItemLike item)
	{
		return this.m_19983_(new ItemStack(item));
	}

	@Nullable
	public ItemEntity m_19983_(ItemStack stack)
	{
		return this.m_5552_(stack, 0.0F);
	}

	@Nullable
	public ItemEntity m_5552_(ItemStack stack, float offsetY)
	{
		if (stack.m_41619_())
			return null;
		ItemEntity item = new ItemEntity(this.f_19853_, this.x, this.y + offsetY, this.z, stack);
		item.m_32060_();
		this.f_19853_.m_7967_(item);
		return item;
	}

	/**
	 * As the game saves an entity, with Forge's capabilities under ForgeCaps.
	 */
	public CompoundTag saveWithoutId(CompoundTag compound)
	{
		// Only the UUID, capabilities and subclass data are written, unlike the game, which also
		// saves position, motion, rotation, fire and name; loading reads the same subset.
		compound.m_128362_("UUID", this.uuid);
		compound.m_128365_("ForgeCaps", this.serializeCaps());
		this.m_7380_(compound);
		return compound;
	}

	public void m_20258_(CompoundTag compound)
	{
		if (compound.m_128403_("UUID"))
			this.uuid = compound.m_128342_("UUID");
		if (compound.m_128425_("ForgeCaps", 10))
			this.deserializeCaps(compound.m_128469_("ForgeCaps"));
		this.m_7378_(compound);
	}

	@Override
	public String toString()
	{
		return this.getClass().getSimpleName() + "[" + this.type + ", " + this.x + ", " + this.y + ", " + this.z + "]";
	}

	public enum MovementEmission
	{
		NONE,
		EVENTS,
		ALL;
	}

	public enum RemovalReason
	{
		KILLED,
		DISCARDED,
		UNLOADED_WITH_PLAYER,
		CHANGED_DIMENSION;
	}
}
