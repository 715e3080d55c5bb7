/*
 * Runs a bakery block whenever it is ticked. Outside closing hours, and after the eat check, it
 * feeds its furnaces and turns wheat into a sellable item. findFurnace fills the shared furnaces
 * list before cookFood reads it, then makeBread runs. Both steps stop adding output once the
 * block's inventory reports its slots full. Raw food and fuel come from the block's own inventory
 * first and are requested only when missing.
 */
package com.valnelio.citiesmod.block;

import com.valnelio.citiesmod.inventory.UtilInventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockBakery extends BlockFounder
{
	/**
	 * Menu of raw inputs, each a stack of 8. cookFood shuffles this list in place, so its order
	 * changes on each call and the new order is kept.
	 */
	private List<ItemStack> foods = new ArrayList<ItemStack>();
	/**
	 * Three wheat are used up for each item makeBread adds.
	 */
	private static final ItemStack wheat_3 = new ItemStack(Items.field_151015_O, 3);
	private static final ItemStack coal = new ItemStack(Items.field_151044_h, 1, 0);
	private static final ItemStack charcoal = new ItemStack(Items.field_151044_h, 1, 1);

	public BlockBakery()
	{
		super(3, 0, 8);
		foods.add(new ItemStack(Items.field_151147_al, 8));
		foods.add(new ItemStack(Items.field_151082_bd, 8));
		foods.add(new ItemStack(Items.field_151076_bf, 8));
		foods.add(new ItemStack(Items.field_151115_aP, 8, 0));
		foods.add(new ItemStack(Items.field_151115_aP, 8, 1));
		foods.add(new ItemStack(Items.field_151174_bG, 8));
		foods.add(new ItemStack(Items.field_179561_bm, 8));
		foods.add(new ItemStack(Items.field_179558_bo, 8));
	}
	
	@Override
	public void func_180645_a(World world, BlockPos pos, IBlockState state, Random rand)
	{
		super.func_180645_a(world, pos, state, rand);
		// Example: a world time of 42000 gives 42000 % 24000 = 18000, which is at least 18000, so
		// the bakery does nothing on this tick.
		if (world.func_72820_D() % 24000L >= 18000L) //closed from midnight until morning
			return;
		// On ticks where chance is at most ONCEPERDAY_CHANCE, the block must succeed at eat or it
		// skips all work.
		if (chance <= ONCEPERDAY_CHANCE && !eat(world, pos, 1, 0.0f))
			return;
		if (UtilInventory.isSlotsFull(inventory))
		{
			complainOnce(world, "Inventory full!");
			return;
		}
		// Refreshes the furnaces list so cookFood sees the current furnaces.
		findFurnace(world);
		//1. Cook food. Food is randomly chosen from the list of foods this bakery sells.
		//   If no fuel is available, request more.
		cookFood(world, pos);
		//2. Make bread. If no wheat is available, request more. Make up to 2 loaves.
		makeBread(world, pos, 2);
	}

	@Override
	public boolean canContain(IFounder block)
	{
		return true;
	}

	@Override
	public boolean canBeContainedIn(IFounder block)
	{
		return block.isBuilding();
	}
	
	private void cookFood(World world, BlockPos pos)
	{
		for (int f = 0; f < furnaces.size(); f++)
		{
			TileEntityFurnace furnace = furnaces.get(f);
			// Output leaves the furnace only when the inventory has a free slot; otherwise it
			// stays in the furnace until a later tick.
			if (furnace.func_70301_a(2) != null && !UtilInventory.isSlotsFull(inventory))//dump finished product
			{
				ItemStack stack = furnace.func_70298_a(2, furnace.func_70301_a(2).field_77994_a);
				addItemToInventory(stack, coinPouch);
			}
			// Only a furnace that is not burning is given new input or fuel.
			if (!furnace.func_145950_i())
			{
				//Load raw food from inventory, or request it.
				if (furnace.func_70301_a(0) == null)
				{
					// Shuffling with the world's random gives each food an equal turn. The first
					// food that is found in stock, or else obtained by request, fills the input
					// slot and ends the search.
					Collections.shuffle(foods, world.field_73012_v);
					ItemStack received = null;
					for (int i = 0; i < foods.size(); i++)
					{
						received = UtilInventory.findItemMeta(inventory, foods.get(i));
						if (received == null)
							received = requestItem(world, pos, foods.get(i));
						if (received != null)
						{
							furnace.func_70299_a(0, received);
							break;
						}
					}
					// received is null here only if no food on the menu was in stock or could be
					// obtained by request.
					if (received == null)
						complainOnce(world, "Low on food.");
				}
				//Request more fuel.
				if (furnace.func_70301_a(1) == null)
				{
					// Fuel order: either kind from the inventory, then a request for coal, then a
					// request for charcoal.
					ItemStack received = UtilInventory.findItemsMeta(inventory, coal, charcoal);
					if (received == null && (received = requestItem(world, pos, coal)) == null)
						received = requestItem(world, pos, charcoal);
					if (received == null)
						complainOnce(world, "Furnace needs coal or charcoal.");
					else
						furnace.func_70299_a(1, received);
				}
			}
		}
	}

	
	private void makeBread(World world, BlockPos pos, int amount)
	{
		while (amount > 0)
		{
			if (UtilInventory.isSlotsFull(inventory))
				return;
			// The wheat stack found or received is not stored back, so it is used up for the
			// single item added below.
			ItemStack received = UtilInventory.findItem(inventory, wheat_3);
			if (received == null)
				received = requestItem(world, pos, wheat_3);
			if (received == null)
			{
				complainOnce(world, "Low on wheat.");
				return;
			}
			addItemToInventory(new ItemStack(Items.field_151025_P, 1), coinPouch);
			amount--;
		}
	}

}
