// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/** The slots that the chest and the furnace share, saved as "Items". */
public abstract class TileEntityStore extends TileEntityLockable implements IInventory
{
    protected ItemStack[] slots;

    protected TileEntityStore(int size) { slots = new ItemStack[size]; }

    public int func_70302_i_() { return slots.length; }

    public ItemStack func_70301_a(int index) { return slots[index]; }

    public ItemStack func_70298_a(int index, int count)
    {
        if (slots[index] == null) return null;
        ItemStack taken = slots[index].func_77979_a(count);
        if (slots[index].field_77994_a <= 0) slots[index] = null;
        return taken;
    }

    public ItemStack func_70304_b(int index)
    {
        ItemStack stack = slots[index];
        slots[index] = null;
        return stack;
    }

    public void func_70299_a(int index, ItemStack stack)
    {
        slots[index] = stack;
        if (stack != null && stack.field_77994_a > func_70297_j_()) stack.field_77994_a = func_70297_j_();
    }

    public int func_70297_j_() { return 64; }

    /**
     * Always true, unlike the game, which also requires the player within 8 blocks and the tile
     * entity still in place.
     */
    public boolean func_70300_a(EntityPlayer player) { return true; }

    public void func_174889_b(EntityPlayer player) { }

    public void func_174886_c(EntityPlayer player) { }

    public boolean func_94041_b(int index, ItemStack stack) { return true; }

    public int func_174887_a_(int id) { return 0; }

    public void func_174885_b(int id, int value) { }

    public int func_174890_g() { return 0; }

    public void func_174888_l() { java.util.Arrays.fill(slots, null); }

    public boolean func_145818_k_() { return false; }

    /**
     * Gives the furnace a chest container too, where the game's furnace makes its own furnace
     * container.
     */
    public Container func_174876_a(InventoryPlayer playerInventory, EntityPlayer player) { return new ContainerChest(playerInventory, this, player); }

    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        slots = new ItemStack[slots.length];
        NBTTagList list = nbt.func_150295_c("Items", 10);
        for (int i = 0; i < list.func_74745_c(); i++)
        {
            int slot = list.func_150305_b(i).func_74771_c("Slot") & 255;
            if (slot < slots.length) slots[slot] = ItemStack.func_77949_a(list.func_150305_b(i));
        }
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt)
    {
        super.func_189515_b(nbt);
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < slots.length; i++)
            if (slots[i] != null)
            {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74774_a("Slot", (byte) i);
                list.func_74742_a(slots[i].func_77955_b(tag));
            }
        nbt.func_74782_a("Items", list);
        return nbt;
    }
}
