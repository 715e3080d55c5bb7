// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.world.biome;

public class Biome
{
    private final String biomeName;

    public Biome(String name) { biomeName = name; }

    public String func_185359_l() { return biomeName; }
}
