// Stand-in for Forge's net.minecraftforge.fml.VersionChecker: the outcomes of an update check (nothing is fetched here).
package net.minecraftforge.fml;

public class VersionChecker
{
	public enum Status
	{
		/**
		 * Forge's enum also has PENDING, FAILED, OUTDATED and AHEAD.
		 */
		UP_TO_DATE,
		BETA,
		BETA_OUTDATED
	}
}
