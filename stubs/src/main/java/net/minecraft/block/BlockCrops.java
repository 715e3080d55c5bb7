// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Supplier;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** A crop: its metadata is its age, 0 to 7; it grows one age on each random tick. */
public class BlockCrops extends Block
{
    private final Supplier<Item> seed, crop;

    public BlockCrops(Supplier<Item> seed, Supplier<Item> crop)
    {
        super(Material.PLANTS);
        this.seed = seed;
        this.crop = crop;
        func_149675_a(true);
    }

    @Override
    public void func_180645_a(World world, BlockPos pos, IBlockState state, Random rand)
    {
        int age = func_176201_c(state);
        if (age < 7) world.func_175656_a(pos, func_176203_a(age + 1));
    }

    @Override
    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
    {
        List<ItemStack> list = new ArrayList<ItemStack>();
        if (func_176201_c(state) >= 7) list.add(new ItemStack(crop.get()));
        if (func_176201_c(state) < 7 || seed.get() != crop.get()) list.add(new ItemStack(seed.get()));
        return list;
    }
}
