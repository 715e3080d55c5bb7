// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockFence;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** The game's blocks that the mod names, with material, hardness and variant bits; "AIR" and the crops are for inside. */
public class Blocks
{
    public static final Block AIR = reg("air", new Block(Material.field_151579_a), 0.0F).drops(s -> null);
    public static final Block WHEAT = reg("wheat", new BlockCrops(() -> Items.field_151014_N, () -> Items.field_151015_O), 0.0F);
    public static final Block CARROTS = reg("carrots", new BlockCrops(() -> Items.field_151172_bF, () -> Items.field_151172_bF), 0.0F);
    public static final Block POTATOES = reg("potatoes", new BlockCrops(() -> Items.field_151174_bG, () -> Items.field_151174_bG), 0.0F);
    /**
     * Real cobweb blocks use their own web material, while this stub gives them cloth.
     */
    public static final Block field_150321_G = reg("web", new Block(Material.CLOTH), 4.0F);
    public static final Block field_150322_A = reg("sandstone", new Block(Material.ROCK), 0.8F).variants(15);
    public static final Block field_180395_cM = reg("red_sandstone", new Block(Material.ROCK), 0.8F).variants(15);
    public static final Block field_150325_L = reg("wool", new Block(Material.CLOTH), 0.8F).variants(15);
    public static final Block field_150327_N = reg("yellow_flower", new Block(Material.PLANTS), 0.0F);
    public static final Block field_150328_O = reg("red_flower", new Block(Material.PLANTS), 0.0F).variants(15);
    public static final Block field_150333_U = reg("stone_slab", new Block(Material.ROCK), 2.0F).variants(7);
    public static final Block field_150334_T = reg("double_stone_slab", new Block(Material.ROCK), 2.0F).variants(7);
    /**
     * The game's TNT uses its own TNT material, while this stub gives it grass.
     */
    public static final Block field_150335_W = reg("tnt", new Block(Material.GRASS), 0.0F);
    public static final Block field_150336_V = reg("brick_block", new Block(Material.ROCK), 2.0F);
    public static final Block field_150337_Q = reg("red_mushroom", new Block(Material.PLANTS), 0.0F);
    public static final Block field_150338_P = reg("brown_mushroom", new Block(Material.PLANTS), 0.0F);
    public static final Block field_150339_S = reg("iron_block", new Block(Material.IRON), 5.0F);
    public static final Block field_150340_R = reg("gold_block", new Block(Material.IRON), 3.0F);
    public static final Block field_150342_X = reg("bookshelf", new Block(Material.field_151575_d), 1.5F);
    public static final Block field_150343_Z = reg("obsidian", new Block(Material.ROCK), 50.0F);
    public static final Block field_150344_f = reg("planks", new Block(Material.field_151575_d), 2.0F).variants(15);
    public static final Block field_150345_g = reg("sapling", new Block(Material.PLANTS), 0.0F).variants(7);
    public static final Block field_150346_d = reg("dirt", new Block(Material.GROUND), 0.5F).variants(15);
    public static final Block field_150347_e = reg("cobblestone", new Block(Material.ROCK), 2.0F);
    public static final Block field_150348_b = reg("stone", new Block(Material.ROCK), 1.5F).drops(s -> s.func_177230_c().func_176201_c(s) == 0 ? new ItemStack(Blocks.field_150347_e) : new ItemStack(Blocks.field_150348_b, 1, s.func_177230_c().func_176201_c(s)));
    public static final Block field_150349_c = reg("grass", new Block(Material.GRASS), 0.6F).drops(s -> new ItemStack(Blocks.field_150346_d));
    public static final Block field_150351_n = reg("gravel", new Block(Material.SAND), 0.6F);
    public static final Block field_150352_o = reg("gold_ore", new Block(Material.ROCK), 3.0F);
    public static final Block field_150354_m = reg("sand", new Block(Material.SAND), 0.5F).variants(15);
    public static final Block field_150358_i = reg("flowing_water", new Block(Material.field_151586_h), 100.0F).drops(s -> null);
    public static final Block field_150355_j = reg("water", new Block(Material.field_151586_h), 100.0F).drops(s -> null);
    public static final Block field_150357_h = reg("bedrock", new Block(Material.ROCK), -1.0F);
    public static final Block field_150359_w = reg("glass", new Block(Material.GLASS), 0.3F).drops(s -> null);
    public static final Block field_150360_v = reg("sponge", new Block(Material.CLOTH), 0.6F).variants(15);
    /**
     * Both leaf blocks here never drop anything, while the game's leaves drop saplings by chance,
     * and oak and dark oak leaves can also drop apples.
     */
    public static final Block field_150361_u = reg("leaves2", new Block(Material.LEAVES), 0.2F).drops(s -> null);
    public static final Block field_150362_t = reg("leaves", new Block(Material.LEAVES), 0.2F).drops(s -> null);
    public static final Block field_150363_s = reg("log2", new Block(Material.field_151575_d), 2.0F).variants(3);
    public static final Block field_150364_r = reg("log", new Block(Material.field_151575_d), 2.0F).variants(3);
    public static final Block field_150365_q = reg("coal_ore", new Block(Material.ROCK), 3.0F).drops(s -> new ItemStack(Items.field_151044_h));
    public static final Block field_150366_p = reg("iron_ore", new Block(Material.ROCK), 3.0F);
    public static final Block field_150368_y = reg("lapis_block", new Block(Material.IRON), 3.0F);
    /**
     * This stub always drops exactly four lapis, while the game drops four to eight, and more with
     * Fortune.
     */
    public static final Block field_150369_x = reg("lapis_ore", new Block(Material.ROCK), 3.0F).drops(s -> new ItemStack(Items.field_151100_aR, 4, 4));
    public static final Block field_150370_cb = reg("quartz_stairs", new Block(Material.ROCK), 0.8F);
    public static final Block field_150371_ca = reg("quartz_block", new Block(Material.ROCK), 0.8F).variants(15);
    public static final Block field_150373_bw = reg("double_wooden_slab", new Block(Material.field_151575_d), 2.0F).variants(7);
    public static final Block field_150376_bx = reg("wooden_slab", new Block(Material.field_151575_d), 2.0F).variants(7);
    public static final Block field_150385_bj = reg("nether_brick", new Block(Material.ROCK), 2.0F);
    public static final Block field_150390_bg = reg("stone_brick_stairs", new Block(Material.ROCK), 1.5F);
    public static final Block field_150399_cn = reg("stained_glass", new Block(Material.GLASS), 0.3F).drops(s -> null);
    public static final Block field_150404_cg = reg("carpet", new Block(Material.CARPET), 0.1F).variants(15);
    public static final Block field_150405_ch = reg("hardened_clay", new Block(Material.ROCK), 1.25F);
    public static final Block field_150406_ce = reg("stained_hardened_clay", new Block(Material.ROCK), 1.25F).variants(15);
    public static final Block field_150407_cf = reg("hay_block", new Block(Material.GRASS), 0.5F);
    public static final Block field_150410_aZ = reg("glass_pane", new Block(Material.GLASS), 0.3F).drops(s -> null);
    public static final Block field_150412_bA = reg("emerald_ore", new Block(Material.ROCK), 3.0F).drops(s -> new ItemStack(Items.field_151166_bC));
    public static final Block field_150417_aV = reg("stonebrick", new Block(Material.ROCK), 1.5F).variants(15);
    /**
     * The game's pumpkin uses gourd material, not wood as here.
     */
    public static final Block field_150423_aK = reg("pumpkin", new Block(Material.field_151575_d), 1.0F);
    public static final Block field_150426_aN = reg("glowstone", new Block(Material.GLASS), 0.3F);
    /**
     * The game gives cactus its own cactus material, while here it is plants.
     */
    public static final Block field_150434_aF = reg("cactus", new Block(Material.PLANTS), 0.4F);
    public static final Block field_150435_aG = reg("clay", new Block(Material.CLAY), 0.6F).drops(s -> new ItemStack(Items.field_151119_aD, 4));
    /**
     * This always drops exactly four redstone, while the game drops four or five, and more with
     * Fortune.
     */
    public static final Block field_150450_ax = reg("redstone_ore", new Block(Material.ROCK), 3.0F).drops(s -> new ItemStack(Items.field_151137_ax, 4));
    public static final Block field_150451_bX = reg("redstone_block", new Block(Material.IRON), 5.0F);
    /**
     * Farmland here is always fertile, while in Forge only moist farmland counts as fertile, so
     * dry farmland behaves differently in the game.
     */
    public static final Block field_150458_ak = reg("farmland", new Block(Material.GROUND) { public boolean isFertile(World w, BlockPos p) { return true; } }, 0.6F).drops(s -> new ItemStack(Blocks.field_150346_d));
    public static final Block field_150460_al = reg("furnace", new BlockContainer(Material.ROCK) { public TileEntity func_149915_a(World w, int meta) { return new TileEntityFurnace(); } }, 3.5F);
    public static final Block field_150462_ai = reg("crafting_table", new Block(Material.field_151575_d), 2.5F);
    public static final Block field_150468_ap = reg("ladder", new Block(Material.CIRCUITS), 0.4F);
    public static final Block field_150470_am = reg("lit_furnace", new BlockContainer(Material.ROCK) { public TileEntity func_149915_a(World w, int meta) { return new TileEntityFurnace(); } }, 3.5F).drops(s -> new ItemStack(Blocks.field_150460_al));
    public static final Block field_150474_ac = reg("mob_spawner", new BlockContainer(Material.ROCK) { public TileEntity func_149915_a(World w, int meta) { return new TileEntityMobSpawner(); } }, 5.0F).drops(s -> null);
    public static final Block field_150475_bE = reg("emerald_block", new Block(Material.IRON), 5.0F);
    public static final Block field_150478_aa = reg("torch", new Block(Material.CIRCUITS), 0.0F);
    /**
     * Fire here can only be placed on a solid block, while the game allows it on a fully opaque
     * block below or next to a neighbour that can catch fire.
     */
    public static final Block field_150480_ab = reg("fire", new Block(Material.FIRE) { public boolean func_176196_c(World w, BlockPos p) { return super.func_176196_c(w, p) && w.func_180495_p(p.func_177982_a(0, -1, 0)).func_185904_a().func_76220_a(); } }, 0.0F).drops(s -> null);
    public static final Block field_150482_ag = reg("diamond_ore", new Block(Material.ROCK), 3.0F).drops(s -> new ItemStack(Items.field_151045_i));
    public static final Block field_150484_ah = reg("diamond_block", new Block(Material.IRON), 5.0F);
    public static final Block field_150486_ae = reg("chest", new BlockContainer(Material.field_151575_d) { public TileEntity func_149915_a(World w, int meta) { return new TileEntityChest(); } }, 2.5F);
    public static final Block field_180398_cJ = reg("sea_lantern", new Block(Material.GLASS), 0.3F);
    public static final Block field_180399_cE = reg("slime_block", new Block(Material.CLAY), 0.0F);
    public static final Block field_180403_aR = reg("jungle_fence", new BlockFence(Material.field_151575_d), 2.0F);
    public static final Block field_180404_aQ = reg("birch_fence", new BlockFence(Material.field_151575_d), 2.0F);
    public static final Block field_180405_aT = reg("acacia_fence", new BlockFence(Material.field_151575_d), 2.0F);
    public static final Block field_180406_aS = reg("dark_oak_fence", new BlockFence(Material.field_151575_d), 2.0F);
    public static final Block field_180407_aO = reg("oak_fence", new BlockFence(Material.field_151575_d), 2.0F);
    public static final Block field_180408_aP = reg("spruce_fence", new BlockFence(Material.field_151575_d), 2.0F);

    private static Block reg(String name, Block block, float hardness)
    {
        return block.func_149711_c(hardness).func_149663_c(name).setRegistryName("minecraft:" + name);
    }
}
