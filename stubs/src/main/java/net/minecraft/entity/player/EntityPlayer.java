// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntityLockable;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase
{
    public final InventoryPlayer inventory = new InventoryPlayer(this);
    /** The container of the screen the player has open, or null. */
    public Container openContainer;

    public EntityPlayer(World world) { super(world, 20.0F); }

    public void func_71007_a(IInventory chest)
    {
        openContainer = chest instanceof TileEntityLockable ? ((TileEntityLockable) chest).func_174876_a(inventory, this)
                : new ContainerChest(inventory, chest, this);
    }
}
