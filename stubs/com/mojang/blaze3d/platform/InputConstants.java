// Stand-in for Mojang's com.mojang.blaze3d.platform.InputConstants: keyboard keys by code.
package com.mojang.blaze3d.platform;

public class InputConstants
{
	/**
	 * The scan code is ignored here; the game uses it when keyCode is -1.
	 */
	public static InputConstants.Key m_84827_(int keyCode, int scanCode)
	{
		return new InputConstants.Key(keyCode);
	}

	public static final class Key
	{
		private final int value;

		Key(int value)
		{
			this.value = value;
		}

		@Override
		public boolean equals(Object other)
		{
			return other instanceof InputConstants.Key key && key.value == this.value;
		}

		@Override
		public int hashCode()
		{
			return this.value;
		}
	}
}
