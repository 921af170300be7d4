// Stand-in for Minecraft's net.minecraft.client.gui.components.AbstractWidget: a widget keeping its position, size, message and state; a click inside it runs onClick.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;

/**
 * Rendering here only updates the hovered flag and draws nothing, unlike Minecraft. A left click
 * inside an active, visible widget calls m_5716_.
 */
public abstract class AbstractWidget extends GuiComponent implements Widget, GuiEventListener, NarratableEntry
{
	protected int f_93618_;
	protected int f_93619_;
	public int f_93620_;
	public int f_93621_;
	private Component message;
	protected boolean f_93622_;
	public boolean f_93623_ = true;
	public boolean f_93624_ = true;
	private boolean focused;

	public AbstractWidget(int x, int y, int width, int height, Component message)
	{
		this.f_93620_ = x;
		this.f_93621_ = y;
		this.f_93618_ = width;
		this.f_93619_ = height;
		this.message = message;
	}

	@Override
	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick)
	{
		if (this.f_93624_)
		{
			this.f_93622_ = mouseX >= this.f_93620_ && mouseY >= this.f_93621_ && mouseX < this.f_93620_ + this.f_93618_ && mouseY < this.f_93621_ + this.f_93619_;
			this.m_6303_(poseStack, mouseX, mouseY, partialTick);
		}
	}

	public void m_6303_(PoseStack poseStack, int mouseX, int mouseY, float partialTick)
	{
	}

	/**
	 * This plays nothing here. Minecraft plays the button click sound, and its click handling
	 * calls it before m_5716_.
	 */
	public void m_7435_(SoundManager soundManager)
	{
	}

	public boolean m_198029_()
	{
		return this.f_93622_ || this.focused;
	}

	public void m_5716_(double mouseX, double mouseY)
	{
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button)
	{
		if (this.f_93623_ && this.f_93624_ && button == 0 && this.m_5953_(mouseX, mouseY))
		{
			this.m_5716_(mouseX, mouseY);
			return true;
		}
		return false;
	}

	@Override
	public boolean m_5953_(double mouseX, double mouseY)
	{
		return this.f_93623_ && this.f_93624_ && mouseX >= this.f_93620_ && mouseY >= this.f_93621_ && mouseX < this.f_93620_ + this.f_93618_ && mouseY < this.f_93621_ + this.f_93619_;
	}

	public boolean m_93696_()
	{
		return this.focused;
	}

	protected void m_93692_(boolean focused)
	{
		this.focused = focused;
	}

	public void m_93666_(Component message)
	{
		this.message = message;
	}

	public Component m_6035_()
	{
		return this.message;
	}
}
