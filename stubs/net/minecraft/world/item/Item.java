// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.item.crafting.RecipeType;

public class Item {

    public int burnTime;
    private final Holder.Reference<Item> holder = new Holder.Reference<>(this);

    public Holder.Reference<Item> builtInRegistryHolder() {
        return holder;
    }

    /**
     * Ignores the recipe type; returns the field.
     */
    public int getBurnTime(RecipeType<?> type) {
        return burnTime;
    }
}
