// Stand-in for JEI's mezz.jei.api.helpers.IJeiHelpers: hands a plug-in JEI's helpers.
package mezz.jei.api.helpers;

public interface IJeiHelpers
{
	IGuiHelper getGuiHelper();
}
