/*
 * Runs a fishery lot that, on each tick the game calls it for, catches fish from open water, kills
 * squid in the lot, and swaps clay blocks for gravel. On placement it checks that the area has
 * enough open-sky water. The tick repeats the farm's gating (daytime half, upkeep, inventory not
 * full) and then picks a random count for each task. Rods and gravel come from the shared
 * inventory, or through requestItem when the stock runs out. Catches are drawn from the vanilla
 * fishing loot table, using the rod's luck enchantment.
 */
package com.valnelio.citiesmod.block;

import com.valnelio.citiesmod.inventory.UtilInventory;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.LootTableList;

public class BlockFishery extends BlockFounder
{
	/**
	 * Bounds are inclusive: fishing does 1 to 3 catches, ink 3 to 5 squid, clay 2 to 4 blocks.
	 */
	private static final int MIN_FISH = 1;
	private static final int MAX_FISH = 3;
	private static final int MIN_INK = 3;
	private static final int MAX_INK = 5;
	private static final int MIN_CLAY = 2;
	private static final int MAX_CLAY = 4;
	
	public BlockFishery() {
		super(4, -28, 32);
	}
	
	@Override
	public void func_180645_a(World world, BlockPos pos, IBlockState state, Random rand)
	{
		super.func_180645_a(world, pos, state, rand);
		
		gatherDrops(world);
		
		if(world.func_72820_D() % 24000L >= 12000L) return;
		
		if(chance <= ONCEPERDAY_CHANCE && !eat(world, pos, 2, 0f))
			return;
		
		if(UtilInventory.isSlotsFull(inventory)) return;
		
		// nextInt(3) + 1 gives 1, 2 or 3 catches; the other two rolls work the same way over their
		// own ranges.
		goFishing(world, pos, rand.nextInt(MAX_FISH - MIN_FISH + 1) + MIN_FISH);
		collectInk(world, pos, rand.nextInt(MAX_INK - MIN_INK + 1) + MIN_INK);
		harvestClay(world, pos, rand.nextInt(MAX_CLAY - MIN_CLAY + 1) + MIN_CLAY);
	}

	@Override
	public boolean func_176196_c(World world, BlockPos pos)
	{
		Chunk chunk = world.func_175726_f(pos);
		ChunkPos coord = chunk.func_76632_l();
		AxisAlignedBB bb = calculateBorders(
				coord, pos, lotSize, minHeight, maxHeight);
		int water = 0;
		// Same widening to the 32-block-aligned square as the farm: chunk x=1 gives 0..31.
		int xStart = (coord.func_180334_c() + ((coord.func_180334_c() % 32) == 0 ? 0 : -16));
		int xEnd = (coord.func_180332_e() + (((coord.func_180332_e() + 1) % 32) == 0 ? 0 : 16));
		int zStart = (coord.func_180333_d() + ((coord.func_180333_d() % 32) == 0 ? 0 : -16));
		int zEnd = (coord.func_180330_f() + (((coord.func_180330_f() + 1) % 32) == 0 ? 0 : 16));
		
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
					// Water is counted over the whole widened square and all heights, not only
					// inside this lot's borders, and it must have open sky above.
					if(Block.func_149680_a(block, Blocks.field_150355_j))
						if(world.func_175726_f(blockpos).func_177444_d(blockpos.func_177982_a(0, 1, 0)))
							++water;
				}
		
		// At least 128 such water blocks are needed.
		if(water < 128)
		{
			complain(world, "This location does not have enough water: " + water + "/128");
			return false;
		}
		
		return true;
	}
	
	/**
	 * Each open-sky water block in the inset area gives one catch until amount runs out. Each
	 * catch costs 2 rod durability.
	 */
	private void goFishing(World world, BlockPos pos, int amount)
	{
		if(amount <= 0) return;
		boolean fishingspot = false;
		for(int y = yEnd; y >= yStart; y--)
			for(int x = xStart + 4; x <= xEnd - 4; x++)
				for(int z = zStart + 4; z <= zEnd - 4; z++)
				{
					BlockPos blockPos = new BlockPos(x, y, z);
					Block block = world.func_180495_p(blockPos).func_177230_c();
					
					if(Block.func_149680_a(block, Blocks.field_150355_j))
						if(world.func_175726_f(blockPos).func_177444_d(blockPos.func_177982_a(0, 1, 0)))
						{
							fishingspot = true;
							
							int found = UtilInventory.findItem(inventory, Items.field_151112_aM);
						
							if(found < 0)
							{
								ItemStack received = requestItem(world, pos, new ItemStack(Items.field_151112_aM));
								if(received != null)
									UtilInventory.addItemToInventory(inventory, received);
								found = UtilInventory.findItem(inventory, Items.field_151112_aM);
							}
							if(found < 0)
							{
								complainOnce(world, "Can't fish without fishing poles.");
								return;
							}
							// The catch goes to coinPouch, not to the main inventory.
							ItemStack stack = getFishingResult(world, inventory.func_70301_a(found));
							addItemToInventory(stack, coinPouch);
							if(inventory.func_70301_a(found).func_96631_a(2, world.field_73012_v))
								inventory.func_70298_a(found, 1);
							if(--amount <= 0) return;
						}
				}
		
		// Reached when amount was not used up. It complains only if no water spot was found at
		// all.
		if(!fishingspot)
		{
			complain(world, "Can't find a good fishing spot.");
			return;
		}
	}
	
	private void collectInk(World world, BlockPos pos, int amount)
	{
		if(amount <= 0) return;
		
		// Block bounds are inclusive, so the maximum corner gets +1 to cover the last block fully.
		List<EntitySquid> list = world.func_72872_a(EntitySquid.class, new AxisAlignedBB(xStart, yStart, zStart, xEnd + 1, yEnd + 1, zEnd + 1));
		
		// Damages at most amount squid, taken in list order, by 20 each.
		for(int i = 0; i < list.size() && i < amount; i++)
		{
			EntitySquid squid = list.get(i);
			squid.func_70097_a(DamageSource.field_76377_j, 20f);
		}
	}
	
	/**
	 * Replaces each clay block, top layer first, with gravel until amount is used up. Clay is
	 * broken with drops first.
	 */
	private void harvestClay(World world, BlockPos pos, int amount)
	{
		if(amount <= 0) return;
		
		for(int y = yEnd; y >= yStart; y--)
			for(int x = xStart; x <= xEnd; x++)
				for(int z = zStart; z <= zEnd; z++)
				{
					BlockPos blockPos = new BlockPos(x, y, z);
					Block block = world.func_180495_p(blockPos).func_177230_c();
					if(Block.func_149680_a(block, Blocks.field_150435_aG))
					{
						// Looks up gravel in stock first and asks for it only when none is held.
						ItemStack received = UtilInventory.findItem(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150351_n)));
						if(received == null)
							received = requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150351_n)));
						if(received == null)
						{
							complainOnce(world, "Low on gravel.");
							return;
						}
						world.func_175655_b(blockPos, true);
						// Places the block form of the received item where the clay was.
						world.func_175656_a(blockPos, Block.func_149634_a(received.func_77973_b()).func_176223_P());
						if(--amount <= 0) return;
					}
				}
	}

	/**
	 * Draws from the fishing loot table with the rod's luck_of_the_sea level. It casts world to
	 * WorldServer, so it expects a server world, and it returns only the first stack, so it
	 * expects the table to yield at least one.
	 */
	private ItemStack getFishingResult(World world, ItemStack rod)
	{
		int luck = EnchantmentHelper.func_77506_a(Enchantment.func_180305_b("luck_of_the_sea"), rod);
		LootContext lc = (new LootContext.Builder((WorldServer)world)).func_186469_a(luck).func_186471_a();
		List<ItemStack> items = world.func_184146_ak().func_186521_a(LootTableList.field_186387_al).func_186462_a(world.field_73012_v, lc);
		return items.get(0);
	}
}
