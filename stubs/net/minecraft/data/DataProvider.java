// Stand-in for Minecraft's net.minecraft.data.DataProvider: something that writes generated data files.
package net.minecraft.data;

import java.io.IOException;

public interface DataProvider
{
	void m_6865_(HashCache cache) throws IOException;

	String m_6055_();
}
