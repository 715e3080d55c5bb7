// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.world.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/** Knows the fishing table: one fish a roll, cod 60, salmon 25, clownfish 2, pufferfish 13 in weight. */
public class LootTableManager
{
    private static final int[] FISH_WEIGHTS = {60, 25, 2, 13};

    public LootTable func_186521_a(ResourceLocation name)
    {
        return new LootTable(LootTableList.field_186387_al.equals(name));
    }

    public static class LootTable
    {
        private final boolean fishing;

        LootTable(boolean fishing) { this.fishing = fishing; }

        public List<ItemStack> func_186462_a(Random rand, LootContext context)
        {
            List<ItemStack> list = new ArrayList<ItemStack>();
            if (!fishing) return list;
            int roll = rand.nextInt(100), meta = 0;
            while (roll >= FISH_WEIGHTS[meta]) roll -= FISH_WEIGHTS[meta++];
            list.add(new ItemStack(Items.field_151115_aP, 1, meta));
            return list;
        }
    }
}
