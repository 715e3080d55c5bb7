// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.common.IWorldGenerator;

/**
 * Registration here only prefixes names with activeModId and hands tile entities and recipes on to
 * the game; world generators are kept ordered by weight, with equal weights in call order.
 */
public class GameRegistry
{
    /** The mod whose event handlers are running; the host sets it. */
    public static String activeModId = "minecraft";
    /** Registered world generators with their weights, lightest first. */
    public static final List<IWorldGenerator> WORLD_GENERATORS = new ArrayList<IWorldGenerator>();
    private static final List<Integer> WEIGHTS = new ArrayList<Integer>();

    public static Block registerBlock(Block block, String name)
    {
        block.setRegistryName(activeModId + ":" + name);
        Item.func_150898_a(block).setRegistryName(activeModId + ":" + name);
        return block;
    }

    public static Item registerItem(Item item, String name)
    {
        return item.setRegistryName(activeModId + ":" + name);
    }

    public static void registerTileEntity(Class<? extends TileEntity> type, String id)
    {
        TileEntity.addMapping(type, id);
    }

    public static void addShapelessRecipe(ItemStack output, Object... ingredients)
    {
        CraftingManager.getInstance().addShapelessRecipe(output, ingredients);
    }

    public static void addRecipe(ItemStack output, Object... params)
    {
        CraftingManager.getInstance().addRecipe(output, params);
    }

    public static void registerWorldGenerator(IWorldGenerator generator, int weight)
    {
        int i = 0;
        while (i < WEIGHTS.size() && WEIGHTS.get(i) <= weight) i++;
        WORLD_GENERATORS.add(i, generator);
        WEIGHTS.add(i, weight);
    }
}
