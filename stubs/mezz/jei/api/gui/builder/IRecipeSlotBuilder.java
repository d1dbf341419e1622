// Stand-in for JEI's recipe slot builder.
package mezz.jei.api.gui.builder;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;

public interface IRecipeSlotBuilder {

    IRecipeSlotBuilder setStandardSlotBackground();

    IRecipeSlotBuilder addFluidStack(Fluid fluid, long amount);

    IRecipeSlotBuilder addItemStack(ItemStack stack);
}
