// Stand-in for Minecraft's net.minecraft.client.Options: the client options, at their defaults.
package net.minecraft.client;

public class Options
{
	public boolean f_92062_;
	public final KeyMapping f_92092_ = new KeyMapping("key.inventory", 69, "key.categories.inventory");
	public String f_92075_ = "en_us";
}
