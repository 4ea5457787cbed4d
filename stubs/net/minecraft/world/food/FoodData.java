// Stand-in for Minecraft's FoodData (stubs/): a player's food level.
package net.minecraft.world.food;

/** Food points, 20 when full. */
public class FoodData {
    private int foodLevel = 20;

    /** Food points left. */
    public int getFoodLevel() {
        return foodLevel;
    }

    /** Sets the food points. */
    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
