/*
 * Demolishes the blocks inside its lot, up to 128 per tick, and pays one TnT for each batch. Each
 * tick it first gathers drops, then bulldoze sweeps the lot from the top layer down. The sweep
 * skips empty positions and other bulldozer blocks and removes each block with a one-in-three
 * chance of dropping it. It contains no other founders and takes no payment.
 */
package com.valnelio.citiesmod.block;

import com.valnelio.citiesmod.inventory.UtilInventory;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockBulldozer extends BlockFounder
{

	public BlockBulldozer()
	{
		super(16, 0, 16);
	}
	
	@Override
	public void func_180645_a(World world, BlockPos pos, IBlockState state, Random rand)
	{
		super.func_180645_a(world, pos, state, rand);
		gatherDrops(world);
		bulldoze(world, pos, 128);
	}
	
	@Override
	public boolean canContain(IFounder block)
	{
		return false;
	}

	@Override
	public boolean canBeContainedIn(IFounder block)
	{
		return true;
	}


	@Override
	public boolean canAcceptPayment()
	{
		return false;
	}

	private void bulldoze(World world, BlockPos pos, float amount)
	{
		if (amount <= 0)
			return;
		
		ItemStack received = null;
		//Look for TnT first
		int found = UtilInventory.findItem(inventory, Item.func_150898_a(Blocks.field_150335_W));
		// With no TnT in stock, one is requested and stored, then the inventory is searched again
		// for its slot.
		if (found < 0)
		{
			received = requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150335_W)));
			if (received != null)
				UtilInventory.addItemToInventory(inventory, received);
			found = UtilInventory.findItem(inventory, Item.func_150898_a(Blocks.field_150335_W));
		}
		if (found < 0)
		{
			complainOnce(world, "Demolition site ran out of TnT.");
			return;
		}
		// The top-down sweep removes upper blocks before the blocks beneath them.
		for (int y = this.yEnd; y >= this.yStart; y--)
			for (int x = this.xStart; x <= this.xEnd; x++)
				for (int z = this.zStart; z <= this.zEnd; z++)
				{
					BlockPos blockPos = new BlockPos(x,y,z);
					Block block = world.func_180495_p(blockPos).func_177230_c();
					if (world.func_175623_d(blockPos) || block instanceof BlockBulldozer)
						continue;
					
					boolean dropBlock = world.field_73012_v.nextFloat() < 0.33;
					world.func_175655_b(blockPos, dropBlock);
					amount--;
					// When the budget is spent, one TnT is consumed and the rest of the lot waits
					// for a later tick.
					if (amount <= 0)
					{
						inventory.func_70298_a(found, 1);
						return;
					}
				}
		// A partial batch also costs one TnT. A lot with nothing left to remove (amount still 128)
		// costs none, yet still reports completion.
		if (amount < 128 && amount > 0)
		{
			inventory.func_70298_a(found, 1);
		}
		complainOnce(world, "Demolition complete!");
	}
	
	
}
