// Stand-in for Forge's net.minecraftforge.common.data.ExistingFileHelper: handed to data providers to check which files already exist.
package net.minecraftforge.common.data;

public class ExistingFileHelper
{
}
