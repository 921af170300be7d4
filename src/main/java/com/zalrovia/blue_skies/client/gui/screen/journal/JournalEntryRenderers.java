/*
 * Holds the renderable kinds a journal entry can display: an item icon, a 16x16 texture, a
 * full-page image and a rotating entity. Each reports a type string from getType and writes its
 * settings through toJson. init is a no-op except for EntityDisplay, which must be called before
 * render so that the shared static entity exists. EntityDisplay keeps one entity and one rotation
 * base for all instances, so only the most recently initialised entity is shown.
 */
package com.zalrovia.blue_skies.client.gui.screen.journal;

import com.google.gson.JsonObject;
import com.zalrovia.blue_skies.client.SkiesClientUtil;
import com.zalrovia.blue_skies.data.objects.IToJson;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class JournalEntryRenderers
{
	/**
	 * Type strings and toJson keys let each renderable be serialised back to data.
	 */
	public interface IRenderable extends IToJson<IRenderable>
	{
		@OnlyIn(Dist.CLIENT)
		public void render(PoseStack matrix, Minecraft mc, int x, int y, float partialTicks);

		public String getType();

		@OnlyIn(Dist.CLIENT)
		public default void init(Minecraft mc)
		{
		}
	}

	public static class ItemIcon implements IRenderable
	{
		private final ItemStack item;

		public ItemIcon(ItemLike item)
		{
			this.item = new ItemStack(item);
		}

		@Override
		@OnlyIn(Dist.CLIENT)
		public void render(PoseStack matrix, Minecraft mc, int x, int y, float partialTicks)
		{
			// Offsets by BlueJournalScreen.translateX/translateY, which TextureIcon's render does
			// not apply.
			mc.m_91291_().m_115218_(this.item, x + BlueJournalScreen.translateX, y + BlueJournalScreen.translateY);
		}

		@Override
		public String getType()
		{
			return "item";
		}

		@Override
		public JsonObject toJson()
		{
			JsonObject json = new JsonObject();
			// Stored by the item's registry name; the stack's other state is not written.
			json.addProperty("item", this.item.m_41720_().getRegistryName().toString());
			return json;
		}
	}

	public static class TextureIcon implements IRenderable
	{
		private final ResourceLocation texture;

		public TextureIcon(ResourceLocation texture)
		{
			this.texture = texture;
		}

		@Override
		@OnlyIn(Dist.CLIENT)
		public void render(PoseStack matrix, Minecraft mc, int x, int y, float partialTicks)
		{
			SkiesClientUtil.bind(this.texture);
			// Draws the whole 16x16 texture at x, y with no translate offsets.
			GuiComponent.m_93133_(matrix, x, y, 0.0F, 0.0F, 16, 16, 16, 16);
		}

		@Override
		public String getType()
		{
			return "texture";
		}

		@Override
		public JsonObject toJson()
		{
			JsonObject json = new JsonObject();
			json.addProperty("texture", this.texture.toString());
			return json;
		}
	}

	public static class ImageDisplay implements IRenderable
	{
		private final ResourceLocation image;

		public ImageDisplay(ResourceLocation image)
		{
			this.image = image;
		}

		@Override
		@OnlyIn(Dist.CLIENT)
		public void render(PoseStack matrix, Minecraft mc, int width, int height, float partialTicks)
		{
			SkiesClientUtil.bind(this.image);

			int bookHeight = 220;
			// Draws a 153x220 region of a 256x256 texture at width / 2, vertically centred, e.g.
			// height 300 gives y = 40.
			GuiComponent.m_93133_(matrix, width / 2, (height - bookHeight) / 2, 0.0F, 0.0F, 153, bookHeight, 256, 256);
		}

		@Override
		public String getType()
		{
			return "image";
		}

		@Override
		public JsonObject toJson()
		{
			JsonObject json = new JsonObject();
			json.addProperty("image", this.image.toString());
			return json;
		}
	}

	public static class EntityDisplay implements IRenderable
	{
		/**
		 * Static, so every EntityDisplay shares one entity and one rotation base; the last init
		 * wins.
		 */
		private static float rotation = 0.0F;
		private static LivingEntity entity;

		private final EntityType<?> entityType;
		private final int scale, yOffset;

		public EntityDisplay(EntityType<?> entityType, int scale, int yOffset)
		{
			this.entityType = entityType;
			this.scale = scale;
			this.yOffset = yOffset;
		}

		public EntityType<?> getEntity()
		{
			return this.entityType;
		}

		@Override
		@OnlyIn(Dist.CLIENT)
		public void init(Minecraft mc)
		{
			// The previous shared entity gets m_146870_ before it is replaced.
			if (entity != null)
				entity.m_146870_();

			Level world = mc.f_91073_;
			Entity newEntity = this.entityType.m_20615_(world);

			// Types that do not produce a LivingEntity fall back to EntityType.f_20510_, so render
			// has a living entity to draw.
			entity = newEntity instanceof LivingEntity ? (LivingEntity) newEntity : (LivingEntity) EntityType.f_20510_.m_20615_(world);
			entity.m_146926_(0.0F);
			entity.m_146922_(0.0F);
			entity.f_20885_ = entity.f_20883_ = 0.0F;

			Player player = mc.f_91074_;
			// Chosen so that rotationTick starts near -45 at init. For example, init at f_19797_
			// 1000 gives -1045, and render at tick 1010 with partialTicks 0.5 gives -34.5.
			rotation = -player.f_19797_ - 45;
		}

		@Override
		@OnlyIn(Dist.CLIENT)
		public void render(PoseStack matrix, Minecraft mc, int width, int height, float partialTicks)
		{
			PoseStack viewStack = RenderSystem.m_157191_();
			Player player = mc.f_91074_;

			viewStack.m_85836_();
			// The entity is anchored 70 right of width / 2 and shifted by yOffset, with the
			// journal translate offsets added.
			viewStack.m_85837_(width / 2 + 70 + BlueJournalScreen.translateX, height / 2 + this.yOffset + BlueJournalScreen.translateY, 200);

			float rotationTick = rotation + (player.f_19797_ + partialTicks);
			viewStack.m_85845_(Vector3f.f_122225_.m_122240_(rotationTick));
			// The second axis only wobbles by ±2 through the sine of rotationTick / 20, while the
			// first axis turns steadily with ticks.
			viewStack.m_85845_(Vector3f.f_122223_.m_122240_((float) Math.sin(rotationTick / 20.0F) * 2F));
			viewStack.m_85837_(0, 0, -50);

			InventoryScreen.m_98850_(0, 0, this.scale, 0.0F, 0.0F, entity);

			// Pops the view stack pushed above, then calls RenderSystem.m_157182_, so later
			// drawing is unaffected by these transforms.
			viewStack.m_85849_();
			RenderSystem.m_157182_();
		}

		@Override
		public String getType()
		{
			return "entity";
		}

		@Override
		public JsonObject toJson()
		{
			JsonObject json = new JsonObject();
			// Writes the entity's registry name with scale and y_offset, matching the constructor
			// arguments.
			json.addProperty("entity", this.entityType.getRegistryName().toString());
			json.addProperty("scale", this.scale);
			json.addProperty("y_offset", this.yOffset);
			return json;
		}
	}
}
