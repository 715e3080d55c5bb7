// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockFence extends Block
{
    public BlockFence(Material material) { super(material); }
}
