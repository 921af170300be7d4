// Stand-in for Forge's net.minecraftforge.client.model.data.IModelData: extra data a block hands its model when it is drawn.
package net.minecraftforge.client.model.data;

/**
 * Declares none of the property lookups Forge's interface has.
 */
public interface IModelData
{
}
