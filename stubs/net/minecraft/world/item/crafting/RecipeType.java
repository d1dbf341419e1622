// Stand-in for Minecraft's recipe type.
package net.minecraft.world.item.crafting;

public interface RecipeType<T> {

    RecipeType<?> SMELTING = new RecipeType<>() {
    };
}
