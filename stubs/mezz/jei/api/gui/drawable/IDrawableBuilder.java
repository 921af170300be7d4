// Stand-in for JEI's mezz.jei.api.gui.drawable.IDrawableBuilder: builds a still image from part of a texture.
package mezz.jei.api.gui.drawable;

public interface IDrawableBuilder
{
	IDrawableStatic build();
}
