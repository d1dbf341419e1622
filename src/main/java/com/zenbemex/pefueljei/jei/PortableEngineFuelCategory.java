/*
 * Defines the JEI category that shows one recipe per FuelEntry. setRecipe puts the fuel in a
 * single input slot: one bucket of fluid, or one item. draw writes the burn time beside the slot,
 * and adds a second line in orange when the fuel is superheated. getRegistryName hands JEI the
 * entry's uid as its identity.
 */
package com.zenbemex.pefueljei.jei;

import com.zenbemex.pefueljei.FuelEntry;
import com.zenbemex.pefueljei.FuelMath;
import com.zenbemex.pefueljei.PeFuelJei;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * One recipe per fuel: the fuel slot plus two notes — burn time and whether
 * the fuel is superheated.
 */
public class PortableEngineFuelCategory implements IRecipeCategory<FuelEntry> {

    /**
     * The plugin uses this same type to register recipes and catalysts and to hide, add and unhide
     * recipes on refresh.
     */
    public static final RecipeType<FuelEntry> TYPE = RecipeType.create(PeFuelJei.MODID, "portable_engine_fuel", FuelEntry.class);

    /** Simulated's white engine item is the category's icon. */
    private static final ResourceLocation ICON_ITEM = ResourceLocation.fromNamespaceAndPath(
            "simulated", "white_portable_engine");

    /**
     * The recipe area is 160 by 26; text starts at x 24, to the right of the slot placed at x 1.
     */
    private static final int WIDTH = 160;
    private static final int HEIGHT = 26;
    private static final int TEXT_X = 24;
    private static final int TEXT_COLOUR = 0xFF404040; // vanilla GUI body text
    private static final int SUPERHEATED_COLOUR = 0xFFB84A00; // orange accent

    private final IDrawable icon;

    public PortableEngineFuelCategory(IGuiHelper guiHelper) {
        // The icon comes from the item registry by id, so an unregistered id yields air rather
        // than failing, the same air check FuelEntry and the plugin rely on.
        icon = guiHelper.createDrawableItemStack(new ItemStack(BuiltInRegistries.ITEM.get(ICON_ITEM)));
    }

    @Override
    public RecipeType<FuelEntry> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("gui.pefueljei.category.portable_engine_fuel");
    }

    @Override
    public int getWidth() {
        return WIDTH;
    }

    @Override
    public int getHeight() {
        return HEIGHT;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, FuelEntry fuel, IFocusGroup focuses) {
        IRecipeSlotBuilder slot = builder.addSlot(RecipeIngredientRole.INPUT, 1, 4)
                .setStandardSlotBackground();
        if (fuel.fluid()) {
            // A fluid is shown as FuelMath.BUCKET (1000) units, matching ticks, which are stored
            // per bucket for fluids.
            slot.addFluidStack(fuel.asFluid(), FuelMath.BUCKET);
        } else {
            slot.addItemStack(new ItemStack(fuel.asItem()));
        }
    }

    @Override
    public void draw(FuelEntry fuel, IRecipeSlotsView slots, GuiGraphics graphics, double mouseX, double mouseY) {
        final Font font = Minecraft.getInstance().font;

        // The key depends on the fuel kind because ticks mean per bucket or per item, and it gets
        // both M:SS and raw ticks. For example, 2000 ticks is 100 seconds, so the arguments are
        // "1:40" and 2000.
        var burnTime = Component.translatable(
                fuel.fluid() ? "gui.pefueljei.burn_time.bucket" : "gui.pefueljei.burn_time.item",
                FuelMath.formatTicks(fuel.ticks()),
                fuel.ticks()
        );
        // Burn time is drawn at y 4 without shadow; the superheated note sits on a second line at
        // y 15.
        graphics.drawString(font, burnTime, TEXT_X, 4, TEXT_COLOUR, false);

        if (fuel.superheated()) {
            graphics.drawString(font, Component.translatable("gui.pefueljei.superheated"), TEXT_X, 15, SUPERHEATED_COLOUR, false);
        }
    }

    @Override
    public ResourceLocation getRegistryName(FuelEntry fuel) {
        // uid puts fluid/ or item/ before the name, so a fluid and an item with the same id get
        // different identities.
        return fuel.uid();
    }
}
