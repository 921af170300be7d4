// Stand-in for Forge's net.minecraftforge.data.loading.DatagenModLoader: whether the game runs its data generators, as the launcher's data run says.
package net.minecraftforge.data.loading;

public class DatagenModLoader
{
	private static boolean runningDataGen;

	public static boolean isRunningDataGen()
	{
		return runningDataGen;
	}

	public static void setRunningDataGen(boolean running)
	{
		runningDataGen = running;
	}
}
