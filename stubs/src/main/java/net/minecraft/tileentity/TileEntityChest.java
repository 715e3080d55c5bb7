// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.tileentity;

public class TileEntityChest extends TileEntityStore
{
    public TileEntityChest() { super(27); }

    public String func_70005_c_() { return "container.chest"; }

    public String func_174875_k() { return "minecraft:chest"; }
}
