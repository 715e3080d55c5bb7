/*
 * Digs a vertical shaft with side galleries below this block, lining it with flooring, a wall,
 * ladder rungs and torches as it goes. func_180645_a collects drops and skips the second half of
 * the day. When the chance roll or eat allows and the inventory has room, it hands the whole
 * TICK_TIME budget to digMine. digMine scans the lot from the top down and decides for each
 * position whether to build, which tool pair to dig with, or whether to stop. Materials come from
 * the inherited inventory first, then from Recipes crafting from logs or from requestItem.
 */
package com.valnelio.citiesmod.block;

import com.valnelio.citiesmod.inventory.Recipes;
import com.valnelio.citiesmod.inventory.UtilInventory;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockMineshaft extends BlockFounder {

	/**
	 * Flat cost for each placed block, also added to each dug block's time.
	 */
	final static private float	PLAYER_TIME	= 2.0f;
	/**
	 * Whole per-pass budget for digMine: at 2.0 per placement, 34 placements leave 0.27, so a 35th
	 * still happens.
	 */
	final static private float	TICK_TIME	= 68.27f;

	/**
	 * Match templates for UtilInventory lookups; the wall tries cobblestone before dirt.
	 */
	final static private ItemStack	torch		= new ItemStack(Item.func_150898_a(Blocks.field_150478_aa));
	final static private ItemStack	dirt		= new ItemStack(Item.func_150898_a(Blocks.field_150346_d));
	final static private ItemStack	cobblestone	= new ItemStack(Item.func_150898_a(Blocks.field_150347_e));

	public BlockMineshaft() {

		super(3, -125, 16);
	}

	@Override
	public void func_180645_a(World worldIn, BlockPos pos, IBlockState state, Random rand) {

		super.func_180645_a(worldIn, pos, state, rand);

		// gather drops
		gatherDrops(worldIn);

		// Same day-half rule and eat short-circuit as BlockLumbermill: eat runs only when chance
		// is at or below ONCEPERDAY_CHANCE.
		if (worldIn.func_72820_D() % 24000 >= 12000) return;
		if (chance > ONCEPERDAY_CHANCE || eat(worldIn, pos, 2, 0.0f)) {

			if (UtilInventory.isSlotsFull(inventory)) return;

			// handle digging
			digMine(worldIn, pos, TICK_TIME);
		}
	}

	/**
	 * Scans from yEnd down to yStart and returns at the first stop: the field_150357_h block, a
	 * liquid or blocked shaft, missing materials or tools, or a spent budget.
	 */
	private void digMine(World worldIn, BlockPos pos, float amount) {

		if (amount <= 0) return;
		for (int y = yEnd; y >= yStart; y--)
			for (int x = xStart; x <= xEnd; x++)
				for (int z = zStart; z <= zEnd; z++) {

					BlockPos blockPos = new BlockPos(x, y, z);
					Block block = worldIn.func_180495_p(blockPos).func_177230_c();
					// Founder blocks are stepped over and never dug.
					if (block instanceof BlockFounder) continue;

					// Can't go any deeper!
					if (Block.func_149680_a(block, Blocks.field_150357_h)) {
						complainOnce(worldIn, "Mine shaft exausted!");
						return;
					}

					// The shaft is the column pair where x is congruent to 7 or 8 and z to 8
					// modulo 16. Galleries are two-high layers below this block where (posY + 1 -
					// y) or (posY - y) divides by 5, running along x ≡ 9 or z ≡ 1, 5, 9 or 13.
					// With posY 64 the layers are y 60 and 59, 55 and 54, and so on.
					Item toolPrim 	= null;
					// Both tools stay null outside the shaft and galleries unless the dig step
					// below picks a tool for the block.
					Item toolAlt 	= null;

					// Part of the shaft or of a gallery?
					if ((((x - 7) % 16 == 0 || (x - 8) % 16 == 0) && (z - 8) % 16 == 0) || (y < pos.func_177956_o() && ((pos.func_177956_o() + 1 - y) % 5 == 0 || (pos.func_177956_o() - y) % 5 == 0) && ((x - 9) % 16 == 0 || (z - 1) % 16 == 0 || (z - 5) % 16 == 0 || (z - 9) % 16 == 0 || (z - 13) % 16 == 0))) {

						// Liquids block the shaft
						if (worldIn.func_180495_p(blockPos).func_185904_a().func_76224_d()) {
							// Any liquid in the shaft or a gallery ends the pass; the digger does
							// not go around it.
							complainOnce(worldIn, "Shaft is blocked at level " + y + " by " + block.func_149732_F());
							return;
						} else {

							// Can handle dirt?
							if (Block.func_149680_a(block, Blocks.field_150346_d) || Block.func_149680_a(block, Blocks.field_150349_c) || Block.func_149680_a(block, Blocks.field_150351_n) || Block.func_149680_a(block, Blocks.field_150354_m) || Block.func_149680_a(block, Blocks.field_150435_aG)) {
								// The dirt group gets the field_151037_a tool, with field_151051_r
								// as the fallback.
								toolPrim = Items.field_151037_a;
								toolAlt = Items.field_151051_r;
							} else if (Block.func_149680_a(block, Blocks.field_150348_b) || Block.func_149680_a(block, Blocks.field_150322_A) || Block.func_149680_a(block, Blocks.field_150405_ch) || Block.func_149680_a(block, Blocks.field_150406_ce)) {
								// The stone group gets the field_151035_b pickaxe, with
								// field_151050_s as the fallback.
								toolPrim = Items.field_151035_b;
								toolAlt = Items.field_151050_s;
							}
						}
					}

					// Below the founder block
					if (y < pos.func_177956_o()) {

						// Install flooring
						if (y == (pos.func_177956_o() - 1) && (x >= (xStart + 6) && x <= (xEnd - 6) && z >= (zStart + 6) && z <= (zEnd - 6)))
							if ((x - 6) % 16 == 0 || (x - 9) % 16 == 0 || (z - 6) % 16 == 0 || (z - 9) % 16 == 0) {

								// Flooring goes one level below this block, inside the lot less 6
								// on each side, on lines where x or z is congruent to 6 or 9
								// modulo 16. Existing planks are left alone.
								if (!Block.func_149680_a(block, Blocks.field_150344_f)) {
									ItemStack received = UtilInventory.findItem(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150344_f)));
									if (received == null) {

										// With no planks in stock, Recipes.makePlanksFromLogs
										// crafts some, one is split off for placement and any
										// remainder goes back to the inventory.
										ItemStack stack = Recipes.makePlanksFromLogs(worldIn, pos, this, inventory);
										if (stack != null) {
											received = stack.func_77979_a(1);

											// return what's left
											if (stack.field_77994_a > 0) UtilInventory.addItemToInventory(inventory, stack);
										}
									}

									// scrounge up 1, or abandon ship
									if (received == null) {
										complainOnce(worldIn, "Low on planks or logs.");
										return;
									}
									// The plank variant follows the received stack's metadata.
									worldIn.func_175656_a(blockPos, Blocks.field_150344_f.func_176203_a(received.func_77960_j()));
									block = worldIn.func_180495_p(blockPos).func_177230_c();	// re-read for below

									// Each placement costs PLAYER_TIME and can end the pass by
									// itself.
									amount -= PLAYER_TIME;
									if (amount <= 0) return;
								}
							}

						// Install wall behind the ladder
						if (((x - 7) % 16 == 0 || (x - 8) % 16 == 0) && (z - 7) % 16 == 0) {
							// The wall sits at z ≡ 7, beside the shaft column pair, and is built
							// only where func_175623_d holds, using cobblestone or dirt from stock
							// and then by request.
							if (worldIn.func_175623_d(blockPos)) {

								ItemStack received = UtilInventory.findItems(inventory, cobblestone, dirt);
								if (received == null && (received = requestItem(worldIn, pos, cobblestone)) == null) received = requestItem(worldIn, pos, dirt);

								// scrounge up 1, or abandon ship
								if (received == null) {
									complainOnce(worldIn, "Low on cobblestone or dirt.");
									return;
								}
								// The wall uses the default state of whatever block the received
								// item maps to.
								worldIn.func_175656_a(blockPos, Block.func_149634_a(received.func_77973_b()).func_176223_P());
								block = worldIn.func_180495_p(blockPos).func_177230_c();	// re-read for below

								amount -= PLAYER_TIME;
								if (amount <= 0) return;
							}

						// Install ladder-rungs
						} else if ((x - 8) % 16 == 0 && (z - 8) % 16 == 0) {
							// Ladders go in the x ≡ 8 shaft column with metadata 3. When stock is
							// empty, Recipes crafts them from logs in the same way as the
							// flooring.
							if (worldIn.func_175623_d(blockPos)) {

								ItemStack received = UtilInventory.findItem(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150468_ap)));
								if (received == null) {

									ItemStack stack = Recipes.makeLaddersFromLogs(worldIn, pos, this, inventory);
									if (stack != null) {
										received = stack.func_77979_a(1);

										// return what's left
										if (stack.field_77994_a > 0) UtilInventory.addItemToInventory(inventory, stack);
									}
								}

								// scrounge up 1, or abandon ship
								if (received == null) {
									complainOnce(worldIn, "Low on ladders or logs.");
									return;
								}
								worldIn.func_175656_a(blockPos, Blocks.field_150468_ap.func_176203_a(3));
								// The blocked-shaft check below exempts ladders and torches, so
								// re-reading here keeps the new rung from being reported as an
								// obstruction.
								block = worldIn.func_180495_p(blockPos).func_177230_c();	// re-read for below

								amount -= PLAYER_TIME;
								if (amount <= 0) return;
							}

						// Install new torch fixtures
						} else if ((x - 7) % 16 == 0 && (z - 8) % 16 == 0 && (pos.func_177956_o() + 1 - y) % 5 == 0) {
							// Torches go in the x ≡ 7 shaft column on levels where (posY + 1 - y)
							// divides by 5, the upper gallery level; with posY 64 that is y 60,
							// 55, 50 and so on.
							if (worldIn.func_175623_d(blockPos)) {

								// Access inventory!
								ItemStack received = UtilInventory.findItem(inventory, torch);
								if (received == null) {

									ItemStack stack = Recipes.makeTorchesFromLogs(worldIn, pos, this, inventory);
									if (stack != null) {
										received = stack.func_77979_a(1);

										// return what's left
										if (stack.field_77994_a > 0) UtilInventory.addItemToInventory(inventory, stack);
									}
								}

								// scrounge up 1, or abandon ship
								if (received == null) {
									complainOnce(worldIn, "Low on torches or logs.");
									return;
								}
								worldIn.func_175656_a(blockPos, Blocks.field_150478_aa.func_176203_a(3));
								block = worldIn.func_180495_p(blockPos).func_177230_c();	// re-read for below

								amount -= PLAYER_TIME;
								if (amount <= 0) return;
							}
						}
					}

					// Dig that away -- so messy!
					if (!worldIn.func_175623_d(blockPos)) {

						// using shovels
						if (Block.func_149680_a(block, Blocks.field_150435_aG)) {
							// Blocks in these three groups are dug anywhere in the lot, not only
							// in the shaft or galleries, and the choice here replaces any tool
							// picked above.
							toolPrim = Items.field_151037_a;
							toolAlt = Items.field_151051_r;

						// ores diggable by either pickaxe
						} else if (Block.func_149680_a(block, Blocks.field_150365_q) || Block.func_149680_a(block, Blocks.field_150366_p) || Block.func_149680_a(block, Blocks.field_150369_x)) {
							toolPrim = Items.field_151035_b;
							toolAlt = Items.field_151050_s;

						// ores needing the primary pickaxe only
						} else if (Block.func_149680_a(block, Blocks.field_150482_ag) || Block.func_149680_a(block, Blocks.field_150412_bA) || Block.func_149680_a(block, Blocks.field_150352_o) || Block.func_149680_a(block, Blocks.field_150450_ax)) {
							// toolAlt stays null for these blocks, since the shaft check sets it
							// only for the dirt and stone groups, so only field_151035_b will do.
							toolPrim = Items.field_151035_b;
						}

						// Miner knows he needs to use what tools he's got!
						if (toolPrim != null || toolAlt != null) {
							int found = -1;
							// The fallback tool is searched for, and later requested, only when it
							// is set.
							if ((found = UtilInventory.findItem(inventory, toolPrim)) < 0 && toolAlt != null) found = UtilInventory.findItem(inventory, toolAlt);

							if (found < 0) {

								ItemStack received = null;
								if ((received = requestItem(worldIn, pos, new ItemStack(toolPrim))) == null && toolAlt != null) received = requestItem(worldIn, pos, new ItemStack(toolAlt));

								if (received != null) {

									UtilInventory.addItemToInventory(inventory, received);
									found = UtilInventory.findItem(inventory, received.func_77973_b());
								}
							}
							if (found < 0) {
								// indicate the need for tools to the owner
								complainOnce(worldIn, "Miners wondering how to dig without tools.");
								return;
							}

							// time depends on block hardness and tool efficiency
							float time = worldIn.func_180495_p(blockPos).func_185887_b(worldIn, blockPos) * 1.5f / ((ItemTool) inventory.func_70301_a(found).func_77973_b()).func_150913_i().func_77998_b();
							time += PLAYER_TIME;

							// When func_96631_a returns true for one point of damage, one item is
							// removed from that slot.
							if (inventory.func_70301_a(found).func_96631_a(1, worldIn.field_73012_v)) inventory.func_70298_a(found, 1);

							// break & collect drops on a later tick
							worldIn.func_175655_b(blockPos, true);
							amount -= time;
							// Unlike the lumbermill, digging stops as soon as the budget is spent.
							if (amount <= 0) return;

						// Undiggable block in the shaft
						} else if (((x - 7) % 16 == 0 || (x - 8) % 16 == 0) && (z - 8) % 16 == 0 && !Block.func_149680_a(block, Blocks.field_150468_ap) && !Block.func_149680_a(block, Blocks.field_150478_aa)) {
							complainOnce(worldIn, "Shaft is blocked at level " + y + " by " + block.func_149732_F());
							return;
						}
					}
				}
		// Reached only when the whole scan finishes with no return along the way.
		complainOnce(worldIn, "Mine shaft exausted!");
	}
}
