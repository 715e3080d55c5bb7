/*
 * Moves the value held in the inherited coinPouch into a tax collector's treasury. On a fraction
 * of func_180645_a calls set by ONCEPERDAY_CHANCE, it scans the world's tile entity list for the
 * first BlockTaxCollector holding CitiesMod.coinPouch and transfers the whole value at once.
 */
package com.valnelio.citiesmod.block;

import com.valnelio.citiesmod.CitiesMod;
import com.valnelio.citiesmod.inventory.UtilInventory;

import java.util.List;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockSeller extends BlockFounder
{
    public BlockSeller()
	{
		super(3, 0, 8);
	}
    
    @Override
    public void func_180645_a(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        super.func_180645_a(worldIn, pos, state, rand);
        // nextFloat lies in [0, 1), so the transfer is attempted with probability
        // ONCEPERDAY_CHANCE.
        if (worldIn.field_73012_v.nextFloat() > ONCEPERDAY_CHANCE)
        {
        	return;
        }
		if (this.coinPouch != null && this.coinPouch.func_82838_A() > 0)
		{
			/** Move the collected coins into the first tax collector treasury found. */
			IInventory atm = null;
			int slot = -1;
			List<TileEntity> list = worldIn.field_147482_g;
			for (int i = 0; i < list.size(); i++)
			{
				TileEntity t = list.get(i);
				if (t.func_145838_q() instanceof BlockTaxCollector)
				{
					// A tax collector without the pouch item is passed over, and the search moves
					// to the next tile entity.
					atm = (IInventory) t;
					slot = UtilInventory.findItem(atm, CitiesMod.coinPouch);
					if (slot >= 0)
					{
					    ItemStack treasury = atm.func_70301_a(slot);
					    int amount = this.coinPouch.func_82838_A();
					    // The whole value moves: the pouch drops to zero and the treasury rises by
					    // the same amount, so a pouch at 40 and a treasury at 100 end at 0 and
					    // 140.
					    this.coinPouch.func_82841_c(this.coinPouch.func_82838_A() - amount);
					    treasury.func_82841_c(treasury.func_82838_A() + amount);
					    return;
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
    
    @Override
	public boolean canAcceptPayment()
    {
		return true;
	}
}
