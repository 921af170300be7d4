// Stand-in for Forge's net.minecraftforge.client.model.data.EmptyModelData: model data holding nothing.
package net.minecraftforge.client.model.data;

public enum EmptyModelData implements IModelData
{
	INSTANCE
}
