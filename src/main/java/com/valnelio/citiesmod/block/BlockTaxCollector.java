/*
 * Collects a levy instead of crafting: when this block has a coinPouch and a random float is at
 * most ONCEPERDAY_CHANCE, it walks the world's tile entity list. For each one whose block is an
 * IFounder reporting isBuilding, it moves 1% of that inventory's coin pouch value into its own
 * pouch. canRequestFrom returns false and isATM returns true, which other founders read through
 * IFounder.
 */
package com.valnelio.citiesmod.block;

import com.valnelio.citiesmod.CitiesMod;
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

public class BlockTaxCollector extends BlockFounder
{
	public BlockTaxCollector()
	{
		super(3, 0, 8);
	}

	@Override
	public boolean canRequestFrom()
	{
		return false;
	}

	@Override
	public boolean isATM()
	{
		return true;
	}

	@Override
	public void func_180645_a(World world, BlockPos pos, IBlockState state,
			Random random)
	{
		super.func_180645_a(world, pos, state, random);

		if (coinPouch == null)
		{
			return;
		}

		if (world.field_73012_v.nextFloat() > ONCEPERDAY_CHANCE)
		{
			return;
		}

		List<TileEntity> list = world.field_147482_g;
		for (int i = 0; i < list.size(); ++i)
		{
			TileEntity tileEntity = list.get(i);
			Block block = tileEntity.func_145838_q();
			// The IInventory cast below requires every building tile entity to implement
			// IInventory; any that does not would throw ClassCastException.
			if (block instanceof IFounder
				&& ((IFounder)block).isBuilding())
			{
				IInventory taxpayer = (IInventory)tileEntity;

				int found = UtilInventory.findItem(taxpayer, CitiesMod.coinPouch);
				if (found >= 0)
				{
					ItemStack stack = taxpayer.func_70301_a(found);
					// Pouches worth 100 or less are skipped. For larger ones the cost is
					// truncated: 250 gives 2.5, which becomes 2, leaving 248 and adding 2 here.
					if (stack.func_82838_A() > 100)
					{
						int cost = (int)(stack.func_82838_A() * 0.01f);
						stack.func_82841_c(stack.func_82838_A() - cost);
						coinPouch.func_82841_c(coinPouch.func_82838_A() + cost);
					}
				}
			}
		}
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

}
