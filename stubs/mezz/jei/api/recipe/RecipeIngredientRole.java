// Stand-in for JEI's ingredient role.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole {
    INPUT
}
