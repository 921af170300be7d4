// Stand-in for Minecraft's net.minecraft.client.gui.screens.Screen: a screen keeping its title, size, widgets and listeners; init adds them, input goes to them, drawing does nothing.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * Keeps its widgets and passes input to them but draws nothing, unlike Minecraft.
 */
public abstract class Screen extends AbstractContainerEventHandler implements Widget
{
	protected final Component f_96539_;
	private final List<GuiEventListener> children = new ArrayList<>();
	private final List<NarratableEntry> narratables = new ArrayList<>();
	public final List<Widget> f_169369_ = new ArrayList<>();
	protected Minecraft f_96541_;
	public int f_96543_;
	public int f_96544_;
	public boolean f_96546_;
	protected Font f_96547_;

	protected Screen(Component title)
	{
		this.f_96539_ = title;
	}

	@Override
	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick)
	{
	}

	/**
	 * Escape closes the screen when allowed, but Tab does not move focus here, unlike Minecraft.
	 */
	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers)
	{
		if (keyCode == 256 && this.m_6913_())
		{
			this.m_7379_();
			return true;
		}
		return super.m_7933_(keyCode, scanCode, modifiers);
	}

	public boolean m_6913_()
	{
		return true;
	}

	public void m_7379_()
	{
		if (this.f_96541_ != null)
			this.f_96541_.m_91152_(null);
	}

	protected <T extends GuiEventListener & Widget & NarratableEntry> T m_142416_(T widget)
	{
		this.f_169369_.add(widget);
		this.children.add(widget);
		this.narratables.add(widget);
		return widget;
	}

	protected void m_6057_(PoseStack poseStack, ItemStack stack, int mouseX, int mouseY)
	{
	}

	public void m_96602_(PoseStack poseStack, Component text, int mouseX, int mouseY)
	{
	}

	/**
	 * This is always false here, whereas Minecraft reports whether a Shift key is held.
	 */
	public static boolean m_96638_()
	{
		return false;
	}

	public void m_6575_(Minecraft minecraft, int width, int height)
	{
		this.f_96541_ = minecraft;
		this.f_96547_ = minecraft.f_91062_;
		this.f_96543_ = width;
		this.f_96544_ = height;
		// Unlike Forge's screen, no pre-init event is posted before the lists are cleared; only
		// the post event after m_7856_ is sent.
		this.f_169369_.clear();
		this.children.clear();
		this.narratables.clear();
		this.m_7522_(null);
		this.m_7856_();
		// As Forge's screen does once set up: listeners of its init event add their own widgets.
		MinecraftForge.EVENT_BUS.post(new ScreenEvent.InitScreenEvent.Post(this, listener ->
		{
			if (listener instanceof Widget widget)
				this.f_169369_.add(widget);
			this.children.add(listener);
		}));
	}

	@Override
	public List<? extends GuiEventListener> m_6702_()
	{
		return this.children;
	}

	protected void m_7856_()
	{
	}

	public void m_96624_()
	{
	}

	public void m_7861_()
	{
	}

	public void m_7333_(PoseStack poseStack)
	{
	}

	public boolean m_7043_()
	{
		return true;
	}

	public void m_6574_(Minecraft minecraft, int width, int height)
	{
		this.m_6575_(minecraft, width, height);
	}

	protected void m_94718_(GuiEventListener listener)
	{
		this.m_7522_(listener);
	}

	protected void m_142227_(NarrationElementOutput output)
	{
	}

	protected void m_142228_(NarrationElementOutput output)
	{
	}
}
