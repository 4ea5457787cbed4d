// Stand-in for Minecraft's Player (stubs/): food, identity and four armour slots.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A player. */
public abstract class Player extends LivingEntity {
    private final UUID uuid = UUID.randomUUID();
    private final FoodData foodData = new FoodData();
    private final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));

    protected Player(Level level) {
        super(level);
    }

    /** The player's unique id. */
    public UUID getUUID() {
        return uuid;
    }

    /** The food level. */
    public FoodData getFoodData() {
        return foodData;
    }

    /** The four armour slots, feet to head; set a slot to wear a piece. */
    public List<ItemStack> getArmorSlots() {
        return armor;
    }
}
