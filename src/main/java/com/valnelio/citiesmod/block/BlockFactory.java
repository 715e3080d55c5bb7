/*
 * Builds a multi-storey factory a little at a time on each random tick, using items from the
 * block's inventory, and trades once the building is finished. The layout repeats every 16 blocks
 * along x and z. The height passed to the constructor selects one of two tiers. The tier sets the
 * investment minimum, the quality passed to eat and the list of traded goods. Each tick clears
 * chest and lets build find it again during its scan. Trading runs only after build returns true,
 * which it does only after completing a full pass of the volume without running out of budget or
 * materials.
 */
package com.valnelio.citiesmod.block;

import com.valnelio.citiesmod.inventory.Recipes;
import com.valnelio.citiesmod.inventory.UtilInventory;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockFactory extends BlockBuilding {

	// minimum number of coins invested in factory
	private static final int MIN_INVEST1 = 2000;
	/**
	 * Larger-tier minimum, chosen when top is above 16; the chosen value goes to the superclass
	 * constructor.
	 */
	private static final int MIN_INVEST2 = 8000;

	/**
	 * Quality level passed to eat on the daily check: 6.0 for the small tier and 11.0 for the
	 * large one, fixed at construction.
	 */
	private final float MIN_QUALITY;

	// top = the height of the factory
	public BlockFactory(int top) {
		// The tier test top <= 16 picks the minimum, so top = 16 passes 2000 and top = 17 passes
		// 8000; the other arguments are the same for every factory.
		super(top, -1, 16, (top <= 16 ? MIN_INVEST1 : MIN_INVEST2), 3);
		this.MIN_QUALITY = (top <= 16 ? 6.0f : 11.0f);

		// goods traded, depending on the size of the factory
		if (top <= 16) {
			// Small tier registers 26 goods in trades.
			trades.add(Items.field_151015_O);
			trades.add(Items.field_151083_be);
			trades.add(Items.field_151157_am);
			trades.add(Items.field_151077_bg);
			trades.add(Items.field_179559_bp);
			trades.add(Items.field_179557_bn);
			trades.add(Items.field_179566_aV);
			trades.add(Items.field_151168_bH);
			trades.add(Item.func_150898_a(Blocks.field_150344_f));
			trades.add(Item.func_150898_a(Blocks.field_150325_L));
			trades.add(Items.field_151116_aA);
			trades.add(Items.field_151121_aF);
			trades.add(Items.field_151100_aR);
			trades.add(Item.func_150898_a(Blocks.field_150348_b));
			trades.add(Item.func_150898_a(Blocks.field_150366_p));
			trades.add(Item.func_150898_a(Blocks.field_150352_o));
			trades.add(Items.field_151137_ax);
			trades.add(Item.func_150898_a(Blocks.field_150322_A));
			trades.add(Item.func_150898_a(Blocks.field_180395_cM));
			trades.add(Items.field_151016_H);
			trades.add(Items.field_151032_g);
			trades.add(Items.field_151102_aT);
			trades.add(Item.func_150898_a(Blocks.field_150359_w));
			trades.add(Items.field_151118_aC);
			trades.add(Item.func_150898_a(Blocks.field_150435_aG));
			trades.add(Item.func_150898_a(Blocks.field_150423_aK));
		} else {
			// Large tier registers a separate list of 19 goods.
			trades.add(Items.field_151025_P);
			trades.add(Item.func_150898_a(Blocks.field_150404_cg));
			trades.add(Items.field_151122_aG);
			trades.add(Items.field_151042_j);
			trades.add(Items.field_151043_k);
			trades.add(Items.field_151162_bE);
			trades.add(Items.field_151123_aH);
			trades.add(Item.func_150898_a(Blocks.field_150399_cn));
			trades.add(Item.func_150898_a(Blocks.field_150417_aV));
			trades.add(Item.func_150898_a(Blocks.field_150336_V));
			trades.add(Item.func_150898_a(Blocks.field_150405_ch));
			trades.add(Item.func_150898_a(Blocks.field_150335_W));
			trades.add(Items.field_151166_bC);
			trades.add(Items.field_151106_aX);
			trades.add(Items.field_151158_bO);
			trades.add(Items.field_151080_bb);
			trades.add(Items.field_151081_bc);
			trades.add(Item.func_150898_a(Blocks.field_150426_aN));
			trades.add(Item.func_150898_a(Blocks.field_180398_cJ));
		}
	}

	// random tick: build a part of the factory, collect investment, eat,
	// and trade once the building is complete
	@Override
	public void func_180645_a(World world, BlockPos pos, IBlockState state,
			Random rand) {
		// The superclass tick logic runs before any building or trading here.
		super.func_180645_a(world, pos, state, rand);
		// Cleared every tick so build can find the chest again; build assigns it only while it is
		// still null, so the first chest met at the founder's height is used and a removed chest
		// is not kept.
		chest = null;
		// Spends at most TICK_TIME worth of placements. done is true only when the whole volume
		// was scanned without the budget running out or a shortage stopping the scan.
		boolean done = build(world, pos, TICK_TIME);
		// Daily branch: an unfinished factory collects investment toward MIN_INVESTMENT, and a
		// failed eat ends the tick so no trading happens. Outside this branch, a finished factory
		// trades on every tick.
		if (chance <= ONCEPERDAY_CHANCE) {
			if (!done) {
				if (coinPouch != null && coinPouch.func_82838_A() < MIN_INVESTMENT) {
				}
				collectInvestment(world, pos, MIN_INVESTMENT);
			}
			if (!eat(world, pos, MIN_COMMUNITY, MIN_QUALITY))
				return;
		}

		// Reached with done only after a full scan, which has also had the chance to set chest
		// before selling and buying.
		if (done) {
			// sell goods
			sellGoods(world, pos);
			// buy goods
			buyGoods(world, pos);
		}
	}

	// build the walls, floors and rooms. amount limits how much is placed per call.
	// Returns true when the building is complete.
	private boolean build(World world, BlockPos pos,
			float amount) {
		// Scans the volume bottom-up, and within each y by x then z, so the ground floor and lower
		// storeys come before upper ones. Each placement subtracts PLAYER_TIME from amount, and
		// the call stops once amount is no longer positive; with amount equal to three times
		// PLAYER_TIME, the third placement ends the call. A shortage posts a complaint and returns
		// false, and the next call restarts from the bottom, passing over blocks that are already
		// correct.
		BlockPos blockPos;

		// wood type of plank. -1 if not defined
		int woodType = -1;
		// iterate through the area of the building
		for (int y = yStart; y <= yEnd; y++) {
			for (int x = xStart; x <= xEnd; x++) {
				for (int z = zStart; z <= zEnd; z++) {
					blockPos = new BlockPos(x, y, z);
					Block block = world.func_180495_p(blockPos).func_177230_c();
					// don't update the founder
					if (block instanceof BlockFounder)
						continue;

					// Only blocks at the founder's own height are checked, and only until a chest
					// has been found.
					if (y == pos.func_177956_o() && chest == null && Block.func_149680_a(block, Blocks.field_150486_ae)) {
						chest = (TileEntityChest) world.func_175625_s(blockPos);
					}

					// leave openings on the ground floor
					if (y == yStart + 1 || y == yStart + 2) {
						// Columns at 7 and 8 modulo 16 form a two-wide, two-high opening in every
						// 16-block span; for example, x = 23 and 24 in the span starting at 16.
						// Comparing the remainder to zero also holds for negative coordinates.
						// Every block in those columns at these two heights is skipped, including
						// interior ones.
						if ((x - 7) % 16 == 0 || (x - 8) % 16 == 0
								|| (z - 7) % 16 == 0 || (z - 8) % 16 == 0) {
							continue;
						}
					}

					// place stairs
					if ((x % 16 == 0 || (x - 15) % 16 == 0 || z % 16 == 0 || (z - 15) % 16 == 0)
							&& ((yEnd - y) % 16 == 0 && y != yStart || y == yStart + 4
									&& (x < xStart + 3 || x > xEnd - 3)
									&& (z < zStart + 3 || z > zEnd - 3))) {
						// Stairs go on the outer ring of each 16 by 16 cell at every 16th level
						// counted down from yEnd, except yStart. They also go at yStart + 4, but
						// only within three blocks of a corner in both x and z. This branch falls
						// through, so the edge test below still applies.
						if (!Block.func_149680_a(block, Blocks.field_150390_bg)) {
							// The facing comes from the first side that matches, x before z: x at
							// 15 gives 1, x at 0 gives 0, z at 15 gives 3, and z at 0 keeps 2. A
							// corner cell therefore takes its x-side facing.
							int dir = 2;
							if ((x - 15) % 16 == 0) {
								dir = 1;
							} else if (x % 16 == 0) {
								dir = 0;
							} else if ((z - 15) % 16 == 0) {
								dir = 3;
							}
							// try stonebrick
							ItemStack received = UtilInventory.findItem(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150390_bg)));
							// When no stairs are stocked, a stack is crafted; one stair is split
							// off for placement and any remainder goes back into the inventory.
							if (received == null) {
								ItemStack stack = Recipes
										.makeStonebrickStairsFromStonebrick(
												world, pos, this, inventory);
								if (stack != null) {
									received = stack.func_77979_a(1);
									if (stack.field_77994_a > 0) {
										UtilInventory.addItemToInventory(inventory, stack);
									}
								}
							}
							// give up
							if (received == null) {
								complainOnce(world, "Low on stone brick.");
								return false;
							}
							// Bit 4 is ORed onto the 0 to 3 facing, so dir 1 gives metadata 5.
							world.func_175656_a(blockPos, Blocks.field_150390_bg.func_176203_a(4 | dir));
							amount -= PLAYER_TIME;
							if (amount <= 0.0f) {
								return false;
							}
						}
					}

					// outer edge
					if (x == xStart || x == xEnd || z == zStart || z == zEnd) {
						// The outermost shell only ever takes stairs.
						continue;
					}

					// place vertical pillars
					if ((x - 1) % 16 == 0 || (x - 14) % 16 == 0 || (z - 1) % 16 == 0 || (z - 14) % 16 == 0) {
						// At every 16th level from the top, except yStart, the whole ring at 1 and
						// 14 modulo 16 becomes stone brick. On other levels only cells near the
						// cell corners get it, where both x and z fall on 1, 2, 13 or 14. The &&
						// pairs bind before the ||.
						if ((yEnd - y) % 16 == 0 && y != yStart
								|| ((x - 1) % 16 == 0 || (x - 2) % 16 == 0
										|| (x - 13) % 16 == 0 || (x - 14) % 16 == 0)
								&& ((z - 1) % 16 == 0 || (z - 2) % 16 == 0
										|| (z - 13) % 16 == 0 || (z - 14) % 16 == 0)) {
							if (!Block.func_149680_a(block, Blocks.field_150417_aV)) {
								// try stone brick
								ItemStack received = UtilInventory.findItem(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150417_aV)));
								// request stone
								if (received == null
										&& (received = requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150417_aV)
												, 1, 0))) == null
										&& (received = requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150417_aV)
												, 1, 1))) == null
										&& (received = requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150417_aV)
												, 1, 2))) == null) {
									// Requests run for metadata 0, 1, 2 and then 3, after the
									// inventory lookup, and stop at the first one supplied. The
									// placed brick keeps the metadata of the variant received.
									received = requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150417_aV)
											, 1, 3));
								}
								// give up
								if (received == null) {
									complainOnce(world, "Low on stone brick");
									return false;
								}
								// place block
								world.func_175656_a(blockPos, Blocks.field_150417_aV.func_176203_a(received
										.func_77960_j()));
								amount -= PLAYER_TIME;
								if (amount <= 0.0f) {
									return false;
								}
							}
						} else if ((yEnd - y) % 4 == 0 && y != yStart
								&& !Block.func_149680_a(block, Blocks.field_150333_U)
								&& !Block.func_149680_a(block, Blocks.field_150376_bx)) {
							// place upper slabs along the walls
							int stone = UtilInventory.findItem(inventory, Item.func_150898_a(Blocks.field_150333_U));
							int wood = UtilInventory.findItem(inventory, Item.func_150898_a(Blocks.field_150376_bx)); 
							// With neither slab kind in stock there is no type to pick, so the
							// scan stops here.
							if(stone < 0 && wood < 0) {
								complain(world, "Doesn't know what kind of slab to use.");
								return false;
							}
							stone = stone < 0 ? wood : stone;
							ItemStack item = inventory.func_70301_a(stone).func_77946_l();
							item.field_77994_a = 2;
							// If this lookup returns nothing, slabs of the same item and metadata
							// are crafted from blocks, two are split off and any surplus is
							// returned. Placement ORs bit 8 onto the metadata for the upper form,
							// so metadata 1 becomes 9.
							ItemStack received = UtilInventory.findItemMetaWithMin(inventory, 3, item);
							// try to make slabs
							if (received == null) {
								ItemStack stack = Recipes.makeSlabsFromBlocks(world,
										pos, item.func_77973_b(), item.func_77960_j(), this,
										inventory);
								if (stack != null) {
									received = stack.func_77979_a(2);
									if (stack.field_77994_a > 0) {
										UtilInventory.addItemToInventory(inventory, stack);
									}
								}
							}
							// give up
							if (received == null) {
								complainOnce(world, "Low on " + item.func_82833_r());
								return false;
							}
							// place block
							world.func_175656_a(blockPos, Block.func_149634_a(item
									.func_77973_b()).func_176203_a(8 | item.func_77960_j()));
							amount -= PLAYER_TIME;
							if (amount <= 0.0f) {
								return false;
							}
						}
					}

					// near the edge
					if (x == xStart + 1 || x == xEnd - 1 || z == zStart + 1 || z == zEnd - 1) {
						// Rings one block in from the bounds are settled by the pillar and slab
						// rules; the rules below start two blocks in.
						continue;
					}

					// The ring at 2 and 13 modulo 16 forms the walls: windows above yStart + 4 off
					// the floor levels, and double slabs everywhere else on that ring.
					if ((x - 2) % 16 == 0 || (x - 13) % 16 == 0 || (z - 2) % 16 == 0 || (z - 13) % 16 == 0) {
						// Window columns are the pairs 3-4, 7-8 and 11-12 modulo 16 along either
						// axis. Rows where yEnd - y is a multiple of 4 stay solid, in line with
						// the upper floors.
						if (y > yStart + 4 && (yEnd - y) % 4 != 0 && ((x - 3) % 16 == 0 || (x - 4) % 16 == 0
								|| (x - 7) % 16 == 0 || (x - 8) % 16 == 0
								|| (x - 11) % 16 == 0 || (x - 12) % 16 == 0
								|| (z - 3) % 16 == 0 || (z - 4) % 16 == 0
								|| (z - 7) % 16 == 0 || (z - 8) % 16 == 0
								|| (z - 11) % 16 == 0 || (z - 12) % 16 == 0)) {
							// place windows
							if (world.func_180495_p(blockPos).func_185904_a() == Material.field_151579_a) {
								ItemStack received = null;
								int panes = UtilInventory.findItem(inventory,
										Item.func_150898_a(Blocks.field_150410_aZ));
								// With no panes in stock, panes are crafted from glass and one is
								// split off; otherwise one pane is removed straight from the found
								// slot.
								if (panes < 0) {
									// make panes
									ItemStack stack = Recipes.makeGlassPanesFromGlassBlock(world, pos,
											this, inventory);
									if (stack != null) {
										received = stack.func_77979_a(1);
										if (stack.field_77994_a > 0) {
											UtilInventory.addItemToInventory(inventory, stack);
										}
									}
								} else {
									received = inventory.func_70298_a(panes, 1);
								}
								// give up
								if (received == null) {
									complainOnce(world, "Low on glass");
									return false;
								}
								// place block
								world.func_175656_a(blockPos, Blocks.field_150410_aZ.func_176223_P());
								amount -= PLAYER_TIME;
								if (amount <= 0.0f) {
									return false;
								}
							}
						} else if (!Block.func_149680_a(block, Blocks.field_150334_T)
								&& !Block.func_149680_a(block, Blocks.field_150373_bw)) {
							// place double slabs in the walls
							int stone = UtilInventory.findItem(inventory, Item.func_150898_a(Blocks.field_150333_U));
							int wood = UtilInventory.findItem(inventory, Item.func_150898_a(Blocks.field_150376_bx)); 
							if(stone < 0 && wood < 0) {
								complain(world, "Doesn't know what kind of slab to use.");
								return false;
							}
							// Same slab choice as for the upper slabs: stone if stocked, wood
							// otherwise.
							stone = stone < 0 ? wood : stone;
							ItemStack item = inventory.func_70301_a(stone).func_77946_l();
							item.field_77994_a = 2;
							ItemStack received = UtilInventory.findItemMetaWithMin(inventory, 3, item);
							// try to make slabs
							if (received == null) {
								ItemStack stack = Recipes.makeSlabsFromBlocks(world,
										pos, item.func_77973_b(), item.func_77960_j(), this,
										inventory);
								if (stack != null) {
									received = stack.func_77979_a(2);
									if (stack.field_77994_a > 0) {
										UtilInventory.addItemToInventory(inventory, stack);
									}
								}
							}
							// give up
							if (received == null) {
								complainOnce(world, "Low on " + item.func_82833_r());
								return false;
							}
							// place block
							if(item.func_77973_b() == Item.func_150898_a(Blocks.field_150333_U)) {
								world.func_175656_a(blockPos, Blocks.field_150334_T.func_176203_a(item.func_77960_j()));
							} else {
								world.func_175656_a(blockPos, Blocks.field_150373_bw.func_176203_a(item.func_77960_j()));
							}
							amount -= PLAYER_TIME;
							if (amount <= 0.0f) {
								return false;
							}
						}
					}

					// don't update corner three blocks
					if (x == xStart + 2 || x == xEnd - 2 || z == zStart + 2 || z == zEnd - 2) {
						// Skipping the third ring means floors, ladders and fittings start three
						// blocks in from the bounds.
						continue;
					}

					// place floor
					if (y == yStart) {
						// Planks already laid are kept. If no type is known yet, their metadata
						// fixes woodType for the rest of the call.
						if (!Block.func_149680_a(block, Blocks.field_150344_f)) {
							if (woodType < 0) {
								// find out what wood type is in the inventory
								int found = UtilInventory.findItem(inventory, Item.func_150898_a(Blocks.field_150344_f));
								// With no known type and no planks in stock, the floor cannot
								// start, so the call ends.
								if(found < 0) {
									complain(world, "Doesn't know what kind of wood planks to use.");
									return false;
								} else {
									ItemStack item = inventory.func_70301_a(found);
									woodType = item.func_77960_j();
								}
							}
							// try planks
							ItemStack received = UtilInventory.findItemMetaWithMin(inventory, 2, new ItemStack(Item.func_150898_a(Blocks.field_150344_f)
									, 1, woodType));
							// request planks
							if (received == null) {
								// Asks for one plank of the chosen type after the inventory lookup
								// fails.
								received = requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150344_f)
										, 1, woodType));
							}
							// give up
							if (received == null) {
								complainOnce(world, "Low on wood planks.");
								return false;
							}
							// place block
							world.func_175656_a(blockPos, Blocks.field_150344_f.func_176203_a(woodType));
							amount -= PLAYER_TIME;
							if (amount <= 0.0f) {
								return false;
							}
						} else if (woodType < 0) {
							// Found nearby planks.
							woodType = block.func_176201_c(world.func_180495_p(blockPos));
						}
						// Nothing else is built on the ground level inside the third ring.
						continue;
					}
					
					// Ladders stand six blocks in from each x bound, on the row three blocks from
					// zStart, on every level above yStart. They also take the place of floor
					// planks there, which keeps the shaft open, and are placed with metadata 3.
					if ((x == xStart + 6 || x == xEnd - 6) && z == zStart + 3) {
						// place ladders
						if (!Block.func_149680_a(block, Blocks.field_150468_ap)) {
							// Stocked ladders are used first; otherwise ladders are crafted from
							// planks, one is split off and the rest is returned.
							ItemStack received = UtilInventory.findItem(inventory, 
									new ItemStack(Item.func_150898_a(Blocks.field_150468_ap)));
							if(received == null) {
								ItemStack stack = Recipes.makeLaddersFromPlanks(world, pos, this, 
										inventory);
								if(stack != null) {	
									received = stack.func_77979_a(1);
									if (stack.field_77994_a > 0) {
										UtilInventory.addItemToInventory(inventory, stack);
									}
								}
							}
							// give up
							if(received == null) {
								complainOnce(world, "Low on ladders or planks.");
								return false;
							}
							// place block
							world.func_175656_a(blockPos, Blocks.field_150468_ap
									.func_176203_a(3));
							amount -= PLAYER_TIME;
							if (amount <= 0.0f) {
								return false;
							}
						}
					} else if ((yEnd - y) % 4 == 0) {
						// Upper floors lie every 4 levels down from yEnd. Planks fill them except
						// where both x and z are at 4 or 11 modulo 16; those four spots per cell
						// take glass or a light. For example, x = 20 and z = 27 is such a spot.
						if ((x - 4) % 16 != 0 && (x - 11) % 16 != 0
								|| (z - 4) % 16 != 0 && (z - 11) % 16 != 0) {
							// place upper floor planks
							if (!Block.func_149680_a(block, Blocks.field_150344_f)) {
								if (woodType < 0) {
									// find out what wood type is in the inventory
									int found = UtilInventory.findItem(inventory, Item.func_150898_a(Blocks.field_150344_f));
									if(found < 0) {
										complain(world, "Doesn't know what kind of wood planks to use.");
										return false;
									} else {
										ItemStack item = inventory.func_70301_a(found);
										woodType = item.func_77960_j();
									}
								}
								// try planks
								ItemStack received = UtilInventory.findItemMetaWithMin(inventory, 2, new ItemStack(Item.func_150898_a(Blocks.field_150344_f)
										, 1, woodType));
								// request planks
								if (received == null) {
									received = requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150344_f)
											, 1, woodType));
								}
								// give up
								if (received == null) {
									complainOnce(world, "Low on wood planks.");
									return false;
								}
								// place block
								world.func_175656_a(blockPos, Blocks.field_150344_f.func_176203_a(woodType));
								amount -= PLAYER_TIME;
								if (amount <= 0.0f) {
									return false;
								}
							}
						} else if (!Block.func_149680_a(block, Blocks.field_150359_w)
								&& !Block.func_149680_a(block, Blocks.field_150426_aN)
								&& !Block.func_149680_a(block, Blocks.field_150478_aa)) {
							// place glass or lights
							Item item;
							// The top level always gets glass. Lower floors get a light one time
							// in four on average and glass otherwise, with a fresh draw from the
							// world's random source for each placement.
							if (y == yEnd) {
								item = Item.func_150898_a(Blocks.field_150359_w);
							} else if (world.field_73012_v.nextFloat() < 0.25f) {
								item = Item.func_150898_a(Blocks.field_150426_aN);
							} else {
								item = Item.func_150898_a(Blocks.field_150359_w);
							}
							// The inventory is tried first, then a request. Only a missing light
							// falls back to torches, stocked or crafted from planks; missing glass
							// goes straight to the complaint. A torch is placed with metadata 3,
							// anything else with 0.
							ItemStack received = UtilInventory.findItem(inventory, new ItemStack(item));
							if (received == null) {
								// request the item
								received = requestItem(world, pos, new ItemStack(item));
								if (received == null && 
										item == Item.func_150898_a(Blocks.field_150426_aN)) {
									// fall back to torches
									item = Item.func_150898_a(Blocks.field_150478_aa);
									received = UtilInventory.findItem(inventory, new ItemStack(item));
									// try making torches
									if (received == null) {
										ItemStack torches = Recipes.makeTorchesFromPlanks(
												world, pos, this, inventory);
										if (torches != null) {
											received = torches.func_77979_a(1);
											if (torches.field_77994_a > 0) {
												UtilInventory.addItemToInventory(inventory, torches);
											}
										}
									}
								}
							}
							if (received == null) {
								// give up
								complainOnce(world, "Low on " + new ItemStack(item).func_82833_r());
								return false;
							}
							// place the block
							world.func_175656_a(blockPos, Block.func_149634_a(item).func_176203_a(
									item == Item.func_150898_a(Blocks.field_150478_aa) ? 3 : 0));
							amount -= PLAYER_TIME;
							if (amount <= 0.0f) {
								return false;
							}
						}
					} else if (y != yEnd && y > yStart + 1
							&& (yEnd + 1 - y) % 4 == 0
							&& ((x - 4) % 16 == 0 || (x - 11) % 16 == 0)
							&& ((z - 4) % 16 == 0 || (z - 11) % 16 == 0)) {
						// place crafting table
						if (!Block.func_149680_a(block, Blocks.field_150462_ai)
								&& !Block.func_149680_a(block, Blocks.field_150486_ae)) {
							// check for mob spawner
							if (Block.func_149680_a(block, Blocks.field_150474_ac)) {
								// A spawner at a table spot stops the whole build instead of being
								// replaced.
								complainOnce(world, "This area is not secure.");
								return false;
							}
							// try crafting table
							ItemStack received = UtilInventory.findItem(inventory, 
									new ItemStack(Item.func_150898_a(Blocks.field_150462_ai)));
							// try to create crafting table
							if (received == null) {
								// Tables sit one level above each upper floor at the 4 and 11
								// spots, and a chest already there is left in place; with yEnd =
								// 32 that gives y = 29 and 25. A crafted table is used as
								// returned, without splitting.
								received = Recipes.makeCraftingTableFromPlanks(world, pos, 
										this, inventory);
							}
							if (received == null) {
								complainOnce(world, "Low on crafting tables.");
								return false;
							}
							// place crafting table
							world.func_175656_a(blockPos, 
									Blocks.field_150462_ai.func_176223_P());
							amount -= PLAYER_TIME;
							if (amount <= 0.0f) {
								return false;
							}
						}
					} 
				}
			}
		}

		// Reached only when the full scan finished without the budget running out or a shortage,
		// even if some blocks were placed during this pass.
		return true;
	}
}
