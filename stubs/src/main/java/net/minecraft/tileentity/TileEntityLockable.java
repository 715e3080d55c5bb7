// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;

/** A tile entity with an inventory that a player opens as a screen. */
public abstract class TileEntityLockable extends TileEntity
{
    public abstract Container func_174876_a(InventoryPlayer playerInventory, EntityPlayer player);

    public abstract String func_174875_k();
}
