/*
 * Crafts textile goods: the call gating matches the other founders, with a skip in the last
 * quarter of each 24000-tick cycle, a chance-based eat check and a full-inventory stop. After that
 * it runs up to four carpet rounds and then up to three book rounds. Both crafts pull inputs from
 * the shared inventory first and fall back to requestItem. This block may only be contained in a
 * founder whose isATM returns true.
 */
package com.valnelio.citiesmod.block;

import com.valnelio.citiesmod.inventory.UtilInventory;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockTextile extends BlockFounder
{
	private static final ItemStack	wool_2		= new ItemStack(
			Item.func_150898_a(Blocks.field_150325_L),
			2,
			0);
	private static final ItemStack	leather		= new ItemStack(
			Items.field_151116_aA,
			1);
	private static final ItemStack	paper_3	= new ItemStack(Items.field_151121_aF, 3);

	public BlockTextile()
	{
		super(3, 0, 8);
	}

	@Override
	public void func_180645_a(World world, BlockPos pos, IBlockState state,
			Random random)
	{
		super.func_180645_a(world, pos, state, random);

		if (world.func_72820_D() % 24000L >= 18000L)
		{
			return;
		}

		if (chance <= ONCEPERDAY_CHANCE && !eat(world, pos, 1, 0.0F))
		{
			return;
		}

		if (UtilInventory.isSlotsFull(inventory))
		{
			complainOnce(world, "Inventory full!");
			return;
		}

		craftCarpet(world, pos, 4);

		craftBooks(world, pos, 3);
	}

	@Override
	public boolean canContain(IFounder block)
	{
		return true;
	}

	@Override
	public boolean canBeContainedIn(IFounder block)
	{
		return block.isATM();
	}

	/**
	 * A round needs a dye slot, found by findItem with argument 3, and a wool_2 stack. Each round
	 * uses 2 dye and yields 3 carpets. A missing input ends all remaining rounds with a complaint.
	 */
	private void craftCarpet(World world, BlockPos pos, int amount)
	{
		while (amount > 0)
		{
			if (UtilInventory.isSlotsFull(inventory))
			{
				return;
			}
			int dye = UtilInventory.findItem(inventory, Items.field_151100_aR, 3);
			if (dye < 0)
			{
				complainOnce(world, "Low on dye.");
				return;
			} else {
				ItemStack received = UtilInventory.findItemMeta(inventory, wool_2);
				if (received == null)
					received = requestItem(world, pos, wool_2);
				if (received == null)
				{
					complainOnce(world, "Low on wool.");
					return;
				}
				// Carpet color is the inverse of the dye metadata
				int color = 15 - inventory.func_70301_a(dye).func_77960_j();

				inventory.func_70298_a(dye, 2);

				addItemToInventory(new ItemStack(Item.func_150898_a(Blocks.field_150404_cg), 3, color), coinPouch);
			}
			--amount;
		}
	}

	private void craftBooks(World world, BlockPos pos, int amount)
	{
		// Book crafting is skipped entirely while findItem already locates the book item with
		// argument 3. This check runs once, before the loop, not per round.
		int books = UtilInventory.findItem(inventory, Items.field_151122_aG, 3);
		if (books >= 0) return;

		while (amount > 0)
		{
			if (UtilInventory.isSlotsFull(inventory))
			{
				return;
			}

			// A round needs one leather and one paper_3 stack to make one book.
			ItemStack receivedLeather = UtilInventory.findItem(inventory, leather);
			if (receivedLeather == null)
				receivedLeather = requestItem(world, pos, leather);
			if (receivedLeather == null)
			{
				complainOnce(world, "Low on leather.");
				return;
			}

			ItemStack receivedPaper = UtilInventory.findItem(inventory, paper_3);
			if (receivedPaper == null)
				receivedPaper = requestItem(world, pos, paper_3);
			if (receivedPaper == null)
			{
				// The leather already obtained is put back into the inventory, so a missing
				// paper_3 stack does not lose it.
				UtilInventory.addItemToInventory(inventory, receivedLeather);
				complainOnce(world, "Low on paper.");
				return;
			}

			addItemToInventory(new ItemStack(Items.field_151122_aG, 1), coinPouch);

			--amount;
		}
	}
}
