// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.util.math;

public class ChunkPos
{
    public final int chunkXPos, chunkZPos;

    public ChunkPos(int x, int z) { chunkXPos = x; chunkZPos = z; }

    public int func_180334_c() { return chunkXPos << 4; }

    public int func_180332_e() { return (chunkXPos << 4) + 15; }

    public int func_180333_d() { return chunkZPos << 4; }

    public int func_180330_f() { return (chunkZPos << 4) + 15; }
}
