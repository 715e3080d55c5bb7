// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Shaped and shapeless recipes for the 3x3 grid. An ingredient given as an item wants metadata 0,
 * one given as a block any metadata, and a stack its own metadata, 32767 meaning any.
 */
public class CraftingManager
{
    private static final CraftingManager INSTANCE = new CraftingManager();
    /**
     * The list starts empty and only recipes added here are matched, unlike the game, whose
     * manager registers every vanilla recipe when it is built.
     */
    private final List<Recipe> recipes = new ArrayList<Recipe>();

    public static CraftingManager getInstance() { return INSTANCE; }

    private static ItemStack ingredient(Object o)
    {
        if (o instanceof ItemStack) return (ItemStack) o;
        if (o instanceof Item) return new ItemStack((Item) o);
        return new ItemStack((Block) o, 1, 32767);
    }

    private static boolean same(ItemStack want, ItemStack have)
    {
        if (want == null || have == null) return want == have;
        return want.func_77973_b() == have.func_77973_b() && (want.func_77960_j() == 32767 || want.func_77960_j() == have.func_77960_j());
    }

    public void addShapelessRecipe(ItemStack output, Object... ingredients)
    {
        final List<ItemStack> wanted = new ArrayList<ItemStack>();
        for (Object o : ingredients) wanted.add(ingredient(o));
        recipes.add(new Recipe(output)
        {
            boolean matches(ItemStack[] grid)
            {
                List<ItemStack> left = new ArrayList<ItemStack>(wanted);
                outer:
                for (ItemStack have : grid)
                {
                    if (have == null) continue;
                    for (ItemStack want : left)
                        if (same(want, have))
                        {
                            left.remove(want);
                            continue outer;
                        }
                    return false;
                }
                return left.isEmpty();
            }
        });
    }

    /** Rows of the shape first, then pairs of a character and its ingredient. */
    public void addRecipe(ItemStack output, Object... params)
    {
        List<String> rows = new ArrayList<String>();
        int i = 0;
        while (params[i] instanceof String) rows.add((String) params[i++]);
        final int w = rows.get(0).length(), h = rows.size();
        final ItemStack[] shape = new ItemStack[w * h];
        for (; i < params.length; i += 2)
            for (int r = 0; r < h; r++)
                for (int c = 0; c < w; c++)
                    if (rows.get(r).charAt(c) == (Character) params[i]) shape[r * w + c] = ingredient(params[i + 1]);
        recipes.add(new Recipe(output)
        {
            boolean matches(ItemStack[] grid)
            {
                for (int dx = 0; dx <= 3 - w; dx++)
                    for (int dy = 0; dy <= 3 - h; dy++)
                        if (fits(grid, dx, dy, false) || fits(grid, dx, dy, true)) return true;
                return false;
            }

            private boolean fits(ItemStack[] grid, int dx, int dy, boolean mirror)
            {
                for (int x = 0; x < 3; x++)
                    for (int y = 0; y < 3; y++)
                    {
                        int sx = x - dx, sy = y - dy;
                        ItemStack want = sx >= 0 && sy >= 0 && sx < w && sy < h ? shape[sy * w + (mirror ? w - 1 - sx : sx)] : null;
                        if (!same(want, grid[y * 3 + x])) return false;
                    }
                return true;
            }
        });
    }

    /** The output of the first recipe that the 3x3 grid (row by row) matches, or null. */
    public ItemStack findMatchingRecipe(ItemStack[] grid)
    {
        // The grid here is a bare row-by-row array of nine stacks, where the game's method takes a
        // crafting inventory and a world.
        for (Recipe r : recipes)
            if (r.matches(grid)) return r.output.func_77946_l();
        return null;
    }

    private abstract static class Recipe
    {
        final ItemStack output;

        Recipe(ItemStack output) { this.output = output; }

        abstract boolean matches(ItemStack[] grid);
    }
}
