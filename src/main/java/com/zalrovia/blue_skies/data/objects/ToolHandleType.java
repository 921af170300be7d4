/*
 * Describes a tool handle by its stick item, three float modifiers for durability, attack speed
 * and projectile damage, and an int color, and serializes these to JSON for the tool_handle_types
 * folder. getName and toString both read the stick's registry name, so a handle type is identified
 * by its stick.
 */
package com.zalrovia.blue_skies.data.objects;

import com.google.gson.JsonObject;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class ToolHandleType implements IToJson<ToolHandleType>
{
    /**
     * DEFAULT sets all three modifiers to 1. Its color comes from parsing "896727" in base 16,
     * which gives 9004839 (0x896727).
     */
    public static ToolHandleType DEFAULT = new ToolHandleType(1F, 1F, 1F, Items.f_42398_, Integer.parseInt("896727", 16));

    private final float durability;
    private final float attackSpeed;
    private final float projectileDamage;
    private final Item stick;
    private final int color;

    public ToolHandleType(float durability, float attackSpeed, float projectileDamage, Item stick, int color)
    {
        this.durability = durability;
        this.attackSpeed = attackSpeed;
        this.projectileDamage = projectileDamage;
        this.stick = stick;
        this.color = color;
    }

    @Override
    public JsonObject toJson()
    {
        JsonObject json = new JsonObject();

        json.addProperty("stick", this.stick.getRegistryName().toString());
        json.addProperty("attack_speed", this.attackSpeed);
        json.addProperty("projectile_damage", this.projectileDamage);
        json.addProperty("durability", this.durability);
        // The color is written as a plain decimal number, for example 9004839 for DEFAULT, not as
        // a hex string.
        json.addProperty("color", this.color);

        return json;
    }

    public static String getDirectory()
    {
        return "tool_handle_types";
    }

    public float getDurabilityModifier()
    {
        return this.durability;
    }

    public float getAttackSpeedModifier()
    {
        return this.attackSpeed;
    }

    public float getProjectileDamageModifier()
    {
        return this.projectileDamage;
    }

    public Item getStick()
    {
        return this.stick;
    }

    public int getColor()
    {
    	return this.color;
    }
    
    /**
     * Two handle types that use the same stick yield the same name.
     */
    public String getName() {
    	return this.getStick().getRegistryName().toString();
    }

    @Override
    public String toString()
    {
        return String.format("ToolHandleType: { stick: %s, durability: %s, attack_spd: %s, projectile_dmg: %s, color: %s }", this.stick.getRegistryName(), this.durability, this.attackSpeed, this.projectileDamage, this.color);
    }
}
