// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer
{
    public final EntityPlayer player;
    public final ItemStack[] mainInventory = new ItemStack[36];

    public InventoryPlayer(EntityPlayer player) { this.player = player; }
}
