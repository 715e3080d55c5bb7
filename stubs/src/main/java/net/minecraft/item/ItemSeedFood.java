// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.item;

import java.util.function.Supplier;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.IPlantable;

/** A carrot or potato: food that planting turns into the young crop. */
public class ItemSeedFood extends ItemFood implements IPlantable
{
    private final Supplier<Block> crop;

    public ItemSeedFood(Supplier<Block> crop, int healAmount, float saturation)
    {
        super(healAmount, saturation);
        this.crop = crop;
    }

    public IBlockState getPlant(IBlockAccess world, BlockPos pos) { return crop.get().func_176223_P(); }
}
