// Stand-in for JEI's plugin interface.
package mezz.jei.api;

import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.resources.ResourceLocation;

/**
 * Abstract here; JEI gives all but getPluginUid default bodies.
 */
public interface IModPlugin {

    ResourceLocation getPluginUid();

    void registerCategories(IRecipeCategoryRegistration registration);

    void registerRecipes(IRecipeRegistration registration);

    void registerRecipeCatalysts(IRecipeCatalystRegistration registration);

    void onRuntimeAvailable(IJeiRuntime jeiRuntime);

    void onRuntimeUnavailable();
}
