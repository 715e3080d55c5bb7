/*
 * Runs a farm lot that tills, plants and harvests the ground around it on each tick the game calls
 * it for, and checks on placement that the chosen spot has enough farmable soil. The tick method
 * gates the work (daytime only, upkeep paid, inventory not full) and then shares one time budget
 * across three stages: tillSoil, then plantSeed, then harvestCrop. Each stage returns whatever
 * budget it did not spend, and the next stage adds its own share to that. All three stages scan
 * the lot bounds xStart..xEnd, yStart..yEnd, zStart..zEnd and take tools and seeds from the shared
 * inventory, asking for more through requestItem.
 */
package com.valnelio.citiesmod.block;

import com.valnelio.citiesmod.inventory.UtilInventory;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.IPlantable;

public class BlockFarm extends BlockFounder
{
	/**
	 * Budget cost of one tilled, planted or harvested block.
	 */
	private static final float PLAYER_TIME = 0.45f;
	/**
	 * Budget for one tick. Tilling gets half (34.135), planting 30% (20.481) and harvesting 10%
	 * (6.827), and each stage also gets what the stage before it left over.
	 */
	private static final float TICK_TIME = 68.27f;
	private static final String MSG_DROUGHT = "Severe drought has hit our area!";
	
	public BlockFarm() {
		super(4, -4, 32);
	}
	
	@Override
	public void func_180645_a(World world, BlockPos pos, IBlockState state, Random rand)
    {
		super.func_180645_a(world, pos, state, rand);
		
		gatherDrops(world);

		// Only the first half of each 24000-tick cycle does work. For example, time 30000 gives
		// 6000 and work goes on, while 37000 gives 13000 and the tick stops here.
		if(world.func_72820_D() % 24000L >= 12000L) return;
		
		// On the upkeep roll the farm must succeed at eat, or it skips the whole tick.
		if(chance <= ONCEPERDAY_CHANCE && !eat(world, pos, 2, 0f))
			return;
		
		if(UtilInventory.isSlotsFull(inventory)) return;
		
		// Worked chain: if tilling runs out of budget it returns 0, so planting gets 20.481, which
		// is enough for 46 plantings at 0.45 each. If tilling finds nothing to do, planting gets
		// 34.135 + 20.481 = 54.616.
		float remaining = tillSoil(world, pos, TICK_TIME / 2f);
		remaining = plantSeed(world, pos, remaining + TICK_TIME * 3f / 10f);
		// A roll below DISASTER_CHANCE turns this harvest into a drought pass.
		harvestCrop(world, remaining + TICK_TIME / 10f, chance < DISASTER_CHANCE);
		return;
    }

	@Override
	public boolean func_176196_c(World world, BlockPos pos)
    {
		Chunk chunk = world.func_175726_f(pos);
		ChunkPos coord = chunk.func_76632_l();
		AxisAlignedBB bb = calculateBorders(
				coord, pos, lotSize, minHeight, maxHeight);
		int farmable = 0;
		// These bounds widen the chunk to the 32-block-aligned square that holds it. Chunk x=1
		// (16..31) widens to 0..31, and chunk x=-1 (-16..-1) widens to -32..-1, because Java's %
		// keeps the sign.
		int xStart = (coord.func_180334_c() + ((coord.func_180334_c() % 32) == 0 ? 0 : -16));
		int xEnd = (coord.func_180332_e() + (((coord.func_180332_e() + 1) % 32) == 0 ? 0 : 16));
		int zStart = (coord.func_180333_d() + ((coord.func_180333_d() % 32) == 0 ? 0 : -16));
		int zEnd = (coord.func_180330_f() + (((coord.func_180330_f() + 1) % 32) == 0 ? 0 : 16));
		
		// Every height of the square is scanned, so any founder block whose plot overlaps this one
		// blocks placement, wherever it stands.
		for(int y = 255; y >= 1; y--)
			for(int x = xStart; x <= xEnd; x++)
				for(int z = zStart; z <= zEnd; z++)
				{
					BlockPos blockpos = new BlockPos(x, y, z);
					Block block = world.func_180495_p(blockpos).func_177230_c();
					if(block instanceof IFounder)
					{
						IFounder lot = (IFounder) block;
						AxisAlignedBB other = calculateBorders(
								world.func_175726_f(blockpos).func_76632_l(), blockpos, lot.getPlotSize(), 
								lot.getPlotMinHeight(), lot.getPlotMaxHeight());
						if(bb.func_72326_a(other))
						{
							complain(world, "This area is already in use.");
							return false;
						}
					}
					// Only positions inside this lot's own borders count toward farmable, and
					// columns on chunk edges are left out of the count.
					if(y <= (int)bb.field_72337_e && y >= (int)bb.field_72338_b &&
							x >= (int)bb.field_72340_a && x <= (int)bb.field_72336_d &&
							z >= (int)bb.field_72339_c && z <= (int)bb.field_72334_f)
						if(!(x % 16 == 0 || (x - 15) % 16 == 0 || z % 16 == 0 || (z - 15) % 16 == 0))
						{
							// A block counts as farmable if it is dirt, grass or farmland, has
							// water within hasWater's range, and has light of at least 9 above it.
							if(Block.func_149680_a(block, Blocks.field_150346_d) || Block.func_149680_a(block, Blocks.field_150349_c)
									|| Block.func_149680_a(block, Blocks.field_150458_ak))
								if(hasWater(world, blockpos))
									if(world.func_175671_l(blockpos.func_177982_a(0, 1, 0)) >= 9)
										++farmable;
						}
				}
		
		if(farmable < 64)
		{
			complain(world, "This location has too few farmable blocks: " + farmable + "/64");
			return false;
		}
		
		return true;
    }
	
	/**
	 * Turns dirt or grass into farmland, for 0.45 budget per block, and uses up hoe durability. It
	 * returns the unspent budget, or 0 once the budget is used up.
	 */
	private float tillSoil(World world, BlockPos pos, float amount)
	{
		if(amount <= 0f)
			return 0f;
		for(int y = yStart; y <= yEnd; y++)
			for(int x = xStart; x <= xEnd; x++)
			{
				// Skips the first and last column of each chunk. For x=-1, (x-15)%16 is -16%16 =
				// 0, so that column is skipped; for x=-15 neither test gives 0.
				if(x % 16 == 0 || (x - 15) % 16 == 0) continue;
				for(int z = zStart; z <= zEnd; z++)
				{
					if(z % 16 == 0 || (z - 15) % 16 == 0) continue;
					BlockPos blockPos = new BlockPos(x, y, z);
					Block block = world.func_180495_p(blockPos).func_177230_c();
					if(Block.func_149680_a(block, Blocks.field_150346_d) || Block.func_149680_a(block, Blocks.field_150349_c))
					{
						BlockPos abovePos = new BlockPos(x, y + 1, z);
						// The block above must be air, or a replaceable material that is not
						// liquid, so tilling never removes water.
						if(hasWater(world, blockPos) && world.func_175671_l(abovePos) >= 9 &&
								(world.func_175623_d(abovePos) || 
								(world.func_180495_p(abovePos).func_185904_a().func_76222_j() && !world.func_180495_p(abovePos).func_185904_a().func_76224_d())))
						{
							int found = -1;
							// Looks for the first hoe type, then the second, in stock. It asks for
							// them in the same order only when neither is in stock.
							if((found = UtilInventory.findItem(inventory, Items.field_151019_K)) < 0)
								found = UtilInventory.findItem(inventory, Items.field_151018_J);
							if(found < 0)
							{
								ItemStack received = null;
								if((received = requestItem(world, pos, new ItemStack(Items.field_151019_K))) == null)
									received = requestItem(world, pos, new ItemStack(Items.field_151018_J));
								if(received != null)
								{
									UtilInventory.addItemToInventory(inventory, received);
									found = UtilInventory.findItem(inventory, received.func_77973_b());
								}
							}
							if(found < 0)
							{
								complainOnce(world, "Can't till the ground without a hoe.");
								// Stops without spending the rest of the budget, so planting gets
								// it in full.
								return amount;
							}
							// The hoe takes 1 damage per tilled block; a stack that breaks is
							// reduced by one.
							if(inventory.func_70301_a(found).func_96631_a(1, world.field_73012_v))
								inventory.func_70298_a(found, 1);
							// Breaks the plant or block above, with drops, before the soil becomes
							// farmland.
							world.func_175655_b(abovePos, true);
							world.func_175656_a(blockPos, Blocks.field_150458_ak.func_176223_P());
							amount -= PLAYER_TIME;
							if(amount <= 0f)
								return 0f;
						}
					}
				}
			}
		return amount;
	}
	
	/**
	 * Places a plant on each fertile block whose space above is replaceable and not liquid, for
	 * 0.45 budget per plant. It returns the unspent budget.
	 */
	private float plantSeed(World world, BlockPos pos, float amount)
	{
		if(amount <= 0f)
			return 0f;
		// Scans from the top down and, unlike tilling, includes chunk-edge columns.
		for(int y = yEnd; y >= yStart; y--)
			for(int x = xStart; x <= xEnd; x++)
			{
				for(int z = zStart; z <= zEnd; z++)
				{
					BlockPos blockPos = new BlockPos(x, y, z);
					Block block = world.func_180495_p(blockPos).func_177230_c();
					if(block.isFertile(world, blockPos))
					{
						BlockPos abovePos = new BlockPos(x, y + 1, z);
						Block above = world.func_180495_p(abovePos).func_177230_c();
						if(above.func_176200_f(world, abovePos) &&
								!world.func_180495_p(abovePos).func_185904_a().func_76224_d())
						{
							int found = UtilInventory.findItem(inventory, IPlantable.class, 1);
							if(found < 0)
							{
								ItemStack received = null;
								// Three seed items are asked for in turn, stopping at the first
								// one that arrives. Then any plantable item is searched for again.
								if((received = requestItem(world, pos, new ItemStack(Items.field_151014_N, 1))) == null)
									if((received = requestItem(world, pos, new ItemStack(Items.field_151174_bG, 1))) == null)
										received = requestItem(world, pos, new ItemStack(Items.field_151172_bF, 1));
								if(received != null)
								{
									UtilInventory.addItemToInventory(inventory, received);
								}
								found = UtilInventory.findItem(inventory, IPlantable.class, 1);
							}
							if(found < 0)
							{
								complainOnce(world, "Nothing to plant.");
								return amount;
							}
							// The found stack's item is cast to IPlantable; one is taken out and
							// its plant state is set above the soil.
							IPlantable seed = (IPlantable)inventory.func_70301_a(found).func_77973_b();
							inventory.func_70298_a(found, 1);
							world.func_175656_a(abovePos, seed.getPlant(world, abovePos));
							amount -= PLAYER_TIME;
							if(amount <= 0f)
								return 0f;
						}
					}
				}
			}
		return amount;
	}
	
	/**
	 * Breaks fully grown crops, for 0.45 budget each. In a drought it also clears surface water
	 * across the whole lot.
	 */
	private void harvestCrop(World world, float amount, boolean disaster)
	{
		if(amount <= 0f)
			return;
		
		if(disaster)
		{
			complainCritical(world, MSG_DROUGHT);
		}
		for(int y = yStart; y <= yEnd; y++)
			for(int x = xStart; x <= xEnd; x++)
				for(int z = zStart; z <= zEnd; z++)
				{
					BlockPos blockPos = new BlockPos(x, y, z);
					Block block = world.func_180495_p(blockPos).func_177230_c();
					// In a drought, water blocks with no water above them are destroyed without
					// drops; water that has water above it stays.
					if(disaster)
						if(world.func_180495_p(blockPos).func_185904_a() == Material.field_151586_h)
							if(world.func_180495_p(blockPos.func_177984_a()).func_185904_a() != Material.field_151586_h)
								world.func_175655_b(blockPos, false);
					if(amount > 0f)
						if(block instanceof BlockCrops)
							if(block.func_176201_c(world.func_180495_p(blockPos)) >= 7)
							{
								world.func_175655_b(blockPos, true);
								amount -= PLAYER_TIME;
								// In a drought the loop keeps going once the budget is used up, so
								// the water clearing covers every position. Further crops are not
								// harvested, because amount > 0 no longer holds.
								if(amount <= 0f && !disaster)
									return;
							} 
				}
	}
	
	/**
	 * Scans a 9x2x9 box (162 positions): 4 blocks out on x and z, at the same level and one level
	 * up. It stops at the first water material it finds.
	 */
	private static final boolean hasWater(World world, BlockPos pos)
	{
		for(BlockPos.MutableBlockPos mutableblockpos : BlockPos.func_177975_b(pos.func_177982_a(-4, 0, -4), pos.func_177982_a(4, 1, 4)))
        {
            if (world.func_180495_p(mutableblockpos).func_185904_a() == Material.field_151586_h)
                return true;
        }
		return false;
	}
}
