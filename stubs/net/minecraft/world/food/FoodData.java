// Stand-in for Minecraft's net.minecraft.world.food.FoodData: a player's food and saturation levels.
package net.minecraft.world.food;

public class FoodData
{
	private int foodLevel = 20;
	private float saturationLevel = 5.0F;

	public boolean needsFood()
	{
		return this.foodLevel < 20;
	}

	public void setFoodLevel(int foodLevel)
	{
		this.foodLevel = foodLevel;
	}

	public void m_38707_(int nutrition, float saturationModifier)
	{
		this.foodLevel = Math.min(nutrition + this.foodLevel, 20);
		this.saturationLevel = Math.min(this.saturationLevel + nutrition * saturationModifier * 2.0F, this.foodLevel);
	}
}
