// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class InventoryHelper
{
    /** Spills every stack of the inventory as item entities at the position. */
    public static void func_180175_a(World world, BlockPos pos, IInventory inventory)
    {
        java.util.List<ItemStack> stacks = new java.util.ArrayList<ItemStack>();
        for (int i = 0; i < inventory.func_70302_i_(); i++)
            if (inventory.func_70301_a(i) != null) stacks.add(inventory.func_70301_a(i).func_77946_l());
        world.spawnDrops(pos, stacks);
    }
}
