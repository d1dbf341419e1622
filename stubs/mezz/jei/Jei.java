// Stand-in for JEI: runs a plugin, keeps recipes and hidden ones, prints its screen.
package mezz.jei;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.IRecipeManager;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;

public final class Jei implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration,
        IJeiRuntime, IJeiHelpers, IGuiHelper, IRecipeManager, IRecipeLayoutBuilder, IRecipeSlotBuilder {

    private final List<IRecipeCategory<?>> categories = new ArrayList<>();
    private final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    private final Set<Object> hidden = new HashSet<>();
    private final Map<RecipeType<?>, List<String>> catalysts = new LinkedHashMap<>();
    private final StringBuilder slot = new StringBuilder();
    private IModPlugin plugin;

    record ItemIcon(ItemStack stack) implements IDrawable {
    }

    public void start(IModPlugin plugin) {
        this.plugin = plugin;
        plugin.registerCategories(this);
        plugin.registerRecipes(this);
        plugin.registerRecipeCatalysts(this);
        plugin.onRuntimeAvailable(this);
    }

    public void stop() {
        plugin.onRuntimeUnavailable();
    }

    public String screen() {
        StringBuilder out = new StringBuilder();
        categories.forEach(category -> print(out, category));
        return out.toString();
    }

    private <T> void print(StringBuilder out, IRecipeCategory<T> category) {
        out.append("[").append(category.getTitle().getString()).append("] icon ")
                .append(name(((ItemIcon) category.getIcon()).stack()))
                .append(", catalysts ").append(catalysts.getOrDefault(category.getRecipeType(), List.of())).append('\n');
        createRecipeLookup(category.getRecipeType()).get().forEach(recipe -> {
            slot.setLength(0);
            // Passes null focuses, where JEI passes a focus group that is never null.
            category.setRecipe(this, recipe, null);
            GuiGraphics graphics = new GuiGraphics();
            // Passes null slot views, where JEI hands draw the laid-out slots.
            category.draw(recipe, null, graphics, 0, 0);
            out.append("  ").append(category.getRegistryName(recipe)).append(": ").append(slot).append('\n');
            graphics.lines.forEach(line -> out.append("    ").append(line).append('\n'));
        });
    }

    private static String name(ItemStack stack) {
        return BuiltInRegistries.ITEM.getKey(stack.item()).toString();
    }

    public void addRecipeCategories(IRecipeCategory<?>... added) {
        categories.addAll(List.of(added));
    }

    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    public IGuiHelper getGuiHelper() {
        return this;
    }

    public IDrawable createDrawableItemStack(ItemStack stack) {
        return new ItemIcon(stack);
    }

    public void addRecipeCatalyst(ItemStack catalyst, RecipeType<?> type) {
        catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(name(catalyst));
    }

    public IRecipeManager getRecipeManager() {
        return this;
    }

    public <T> void addRecipes(RecipeType<T> type, List<T> added) {
        List<Object> all = recipes.computeIfAbsent(type, t -> new ArrayList<>());
        added.stream().filter(recipe -> !all.contains(recipe)).forEach(all::add);
    }

    /**
     * The type is ignored: a recipe equal to a hidden one is hidden under every type, unlike JEI,
     * which hides per recipe type.
     */
    public <T> void hideRecipes(RecipeType<T> type, Collection<T> hide) {
        hidden.addAll(hide);
    }

    public <T> void unhideRecipes(RecipeType<T> type, Collection<T> unhide) {
        hidden.removeAll(unhide);
    }

    public <T> IRecipeLookup<T> createRecipeLookup(RecipeType<T> type) {
        List<Object> all = recipes.getOrDefault(type, List.of());
        return new Lookup<>(all.stream().filter(recipe -> !hidden.contains(recipe)).map(type.recipeClass()::cast),
                all.stream().map(type.recipeClass()::cast));
    }

    private record Lookup<T>(Stream<T> visible, Stream<T> all) implements IRecipeLookup<T> {

        public IRecipeLookup<T> includeHidden() {
            return new Lookup<>(all, all);
        }

        public Stream<T> get() {
            return visible;
        }
    }

    public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
        slot.append(role).append(" slot at ").append(x).append(',').append(y);
        return this;
    }

    /**
     * Does nothing, unlike JEI, which gives the slot its standard background.
     */
    public IRecipeSlotBuilder setStandardSlotBackground() {
        return this;
    }

    public IRecipeSlotBuilder addFluidStack(Fluid fluid, long amount) {
        slot.append(", ").append(amount).append(" mB ").append(BuiltInRegistries.FLUID.getKey(fluid));
        return this;
    }

    public IRecipeSlotBuilder addItemStack(ItemStack stack) {
        slot.append(", 1 x ").append(name(stack));
        return this;
    }
}
