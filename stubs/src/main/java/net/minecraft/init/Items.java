// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemSeedFood;
import net.minecraft.item.ItemSeeds;
import net.minecraft.item.ItemTool;

/** The game's items that the mod names, with stack sizes, uses and food values. */
public class Items
{
    public static final Item field_151007_F = reg("string", new Item());
    public static final Item field_151008_G = reg("feather", new Item());
    public static final Item field_151014_N = reg("wheat_seeds", new ItemSeeds(() -> Blocks.WHEAT));
    public static final Item field_151015_O = reg("wheat", new Item());
    public static final Item field_151016_H = reg("gunpowder", new Item());
    public static final Item field_151018_J = reg("stone_hoe", new Item().func_77625_d(1).func_77656_e(131));
    public static final Item field_151019_K = reg("iron_hoe", new Item().func_77625_d(1).func_77656_e(250));
    public static final Item field_151025_P = reg("bread", new ItemFood(5, 0.6F));
    public static final Item field_151032_g = reg("arrow", new Item());
    public static final Item field_151034_e = reg("apple", new ItemFood(4, 0.3F));
    public static final Item field_151035_b = reg("iron_pickaxe", new ItemTool(Item.ToolMaterial.IRON));
    public static final Item field_151036_c = reg("iron_axe", new ItemTool(Item.ToolMaterial.IRON));
    public static final Item field_151037_a = reg("iron_shovel", new ItemTool(Item.ToolMaterial.IRON));
    public static final Item field_151042_j = reg("iron_ingot", new Item());
    public static final Item field_151043_k = reg("gold_ingot", new Item());
    public static final Item field_151044_h = reg("coal", new Item().setHasSubtypes(true));
    public static final Item field_151045_i = reg("diamond", new Item());
    public static final Item field_151049_t = reg("stone_axe", new ItemTool(Item.ToolMaterial.STONE));
    public static final Item field_151050_s = reg("stone_pickaxe", new ItemTool(Item.ToolMaterial.STONE));
    public static final Item field_151051_r = reg("stone_shovel", new ItemTool(Item.ToolMaterial.STONE));
    public static final Item field_151055_y = reg("stick", new Item());
    public static final Item field_151076_bf = reg("chicken", new ItemFood(2, 0.3F));
    public static final Item field_151077_bg = reg("cooked_chicken", new ItemFood(6, 0.6F));
    /**
     * Pumpkin and melon seeds are plain items here, so unlike the game's seeds they cannot be
     * planted as stems.
     */
    public static final Item field_151080_bb = reg("pumpkin_seeds", new Item());
    public static final Item field_151081_bc = reg("melon_seeds", new Item());
    public static final Item field_151082_bd = reg("beef", new ItemFood(3, 0.3F));
    public static final Item field_151083_be = reg("cooked_beef", new ItemFood(8, 0.8F));
    public static final Item field_151100_aR = reg("dye", new Item().setHasSubtypes(true));
    public static final Item field_151102_aT = reg("sugar", new Item());
    public static final Item field_151105_aU = reg("cake", new Item().func_77625_d(1));
    public static final Item field_151106_aX = reg("cookie", new ItemFood(2, 0.1F));
    public static final Item field_151110_aK = reg("egg", new Item().func_77625_d(16));
    public static final Item field_151112_aM = reg("fishing_rod", new Item().func_77625_d(1).func_77656_e(64));
    /**
     * Every raw fish subtype here restores 2 hunger with 0.1 saturation, while the game gives
     * clownfish and pufferfish 1 hunger instead.
     */
    public static final Item field_151115_aP = reg("fish", new ItemFood(2, 0.1F).setHasSubtypes(true));
    public static final Item field_151116_aA = reg("leather", new Item());
    public static final Item field_151118_aC = reg("brick", new Item());
    public static final Item field_151119_aD = reg("clay_ball", new Item());
    /**
     * Sugar cane is a plain item here and cannot be placed, unlike the game's item, which places
     * the reeds block.
     */
    public static final Item field_151120_aE = reg("reeds", new Item());
    public static final Item field_151121_aF = reg("paper", new Item());
    public static final Item field_151122_aG = reg("book", new Item());
    public static final Item field_151123_aH = reg("slime_ball", new Item());
    public static final Item field_151127_ba = reg("melon", new ItemFood(2, 0.3F));
    public static final Item field_151128_bU = reg("quartz", new Item());
    public static final Item field_151137_ax = reg("redstone", new Item());
    public static final Item field_151145_ak = reg("flint", new Item());
    public static final Item field_151147_al = reg("porkchop", new ItemFood(3, 0.3F));
    public static final Item field_151150_bK = reg("golden_carrot", new ItemFood(6, 1.2F));
    public static final Item field_151153_ao = reg("golden_apple", new ItemFood(4, 1.2F).setHasSubtypes(true));
    public static final Item field_151157_am = reg("cooked_porkchop", new ItemFood(8, 0.8F));
    public static final Item field_151158_bO = reg("pumpkin_pie", new ItemFood(8, 0.3F));
    public static final Item field_151162_bE = reg("flower_pot", new Item());
    public static final Item field_151166_bC = reg("emerald", new Item());
    public static final Item field_151168_bH = reg("baked_potato", new ItemFood(5, 0.6F));
    public static final Item field_151172_bF = reg("carrot", new ItemSeedFood(() -> Blocks.CARROTS, 3, 0.6F));
    public static final Item field_151174_bG = reg("potato", new ItemSeedFood(() -> Blocks.POTATOES, 1, 0.3F));
    public static final Item field_179555_bs = reg("rabbit_hide", new Item());
    public static final Item field_179556_br = reg("rabbit_foot", new Item());
    public static final Item field_179557_bn = reg("cooked_mutton", new ItemFood(6, 0.8F));
    public static final Item field_179558_bo = reg("rabbit", new ItemFood(3, 0.3F));
    public static final Item field_179559_bp = reg("cooked_rabbit", new ItemFood(5, 0.6F));
    public static final Item field_179561_bm = reg("mutton", new ItemFood(2, 0.3F));
    /**
     * Both cooked fish subtypes give 5 hunger and 0.6 saturation here, while the game's cooked
     * salmon gives 6 and 0.8.
     */
    public static final Item field_179566_aV = reg("cooked_fish", new ItemFood(5, 0.6F).setHasSubtypes(true));

    private static Item reg(String name, Item item)
    {
        return item.func_77655_b(name).setRegistryName("minecraft:" + name);
    }
}
