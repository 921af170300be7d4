// Stand-in for Minecraft's net.minecraft.core.dispenser.OptionalDispenseItemBehavior: a dispense that records whether it worked.
package net.minecraft.core.dispenser;

public abstract class OptionalDispenseItemBehavior extends DefaultDispenseItemBehavior
{
	private boolean success = true;

	/**
	 * The flag is not read here, while in the game it picks the dispense sound.
	 */
	public void m_123573_(boolean success)
	{
		this.success = success;
	}
}
