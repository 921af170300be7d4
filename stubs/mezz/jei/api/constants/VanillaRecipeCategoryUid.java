// Stand-in for JEI's mezz.jei.api.constants.VanillaRecipeCategoryUid: the ids of JEI's categories for vanilla recipes.
package mezz.jei.api.constants;

import net.minecraft.resources.ResourceLocation;

public final class VanillaRecipeCategoryUid
{
	public static final ResourceLocation FURNACE = new ResourceLocation("minecraft", "furnace");
}
