// Stand-in for JEI's mezz.jei.api.ingredients.IIngredientRenderer: draws a mod's own ingredient type and gives its tooltip.
package mezz.jei.api.ingredients;

import java.util.List;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.TooltipFlag;

public interface IIngredientRenderer<T>
{
	void render(PoseStack poseStack, int xPosition, int yPosition, @Nullable T ingredient);

	List<Component> getTooltip(T ingredient, TooltipFlag tooltipFlag);
}
