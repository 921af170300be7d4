// Stand-in for JEI's mezz.jei.api.gui.drawable.IDrawableStatic: a still image that can be drawn with its edges masked.
package mezz.jei.api.gui.drawable;

import com.mojang.blaze3d.vertex.PoseStack;

public interface IDrawableStatic extends IDrawable
{
	void draw(PoseStack poseStack, int xOffset, int yOffset, int maskTop, int maskBottom, int maskLeft, int maskRight);
}
