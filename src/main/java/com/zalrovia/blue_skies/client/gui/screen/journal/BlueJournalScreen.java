/*
 * Base for the journal's two-page book screens. Init calls the subclass's loadData, then adds
 * back, previous and next buttons. Render draws both page textures, then the subclass extras, then
 * widgets in two passes. Pages move two at a time. Closing stores the screen in the static
 * savedScreen so open resumes there, and goBack walks the previousScreen chain. A ten-key sequence
 * toggles a mode in which the whole book is translated to a point that moves every tick and
 * bounces off the screen edges. Mouse input is shifted by the same amount so widgets stay
 * clickable.
 */
package com.zalrovia.blue_skies.client.gui.screen.journal;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.SkiesClientUtil;
import com.zalrovia.blue_skies.client.gui.screen.journal.widgets.JournalBackButton;
import com.zalrovia.blue_skies.client.gui.screen.journal.widgets.JournalPageButton;
import com.zalrovia.blue_skies.network.PacketHandler;
import com.zalrovia.blue_skies.network.c_to_s.OpenInventoryPacket;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nullable;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.chat.NarratorChatListener;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;

public abstract class BlueJournalScreen extends Screen
{
	public static final ResourceLocation PAGE_LEFT = BlueSkies.locate("textures/gui/journal/page_left.png");
	public static final ResourceLocation PAGE_RIGHT = BlueSkies.locate("textures/gui/journal/page_right.png");
	public static final ResourceLocation WIDGETS = BlueSkies.locate("textures/gui/journal/widgets.png");
	public static final ResourceLocation DISPLAY_FRAME = BlueSkies.locate("textures/gui/journal/display_frame.png");

	private static final Component SCREEN_NAME = new TranslatableComponent("");
	/**
	 * The sequence is up, up, down, down, left, right, left, right, B, A. codeIndex counts how
	 * many keys have matched in a row.
	 */
	private static final int[] CODE = new int[] { GLFW.GLFW_KEY_UP, GLFW.GLFW_KEY_UP, GLFW.GLFW_KEY_DOWN, GLFW.GLFW_KEY_DOWN, GLFW.GLFW_KEY_LEFT, GLFW.GLFW_KEY_RIGHT, GLFW.GLFW_KEY_LEFT, GLFW.GLFW_KEY_RIGHT, GLFW.GLFW_KEY_B, GLFW.GLFW_KEY_A };
	private int codeIndex = 0;
	private boolean showCode = false;
	/**
	 * The moving book's top-left corner is static, so all journal screens share it and the
	 * position survives moving between screens.
	 */
	private static int codeX = 0;
	private static int codeY = 0;
	/**
	 * The translation applied this frame. It is reset to 0 on every frame while the mode is off.
	 */
	public static int translateX = 0;
	public static int translateY = 0;
	private static int codeMotionX = 1;
	private static int codeMotionY = 1;

	/**
	 * The screen that open shows next. m_7379_ sets it, and goBack from the root clears it.
	 */
	public static BlueJournalScreen savedScreen = null;
	private static boolean openInventoryOnBackButton = false;

	protected final BlueJournalScreen previousScreen;
	protected int totalPages = 0;
	protected int page = 0;
	protected JournalBackButton backButton;
	protected JournalPageButton prevPageButton;
	protected JournalPageButton nextPageButton;

	public BlueJournalScreen(@Nullable BlueJournalScreen previousScreen)
	{
		super(SCREEN_NAME);
		this.previousScreen = previousScreen;
		// Carries key-sequence progress and the mode into a child screen, so the book keeps moving
		// while the player navigates deeper.
		this.codeIndex = previousScreen != null ? previousScreen.codeIndex : 0;
		this.showCode = previousScreen != null ? previousScreen.showCode : false;
	}

	@Override
	protected void m_7856_()
	{
			this.f_96541_.f_91068_.m_90926_(true);
		super.m_7856_();

		int middleX = this.f_96543_ / 2;
		int middleY = this.f_96544_ / 2;

		// loadData runs before the three buttons are added, and onPageChange runs last because it
		// dereferences the page buttons.
		this.loadData();
		this.backButton = this.m_142416_(new JournalBackButton(middleX - 30, middleY + 86, button -> this.goBack()));
		this.prevPageButton = this.m_142416_(new JournalPageButton(middleX - 155, middleY + 86, false, button ->
		{
			// Each spread shows two pages, so page steps by 2 and always stays even.
			if (this.page - 2 >= 0)
				this.setPage(this.page - 2);
		}));
		this.nextPageButton = this.m_142416_(new JournalPageButton(middleX + 113, middleY + 86, true, button ->
		{
			if (this.page + 2 < this.totalPages)
				this.setPage(this.page + 2);
		}));

		this.onPageChange();

		NarratorChatListener.f_93311_.m_93328_();
	}

	protected void loadData()
	{
	}

	@Override
	protected void m_142228_(NarrationElementOutput narration)
	{
		if (this.shouldSayUsageMessage())
			super.m_142228_(narration);
		else
			this.m_142227_(narration);
	}

	protected boolean shouldSayUsageMessage()
	{
		return false;
	}

	@Override
	public boolean m_5953_(double mouseX, double mouseY)
	{
		if (this.showCode)
		{
			// Removes the book's translation so hit tests match where widgets are drawn.
			mouseX = this.offsetMouseX(mouseX);
			mouseY = this.offsetMouseY(mouseY);
		}
		return super.m_5953_(mouseX, mouseY);
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int clickType)
	{
		if (this.showCode)
		{
			mouseX = this.offsetMouseX(mouseX);
			mouseY = this.offsetMouseY(mouseY);
		}
		return super.m_6375_(mouseX, mouseY, clickType);
	}

	@Override
	public void m_6305_(PoseStack matrix, int mouseX, int mouseY, float partialTicks)
	{
		this.m_7333_(matrix);

		if (this.showCode)
		{
			matrix.m_85836_();
			// codeX - width/2 + 163 is codeX minus the book's normal left edge, width/2 - 163, so
			// the book's left edge lands on codeX. For example, at width 400 the normal edge is
			// 37, and codeX 50 gives a translation of 13. 110 is half of the 220 height.
			translateX = codeX - this.f_96543_ / 2 + 163;
			translateY = codeY - this.f_96544_ / 2 + 110;
			matrix.m_85837_(translateX, translateY, 0);
			mouseX = (int) this.offsetMouseX(mouseX);
			mouseY = (int) this.offsetMouseY(mouseY);
		}
		else
			translateX = translateY = 0;

		int bookHeight = 220;
		int yOffset = (this.f_96544_ - bookHeight) / 2;
		SkiesClientUtil.bind(PAGE_LEFT);
		this.m_93228_(matrix, this.f_96543_ / 2 - 163, yOffset, 0, 0, 163, bookHeight);
		SkiesClientUtil.bind(PAGE_RIGHT);
		this.m_93228_(matrix, this.f_96543_ / 2, yOffset, 0, 0, 153, bookHeight);

		this.renderExtra(matrix, mouseX, mouseY, partialTicks);

		// Widgets for which m_198029_ returns false are drawn first and the rest second, so the
		// latter appear on top.
		for (Widget renderable : this.f_169369_)
			if (renderable instanceof AbstractWidget)
			{
				AbstractWidget widget = (AbstractWidget) renderable;
				if (!widget.m_198029_())
					widget.m_6305_(matrix, mouseX, mouseY, partialTicks);
			}

		for (Widget renderable : this.f_169369_)
			if (renderable instanceof AbstractWidget)
			{
				AbstractWidget widget = (AbstractWidget) renderable;
				if (widget.m_198029_())
					widget.m_6305_(matrix, mouseX, mouseY, partialTicks);
			}

		// Pops the pose pushed above. Both steps test showCode, which render never changes.
		if (this.showCode)
			matrix.m_85849_();
	}

	protected void renderExtra(PoseStack matrix, int mouseX, int mouseY, float partialTicks)
	{
	}

	protected void setPage(int page)
	{
		this.page = page;
		this.onPageChange();
	}

	protected void onPageChange()
	{
		// Next stays enabled while a later pair exists. With 5 pages, pages 0 and 2 enable it and
		// page 4 does not, since 4 < 3 is false.
		this.nextPageButton.f_93624_ = this.page < this.totalPages - 2;
		this.prevPageButton.f_93624_ = this.page > 0;
	}

	public static void open(boolean openInventoryOnBackButton)
	{
		Minecraft.m_91087_().m_91152_(BlueJournalScreen.savedScreen == null ? new BlueJournalStartScreen() : BlueJournalScreen.savedScreen);
		BlueJournalScreen.openInventoryOnBackButton = openInventoryOnBackButton;
	}

	@Override
	public void m_7379_()
	{
		// Storing this screen lets open return to the same page. The mode is switched off whenever
		// the journal closes.
		BlueJournalScreen.savedScreen = this;
		this.showCode = false;
		NarratorChatListener.f_93311_.m_93328_();
		super.m_7379_();
	}

	protected void goBack()
	{
		Player player = this.f_96541_.f_91074_;
		// With no previous screen this is the root. savedScreen is cleared so the next open starts
		// fresh, then either the inventory opens, with the server told, or no screen is shown.
		if (this.previousScreen == null)
		{
			BlueJournalScreen.savedScreen = null;
			if (BlueJournalScreen.openInventoryOnBackButton)
			{
				this.f_96541_.m_91152_(new InventoryScreen(player));
				PacketHandler.sendToServer(new OpenInventoryPacket.Vanilla());
			}
			else
				this.f_96541_.m_91152_(null);
		}
		else
		{
			this.f_96541_.m_91152_(this.previousScreen);
			// The mode travels back up the chain, the same way the constructor carries it down.
			this.previousScreen.showCode = this.showCode;
		}
	}

	@Override
	public boolean m_7933_(int key, int scancode, int modifier)
	{
		// A wrong key resets progress to 0 without rechecking it as a first key. So up, up, up
		// fails at the third up, and the sequence must be restarted. Progress resets at full
		// length, so the index stays within the array.
		if (key == BlueJournalScreen.CODE[this.codeIndex])
		{
			this.codeIndex++;

			if (this.codeIndex >= BlueJournalScreen.CODE.length)
			{
				this.f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SkiesSounds.ENTITY_FLUCTUANT_SPHERE_DISAPPEAR, 0.7F));
				this.showCode = !this.showCode;
				this.setCodeData();
				this.codeIndex = 0;
			}
		}
		else
			this.codeIndex = 0;

		// The switch runs whatever happened above, so the arrow keys in the sequence still turn
		// pages.
		switch (key)
		{
		case GLFW.GLFW_KEY_BACKSPACE:
			// Simulates a click at the button's own stored coordinates, so the button's handler
			// and any page bounds checks apply.
			this.backButton.m_6375_(this.backButton.f_93620_, this.backButton.f_93621_, 0);
			return true;
		case GLFW.GLFW_KEY_RIGHT:
			this.nextPageButton.m_6375_(this.nextPageButton.f_93620_, this.nextPageButton.f_93621_, 0);
			return true;
		case GLFW.GLFW_KEY_LEFT:
			this.prevPageButton.m_6375_(this.prevPageButton.f_93620_, this.prevPageButton.f_93621_, 0);
			return true;
		default:
		{
			InputConstants.Key input = InputConstants.m_84827_(key, scancode);
			// A key matching the f_92092_ mapping closes the journal through m_7379_, so the
			// screen is saved.
			if (this.f_96541_.f_91066_.f_92092_.isActiveAndMatches(input))
			{
				this.m_7379_();
				return true;
			}
			else
				return super.m_7933_(key, scancode, modifier);
		}
		}
	}

	@Override
	public void m_96624_()
	{
		if (this.showCode)
		{
			// 316 is the book's width, 163 + 153, and 220 its height. Touching an edge reverses
			// that axis and plays a sound, and touching both at once also plays a second sound.
			if (codeX <= 0 || codeX + 316 >= this.f_96543_)
			{
				codeMotionX *= -1;
				this.f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_12208_, 1.0F));
			}
			if (codeY <= 0 || codeY + 220 >= this.f_96544_)
			{
				codeMotionY *= -1;
				this.f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_12208_, 1.0F));
			}
			if ((codeX <= 0 || codeX + 316 >= this.f_96543_) && (codeY <= 0 || codeY + 220 >= this.f_96544_))
			{
				this.f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_12275_, 1.0F));
			}

			// Moves one pixel per tick on each axis.
			codeX += codeMotionX;
			codeY += codeMotionY;
		}
	}

	@Override
	public void m_6574_(Minecraft minecraft, int newWidth, int newHeight)
	{
		super.m_6574_(minecraft, newWidth, newHeight);
		// A resize re-centres the book and picks a new direction, so it never starts outside the
		// new bounds.
		this.setCodeData();
	}

	@Override
	public boolean m_7043_()
	{
		return false;
	}

	private final void setCodeData()
	{
		// Picks one of four diagonal directions at random and starts from the book's normal
		// position, which means zero translation.
		codeMotionX = Math.random() < 0.5 ? 1 : -1;
		codeMotionY = Math.random() < 0.5 ? 1 : -1;
		codeX = this.f_96543_ / 2 - 163;
		codeY = this.f_96544_ / 2 - 110;
	}

	private final double offsetMouseX(double mouseX)
	{
		return mouseX - (codeX - this.f_96543_ / 2 + 163);
	}

	private final double offsetMouseY(double mouseY)
	{
		return mouseY - (codeY - this.f_96544_ / 2 + 110);
	}
}
