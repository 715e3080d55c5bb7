// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.world.chunk;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;

/** 16 x 256 x 16 block states. */
public class Chunk
{
    public final int xPosition, zPosition;
    private final IBlockState[] states = new IBlockState[16 * 256 * 16];

    public Chunk(int x, int z, boolean flat)
    {
        xPosition = x;
        zPosition = z;
        for (int y = 0; y < 256; y++)
        {
            IBlockState s = !flat || y > 63 ? Blocks.AIR.func_176223_P() : y == 0 ? Blocks.field_150357_h.func_176223_P()
                    : y < 60 ? Blocks.field_150348_b.func_176223_P() : y < 63 ? Blocks.field_150346_d.func_176223_P() : Blocks.field_150349_c.func_176223_P();
            for (int i = 0; i < 256; i++) states[y << 8 | i] = s;
        }
    }

    private static int index(BlockPos pos) { return pos.func_177956_o() << 8 | (pos.func_177952_p() & 15) << 4 | (pos.func_177958_n() & 15); }

    public IBlockState getBlockState(BlockPos pos) { return states[index(pos)]; }

    public void setBlockState(BlockPos pos, IBlockState state) { states[index(pos)] = state; }

    public ChunkPos func_76632_l() { return new ChunkPos(xPosition, zPosition); }

    /** True when nothing above the position, from its own height up, stops sky light. */
    public boolean func_177444_d(BlockPos pos)
    {
        for (int y = Math.max(pos.func_177956_o(), 0); y < 256; y++)
            if (!states[y << 8 | (pos.func_177952_p() & 15) << 4 | (pos.func_177958_n() & 15)].func_185904_a().isLightThrough()) return false;
        return true;
    }
}
