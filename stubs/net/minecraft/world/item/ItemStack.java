// Stand-in for Minecraft's ItemStack (stubs/): an item in a slot.
package net.minecraft.world.item;

/** An item in a slot, or nothing. */
public final class ItemStack {
    /** An empty slot. */
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;

    /** One of the item. */
    public ItemStack(Item item) {
        this.item = item;
    }

    /** Whether the slot holds nothing. */
    public boolean isEmpty() {
        return item == null;
    }

    /** The item. */
    public Item getItem() {
        return item;
    }
}
