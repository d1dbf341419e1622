// Stand-in for Minecraft's ItemStack of one item.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.RecipeType;

public record ItemStack(Item item) {

    public int getBurnTime(RecipeType<?> type) {
        return item.getBurnTime(type);
    }
}
