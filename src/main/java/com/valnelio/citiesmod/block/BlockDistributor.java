/*
 * Runs a distributor block that, on each random tick, tops up every partly filled stack in its
 * inventory by requesting more of the same item. When chance is at or below ONCEPERDAY_CHANCE, it
 * first collects a fee from the coin pouches of nearby suppliers and must eat before it can
 * continue. Suppliers come from getDistributors, which builds the shared distributors list on its
 * first call and reuses it afterwards.
 */
package com.valnelio.citiesmod.block;

import com.valnelio.citiesmod.CitiesMod;
import com.valnelio.citiesmod.inventory.UtilInventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockDistributor extends BlockFounder {

	public BlockDistributor() {
		super(3, 0, 8);
	}
	
	public void func_180645_a(World world, BlockPos pos, IBlockState state, Random rand) {		
		super.func_180645_a(world, pos, state, rand);
		if (chance <= ONCEPERDAY_CHANCE) {
			collectFee(world, pos);
			if (!eat(world, pos, 1, 0.0f)) return;
		}
		requestGoods(world, pos);
	}
	
	public boolean canContain(IFounder block) { return true; }
	public boolean canBeContainedIn(IFounder block) { return block.isBuilding(); }
	
	public int minInventory() { return 1; }

	public boolean isDistributor() { return true; }
	public boolean canAcceptPayment() { return true; }

	/**
	 * The list is built once and cached: tile entities whose func_145835_a value against pos is at
	 * most 6400, and whose block is a founder that is not a distributor and can be requested from.
	 */
	protected List<IInventory> getDistributors(World world, BlockPos pos) {
		if (distributors == null) {
			distributors = new ArrayList<IInventory>();
			List<TileEntity> list = world.field_175730_i;
			for (int i=0; i<list.size(); i++) {
				TileEntity t = list.get(i);
				if (t.func_145835_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()) <= 6400) {
					Block block = t.func_145838_q();
					if (block instanceof IFounder && !((IFounder)block).isDistributor() && ((IFounder)block).canRequestFrom()) {
						distributors.add((IInventory) t);
					}
				}
			}
			// The shuffle happens only when the list is built, so the cached order stays the same
			// on later calls.
			Collections.shuffle(distributors, world.field_73012_v);
		}
		return distributors;
	}
	
	private void collectFee(World world, BlockPos pos) {
		if (coinPouch == null) return;
		List<IInventory> list = getDistributors(world, pos);
		for (int i=0; i<list.size(); i++) {
			IInventory distributor = list.get(i);
			Block block = ((TileEntity)distributor).func_145838_q();
			// Buildings pay no fee; only other suppliers with a coin pouch are charged.
			if ((block instanceof IFounder && ((IFounder)block).isBuilding())) continue;
			int vendorMoney = UtilInventory.findItem(distributor, CitiesMod.coinPouch);
			if (vendorMoney < 0) continue;
			int amount = distributor.func_70301_a(vendorMoney).func_82838_A();
			// Only pouches holding at least 50 pay a thirtieth of their coins, capped at 1000: a
			// pouch of 300 pays 10, one of 50 pays 1, and one of 49 pays nothing.
			if (amount >= 50) {
				int cost = Math.min(1000, amount / 30);
				distributor.func_70301_a(vendorMoney).func_82841_c(distributor.func_70301_a(vendorMoney).func_82838_A() - cost);
				coinPouch.func_82841_c(coinPouch.func_82838_A() + cost);
			}
		}
	}
	
	private void requestGoods(World world, BlockPos pos) {
		for (int i=0; i<inventory.func_70302_i_(); i++) {
			ItemStack stack = inventory.func_70301_a(i);
			// The target is the lesser of the item's max stack size and the inventory limit: 20 of
			// an item with max 64 and limit 64 asks for 44 more of the same item and damage.
			if (stack != null && stack.field_77994_a < Math.min(stack.func_77976_d(), inventory.func_70297_j_())) {
				int num = Math.min(stack.func_77976_d(), inventory.func_70297_j_()) - stack.field_77994_a;
				ItemStack received = requestItem(world, pos, new ItemStack(stack.func_77973_b(), num, stack.func_77960_j()), false);
				if (received != null) UtilInventory.addItemToInventory(inventory, received);
			}
		}
	}
}
