// Stand-in for Minecraft's net.minecraft.client.gui.components.toasts.Toast: a pop-up notice with its size and visibility.
package net.minecraft.client.gui.components.toasts;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;

public interface Toast
{
	ResourceLocation f_94893_ = new ResourceLocation("textures/gui/toasts.png");

	Toast.Visibility m_7172_(PoseStack poseStack, ToastComponent toastComponent, long timeSinceLastVisible);

	default int m_7828_()
	{
		return 160;
	}

	default int m_94899_()
	{
		return 32;
	}

	public static enum Visibility
	{
		SHOW,
		HIDE;
	}
}
