/*
 * Shared base for building blocks that trade with a global market and gather funds from nearby
 * founder blocks. sellGoods turns surplus chest contents into coins, and buyGoods spends coins to
 * fill partial inventory stacks. collectInvestment draws coins from founder inventories within 80
 * blocks until a target is met. All three work through the coin pouch and return at once when it
 * is null. Record sale and purchase amounts are held in static fields, so every building in the
 * running game shares them and only new highs are announced.
 */
package com.valnelio.citiesmod.block;

import com.valnelio.citiesmod.CitiesMod;
import com.valnelio.citiesmod.common.Market;
import com.valnelio.citiesmod.inventory.UtilInventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class BlockBuilding extends BlockFounder
{
	protected static final float PLAYER_TIME = 16.0f/10.0f;
	protected static final float TICK_TIME = 68.27f;
	protected final int MIN_INVESTMENT;
	/**
	 * Subclasses fix both minimums through the constructor.
	 */
	protected final int MIN_COMMUNITY;
	protected TileEntityChest chest;
	/**
	 * Items this building may sell from its chest and top up in its inventory; subclasses fill it.
	 */
	protected List<Item> trades = new ArrayList<Item>();
	/**
	 * Static, so a sale is reported only when it beats the largest sale made by any building so
	 * far.
	 */
	private static int maxSale = 0;
	private static int maxBuy = 0;
	
	public BlockBuilding(int maxHeight, int minHeight, int lotSize, int minInvestment, int minCommunity)
	{
		super(maxHeight, minHeight, lotSize);
		MIN_INVESTMENT = minInvestment;
		MIN_COMMUNITY = minCommunity;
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
	public int minInventory()
	{
		return 1;
	}

	@Override
	public float buyModifier()
	{
		return 0.8f;
	}

	@Override
	public float sellModifier()
	{
		return 1.2f;
	}


	@Override
	public boolean isBuilding()
	{
		return true;
	}

	@Override
	public boolean canAcceptPayment()
	{
		return true;
	}
	
	protected List<IInventory> getInvestors(World world, BlockPos pos)
	{
		List<IInventory> investors = new ArrayList<IInventory>();
		List<TileEntity> list = world.field_175730_i;
		for (int i = 0; i < list.size(); i++)
		{
			TileEntity t = list.get(i);
			// The building's own inventory is skipped so it never invests in itself.
			if (t == inventory)
				continue;
			double d = t.func_145835_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
			// The distance is compared with 80*80, so it is a squared value; entities more than 80
			// blocks away are left out.
			if (d > 80.0*80.0)
				continue;
			Block block = t.func_145838_q();
			// The cast treats the tile entity of any founder block as an inventory.
			if (block instanceof IFounder)
				investors.add((IInventory)t);
		}
		// The random order spreads requests across investors instead of always tapping the same
		// neighbor first.
		Collections.shuffle(investors, world.field_73012_v);
		return investors;
	}
	
	protected void sellGoods(World world, BlockPos pos)
	{
		if (this.chest == null || this.coinPouch == null)
			return;

		//Sell all but one of each traded item in the chest; a lone item requests a full stack.
		//Only report record sales.
		for (int i = 0; i < chest.func_70302_i_(); i++)
		{
			ItemStack stack = chest.func_70301_a(i);
			if (stack == null)
				continue;
			// Untraded items stay in the chest and are reported again on every call.
			if (!trades.contains(stack.func_77973_b()))
			{
				complain(world, "Not equipped to sell "+stack.func_82833_r());
				continue;
			}
			ItemStack goods;
			// A stack of one is kept as a sample, and 64 more of the same item and metadata are
			// requested for sale. A larger stack sells all but one. Example: 10 items sell 9,
			// which earns 36 at a price of 4.
			if (stack.field_77994_a <= 1) //request a full stack
				goods = requestItem(world, pos, new ItemStack(stack.func_77973_b(), 64, stack.func_77960_j()), false);
			else
				goods = chest.func_70298_a(i, stack.field_77994_a-1);
			if (goods != null)
			{
				int cost = Market.getPrice(goods) * goods.field_77994_a;
				coinPouch.func_82841_c(coinPouch.func_82838_A() + cost);
				if (cost > maxSale)
				{
					maxSale = cost;
					complain(world, "Sold $"+cost+" "+goods.func_82833_r()+" on global market.");
				}
			}
		}
	}
	
	protected void buyGoods(World world, BlockPos pos)
	{
		if (coinPouch == null)
			return;
		//Top up stacks of traded items from the market, as far as we can afford.
		//Only report record purchases.
		for (int i = 0; i < inventory.func_70302_i_(); i++)
		{
			ItemStack stack = inventory.func_70301_a(i);
			if (stack == null || !trades.contains(stack.func_77973_b()))
				continue;
			// Target size is the smaller of the item's stack limit and the inventory's limit.
			if (stack.field_77994_a >= Math.min(stack.func_77976_d(), inventory.func_70297_j_()))
				continue;
			int num = Math.min(stack.func_77976_d(), inventory.func_70297_j_());
			num -= stack.field_77994_a;
			int price = Market.getPrice(stack);
			// A price of zero fills the stack for free; otherwise the count is capped by what the
			// pouch can pay. Example: 44 missing at price 3 with 100 coins buys 33 for 99.
			if (price != 0)
			{
				num = Math.min(num, coinPouch.func_82838_A()/price);
				if (num == 0)
					continue;
			}
			int cost = price*num;
			coinPouch.func_82841_c(coinPouch.func_82838_A() - cost);
			// The count is raised on the existing stack in place.
			stack.field_77994_a += num;
			if (cost > maxBuy)
			{
				maxBuy = cost;
				complain(world, "Bought $"+cost+" "+stack.func_82833_r()+" from global market.");
			}
		}
	}
	
	//Collect money from nearby founder blocks until the minimum investment is reached.
	protected void collectInvestment(World world, BlockPos pos, int minInvestment)
	{
		if (coinPouch == null)
			return;
		int total = 0;
		List<IInventory> list = getInvestors(world, pos);
		for (int i = 0; i < list.size() && coinPouch.func_82838_A() < minInvestment; i++)
		{
			IInventory distributor = list.get(i);
			int vendorMoney = UtilInventory.findItem(distributor, CitiesMod.coinPouch);
			if (vendorMoney < 0)
				continue;
			int amount = distributor.func_70301_a(vendorMoney).func_82838_A();
			// Founders holding fewer than 100 coins are not asked to invest.
			if (amount < 100)
				continue;
			// Example: with a target of 1000, a pouch of 900 and an investor holding 2000, the
			// investment is min(400, 100) = 100.
			int investment = Math.min(amount/5, Math.max(0, minInvestment-coinPouch.func_82838_A())); //1/5 their coins, or enough to reach min investment
			total += investment;
			distributor.func_70301_a(vendorMoney).func_82841_c(distributor.func_70301_a(vendorMoney).func_82838_A() - investment);
			coinPouch.func_82841_c(coinPouch.func_82838_A() + investment);
			if (coinPouch.func_82838_A() >= minInvestment)
				break;
		}
		if (total > 0)
			complain(world, "collected investment $"+total);
	}
	
}
