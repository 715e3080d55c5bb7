// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.world;

import net.minecraft.world.chunk.IChunkGenerator;
import net.minecraft.world.chunk.IChunkProvider;

public class WorldServer extends World implements IChunkGenerator, IChunkProvider
{
    public WorldServer(long seed, boolean flat) { super(seed, flat); }
}
