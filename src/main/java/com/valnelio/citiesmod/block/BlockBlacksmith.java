/*
 * Runs a blacksmith block whenever it is ticked. Outside closing hours and past the eat check, it
 * smelts ore in its furnaces, crafts up to four iron tools and packs ingots into one block. Ore,
 * coal and charcoal may be requested when they are missing from the block's own inventory, but
 * ingots for crafting are taken only from stock. Each craft debits the coin pouch by the market
 * price of the ingots it uses, floored at zero. It can sit only inside a building and reports
 * itself as a distributor.
 */
package com.valnelio.citiesmod.block;

import com.valnelio.citiesmod.common.Market;
import com.valnelio.citiesmod.inventory.Recipes;
import com.valnelio.citiesmod.inventory.UtilInventory;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockBlacksmith extends BlockFounder
{

	/**
	 * Each smelt loads eight ore at once.
	 */
	private static final ItemStack ironOre_8 = new ItemStack(Item.func_150898_a(Blocks.field_150366_p), 8);
	/**
	 * Nine ingots make one block in makeIronBlocks.
	 */
	private static final ItemStack ironIngot_9 = new ItemStack(Items.field_151042_j, 9);
	private static final ItemStack coal = new ItemStack(Items.field_151044_h, 1, 0);
	private static final ItemStack charcoal = new ItemStack(Items.field_151044_h, 1, 1);
	
	public BlockBlacksmith()
	{
		super(3, 0, 8);
	}

	@Override
	public void func_180645_a(World world, BlockPos pos, IBlockState state, Random rand)
	{
		super.func_180645_a(world, pos, state, rand);
		// Example: a world time of 30000 gives 30000 % 24000 = 6000, which is below 18000, so work
		// goes ahead.
		if (world.func_72820_D() % 24000L >= 18000L) //closed from midnight until morning
			return;
		if (chance <= ONCEPERDAY_CHANCE && !eat(world, pos, 1, 0.0f))
			return;
		if (UtilInventory.isSlotsFull(inventory))
		{
			complainOnce(world, "Inventory full!");
			return;
		}
		// Must run before smeltOre so that the furnaces list is current.
		findFurnace(world);
		smeltOre(world, pos);
		// Ids 0 to 3 each make one kind of tool. Each call stands alone, so a missing ingredient
		// for one tool does not stop the others.
		makeTool(world, pos, 0);
		makeTool(world, pos, 1);
		makeTool(world, pos, 2);
		makeTool(world, pos, 3);
		// Runs after the tools, so only ingots the tools left over can go into the block.
		makeIronBlocks(world, pos, 1);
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

	@Override
	public boolean isDistributor()
	{
		return true;
	}
	
	private void smeltOre(World world, BlockPos pos)
	{
		for (int i = 0; i < furnaces.size(); i++)
		{
			TileEntityFurnace furnace = furnaces.get(i);
			// Output leaves the furnace only when the inventory has a free slot.
			if (furnace.func_70301_a(2) != null && !UtilInventory.isSlotsFull(inventory))//dump finished product
			{
				ItemStack stack = furnace.func_70298_a(2, furnace.func_70301_a(2).field_77994_a);
				addItemToInventory(stack, coinPouch);
			}
			// Only a furnace that is not burning is given new ore or fuel.
			if (!furnace.func_145950_i())
			{
				//Load ore from inventory, or request it.
				if (furnace.func_70301_a(0) == null)
				{
					// Ore comes from stock first, then by request; if both fail, nothing is
					// loaded.
					ItemStack received = UtilInventory.findItem(inventory, ironOre_8);
					if (received == null)
						received = requestItem(world, pos, ironOre_8);
					if (received == null)
						complainOnce(world, "Low on iron ore.");
					else
						furnace.func_70299_a(0, received);
				}
				//Request more fuel.
				if (furnace.func_70301_a(1) == null)
				{
					ItemStack received = UtilInventory.findItemsMeta(inventory, coal, charcoal);
					// Fuel order: coal or charcoal from the inventory, then a request for coal,
					// then a request for charcoal.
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
	
	private void makeIronBlocks(World world, BlockPos pos, int amount)
	{
		while (amount > 0)
		{
			if (UtilInventory.isSlotsFull(inventory))
				return;
			// Ingots are never requested here; without nine in stock the loop ends at once.
			ItemStack received = UtilInventory.findItem(inventory, ironIngot_9);
			if (received == null)
			{
				complainOnce(world, "Low on iron ingot.");
				return;
			}
			if (coinPouch != null)
				coinPouch.func_82841_c(Math.max(0, coinPouch.func_82838_A() - Market.getPrice(received)*received.field_77994_a));
			addItemToInventory(new ItemStack(Item.func_150898_a(Blocks.field_150339_S)), coinPouch);
			amount--;
		}
	}
	
	
	//Make one iron tool; id selects which of the four tools
	private boolean makeTool(World world, BlockPos pos, int id)
	{
		// A full inventory stops the craft before any ingredient is taken.
		if (UtilInventory.isSlotsFull(inventory))
			return false;
		//skip if this tool is already stocked
		switch (id)
		{
		case 0:
			if (UtilInventory.findItem(inventory, Items.field_151037_a) >= 0)
				return false;
			break;
		case 1:
			if (UtilInventory.findItem(inventory, Items.field_151036_c) >= 0)
				return false;
			break;
		case 2:
			if (UtilInventory.findItem(inventory, Items.field_151035_b) >= 0)
				return false;
			break;
		case 3:
			if (UtilInventory.findItem(inventory, Items.field_151019_K) >= 0)
				return false;
			break;
		}
		//2 sticks
		ItemStack receivedSticks = UtilInventory.findItem(inventory, new ItemStack(Items.field_151055_y, 2));
		if (receivedSticks == null)
		{
			receivedSticks = Recipes.makeSticksFromLog(world, pos, this, inventory);
		}
		if (receivedSticks == null)
		{
			complainOnce(world, "Low on logs");
			return false;
		}
		
		//1-3 iron ingots
		ItemStack receivedIron = null;
		switch (id)
		{
		case 0:
			receivedIron = UtilInventory.findItem(inventory, new ItemStack(Items.field_151042_j, 1));
			if (receivedIron == null)
			{
				// The sticks already taken are put back so that a failed craft uses nothing up.
				UtilInventory.addItemToInventory(inventory, receivedSticks);
				complainOnce(world, "Low on iron ingot.");
				return false;
			}
			if (coinPouch != null)
				coinPouch.func_82841_c(Math.max(0, coinPouch.func_82838_A() - Market.getPrice(receivedIron)*receivedIron.field_77994_a));
			addItemToInventory(new ItemStack(Items.field_151037_a), coinPouch);
			break;
		case 1:
			receivedIron = UtilInventory.findItem(inventory, new ItemStack(Items.field_151042_j, 3));
			if (receivedIron == null)
			{
				UtilInventory.addItemToInventory(inventory, receivedSticks);
				complainOnce(world, "Low on iron ingot.");
				return false;
			}
			if (coinPouch != null)
				coinPouch.func_82841_c(Math.max(0, coinPouch.func_82838_A() - Market.getPrice(receivedIron)*receivedIron.field_77994_a));
			addItemToInventory(new ItemStack(Items.field_151036_c), coinPouch);
			break;
		case 2:
			receivedIron = UtilInventory.findItem(inventory, new ItemStack(Items.field_151042_j, 3));
			if (receivedIron == null)
			{
				UtilInventory.addItemToInventory(inventory, receivedSticks);
				complainOnce(world, "Low on iron ingot.");
				return false;
			}
			if (coinPouch != null)
				coinPouch.func_82841_c(Math.max(0, coinPouch.func_82838_A() - Market.getPrice(receivedIron)*receivedIron.field_77994_a));
			addItemToInventory(new ItemStack(Items.field_151035_b), coinPouch);
			break;
		case 3:
			receivedIron = UtilInventory.findItem(inventory, new ItemStack(Items.field_151042_j, 2));
			if (receivedIron == null)
			{
				UtilInventory.addItemToInventory(inventory, receivedSticks);
				complainOnce(world, "Low on iron ingot.");
				return false;
			}
			if (coinPouch != null)
				coinPouch.func_82841_c(Math.max(0, coinPouch.func_82838_A() - Market.getPrice(receivedIron)*receivedIron.field_77994_a));
			addItemToInventory(new ItemStack(Items.field_151019_K), coinPouch);
			break;
		}
		

		// Reached after the tool is added and its ingots are paid for.
		return true;
	}
}
