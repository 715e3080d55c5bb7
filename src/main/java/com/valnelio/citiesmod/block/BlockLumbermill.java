/*
 * Runs a lumber lot that plants saplings, fells logs and keeps nearby furnaces loaded with logs,
 * using the inventory, coin pouch and request helpers inherited from BlockFounder. func_180645_a
 * drives each work pass. It collects drops and skips the second half of the day. Then, if the
 * chance roll or eat allows and the inventory has room, it runs plantSapling, cutLog and
 * smeltCharcoal in that order. plantSapling and cutLog each spend a float time budget cut from
 * TICK_TIME. cutLog fills the furnaces list that smeltCharcoal walks, so a furnace is serviced
 * only after a scan has found it. func_176196_c refuses placement when another founder's borders
 * overlap or too few dirt or grass spots are open.
 */
package com.valnelio.citiesmod.block;

import com.valnelio.citiesmod.common.Market;
import com.valnelio.citiesmod.inventory.UtilInventory;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

public class BlockLumbermill extends BlockFounder {

	/**
	 * Flat time charged for each planted sapling and added to every log's cutting time.
	 */
	final static private float		PLAYER_TIME		= 2.0f;
	/**
	 * Work budget per pass: plantSapling gets a tenth (6.827) and cutLog eight tenths (54.616).
	 */
	final static private float		TICK_TIME		= 68.27f;

	/**
	 * Log stacks used as match templates for UtilInventory.findItems when refilling furnaces: 15
	 * logs for input slot 0 and 10 for slot 1, one template per log block.
	 */
	final static private ItemStack	log_10			= new ItemStack(Item.func_150898_a(Blocks.field_150364_r), 10);
	final static private ItemStack	log2_10			= new ItemStack(Item.func_150898_a(Blocks.field_150363_s), 10);
	final static private ItemStack	log_15			= new ItemStack(Item.func_150898_a(Blocks.field_150364_r), 15);
	final static private ItemStack	log2_15			= new ItemStack(Item.func_150898_a(Blocks.field_150363_s), 15);

	public BlockLumbermill() {

		super(32, -8, 32);
	}

	@Override
	public void func_180645_a(World worldIn, BlockPos pos, IBlockState state, Random rand) {

		super.func_180645_a(worldIn, pos, state, rand);

		// gather drops
		gatherDrops(worldIn);

		// no work during the second half of the day
		if (worldIn.func_72820_D() % 24000 >= 12000) {
			// World time 30000 gives 6000 and work continues; 36500 gives 12500 and the pass ends
			// here.
			return;
		}

		// Because || short-circuits, eat is only called when chance is at or below
		// ONCEPERDAY_CHANCE; higher rolls work without eating.
		if (chance > ONCEPERDAY_CHANCE || eat(worldIn, pos, 2, 0.0f)) {

			// A full inventory stops planting, cutting and smelting for the whole pass.
			if (UtilInventory.isSlotsFull(inventory)) {
				return;
			}

			// handle planting and chopping
			plantSapling(worldIn, pos, TICK_TIME / 10f);

			// The same roll decides disaster, so a roll at or below DISASTER_CHANCE lets cutLog
			// set fire at the first log it reaches.
			boolean disaster = chance <= DISASTER_CHANCE;
			// cutLog must run before smeltCharcoal because it is the step that adds furnaces to
			// the list smeltCharcoal walks.
			cutLog(worldIn, pos, TICK_TIME * 8f / 10f, disaster);
			smeltCharcoal(worldIn, pos);
		}

	}

	/**
	 * Returns false with a complaint if any founder block in the scanned area has borders that
	 * intersect this lot's borders, or if fewer than 64 dirt or grass blocks inside the lot are
	 * open for planting.
	 */
	@Override
	public boolean func_176196_c(World world, BlockPos pos) {

		Chunk chunk = world.func_175726_f(pos);
		ChunkPos chunkPos = chunk.func_76632_l();

		// Deny placing if there's other lots nearby
		AxisAlignedBB bb = calculateBorders(chunkPos, pos, lotSize, minHeight, maxHeight);

		// Enforce minimum number of surface blocks
		int plantable = 0;

		// The scan covers the 32-block-aligned square holding this chunk. A chunk starting at x 16
		// gives xStart 0 and, ending at 31, xEnd 31. A chunk starting at -16 gives -32 and ends at
		// -1, because Java's % leaves -16 % 32 nonzero.
		int xStart = chunkPos.func_180334_c() + (chunkPos.func_180334_c() % 32 == 0 ? 0 : -16);
		int xEnd = chunkPos.func_180332_e() + ((chunkPos.func_180332_e() + 1) % 32 == 0 ? 0 : 16);
		int zStart = chunkPos.func_180333_d() + (chunkPos.func_180333_d() % 32 == 0 ? 0 : -16);
		int zEnd = chunkPos.func_180330_f() + ((chunkPos.func_180330_f() + 1) % 32 == 0 ? 0 : 16);

		// Every height from 255 down to 1 is read over up to 32 by 32 columns, about 261,000
		// positions per check.
		for (int y = 255; y >= 1; y--)
			for (int x = xStart; x <= xEnd; x++)
				for (int z = zStart; z <= zEnd; z++) {

					BlockPos blockPos = new BlockPos(x, y, z);
					Block block = world.func_180495_p(blockPos).func_177230_c();

					// Check for other lots
					if (block instanceof IFounder) {
						IFounder lot = (IFounder) block;
						// The other lot's borders are rebuilt from its own chunk, position and
						// plot settings, so each lot is measured by its own size and heights.
						AxisAlignedBB other = calculateBorders(world.func_175726_f(blockPos).func_76632_l(), blockPos, lot.getPlotSize(), lot.getPlotMinHeight(), lot.getPlotMaxHeight());
						if (bb.func_72326_a(other)) {
							complain(world, "This area is already in use.");
							return false;
						}
					}

					// count dirt or grass inside the lot, away from chunk edges, with free space above
					if (y <= (int) bb.field_72337_e && y >= (int) bb.field_72338_b) {
						// Only positions inside this lot's box count. The % 16 tests drop the
						// first and last column of each chunk. With negatives, x = -16 gives 0 and
						// x = -1 gives -16 % 16 = 0, so both edges are still excluded.
						if (x >= (int) bb.field_72340_a && x <= (int) bb.field_72336_d && z >= (int) bb.field_72339_c && z <= (int) bb.field_72334_f)
							if (x % 16 != 0 && (x - 15) % 16 != 0 && z % 16 != 0 && (z - 15) % 16 != 0)
								if (Block.func_149680_a(block, Blocks.field_150346_d) || Block.func_149680_a(block, Blocks.field_150349_c)) {

									Block above = world.func_180495_p(new BlockPos(x, y + 1, z)).func_177230_c();
									// A spot counts only if the block above is not liquid and
									// func_176200_f accepts it at that position.
									if (!world.func_180495_p(new BlockPos(x, y + 1, z)).func_185904_a().func_76224_d()) {
										if (above.func_176200_f(world, new BlockPos(x, y + 1, z)))
											plantable++;
									}
								}
					}
				}

		// The threshold and the 4 * 4 * 4 in the message are both 64, so the message shows the
		// required count.
		if (plantable < 64) {
			complain(world, "This location has too few plantable blocks: " + plantable + "/" + 4 * 4 * 4);
			return false;
		}
		return true;
	}

	/**
	 * Walks the lot from the top down and plants on dirt or grass where x and z are congruent to
	 * 2, 6, 9 or 13 modulo 16, a 4 by 4 grid per chunk that also holds for negative coordinates.
	 * Each planting costs PLAYER_TIME. From 6.827, three plantings leave 0.827 and the fourth
	 * drops the budget to -1.173, so at most four go in per pass.
	 */
	private void plantSapling(World worldIn, BlockPos pos, float amount) {

		if (amount <= 0) return;
		for (int y = yEnd; y >= yStart; y--)
			for (int x = xStart; x <= xEnd; x++)
				if ((x - 2) % 16 == 0 || (x - 6) % 16 == 0 || (x - 9) % 16 == 0 || (x - 13) % 16 == 0)
					for (int z = zStart; z <= zEnd; z++)
						if ((z - 2) % 16 == 0 || (z - 6) % 16 == 0 || (z - 9) % 16 == 0 || (z - 13) % 16 == 0) {

							BlockPos blockPos = new BlockPos(x, y, z);
							Block block = worldIn.func_180495_p(blockPos).func_177230_c();
							if (Block.func_149680_a(block, Blocks.field_150346_d) || Block.func_149680_a(block, Blocks.field_150349_c)) {

								BlockPos abovePos = new BlockPos(x, y + 1, z);
								Block above = worldIn.func_180495_p(abovePos).func_177230_c();
								if (!worldIn.func_180495_p(abovePos).func_185904_a().func_76224_d()) {
									// Spots with liquid above, or a block above that func_176200_f
									// rejects, are skipped.
									if (!above.func_176200_f(worldIn, abovePos)) continue;
								} else continue;

								// plant!
								ItemStack received = UtilInventory.findItem(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150345_g)));
								// Saplings come from the inventory first, then from requests for
								// metadata 0, 1, 2 and 4 in turn, stopping at the first non-null
								// result.
								if (received == null && (received = requestItem(worldIn, pos, new ItemStack(Item.func_150898_a(Blocks.field_150345_g), 1, 0))) == null && (received = requestItem(worldIn, pos, new ItemStack(Item.func_150898_a(Blocks.field_150345_g), 1, 1))) == null && (received = requestItem(worldIn, pos, new ItemStack(Item.func_150898_a(Blocks.field_150345_g), 1, 2))) == null) received = requestItem(worldIn, pos, new ItemStack(Item.func_150898_a(Blocks.field_150345_g), 1, 4));
								if (received == null) {
									// A missing sapling ends planting for the pass instead of
									// trying the next spot, since every spot needs the same item.
									complainOnce(worldIn, "No saplings to plant.");
									return;
								}

								// The placed block takes its variant from the received stack's
								// metadata, so the sapling obtained is the one planted.
								worldIn.func_175656_a(abovePos, Block.func_149634_a(received.func_77973_b()).func_176203_a(received.func_77960_j()));
								amount -= PLAYER_TIME;
								if (amount <= 0) return;

							}
						}
	}

	// Cuts logs within the lot
	private void cutLog(World worldIn, BlockPos pos, float amount, boolean disaster) {

		// Spends the budget felling logs from the top down, but keeps scanning after the budget is
		// gone because the same scan records furnaces. A cut costs hardness * 1.5 / efficiency +
		// PLAYER_TIME, so hardness 2 with efficiency 4 costs 2.75; after 19 such cuts 2.366
		// remains, so a 20th still happens.
		if (amount <= 0) return;
		for (int y = yEnd; y >= yStart; y--)
			for (int x = xStart; x <= xEnd; x++)
				for (int z = zStart; z <= zEnd; z++) {

					// Remember furnaces if possible
					BlockPos blockPos = new BlockPos(x, y, z);
					Block block = worldIn.func_180495_p(blockPos).func_177230_c();
					if (Block.func_149680_a(block, Blocks.field_150460_al) || Block.func_149680_a(block, Blocks.field_150470_am)) {
						// Entries are appended on each scan and not removed here, so once six are
						// held any further furnace is ignored. The continue also skips the log
						// test, which a furnace block cannot pass.
						if (furnaces.size() >= 6) continue;
						furnaces.add((TileEntityFurnace) worldIn.func_175625_s(blockPos));
					}

					// Cut down when possible
					if (amount > 0 && (Block.func_149680_a(block, Blocks.field_150364_r) || Block.func_149680_a(block, Blocks.field_150363_s))) {

						// Disaster occurs?
						if (disaster) {
							// In a disaster the log is removed without drops, and if func_176196_c
							// allows fire there it is placed and the pass ends at once.
							worldIn.func_175655_b(blockPos, false);
							if (Blocks.field_150480_ab.func_176196_c(worldIn, blockPos)) {
								worldIn.func_175656_a(blockPos, Blocks.field_150480_ab.func_176223_P());
								complainCritical(worldIn, "Fire has started in our area!");
								return;
							}
						}

						// Need a tool to do the job!
						int found = -1;
						// Tools are tried in this order: field_151036_c from the inventory, then
						// field_151049_t, then a request for each in the same order. A received
						// tool is added to the inventory and its slot looked up again, so found is
						// always a slot index below.
						if ((found = UtilInventory.findItem(inventory, Items.field_151036_c)) < 0) found = UtilInventory.findItem(inventory, Items.field_151049_t);
						if (found < 0) {
							ItemStack received = null;
							if ((received = requestItem(worldIn, pos, new ItemStack(Items.field_151036_c))) == null) received = requestItem(worldIn, pos, new ItemStack(Items.field_151049_t));
							if (received != null) {

								UtilInventory.addItemToInventory(inventory, received);
								found = UtilInventory.findItem(inventory, received.func_77973_b());
							}
						}
						if (found < 0) {
							// indicate the need for tools to the owner
							complainOnce(worldIn, "Low on axes.");
							return;
						}

						// time depends on block hardness and axe efficiency
						float time = worldIn.func_180495_p(blockPos).func_185887_b(worldIn, blockPos) * 1.5f / ((ItemTool) inventory.func_70301_a(found).func_77973_b()).func_150913_i().func_77998_b();
						time += PLAYER_TIME;

						// When func_96631_a returns true for one point of damage, one item is
						// removed from that slot.
						if (inventory.func_70301_a(found).func_96631_a(1, worldIn.field_73012_v)) inventory.func_70298_a(found, 1);

						// break & collect drops on a later tick
						worldIn.func_175655_b(blockPos, true);
						// The budget is checked only at the next log, so the last cut may push it
						// below zero.
						amount -= time;
					}
				}
	}

	// Collects furnace output and keeps furnaces supplied with logs
	private void smeltCharcoal(World world, BlockPos pos) {

		// Only furnaces cutLog has already recorded are serviced; with an empty list nothing
		// happens.
		for (int i = 0; i < furnaces.size(); i++) {

			TileEntityFurnace furnace = furnaces.get(i);
			// Slot 2's whole stack is moved out only while the inventory has a free slot, and
			// addItemToInventory also receives the coin pouch.
			if (furnace.func_70301_a(2) != null && !UtilInventory.isSlotsFull(inventory)) {

				ItemStack stack = furnace.func_70298_a(2, furnace.func_70301_a(2).field_77994_a);
				addItemToInventory(stack, coinPouch);
			}
			// Logs are loaded only when func_145950_i returns false, and each input slot only when
			// it is empty, so a partly filled slot is not topped up.
			if (!furnace.func_145950_i()) {

				if (furnace.func_70301_a(0) == null) {

					// Own stock is tried first as 15 logs of either kind. If that fails, requests
					// go out for log metadata 0, 1 and 2, then for the second log block at
					// metadata 0. Logs from own stock are charged to coinPouch at Market.getPrice
					// times the count, floored at zero: a price of 2 for 15 logs costs 30, so a
					// pouch of 20 drops to 0.
					ItemStack received = UtilInventory.findItems(inventory, log_15, log2_15);
					if (received == null) {
						if ((received = requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150364_r), 15, 0))) == null && (received = requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150364_r), 15, 1))) == null && (received = requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150364_r), 15, 2))) == null) received = requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150363_s), 15, 0));

					} else if (coinPouch != null) coinPouch.func_82841_c(Math.max(0, coinPouch.func_82838_A() - Market.getPrice(received) * received.field_77994_a));
					if (received != null) furnace.func_70299_a(0, received);
				}
				if (furnace.func_70301_a(1) == null) {

					// Slot 1 follows the same order and charging with stacks of 10.
					ItemStack received = UtilInventory.findItems(inventory, log_10, log2_10);
					if (received == null) {
						if ((received = requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150364_r), 10, 0))) == null && (received = requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150364_r), 10, 1))) == null && (received = requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150364_r), 10, 2))) == null) received = requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150363_s), 10, 0));

					} else if (coinPouch != null) coinPouch.func_82841_c(Math.max(0, coinPouch.func_82838_A() - Market.getPrice(received) * received.field_77994_a));
					if (received != null) furnace.func_70299_a(1, received);
				}
			}
		}
	}

}
