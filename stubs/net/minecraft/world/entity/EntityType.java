// Stand-in for Minecraft's net.minecraft.world.entity.EntityType: keeps factory, category and size, and makes entities with the factory.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.Tag;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Cod;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Salmon;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>>
{
	public static final EntityType<Arrow> f_20548_ = register("arrow", EntityType.Builder.<Arrow>m_20704_(Arrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
	public static final EntityType<ArmorStand> f_20529_ = register("armor_stand", EntityType.Builder.m_20704_(ArmorStand::new, MobCategory.MISC).m_20699_(0.5F, 1.975F));
	public static final EntityType<Cat> f_20553_ = register("cat", EntityType.Builder.m_20704_(Cat::new, MobCategory.CREATURE).m_20699_(0.6F, 0.7F));
	public static final EntityType<CaveSpider> f_20554_ = register("cave_spider", EntityType.Builder.m_20704_(CaveSpider::new, MobCategory.MONSTER).m_20699_(0.7F, 0.5F));
	public static final EntityType<Cod> f_20556_ = register("cod", EntityType.Builder.m_20704_(Cod::new, MobCategory.WATER_AMBIENT).m_20699_(0.5F, 0.3F));
	public static final EntityType<ExperienceOrb> f_20570_ = register("experience_orb", EntityType.Builder.<ExperienceOrb>m_20704_(ExperienceOrb::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
	public static final EntityType<FireworkRocketEntity> f_20451_ = register("firework_rocket", EntityType.Builder.<FireworkRocketEntity>m_20704_(FireworkRocketEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
	public static final EntityType<Fox> f_20452_ = register("fox", EntityType.Builder.m_20704_(Fox::new, MobCategory.CREATURE).m_20699_(0.6F, 0.7F));
	public static final EntityType<IronGolem> f_20460_ = register("iron_golem", EntityType.Builder.m_20704_(IronGolem::new, MobCategory.MISC).m_20699_(1.4F, 2.7F));
	public static final EntityType<ItemEntity> f_20461_ = register("item", EntityType.Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
	public static final EntityType<Ocelot> f_20505_ = register("ocelot", EntityType.Builder.m_20704_(Ocelot::new, MobCategory.CREATURE).m_20699_(0.6F, 0.7F));
	public static final EntityType<Parrot> f_20508_ = register("parrot", EntityType.Builder.m_20704_(Parrot::new, MobCategory.CREATURE).m_20699_(0.5F, 0.9F));
	public static final EntityType<Pig> f_20510_ = register("pig", EntityType.Builder.m_20704_(Pig::new, MobCategory.CREATURE).m_20699_(0.9F, 0.9F));
	public static final EntityType<Player> f_20532_ = register("player", EntityType.Builder.<Player>m_20710_(MobCategory.MISC).m_20699_(0.6F, 1.8F));
	public static final EntityType<Salmon> f_20519_ = register("salmon", EntityType.Builder.m_20704_(Salmon::new, MobCategory.WATER_AMBIENT).m_20699_(0.7F, 0.4F));
	public static final EntityType<Villager> f_20492_ = register("villager", EntityType.Builder.<Villager>m_20704_(Villager::new, MobCategory.MISC).m_20699_(0.6F, 1.95F));
	public static final EntityType<Vindicator> f_20493_ = register("vindicator", EntityType.Builder.m_20704_(Vindicator::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
	public static final EntityType<Witch> f_20495_ = register("witch", EntityType.Builder.m_20704_(Witch::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));

	private final EntityType.EntityFactory<T> factory;
	private final MobCategory category;
	private final EntityDimensions dimensions;
	private final boolean fireImmune;
	private final String name;
	@Nullable
	private final BiFunction<PlayMessages.SpawnEntity, Level, T> customClientFactory;

	private EntityType(EntityType.Builder<T> builder, String name)
	{
		this.factory = builder.factory;
		this.category = builder.category;
		this.dimensions = builder.dimensions;
		this.fireImmune = builder.fireImmune;
		this.customClientFactory = builder.customClientFactory;
		this.name = name;
	}

	private static <T extends Entity> EntityType<T> register(String name, EntityType.Builder<T> builder)
	{
		EntityType<T> type = builder.m_20712_(name);
		ForgeRegistries.ENTITIES.register(type.setRegistryName(new ResourceLocation(name)));
		return type;
	}

	@Nullable
	public T m_20615_(Level level)
	{
		return this.factory.m_20721_(this, level);
	}

	/**
	 * Unlike the game, this ignores the stack, player, alignPosition and invertY, so the item
	 * gives no name or entity data and the entity is not lifted onto the block. The entity also
	 * faces zero rather than a random way, and it is added without its passengers.
	 */
	@Nullable
	public T m_20592_(ServerLevel level, @Nullable ItemStack stack, @Nullable Player player, BlockPos pos, MobSpawnType reason, boolean alignPosition, boolean invertY)
	{
		T entity = this.m_20615_(level);
		if (entity == null)
			return null;
		entity.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, 0.0F, 0.0F);
		if (entity instanceof Mob mob)
			mob.m_6518_(level, level.m_6436_(pos), reason, null, null);
		level.m_7967_(entity);
		return entity;
	}

	public MobCategory m_20674_()
	{
		return this.category;
	}

	public EntityDimensions m_20680_()
	{
		return this.dimensions;
	}

	public AABB getAABB(double x, double y, double z)
	{
		return this.dimensions.makeBoundingBox(x, y, z);
	}

	public boolean m_20672_()
	{
		return this.fireImmune;
	}

	public boolean m_20609_(Tag<EntityType<?>> tag)
	{
		return tag.m_8110_(this);
	}

	public Component m_20676_()
	{
		ResourceLocation key = this.getRegistryName();
		return new TranslatableComponent(key == null ? "entity." + this.name : "entity." + key.m_135827_() + "." + key.m_135815_());
	}

	public ResourceLocation m_20677_()
	{
		ResourceLocation key = this.getRegistryName();
		return key == null ? new ResourceLocation("entities/" + this.name) : new ResourceLocation(key.m_135827_(), "entities/" + key.m_135815_());
	}

	/**
	 * The game returns the description key here, such as entity.minecraft.pig, but this stub
	 * returns the bare name.
	 */
	@Override
	public String toString()
	{
		return this.name;
	}

	public interface EntityFactory<T extends Entity>
	{
		@SuppressWarnings("rawtypes")
		T m_20721_(EntityType type, Level level);
	}

	public static class Builder<T extends Entity>
	{
		private final EntityType.EntityFactory<T> factory;
		private final MobCategory category;
		private EntityDimensions dimensions = new EntityDimensions(0.6F, 1.8F, false);
		private boolean fireImmune;
		@Nullable
		private BiFunction<PlayMessages.SpawnEntity, Level, T> customClientFactory;

		private Builder(EntityType.EntityFactory<T> factory, MobCategory category)
		{
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> EntityType.Builder<T> m_20704_(EntityType.EntityFactory<T> factory, MobCategory category)
		{
			return new EntityType.Builder<>(factory, category);
		}

		public static <T extends Entity> EntityType.Builder<T> m_20710_(MobCategory category)
		{
			return new EntityType.Builder<>((type, level) -> null, category);
		}

		public EntityType.Builder<T> m_20699_(float width, float height)
		{
			this.dimensions = new EntityDimensions(width, height, false);
			return this;
		}

		public EntityType.Builder<T> m_20719_()
		{
			this.fireImmune = true;
			return this;
		}

		/**
		 * Like the two builder calls below it, this drops its value, whereas the game's builder
		 * keeps the tracking range, update interval and velocity-update setting for the built
		 * type.
		 */
		public EntityType.Builder<T> m_20702_(int range)
		{
			return this;
		}

		public EntityType.Builder<T> m_20717_(int interval)
		{
			return this;
		}

		public EntityType.Builder<T> setShouldReceiveVelocityUpdates(boolean value)
		{
			return this;
		}

		public EntityType.Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> factory)
		{
			this.customClientFactory = factory;
			return this;
		}

		public EntityType<T> m_20712_(String name)
		{
			return new EntityType<>(this, name);
		}
	}
}
