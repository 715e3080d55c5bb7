// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;

/** The chest screen's container: the player's inventory above, the chest's below. */
public class ContainerChest extends Container
{
    private final InventoryPlayer playerInventory;
    private final IInventory lowerChestInventory;

    public ContainerChest(InventoryPlayer playerInventory, IInventory chestInventory, EntityPlayer player)
    {
        this.playerInventory = playerInventory;
        this.lowerChestInventory = chestInventory;
        chestInventory.func_174889_b(player);
    }

    public IInventory getLowerChestInventory() { return lowerChestInventory; }

    public InventoryPlayer getPlayerInventory() { return playerInventory; }
}
