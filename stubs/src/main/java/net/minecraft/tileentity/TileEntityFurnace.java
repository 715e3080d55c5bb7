// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.tileentity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ITickable;

/** Slot 0 the input, 1 the fuel, 2 the output; one item takes 200 ticks. */
public class TileEntityFurnace extends TileEntityStore implements ITickable
{
    private static final Map<List<Object>, ItemStack> SMELTING = new HashMap<List<Object>, ItemStack>();
    private int burnTime;
    private int cookTime;

    public TileEntityFurnace() { super(3); }

    public String func_70005_c_() { return "container.furnace"; }

    public String func_174875_k() { return "minecraft:furnace"; }

    public boolean func_145950_i() { return burnTime > 0; }

    /**
     * Knows only coal, sticks and wooden blocks, unlike the game's longer fuel list, which
     * includes lava buckets and blaze rods.
     */
    public static int getItemBurnTime(ItemStack stack)
    {
        if (stack == null) return 0;
        Item item = stack.func_77973_b();
        if (item == Items.field_151044_h) return 1600;
        if (item == Items.field_151055_y) return 100;
        Block block = Block.func_149634_a(item);
        return block != null && block.getMaterial() == net.minecraft.block.material.Material.field_151575_d ? 300 : 0;
    }

    private static void add(Item in, int meta, ItemStack out) { SMELTING.put(Arrays.<Object>asList(in, meta), out); }

    /** What the stack smelts into, or null. */
    public static ItemStack getSmeltingResult(ItemStack stack)
    {
        // Filled on the first call with only part of the game's furnace recipes and no experience
        // values, so any stack not listed here gives null.
        if (SMELTING.isEmpty())
        {
            add(Item.func_150898_a(Blocks.field_150366_p), 0, new ItemStack(Items.field_151042_j));
            add(Item.func_150898_a(Blocks.field_150352_o), 0, new ItemStack(Items.field_151043_k));
            add(Item.func_150898_a(Blocks.field_150482_ag), 0, new ItemStack(Items.field_151045_i));
            add(Item.func_150898_a(Blocks.field_150412_bA), 0, new ItemStack(Items.field_151166_bC));
            add(Item.func_150898_a(Blocks.field_150365_q), 0, new ItemStack(Items.field_151044_h));
            for (int meta = 0; meta < 4; meta++)
            {
                add(Item.func_150898_a(Blocks.field_150364_r), meta, new ItemStack(Items.field_151044_h, 1, 1));
                add(Item.func_150898_a(Blocks.field_150363_s), meta, new ItemStack(Items.field_151044_h, 1, 1));
            }
            add(Item.func_150898_a(Blocks.field_150347_e), 0, new ItemStack(Blocks.field_150348_b));
            add(Item.func_150898_a(Blocks.field_150354_m), 0, new ItemStack(Blocks.field_150359_w));
            add(Item.func_150898_a(Blocks.field_150354_m), 1, new ItemStack(Blocks.field_150359_w));
            add(Item.func_150898_a(Blocks.field_150435_aG), 0, new ItemStack(Blocks.field_150405_ch));
            add(Items.field_151119_aD, 0, new ItemStack(Items.field_151118_aC));
            add(Items.field_151082_bd, 0, new ItemStack(Items.field_151083_be));
            add(Items.field_151147_al, 0, new ItemStack(Items.field_151157_am));
            add(Items.field_151076_bf, 0, new ItemStack(Items.field_151077_bg));
            add(Items.field_179561_bm, 0, new ItemStack(Items.field_179557_bn));
            add(Items.field_179558_bo, 0, new ItemStack(Items.field_179559_bp));
            add(Items.field_151174_bG, 0, new ItemStack(Items.field_151168_bH));
            add(Items.field_151115_aP, 0, new ItemStack(Items.field_179566_aV, 1, 0));
            add(Items.field_151115_aP, 1, new ItemStack(Items.field_179566_aV, 1, 1));
        }
        return stack == null ? null : SMELTING.get(Arrays.<Object>asList(stack.func_77973_b(), stack.func_77960_j()));
    }

    private boolean canSmelt()
    {
        ItemStack result = getSmeltingResult(slots[0]);
        if (result == null) return false;
        if (slots[2] == null) return true;
        return slots[2].func_77973_b() == result.func_77973_b() && slots[2].func_77960_j() == result.func_77960_j()
                && slots[2].field_77994_a + result.field_77994_a <= slots[2].func_77976_d();
    }

    public void func_73660_a()
    {
        if (burnTime > 0) --burnTime;
        if (burnTime == 0 && canSmelt() && getItemBurnTime(slots[1]) > 0)
        {
            burnTime = getItemBurnTime(slots[1]);
            func_70298_a(1, 1);
        }
        // Progress drops to 0 whenever smelting stops; the game, once the fire is out and input or
        // fuel is missing, winds progress back two ticks per tick.
        if (burnTime > 0 && canSmelt())
        {
            if (++cookTime == 200)
            {
                cookTime = 0;
                ItemStack result = getSmeltingResult(slots[0]);
                if (slots[2] == null) slots[2] = result.func_77946_l();
                else slots[2].field_77994_a += result.field_77994_a;
                func_70298_a(0, 1);
            }
        }
        else cookTime = 0;
    }
}
