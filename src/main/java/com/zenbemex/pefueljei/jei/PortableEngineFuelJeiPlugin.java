package com.zenbemex.pefueljei.jei;

import com.zenbemex.pefueljei.ClientFuelTable;
import com.zenbemex.pefueljei.FuelEntry;
import com.zenbemex.pefueljei.PeFuelJei;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.IRecipeManager;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.Nullable;

/**
 * JEI discovers this class by annotation, and other code touches it only when JEI is loaded.
 */
@JeiPlugin
public class PortableEngineFuelJeiPlugin implements IModPlugin {

    /** Saved at runtime so a late sync can refresh the category live. */
    @Nullable
    private static IJeiRuntime runtime;

    @Override
    public ResourceLocation getPluginUid() {
        return PeFuelJei.id("jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new PortableEngineFuelCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    /**
     * At JEI load the table may still be empty; refresh() adds fuels once a sync arrives.
     */
    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Whatever fuel set the client has learned so far.
        registration.addRecipes(PortableEngineFuelCategory.TYPE, ClientFuelTable.entries());
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // One catalyst per engine colour that is registered, looked up by id.
        for (DyeColor colour : DyeColor.values()) {
            // Ids look like simulated:red_portable_engine. A missing id yields air and is skipped.
            Item engine = BuiltInRegistries.ITEM.get(
                    ResourceLocation.fromNamespaceAndPath("simulated", colour.getName() + "_portable_engine"));
            if (engine != Items.AIR) {
                registration.addRecipeCatalyst(new ItemStack(engine), PortableEngineFuelCategory.TYPE);
            }
        }
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
        // Stored for refresh(), and cleared on unload so refresh() does nothing while JEI is down.
        runtime = jeiRuntime;
    }

    @Override
    public void onRuntimeUnavailable() {
        runtime = null;
    }

    /**
     * Swaps the recipe list so it matches what the client now knows.
     * {@code addRecipes} alone is not enough when the new set is smaller —
     * stale fuels would linger — so every existing recipe is hidden first.
     */
    public static void refresh() {
        // Read once so the null check and the use see the same runtime.
        IJeiRuntime jei = runtime;
        if (jei == null) {
            return;
        }
        IRecipeManager recipes = jei.getRecipeManager();
        // Hidden entries from earlier refreshes are included, so every recipe of this type gets
        // hidden.
        List<FuelEntry> stale = recipes.createRecipeLookup(PortableEngineFuelCategory.TYPE)
                .includeHidden()
                .get()
                .toList();
        recipes.hideRecipes(PortableEngineFuelCategory.TYPE, stale);
        List<FuelEntry> current = ClientFuelTable.entries();
        recipes.addRecipes(PortableEngineFuelCategory.TYPE, current);
        // Current fuels hidden above are restored. Records match by value, so an unchanged fuel is
        // unhidden rather than left hidden.
        recipes.unhideRecipes(PortableEngineFuelCategory.TYPE, current);
    }
}
