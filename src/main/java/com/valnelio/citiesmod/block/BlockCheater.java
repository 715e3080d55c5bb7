/*
 * Each random tick, and only when the world-info flag checked first is set, this block rebinds
 * inventory to its own tile entity and raises every non-empty stack to the lesser of that item's
 * max stack size and the inventory's stack limit, without running the parent's tick.
 */
package com.valnelio.citiesmod.block;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockCheater extends BlockDistributor {

	public void func_180645_a(World world, BlockPos pos, IBlockState state, Random rand) {
		if (!world.func_72912_H().func_76086_u()) return;
		inventory = (IInventory)world.func_175625_s(pos);
		for (int i=0; i<inventory.func_70302_i_(); i++) {
			ItemStack stack = inventory.func_70301_a(i);
			if (stack != null) stack.field_77994_a = Math.min(stack.func_77976_d(), inventory.func_70297_j_());
		}
	}
	
}
