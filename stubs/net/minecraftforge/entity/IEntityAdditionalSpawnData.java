// Stand-in for Forge's net.minecraftforge.entity.IEntityAdditionalSpawnData: an entity's own data, sent with its spawn packet to the client's copy.
package net.minecraftforge.entity;

import net.minecraft.network.FriendlyByteBuf;

public interface IEntityAdditionalSpawnData
{
	void writeSpawnData(FriendlyByteBuf buffer);

	void readSpawnData(FriendlyByteBuf additionalData);
}
