// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attributes: the vanilla attributes with their defaults.
package net.minecraft.world.entity.ai.attributes;

public class Attributes
{
	/**
	 * Plain attributes with no bounds; the game's are ranged, max health kept within 1 to 1024.
	 */
	public static final Attribute f_22276_ = new Attribute("attribute.name.generic.max_health", 20.0D);
	public static final Attribute f_22277_ = new Attribute("attribute.name.generic.follow_range", 32.0D);
	public static final Attribute f_22278_ = new Attribute("attribute.name.generic.knockback_resistance", 0.0D);
	public static final Attribute f_22279_ = new Attribute("attribute.name.generic.movement_speed", 0.7D);
	public static final Attribute f_22280_ = new Attribute("attribute.name.generic.flying_speed", 0.4D);
	public static final Attribute f_22281_ = new Attribute("attribute.name.generic.attack_damage", 2.0D);
	public static final Attribute f_22283_ = new Attribute("attribute.name.generic.attack_speed", 4.0D);
	public static final Attribute f_22284_ = new Attribute("attribute.name.generic.armor", 0.0D);
	public static final Attribute f_22285_ = new Attribute("attribute.name.generic.armor_toughness", 0.0D);
}
