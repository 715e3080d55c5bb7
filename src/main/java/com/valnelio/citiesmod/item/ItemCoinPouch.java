/*
 * Item whose tooltip override adds one line, a dollar sign followed by the stack's func_82838_A
 * value.
 */
package com.valnelio.citiesmod.item;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemCoinPouch extends Item {
	
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List tooltip, boolean advanced) {
		tooltip.add("$" + stack.func_82838_A());
	}
	
}
