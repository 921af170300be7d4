// Stand-in for Minecraft's net.minecraft.world.level.levelgen.carver.CarverDebugSettings: whether a carver shows its carve and with which block.
package net.minecraft.world.level.levelgen.carver;

import net.minecraft.world.level.block.state.BlockState;

public class CarverDebugSettings
{
	/**
	 * Air state null here, unlike Minecraft's default.
	 */
	public static final CarverDebugSettings f_159114_ = new CarverDebugSettings(false, null);
	private final boolean debugMode;
	private final BlockState airState;

	private CarverDebugSettings(boolean debugMode, BlockState airState)
	{
		this.debugMode = debugMode;
		this.airState = airState;
	}

	public static CarverDebugSettings m_159136_(boolean debugMode, BlockState airState)
	{
		return new CarverDebugSettings(debugMode, airState);
	}
}
