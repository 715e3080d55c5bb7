/*
 * Buys goods for its own inventory. On each tick, unless storage is full, requestGoods tops up
 * every partial stack by request. When the pouch cannot cover the market price, it first draws
 * cash from an ATM. Other founders cannot request items from it.
 */
package com.valnelio.citiesmod.block;

import com.valnelio.citiesmod.CitiesMod;
import com.valnelio.citiesmod.common.Market;
import com.valnelio.citiesmod.inventory.UtilInventory;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockBuyer extends BlockFounder
{

	public BlockBuyer()
	{
		super(3, 0, 8);
	}

	@Override
	public void func_180645_a(World world, BlockPos pos, IBlockState state, Random rand)
	{
		super.func_180645_a(world, pos, state, rand);
		if (UtilInventory.isSlotsFull(inventory))
		{
			complainOnce(world, "Sitting idle with full storage!");
			return;
		}
		
		requestGoods(world, pos);
	}
	
	@Override
	public boolean canContain(IFounder block)
	{
		return true;
	}

	@Override
	public boolean canBeContainedIn(IFounder block)
	{
		return true;
	}

	@Override
	public boolean canRequestFrom()
	{
		return false;
	}

	private IInventory getATM(World world)
	{
		//Return the first ATM among the world's tile entities.
		List<TileEntity> list = world.field_147482_g;
		for (int i = 0; i < list.size(); i++)
		{
			TileEntity t = list.get(i);
			Block block = t.func_145838_q();
			if (block instanceof IFounder && ((IFounder)block).isATM())
			{
				return (IInventory)t;
			}
		}
		return null;
	}
	
	private void requestGoods(World world, BlockPos pos)
	{
		if (coinPouch == null)
			return;
		//top up each stocked item to a full stack, drawing cash from an ATM when short
		IInventory atm = null;
		for (int i = 0; i < inventory.func_70302_i_(); i++)
		{
			ItemStack stack = inventory.func_70301_a(i);
			if (stack == null)
				continue;
			// Target size is the smaller of the item's stack limit and the inventory's limit.
			if (stack.field_77994_a >= Math.min(stack.func_77976_d(), inventory.func_70297_j_()))
				continue;
			int num = Math.min(stack.func_77976_d(), inventory.func_70297_j_()) - stack.field_77994_a;
			int price = Market.getPrice(stack)*num;
			if (coinPouch.func_82838_A() < price)
			{
				// The ATM is looked up at most once per call, and only when some item costs more
				// than the pouch holds.
				if (atm == null)
					atm = getATM(world);
				if (atm != null)
				{
					int atmMoney = UtilInventory.findItem(atm, CitiesMod.coinPouch);
					if (atmMoney >= 0)
					{
						ItemStack treasury = atm.func_70301_a(atmMoney);
						// Withdraws just the shortfall, or all the ATM holds if that is less.
						// Example: 54 missing at price 2 cost 108; with 50 in the pouch and 40 in
						// the ATM, 40 moves across and the pouch holds 90.
						int amount = Math.min(price-coinPouch.func_82838_A(), treasury.func_82838_A());
						treasury.func_82841_c(treasury.func_82838_A() - amount);
						coinPouch.func_82841_c(coinPouch.func_82838_A() + amount);
					}
				}
			}
			// The request is made whether or not the pouch now covers the price, and it keeps the
			// stack's metadata.
			ItemStack received = requestItem(world, pos, new ItemStack(stack.func_77973_b(), num, stack.func_77960_j()), false);
			if (received != null)
				UtilInventory.addItemToInventory(inventory, received);
		}
	}
	
	
}
