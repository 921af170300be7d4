// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.AbstractContainerScreen: a menu screen keeping its menu, image size, label places and position; slots and drawing do nothing.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

/**
 * Keeps the menu and its centred position, but slot clicks, labels and drawing do nothing, unlike
 * Minecraft.
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T>
{
	protected int f_97726_ = 176;
	protected int f_97727_ = 166;
	protected int f_97728_;
	protected int f_97729_;
	protected int f_97731_;
	protected final T f_97732_;
	protected int f_97735_;
	protected int f_97736_;

	public AbstractContainerScreen(T menu, Inventory playerInventory, Component title)
	{
		super(title);
		this.f_97732_ = menu;
		this.f_97728_ = 8;
		this.f_97729_ = 6;
		this.f_97731_ = this.f_97727_ - 94;
	}

	@Override
	protected void m_7856_()
	{
		super.m_7856_();
		this.f_97735_ = (this.f_96543_ - this.f_97726_) / 2;
		this.f_97736_ = (this.f_96544_ - this.f_97727_) / 2;
	}

	@Override
	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick)
	{
	}

	protected void m_7025_(PoseStack poseStack, int mouseX, int mouseY)
	{
	}

	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY)
	{
	}

	protected abstract void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY);

	protected boolean m_7467_(double mouseX, double mouseY, int guiLeft, int guiTop, int mouseButton)
	{
		return mouseX < (double) guiLeft || mouseY < (double) guiTop || mouseX >= (double) (guiLeft + this.f_97726_) || mouseY >= (double) (guiTop + this.f_97727_);
	}

	/**
	 * Does nothing here, whereas Minecraft sends the click to the server.
	 */
	protected void m_6597_(Slot slot, int slotId, int mouseButton, ClickType type)
	{
	}

	@Override
	public void m_96624_()
	{
		// Runs m_181908_ without checking that the player is alive, unlike Minecraft, which closes
		// the menu otherwise.
		super.m_96624_();
		this.m_181908_();
	}

	protected void m_181908_()
	{
	}

	// As the game's menu screen does when it closes: the player closes its menu.
	@Override
	public void m_7379_()
	{
		this.f_96541_.f_91074_.m_6915_();
		super.m_7379_();
	}

	@Override
	public boolean m_7043_()
	{
		return false;
	}

	@Override
	public T m_6262_()
	{
		return this.f_97732_;
	}

	public int getGuiLeft()
	{
		return this.f_97735_;
	}

	public int getGuiTop()
	{
		return this.f_97736_;
	}

	public int getXSize()
	{
		return this.f_97726_;
	}

	public int getYSize()
	{
		return this.f_97727_;
	}
}
