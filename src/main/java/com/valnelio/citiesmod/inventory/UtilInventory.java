/*
 * Static helpers that put a stack into an IInventory or search one for stacks. addItemToInventory
 * walks the slots in index order and passes whatever each addItemToSlot call leaves over on to the
 * next slot. A slot either takes the stack when empty, or tops up a stack there that canCombine
 * accepts. Each find method scans from slot 0 and stops at the first match. The
 * ItemStack-returning ones take the requested count out through func_70298_a, while the
 * int-returning ones only report the slot index, or -1, and leave the inventory as it is.
 */
package com.valnelio.citiesmod.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;

public final class UtilInventory {

	/**
	 * Private so the class is used only through its static methods.
	 */
	private UtilInventory() {		
	}
	
	/**
	 * Returns the part that could not be placed, or null when all of it was. Example with
	 * func_77976_d giving 64, a limit of 64, a count of 100 and empty slots: slot 0 gets 64 split
	 * off, slot 1 takes the remaining 36 object itself, and the loop then stops.
	 */
	public static ItemStack addItemToInventory(IInventory inventory, ItemStack item) {
		int slots = inventory.func_70302_i_();
		for(int i = 0; i < slots; i++) {
			// Stops as soon as nothing is left, so later slots are not touched.
			if(item != null && item.field_77994_a > 0)
				item = addItemToSlot(inventory, item, i);
			else
				break;
		}
		// A count of exactly zero is reported as null, the same as "all placed".
		if(item != null && item.field_77994_a == 0)
			item = null;
		return item;
	}
	
	/**
	 * Returns the part of item not placed in this slot. Nothing happens when func_94041_b refuses
	 * the stack.
	 */
	private static ItemStack addItemToSlot(IInventory inventory, ItemStack item, int slot) {
		ItemStack slot_item = inventory.func_70301_a(slot);
		if (inventory.func_94041_b(slot, item)) {
			boolean mark = false;
			if (slot_item == null) {
				// The limit is the lower of the stack's own func_77976_d and the inventory's
				// func_70297_j_.
				int max = Math.min(item.func_77976_d(), inventory.func_70297_j_());
				if (max >= item.field_77994_a) {
					// The whole object is stored in the slot, so the caller must stop using it;
					// item becomes null for that reason.
					inventory.func_70299_a(slot, item);
					item = null;
				} else {
					// Only max is split off into the slot, and the rest stays in item for the next
					// slot.
					inventory.func_70299_a(slot, item.func_77979_a(max));
				}
				mark = true;
			} else if (canCombine(slot_item, item)) {
				int max = Math.min(item.func_77976_d(), inventory.func_70297_j_());
				// A slot already at or above max is left alone.
				if (max > slot_item.field_77994_a) {
					// Example: max 64, slot 50, item 30 gives amt = min(30, 14) = 14, so item
					// keeps 16 and the slot reaches 64.
					int amt = Math.min(item.field_77994_a, max - slot_item.field_77994_a);
					item.field_77994_a -= amt;
					slot_item.field_77994_a += amt;
					mark = amt > 0;
				}
			}
			// func_70296_d runs at most once per slot, and only when something actually moved.
			if (mark) {
				inventory.func_70296_d();
			}
		}
		return item;
	}
	
	/**
	 * Both stacks must have the same func_77973_b (by reference) and the same func_77960_j, a must
	 * not exceed its own func_77976_d, and ItemStack.func_77970_a must accept the pair.
	 */
	private static final boolean canCombine(ItemStack a, ItemStack b) {
		return (
				a.func_77973_b() == b.func_77973_b() && 
				a.func_77960_j() == b.func_77960_j() && 
				a.field_77994_a <= a.func_77976_d() && 
				ItemStack.func_77970_a(a, b)
		);
	}
	
	/**
	 * True only if every slot holds a stack with a non-zero count, so partly filled stacks still
	 * count as full. It is also true for an inventory with zero slots.
	 */
	public static boolean isSlotsFull(IInventory inventory) {
		for(int i = 0; i < inventory.func_70302_i_(); i++) {
			ItemStack slot_item = inventory.func_70301_a(i);
			if(slot_item == null || slot_item.field_77994_a == 0)
				return false;
		}
		return true;
	}
	
	/**
	 * Matches on func_77973_b only, in a slot holding at least item's count. It removes item's
	 * count from the first such slot, or returns null when no slot matches.
	 */
	public static ItemStack findItem(IInventory inventory, ItemStack item) {
		for(int i = 0; i < inventory.func_70302_i_(); i++) {
			ItemStack slot_item = inventory.func_70301_a(i);
			if(slot_item != null && slot_item.field_77994_a >= item.field_77994_a && slot_item.func_77973_b() == item.func_77973_b())
				return inventory.func_70298_a(i, item.field_77994_a);
		}
		return null;
	}
	
	public static ItemStack findItemMeta(IInventory inventory, ItemStack item) {
		for(int i = 0; i < inventory.func_70302_i_(); i++) {
			ItemStack slot_item = inventory.func_70301_a(i);
			if(slot_item != null && slot_item.field_77994_a >= item.field_77994_a && slot_item.func_77973_b() == item.func_77973_b() && slot_item.func_77960_j() == item.func_77960_j())
				return inventory.func_70298_a(i, item.field_77994_a);
		}
		return null;
	}

	/**
	 * Unlike findItemMeta, min only decides which slot qualifies, while item's count is still what
	 * gets removed. Example on TileEntityFounder with min 1, item count 5 and a slot of 3:
	 * func_70298_a(i, 5) takes and returns all 3.
	 */
	public static ItemStack findItemMetaWithMin(IInventory inventory, int min, ItemStack item) {
		for(int i = 0; i < inventory.func_70302_i_(); i++) {
			ItemStack slot_item = inventory.func_70301_a(i);
			if(slot_item != null && slot_item.field_77994_a >= min && slot_item.func_77973_b() == item.func_77973_b() && slot_item.func_77960_j() == item.func_77960_j())
				return inventory.func_70298_a(i, item.field_77994_a);
		}
		return null;
	}
	
	/**
	 * Candidates are tried in argument order, and the first one that any slot can supply wins, so
	 * at most one stack is removed. With no candidates the result is null.
	 */
	public static ItemStack findItems(IInventory inventory, ItemStack ... items) {
		for(int t = 0; t < items.length; ++t)
			for(int i = 0; i < inventory.func_70302_i_(); i++) {
				ItemStack slot_item = inventory.func_70301_a(i);
				if(slot_item != null && slot_item.field_77994_a >= items[t].field_77994_a && slot_item.func_77973_b() == items[t].func_77973_b())
					return inventory.func_70298_a(i, items[t].field_77994_a);
			}
		return null;
	}
	
	public static ItemStack findItemsMeta(IInventory inventory, ItemStack ... items) {
		for(int t = 0; t < items.length; ++t)
			for(int i = 0; i < inventory.func_70302_i_(); i++) {
				ItemStack slot_item = inventory.func_70301_a(i);
				if(slot_item != null && slot_item.field_77994_a >= items[t].field_77994_a && slot_item.func_77973_b() == items[t].func_77973_b() && slot_item.func_77960_j() == items[t].func_77960_j())
					return inventory.func_70298_a(i, items[t].field_77994_a);
			}
		return null;
	}
	
	/**
	 * Reports a slot index only. -1 means no slot has at least amt of item.
	 */
	public static int findItem(IInventory inventory, Item item, int amt) {
		for(int i = 0; i < inventory.func_70302_i_(); i++) {
			ItemStack itemstack = inventory.func_70301_a(i);
			if(itemstack != null && itemstack.field_77994_a >= amt && itemstack.func_77973_b() == item)
				return i;
		}
		return -1;
	}
	
	public static int findItem(IInventory inventory, Item item, int amt, int meta) {
		for(int i = 0; i < inventory.func_70302_i_(); i++) {
			ItemStack itemstack = inventory.func_70301_a(i);
			if(itemstack != null && itemstack.field_77994_a >= amt && itemstack.func_77973_b() == item && itemstack.func_77960_j() == meta)
				return i;
		}
		return -1;
	}
	
	/**
	 * Any positive count qualifies here instead of a minimum amount.
	 */
	public static int findItem(IInventory inventory, Item item) {
		for(int i = 0; i < inventory.func_70302_i_(); i++) {
			ItemStack itemstack = inventory.func_70301_a(i);
			if(itemstack != null && itemstack.field_77994_a > 0 && itemstack.func_77973_b() == item)
				return i;
		}
		return -1;
	}
	
	public static int findItem(IInventory inventory, Class c, int amt) {
		for(int i = 0; i < inventory.func_70302_i_(); i++) {
			ItemStack itemstack = inventory.func_70301_a(i);
			// isInstance also matches items whose class extends c.
			if(itemstack != null && itemstack.field_77994_a >= amt && c.isInstance(itemstack.func_77973_b()))
				return i;
		}
		return -1;
	}
	
	public static int findFood(IInventory inventory, int amt, float quality) {
		for(int i = 0; i < inventory.func_70302_i_(); i++ ) {
			ItemStack itemstack = inventory.func_70301_a(i);
			if(itemstack != null && itemstack.func_77973_b() instanceof ItemFood && itemstack.field_77994_a >= amt) {
				ItemFood food = (ItemFood)itemstack.func_77973_b();
				// Score = g + g * h * 2, and a slot is taken only when the score is strictly above
				// quality. Example with g 4 and h 0.6: the score is 8.8, so quality 8 matches and
				// quality 8.8 does not.
				if(!(food.func_150905_g(itemstack) + food.func_150905_g(itemstack) * food.func_150906_h(itemstack) * 2.0F <= quality)) {
					return i;
				}
			}
		}
		return -1;
	}

}
