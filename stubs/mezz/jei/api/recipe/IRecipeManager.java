// Stand-in for JEI's runtime recipe manager.
package mezz.jei.api.recipe;

import java.util.Collection;
import java.util.List;
import java.util.stream.Stream;

public interface IRecipeManager {

    <T> IRecipeLookup<T> createRecipeLookup(RecipeType<T> type);

    <T> void addRecipes(RecipeType<T> type, List<T> recipes);

    <T> void hideRecipes(RecipeType<T> type, Collection<T> recipes);

    <T> void unhideRecipes(RecipeType<T> type, Collection<T> recipes);

    interface IRecipeLookup<T> {

        IRecipeLookup<T> includeHidden();

        Stream<T> get();
    }
}
