// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item
{
    private final Block block;

    public ItemBlock(Block block) { this.block = block; }

    public Block getBlock() { return block; }

    @Override
    public String getUnlocalizedName() { return block.func_149739_a(); }
}
