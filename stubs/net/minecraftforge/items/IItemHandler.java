// Stand-in for Forge's net.minecraftforge.items.IItemHandler: an inventory offered to other blocks through the item handler capability.
package net.minecraftforge.items;

/**
 * Declares no methods, unlike Forge's interface, which reads and moves slot items.
 */
public interface IItemHandler
{
}
