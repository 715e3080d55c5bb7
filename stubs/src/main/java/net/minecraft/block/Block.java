// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block
{
    /** Registry name to block, for every block that has one. */
    public static final Map<String, Block> REGISTRY = new LinkedHashMap<String, Block>();

    protected final Material blockMaterial;
    protected final BlockStateContainer field_176227_L;
    private IBlockState defaultState;
    protected float blockHardness;
    protected float blockResistance;
    private String unlocalizedName = "";
    private String registryName;
    private boolean needsRandomTick;
    private CreativeTabs creativeTab;
    /** What breaking drops, one stack or null; unset means the block itself with damageDropped. */
    private Function<IBlockState, ItemStack> dropRule;
    /** The metadata bits that are the block's variant, kept as its drop's damage; the others (facing, age…) are not. */
    private int variantBits;

    public Block(Material material)
    {
        this.blockMaterial = material;
        this.field_176227_L = func_180661_e();
        this.defaultState = field_176227_L.func_177621_b();
    }

    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this); }

    protected final void func_180632_j(IBlockState state) { defaultState = state; }

    public final IBlockState func_176223_P() { return defaultState; }

    /**
     * Returns the state stored for this metadata, where the game's Block ignores the metadata and
     * returns the default state unless a subclass overrides it.
     */
    public IBlockState func_176203_a(int meta) { return field_176227_L.getStateForMeta(meta); }

    /**
     * Returns the metadata kept in the state, 0 for every state of a block with properties; the
     * game's Block returns 0 for a block without properties and throws IllegalArgumentException
     * for one with properties.
     */
    public int func_176201_c(IBlockState state) { return ((BlockStateContainer.StateImplementation) state).meta; }

    public Block func_149711_c(float hardness) { blockHardness = hardness; return this; }

    public Block func_149752_b(float resistance) { blockResistance = resistance; return this; }

    public Block func_149663_c(String name) { unlocalizedName = name; return this; }

    public Block func_149647_a(CreativeTabs tab) { creativeTab = tab; return this; }

    public Block func_149675_a(boolean ticks) { needsRandomTick = ticks; return this; }

    public Block drops(Function<IBlockState, ItemStack> rule) { dropRule = rule; return this; }

    public Block variants(int bits) { variantBits = bits; return this; }

    /** The damage of the block's own drop: its variant, 0 for a block without one. */
    public int damageDropped(IBlockState state) { return func_176201_c(state) & variantBits; }

    public String func_149739_a() { return "tile." + unlocalizedName; }

    public String func_149732_F() { return I18n.func_135052_a(func_149739_a() + ".name"); }

    public float getHardness() { return blockHardness; }

    public float getResistance() { return blockResistance; }

    public Material getMaterial() { return blockMaterial; }

    public CreativeTabs getCreativeTab() { return creativeTab; }

    public boolean getTickRandomly() { return needsRandomTick; }

    public String getRegistryName() { return registryName; }

    /**
     * Also puts the block into REGISTRY at once and accepts a second name; Forge's setRegistryName
     * only stores the name and throws when one is already set.
     */
    public Block setRegistryName(String name)
    {
        registryName = name;
        REGISTRY.put(name, this);
        return this;
    }

    public static boolean func_149680_a(Block a, Block b) { return a != null && b != null && a == b; }

    public static Block func_149634_a(Item item) { return item instanceof ItemBlock ? ((ItemBlock) item).getBlock() : null; }

    public boolean func_176196_c(World world, BlockPos pos)
    {
        return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos);
    }

    public boolean func_176200_f(IBlockAccess world, BlockPos pos)
    {
        return world.func_180495_p(pos).func_185904_a().func_76222_j();
    }

    /** Forge: whether plants can grow on this block. */
    public boolean isFertile(World world, BlockPos pos) { return false; }

    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        return func_176203_a(meta);
    }

    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) { }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    public void func_180663_b(World world, BlockPos pos, IBlockState state) { }

    public void func_180645_a(World world, BlockPos pos, IBlockState state, Random rand) { }

    public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.MODEL; }

    /** Forge: the stacks that breaking this block drops. */
    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
    {
        List<ItemStack> list = new ArrayList<ItemStack>();
        ItemStack drop = dropRule != null ? dropRule.apply(state) : new ItemStack(Item.func_150898_a(this), 1, damageDropped(state));
        if (drop != null) list.add(drop);
        return list;
    }

    @Override
    public String toString() { return registryName != null ? registryName : "Block{" + unlocalizedName + "}"; }
}
