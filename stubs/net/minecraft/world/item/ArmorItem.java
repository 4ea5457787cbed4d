// Stand-in for Minecraft's ArmorItem (stubs/): a piece of armour, its material and defense.
package net.minecraft.world.item;

import net.minecraft.core.Holder;

/** A wearable armour piece. */
public class ArmorItem extends Item {
    private final Holder<ArmorMaterial> material;
    private final int defense;

    /** A piece of the material with the given defense points. */
    public ArmorItem(Holder<ArmorMaterial> material, int defense) {
        this.material = material;
        this.defense = defense;
    }

    /** The material. */
    public Holder<ArmorMaterial> getMaterial() {
        return material;
    }

    /** Defense points. */
    public int getDefense() {
        return defense;
    }
}
