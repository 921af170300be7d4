// Stand-in for Minecraft's net.minecraft.server.packs.repository.PackSource: where a pack comes from, marking its name.
package net.minecraft.server.packs.repository;

import net.minecraft.network.chat.Component;

public interface PackSource
{
	PackSource f_10528_ = name -> name;

	Component m_10540_(Component name);
}
