/*
 * A 27-slot storage block entity that holds its stacks in chestContents, plus an optional custom
 * name, and saves both to NBT and loads them back. Reads and writes go straight to the array.
 * func_70298_a and func_70299_a call func_70296_d after a change, but func_70304_b and
 * func_174888_l do not. func_174876_a opens it through a ContainerChest and func_174875_k reports
 * the chest's identifier. The tick, open, close and field hooks do nothing.
 */
package com.valnelio.citiesmod.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntityLockable;
import net.minecraft.util.ITickable;

public class TileEntityFounder extends TileEntityLockable implements ITickable, IInventory {
	/**
	 * The length must match func_70302_i_, because loading rebuilds the array from that value.
	 */
	private ItemStack[] chestContents = new ItemStack[27];
	private String customName;
	
	public int func_70302_i_() {
		return 27;
	}
	
	public ItemStack func_70301_a(int index) {
		return this.chestContents[index];
	}
	
	/**
	 * Example: a slot of 40 with count 16 returns a 16 split and keeps 24. A count of 40 or more
	 * returns the stack object itself and empties the slot. An empty slot gives null and leaves
	 * func_70296_d uncalled.
	 */
	public ItemStack func_70298_a(int index, int count) {
		if (this.chestContents[index] != null) {
			if (this.chestContents[index].field_77994_a <= count) {
				ItemStack itemstack = this.chestContents[index];
				this.chestContents[index] = null;
				func_70296_d();
				return itemstack;
			} else {
				ItemStack split = this.chestContents[index].func_77979_a(count);
				if (this.chestContents[index].field_77994_a == 0) {
					this.chestContents[index] = null;
				}
				func_70296_d();
				return split;
			}
		} else {
			return null;
		}
	}
	
	public ItemStack func_70304_b(int index) {
		if (this.chestContents[index] != null) {
			ItemStack itemstack = this.chestContents[index];
			this.chestContents[index] = null;
			return itemstack;
		} else {
			return null;
		}
	}
	/**
	 * Stores the caller's own object and trims its count in place to func_70297_j_. For example,
	 * 80 becomes 64 and the other 16 are dropped.
	 */
	public void func_70299_a(int index, ItemStack stack) {
		this.chestContents[index] = stack;
		if (stack != null && stack.field_77994_a > func_70297_j_()) {
			stack.field_77994_a = func_70297_j_();
		}
		func_70296_d();
	}	
	public String func_70005_c_() {
		// Uses the custom name when it is non-empty, otherwise the block's func_149739_a key plus
		// ".name".
		return func_145818_k_() ? this.customName : func_145838_q().func_149739_a() + ".name";
	}
	
	public boolean func_145818_k_() {
		return this.customName != null && this.customName.length() > 0;
	}
	public void setCustomName(String name) {
		this.customName = name;
	}
	
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // Tag type 10 reads a list of compounds, and type 8 below requires the name to be a
        // string.
        NBTTagList nbttaglist = compound.func_150295_c("Items", 10);
        // The array is reset first, so any slot absent from the saved list ends up empty.
        this.chestContents = new ItemStack[this.func_70302_i_()];
        if (compound.func_150297_b("CustomName", 8)) {
            this.customName = compound.func_74779_i("CustomName");
        }
        for (int i = 0; i < nbttaglist.func_74745_c(); ++i) {
            NBTTagCompound itemTag = nbttaglist.func_150305_b(i);
            // The & 255 maps the byte to 0-255, and indexes past 26 are skipped.
            int j = itemTag.func_74771_c("Slot") & 255;
            if (j >= 0 && j < this.chestContents.length) {
                this.chestContents[j] = ItemStack.func_77949_a(itemTag);
            }
        }
    }
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        NBTTagList nbttaglist = new NBTTagList();
        // Only occupied slots are written, each tagged with its index as a byte, which the loader
        // reads back as unsigned.
        for (int i = 0; i < this.chestContents.length; ++i) {
            if (this.chestContents[i] != null) {
                NBTTagCompound itemTag = new NBTTagCompound();
                itemTag.func_74774_a("Slot", (byte)i);
                this.chestContents[i].func_77955_b(itemTag);
                nbttaglist.func_74742_a(itemTag);
            }
        }
        compound.func_74782_a("Items", nbttaglist);
        // An empty or null name is not stored, so it loads back as no custom name.
        if (this.func_145818_k_()) {
        	compound.func_74778_a("CustomName", this.customName);
        }
        return compound;
    }
	
    public int func_70297_j_() {
        return 64;
    }
    
    public boolean func_70300_a(EntityPlayer player) {
    	// Usable only while the world still maps this position to this very object, and while
    	// func_70092_e to the block's centre is at most 64.
    	return (this.field_145850_b.func_175625_s(this.field_174879_c) != this ? false : player.func_70092_e(this.field_174879_c.func_177958_n() + 0.5D, this.field_174879_c.func_177956_o() + 0.5D, this.field_174879_c.func_177952_p() + 0.5D) <= 64);
    }
    
    public void func_174889_b(EntityPlayer player) {
    	
    }
    
    public void func_174886_c(EntityPlayer player) {
    	
    }
    
    /**
     * Accepts every stack in every slot, so addItemToSlot never skips a slot here.
     */
    public boolean func_94041_b(int index, ItemStack stack) {
    	return true;
    }
    
    public void func_73660_a() {

    }
    public Container func_174876_a(InventoryPlayer playerInventory, EntityPlayer player) {
    	return new ContainerChest(playerInventory, this, player);
    }
    public String func_174875_k() {
        return "minecraft:chest"; 
    }
    /**
     * No synced fields: reads give 0, writes are ignored, and the count is 0.
     */
    public int func_174887_a_(int id) {
        return 0;
    }
    public void func_174885_b(int id, int value) {
    }
    public int func_174890_g() {
        return 0;
    }
    public void func_174888_l() {
        for (int i = 0; i < this.chestContents.length; i++) this.chestContents[i] = null;
    }
}
