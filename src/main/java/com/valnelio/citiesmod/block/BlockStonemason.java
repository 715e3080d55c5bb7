/*
 * Runs a stone-working block: on each call to func_180645_a, after the parent's work, it stops
 * when world time modulo 24000 is 18000 or more, when eat fails on a chance roll, or when the
 * inventory is full. It then refreshes the furnaces list, tends those furnaces, and performs up to
 * two crafting rounds. The inventory, coinPouch, furnaces and chance are not declared here and are
 * shared with the parent code. findFurnace must run before smeltStone, because smeltStone only
 * walks whatever furnaces currently holds. Every product goes through addItemToInventory together
 * with coinPouch.
 */
package com.valnelio.citiesmod.block;

import com.valnelio.citiesmod.common.Market;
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

public class BlockStonemason extends BlockFounder
{
	private static final ItemStack	sand_4				= new ItemStack(
			Item.func_150898_a(Blocks.field_150354_m),
			4);
	private static final ItemStack	rawStone_4			= new ItemStack(
			Item.func_150898_a(Blocks.field_150348_b),
			4,
			0);
	private static final ItemStack	rawGranite_4		= new ItemStack(
			Item.func_150898_a(Blocks.field_150348_b),
			4,
			1);
	private static final ItemStack	rawDiorite_4		= new ItemStack(
			Item.func_150898_a(Blocks.field_150348_b),
			4,
			3);
	private static final ItemStack	rawAndesite_4		= new ItemStack(
			Item.func_150898_a(Blocks.field_150348_b),
			4,
			5);
	private static final ItemStack	cobblestone_8		= new ItemStack(
			Item.func_150898_a(Blocks.field_150347_e),
			8);
	private static final ItemStack	coal				= new ItemStack(
			Items.field_151044_h,
			1,
			0);
	private static final ItemStack charcoal			= new ItemStack(
			Items.field_151044_h,
			1,1);

	public BlockStonemason()
	{
		super(3, 0, 8);
	}

	@Override
	public void func_180645_a(World world, BlockPos pos, IBlockState state,
			Random random)
	{
		super.func_180645_a(world, pos, state, random);

		// Worked example: a time of 30500 gives 6500, so work goes on; 42000 gives 18000, so the
		// call ends.
		if (world.func_72820_D() % 24000L >= 18000L)
		{
			return;
		}

		// eat is only attempted when chance is at most ONCEPERDAY_CHANCE, so on other calls work
		// continues without it.
		if (chance <= ONCEPERDAY_CHANCE && !eat(world, pos, 1, 0.0F))
		{
			return;
		}

		if (UtilInventory.isSlotsFull(inventory))
		{
			complainOnce(world, "Inventory full!");
			return;
		}

		findFurnace(world);

		smeltStone(world, pos);

		craftStone(world, pos, 2);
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

	/**
	 * Each furnace is handled independently: slot 2 is emptied into the inventory, and an idle
	 * furnace has empty slots 1 and 0 refilled from stock or by request.
	 */
	private void smeltStone(World world, BlockPos pos)
	{
		for (int i = 0; i < furnaces.size(); ++i)
		{
			TileEntityFurnace furnace = furnaces.get(i);

			// Take smelt result
			if (furnace.func_70301_a(2) != null
				&& !UtilInventory.isSlotsFull(inventory))
			{
				// Removes the whole count of slot 2 at once, so the slot is left empty for the
				// next batch.
				ItemStack stack = furnace.func_70298_a(2, furnace.func_70301_a(2).field_77994_a);
				addItemToInventory(stack, coinPouch);
			}

			// If not burning
			if (!furnace.func_145950_i())
			{
				// Resupply fuel
				if (furnace.func_70301_a(1) == null)
				{
					// Stock already in the inventory is preferred, and either coal or charcoal
					// matches, before any request is made.
					ItemStack received = UtilInventory.findItemsMeta(inventory, coal, charcoal);

					// Request coal
					if (received == null)
					{
						received = requestItem(world, pos, coal);
					}
					// Request charcoal
					if (received == null)
					{
						received = requestItem(world, pos, charcoal);
					}
					if (received == null)
					{
						complainOnce(world, "Furnace needs coal or charcoal.");
					}
					else
					{
						furnace.func_70299_a(1, received);
					}
				}

				// Resupply cobblestone
				if (furnace.func_70301_a(0) == null)
				{
					ItemStack received = UtilInventory.findItem(inventory, cobblestone_8);
					if (received == null)
						received = requestItem(world, pos, cobblestone_8);
					if (received == null)
					{
						complainOnce(world, "Low on cobblestone.");
					}
					else
					{
						furnace.func_70299_a(0, received);
					}
				}
			}
		}
	}

	/**
	 * Each round tries five conversions in a fixed order: rawGranite_4, rawDiorite_4,
	 * rawAndesite_4, rawStone_4, then sand_4. A round counts if any one of them succeeds. Example:
	 * with amount 2, if only sand succeeds in the first round, amount drops to 1; if nothing
	 * succeeds in the second round, the method complains and returns.
	 */
	private void craftStone(World world, BlockPos pos, int amount)
	{
		while (amount > 0)
		{
			boolean crafted = false;

			// The full-slot check is repeated before every conversion, so a round can stop partway
			// through once a product fills the last slot.
			if (UtilInventory.isSlotsFull(inventory))
			{
				return;
			}
			ItemStack received = UtilInventory.findItemMeta(inventory, rawGranite_4);
			if (received == null)
				received = requestItem(world, pos, rawGranite_4);
			if (received != null)
			{
				// The output is the same block as the input with its metadata raised by one (1
				// becomes 2); the same pattern gives 4 and 6 below.
				addItemToInventory(new ItemStack(Item.func_150898_a(Blocks.field_150348_b), 4, 2), coinPouch);
				crafted = true;
			}

			if (UtilInventory.isSlotsFull(inventory))
			{
				return;
			}
			received = UtilInventory.findItemMeta(inventory, rawDiorite_4);
			if (received == null)
				received = requestItem(world, pos, rawDiorite_4);
			if (received != null)
			{
				addItemToInventory(new ItemStack(Item.func_150898_a(Blocks.field_150348_b), 4, 4), coinPouch);
				crafted = true;
			}

			if (UtilInventory.isSlotsFull(inventory))
			{
				return;
			}
			received = UtilInventory.findItemMeta(inventory, rawAndesite_4);
			if (received == null)
				received = requestItem(world, pos, rawAndesite_4);
			if (received != null)
			{
				addItemToInventory(new ItemStack(Item.func_150898_a(Blocks.field_150348_b), 4, 6), coinPouch);
				crafted = true;
			}

			if (UtilInventory.isSlotsFull(inventory))
			{
				return;
			}
			received = UtilInventory.findItemMeta(inventory, rawStone_4);
			if (received == null)
				received = requestItem(world, pos, rawStone_4);
			else if (coinPouch != null)
				coinPouch.func_82841_c(
						Math
						.max(0, coinPouch.func_82838_A() - Market.getPrice(received) * received.field_77994_a));
			if (received != null)
			{
				addItemToInventory(new ItemStack(Item.func_150898_a(Blocks.field_150417_aV), 4, 0), coinPouch);
				crafted = true;
			}

			if (UtilInventory.isSlotsFull(inventory))
			{
				return;
			}
			received = UtilInventory.findItem(inventory, sand_4);
			if (received == null)
				received = requestItem(world, pos, sand_4);
			if (received != null)
			{
				addItemToInventory(new ItemStack(Item.func_150898_a(Blocks.field_150322_A), 1), coinPouch);
				crafted = true;
			}

			if (!crafted)
			{
				complainOnce(world, "Low on stone.");
				return;
			}
			--amount;
		}
	}
}
