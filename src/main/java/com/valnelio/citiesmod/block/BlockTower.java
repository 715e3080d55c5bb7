/*
 * Manages a tower plot: each tick it may collect investment and feed, then builds a fixed layout
 * inside the plot bounds a few blocks at a time. The tick method calls build with a time budget.
 * Build scans the volume from bottom to top and works out from each coordinate which block belongs
 * there. It takes that material from the shared inventory, a request or a recipe, places it and
 * charges the budget. Trading follows only when a whole pass finishes, and the chest field is
 * cleared each tick and found again by the scan.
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

public class BlockTower extends BlockBuilding {

	/**
	 * Investment threshold handed to the superclass for towers up to height 64.
	 */
	private static final int MIN_INVEST1 = 32000;
	/**
	 * Quality threshold passed to eat; it is set once in the constructor to 13 for heights up to
	 * 16 and to 16 above that.
	 */
	private final float MIN_QUALITY;
	/**
	 * Investment threshold for towers taller than 64, for example height 80.
	 */
	private static final int MIN_INVEST2 = 128000;
	
	public BlockTower(int height) {
		// Only the investment argument depends on height: 32000 up to 64 and 128000 above; the
		// other arguments go to BlockBuilding unchanged.
		super(height, -1, 16, ((height<=64)?MIN_INVEST1:MIN_INVEST2), 4);
		this.MIN_QUALITY = (height<=16)?13F:16F;
		// The same 64 cut-off picks the trade list: eleven entries for the lower towers and six
		// for the taller ones.
		if (height<=64) {
			trades.add(Items.field_151105_aU);
			trades.add(Item.func_150898_a(Blocks.field_150339_S));
			trades.add(Item.func_150898_a(Blocks.field_150371_ca));
			trades.add(Item.func_150898_a(Blocks.field_150385_bj));
			trades.add(Item.func_150898_a(Blocks.field_150475_bE));
			trades.add(Item.func_150898_a(Blocks.field_150340_R));
			trades.add(Item.func_150898_a(Blocks.field_150368_y));
			trades.add(Item.func_150898_a(Blocks.field_150451_bX));
			trades.add(Item.func_150898_a(Blocks.field_180399_cE));
			trades.add(Item.func_150898_a(Blocks.field_150406_ce));
			trades.add(Item.func_150898_a(Blocks.field_150407_cf));
		} else {
			trades.add(Items.field_151045_i);
			trades.add(Item.func_150898_a(Blocks.field_150484_ah));
			trades.add(Item.func_150898_a(Blocks.field_150343_Z));
			trades.add(Items.field_151153_ao);
			trades.add(Items.field_151150_bK);
			trades.add(Items.field_179556_br);
		}
	}

	@Override
	public void func_180645_a(World world, BlockPos pos, IBlockState state,Random rand) {
		super.func_180645_a(world, pos, state, rand);
		// Cleared before build so that the scan finds the chest again on every tick, and a chest
		// removed since the last tick is not kept.
		chest = null;
		// Upkeep runs only on ticks where chance is at or below ONCEPERDAY_CHANCE; if eat returns
		// false, the tick ends with nothing built or traded.
		if (chance<=ONCEPERDAY_CHANCE) {
			if (coinPouch!=null&&coinPouch.func_82838_A()<MIN_INVESTMENT) {
			}
			collectInvestment(world, pos, MIN_INVESTMENT);
			if (!eat(world, pos, MIN_COMMUNITY, MIN_QUALITY)) return;
		}
		// Build
		if (build(world, pos, TICK_TIME)) {
			// Selling follows only a build pass that reached the end of the volume; buying also
			// requires maxHeight of at most 64.
			sellGoods(world, pos);
			if (maxHeight<=64) {
				buyGoods(world, pos);
			}
		}
	}
	
	/**
	 * Walks from yStart to yEnd, skipping the outermost x and z of the bounds, and subtracts
	 * PLAYER_TIME from amount after every placement, returning false once amount reaches zero.
	 * Finished positions already hold their expected block and are passed over, so the next tick's
	 * pass picks up where this one stopped. A missing material also returns false after a
	 * complaint.
	 */
	private boolean build(World world, BlockPos pos, float amount) {
		for (int y = yStart; y <= yEnd; y++) {
			for (int x = xStart + 1; x <= xEnd - 1; x++) {
				for (int z = zStart + 1; z <= zEnd - 1; z++) {
					BlockPos blockPos = new BlockPos(x, y, z);
					Block block = world.func_180495_p(blockPos).func_177230_c();
					// Build does not inspect or replace a block of type BlockFounder anywhere in
					// the volume.
					if (block instanceof BlockFounder) { // don't mess with
															// friends!
						continue;
					}
					// Locate container
					if (y == pos.func_177956_o() && chest == null && Block.func_149680_a(block, Blocks.field_150486_ae)) {
						// Only the first chest found at the tower's own y level is kept, because
						// chest stays non-null until the next tick clears it.
						chest = (TileEntityChest) world.func_175625_s(blockPos);
					}
					// Leaves two-high openings at yStart+1 and yStart+2 wherever x or z is 7 or 8
					// modulo 16, across the whole plot and before any other rule. Each test
					// compares with zero, so it also holds for negative coordinates: x = -9 gives
					// (x-7)%16 = 0.
					if ((y == yStart+1 || y == yStart + 2) && ((x-7)%16 == 0 || (x-8)%16 == 0 || (z-7)%16 == 0 || (z-8)%16 == 0)) { // leave untouched
						continue;
					}
					// Wall lines are where x or z is 1 or 14 modulo 16; x = 17 with z = 30 meets
					// both tests and so becomes a support column.
					if ((x - 1) % 16 == 0 || (x - 14) % 16 == 0 || (z - 1) % 16 == 0 || (z - 14) % 16 == 0) { // Outer walls
						if (((x - 1) % 16 == 0 || (x - 14) % 16 == 0) && // Support
								((z - 1) % 16 == 0 || (z - 14) % 16 == 0)) {
							// Support columns take Blocks.field_150339_S from the inventory first
							// and then through requestItem; if both fail, the pass ends.
							if (!Block.func_149680_a(block, Blocks.field_150339_S)) {
								ItemStack received = UtilInventory.findItem(inventory,
										new ItemStack(Item.func_150898_a(Blocks.field_150339_S)));
								if (received == null) {
									received = requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150339_S)));
								}
								if (received == null) {
									complainOnce(world, "Low on iron block");
									return false;
								}
								world.func_175656_a(blockPos, Blocks.field_150339_S.func_176223_P());
								amount -= PLAYER_TIME;
								if (amount <= 0)
									return false;
							}
						} else if ((yEnd - y) % 16 == 0) { // Slabs
							// Every sixteenth level counting down from yEnd gets a slab band on
							// the wall lines; with yEnd = 100 these are 100, 84, 68.
							if (!Block.func_149680_a(block, Blocks.field_150334_T)) {
								// The index of any held Blocks.field_150333_U stack decides the
								// variant; a negative index means none is held and the pass stops.
								int found = UtilInventory.findItem(inventory, Item.func_150898_a(Blocks.field_150333_U));
								if (found < 0) {// Find something to use
									complain(world, "Doesn't know what kind of slabs to use.");
									return false;
								} else {
									ItemStack item = inventory.func_70301_a(found).func_77946_l();
									// The copy keeps that stack's metadata and asks for two. If
									// the inventory can't supply them, slabs are crafted from
									// blocks, two are split off and any rest goes back to the
									// inventory.
									item.field_77994_a = 2;
									ItemStack received = UtilInventory.findItemMetaWithMin(inventory, 3, item);
									if (received == null) {
										ItemStack stack = Recipes.makeSlabsFromBlocks(world, pos, item.func_77973_b(), item.func_77960_j(), this, inventory);
										if (stack != null) {
											received = stack.func_77979_a(2);
											if (stack.field_77994_a > 0) {
												UtilInventory.addItemToInventory(inventory, stack);
											}
										}
									}
									if (received == null) {
										complainOnce(world, "Low on " + item.func_82833_r());
										return false;
									}
									world.func_175656_a(new BlockPos(x, y, z), Blocks.field_150334_T.func_176203_a(item.func_77960_j()));
									amount -= PLAYER_TIME;
									if (amount <= 0)
										return false;
								}
							}
						} else if (world.func_180495_p(blockPos).func_185904_a() == Material.field_151579_a) { // Windows
							int found = UtilInventory.findItem(inventory, Item.func_150898_a(Blocks.field_150399_cn));
							if (found < 0) {// Find something to use
								complain(world, "Doesn't know what kind of stained galss to use.");
								return false;
							} else {
								ItemStack item = inventory.func_70301_a(found).func_77946_l();
								// One item of the stocked variant is looked for in the inventory
								// and requested only when that lookup returns null.
								item.field_77994_a = 1;
								ItemStack received = UtilInventory.findItemMetaWithMin(inventory, 2, item);
								if (received == null) {
									received = requestItem(world, pos, item);
								}
								if (received == null) {
									complainOnce(world, "Low on stained glass.");
									return false;
								}
								world.func_175656_a(blockPos, Blocks.field_150399_cn.func_176203_a(received.func_77960_j()));
								amount -= PLAYER_TIME;
								if (amount <= 0)
									return false;
							}
						}
					}

					// Positions on the first or last scanned x or z take no interior work; wall
					// positions elsewhere go on to the floor and interior rules below.
					if (!(x != xStart + 1 && x != xEnd - 1 && z != zStart + 1 && z != zEnd - 1)) { continue; }
					// The bottom level is planked across, in the variant of the first planks stack
					// found.
					if (y == yStart) { // Floor
						if (!Block.func_149680_a(block, Blocks.field_150344_f)) {
							int found = UtilInventory.findItem(inventory, Item.func_150898_a(Blocks.field_150344_f));
							if (found < 0) {// Find something to use
								complain(world, "Doesn't know what kind of wood planks to use.");
								return false;
							} else {
								ItemStack item = inventory.func_70301_a(found).func_77946_l();
								item.field_77994_a = 1;
								ItemStack received = UtilInventory.findItemMetaWithMin(inventory, 2, item);
								if (received == null) {
									received = requestItem(world, pos, item);
								}
								if (received == null) {
									complainOnce(world, "Low on wood planks.");
									return false;
								}
								world.func_175656_a(blockPos, Blocks.field_150344_f.func_176203_a(item.func_77960_j()));
								amount -= PLAYER_TIME;
								if (amount <= 0)
									return false;
							}
						}
					} else {
						// Floors lie at levels a multiple of four below yEnd; with yEnd = 100 they
						// are 100, 96, 92 and so on.
						if ((yEnd - y) % 4 == 0) { // Floors
							// Each 16 by 16 cell has four light spots, where x and z are each 3 or
							// 12 modulo 16.
							if (((x - 3) % 16 == 0 || (x - 12) % 16 == 0) && ((z - 3) % 16 == 0 || (z - 12) % 16 == 0)) { // corners
								if (!Block.func_149680_a(block, Blocks.field_150359_w) && !Block.func_149680_a(block, Blocks.field_150426_aN) && !Block.func_149680_a(block, Blocks.field_180398_cJ)) {
									ItemStack received;
									// About one light in four comes from Blocks.field_150426_aN or
									// Blocks.field_180398_cJ, tried in the inventory and then
									// requested one at a time; the rest use Blocks.field_150359_w.
									// Any of the three already in place counts as done.
									if (world.field_73012_v.nextFloat() < .25f) {
										received = UtilInventory.findItems(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150426_aN)), new ItemStack(Item.func_150898_a(Blocks.field_180398_cJ)));
										if (received == null) {
											received = requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150426_aN)));
											if (received == null) {
												received = requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_180398_cJ)));
											}
										}	
									} else {
										received = UtilInventory.findItem(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150359_w)));
										if (received == null) {
											received = requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150359_w)));
										}
									}
									if (received == null) {
										complainOnce(world, "Low on glowstone or sea lantern.");
										return false;
									}
									// The block comes from whichever item was received and is
									// placed with metadata 0.
									world.func_175656_a(blockPos, Block.func_149634_a(received.func_77973_b()).func_176203_a(0));
									amount -= PLAYER_TIME;
									if (amount <= 0)
										return false;
								}
							} else if ((x < xStart + 5 || x > xEnd - 5 || z < zStart + 5 || z > zEnd - 5)
									&& !Block.func_149680_a(block, Blocks.field_150344_f)) {
								// Other floor positions are planked only in the ring within four
								// blocks of the bounds; the middle is left to the shaft rules
								// below.
								int found = UtilInventory.findItem(inventory, Item.func_150898_a(Blocks.field_150344_f));
								if (found < 0) {// Find something to use
									complain(world, "Doesn't know what kind of wood planks to use.");
									return false;
								} else {
									ItemStack item = inventory.func_70301_a(found).func_77946_l();
									item.field_77994_a = 1;
									ItemStack received = UtilInventory.findItemMetaWithMin(inventory, 2, item);
									if (received == null) {
										received = requestItem(world, pos, item);
									}
									if (received == null) {
										complainOnce(world, "Low on wood planks.");
										return false;
									}
									world.func_175656_a(blockPos, Blocks.field_150344_f.func_176203_a(item.func_77960_j()));
									amount -= PLAYER_TIME;
									if (amount <= 0)
										return false;
								}
							}
						} else if (y != yEnd && (y > yStart + 1) && ((yEnd+1 - y) % 4 == 0)) {
							// Rows with y one more than a multiple of four below yEnd (97, 93 and
							// so on for yEnd = 100) sit one level above each floor; yEnd and the
							// two lowest levels are excluded, and light spots there take
							// bookshelves.
							if (((x - 3) % 16 == 0 || (x - 12) % 16 == 0) && ((z - 3) % 16 == 0 || (z - 12) % 16 == 0)) { // Book shelves in the corners
								if (Block.func_149680_a(block, Blocks.field_150342_X )) { // Already a book shelf
									
								} else if (Block.func_149680_a(block, Blocks.field_150486_ae)) {
									// Leave chests alone
								} else if (Block.func_149680_a(block, Blocks.field_150474_ac)) {
									// A Blocks.field_150474_ac at a bookshelf spot stops every
									// pass until it is gone.
									complainOnce(world, "This area is not secure.");
									return false;
								} else {
									ItemStack received = UtilInventory.findItem(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150342_X)));
									if (received == null) {
										// With no bookshelves held, they are crafted from planks
										// through Recipes.
										received = Recipes.makeBookshelvesFromPlanks(world, pos, this, inventory);
									}
									if (received == null) {
										complainOnce(world, "Low on book shelves.");
										return false;
									}
									world.func_175656_a(blockPos, Blocks.field_150342_X.func_176223_P());
									amount-=PLAYER_TIME;
									if (amount<=0) return false;
								}
							} else if ((x < xStart + 5 || x > xEnd - 5 || z < zStart + 5 || z > zEnd - 5)
									&& world.func_175623_d(new BlockPos(x,y,z))) { // Carpet
								// Carpet goes only on the outer ring within four blocks of the
								// bounds, and only where the position passes world.func_175623_d.
								int found = UtilInventory.findItem(inventory, Item.func_150898_a(Blocks.field_150404_cg));
								if (found < 0) {// Find something to use
									complain(world, "Doesn't know what kind of carpet to use.");
									return false;
								} else {
									ItemStack item = inventory.func_70301_a(found).func_77946_l();
									item.field_77994_a = 1;
									ItemStack received = UtilInventory.findItemMetaWithMin(inventory, 2, item);
									if (received == null) {
										received = requestItem(world, pos, item);
									}
									if (received == null) {
										complainOnce(world, "Low on carpet.");
										return false;
									}
									world.func_175656_a(blockPos, Blocks.field_150404_cg.func_176203_a(item.func_77960_j()));
									amount -= PLAYER_TIME;
									if (amount <= 0)
										return false;
								}
							}
						}
						
						// Inner walls
						if (x>=xStart+5&&x<=xEnd-5&&z>=zStart+5&&z<=zEnd-5) {
							// Inside the ring, walls run where x or z is 5 or 10 modulo 16. Doors
							// are cut only in the x lines, where z is 7 or 8, on the two levels
							// above each floor (y matching yEnd+1 or yEnd+2 modulo 4).
							if (!(((yEnd+1 - y) % 4 == 0 || (yEnd+2 - y) % 4 == 0) && ((x - 5) % 16 == 0 || (x - 10) % 16 == 0) && ((z - 7) % 16 == 0 || (z - 8) % 16 == 0)) && (((x - 5) % 16 == 0 || (x - 10) % 16 == 0) 
									|| ((z - 5) % 16 == 0 || (z - 10) % 16 == 0))) {
								// Positions that already hold Blocks.field_150348_b are skipped;
								// otherwise the first stocked variant is placed.
								if (!Block.func_149680_a(block, Blocks.field_150348_b)) {
									int found = UtilInventory.findItem(inventory, Item.func_150898_a(Blocks.field_150348_b));
									if (found < 0) {// Find something to use
										complain(world, "Doesn't know what kind of stone to use.");
										return false;
									} else {
										ItemStack item = inventory.func_70301_a(found).func_77946_l();
										item.field_77994_a = 1;
										ItemStack received = UtilInventory.findItemMetaWithMin(inventory, 2, item);
										if (received == null) {
											received = requestItem(world, pos, item);
										}
										if (received == null) {
											complainOnce(world, "Low on stone.");
											return false;
										}
										world.func_175656_a(blockPos, Blocks.field_150348_b.func_176203_a(item.func_77960_j()));
										amount -= PLAYER_TIME;
										if (amount <= 0)
											return false;
									}
								}
							}
							// Shaft
							if (x<xStart+6||x>xEnd-6||z<zStart+6||z>zEnd-6) continue;
							// Only the core at least six blocks in from the bounds reaches the
							// shaft rules. Shaft floors repeat every four levels but leave open
							// the ladder column, where x is xStart+6 or xEnd-6 and z is zStart+6.
							if ((yEnd - y) % 4 == 0&&!( (x==xStart+6||x==xEnd-6) && (z==zStart+6) )) { // Shaft floors
								// The shaft light sits where x and z are both 8 modulo 16, for
								// example x = 24 with z = -8.
								if ((z - 8) % 16 == 0 && (x - 8) % 16 == 0) { // Shaft lights
									if (!Block.func_149680_a(block, Blocks.field_150426_aN) && !Block.func_149680_a(block, Blocks.field_180398_cJ)) {
										ItemStack received = UtilInventory.findItems(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150426_aN)), new ItemStack(Item.func_150898_a(Blocks.field_180398_cJ)));
										if (received == null) {
											received = requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150426_aN)));
											if (received == null) {
												received = requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_180398_cJ)));
											}
										}
										if (received == null) {
											complainOnce(world, "Low on glowstone or sea lantern.");
											return false;
										}
										// The shaft light is placed in the default state of the
										// received item's block.
										world.func_175656_a(blockPos, Block.func_149634_a(received.func_77973_b()).func_176223_P());
										amount -= PLAYER_TIME;
										if (amount <= 0)
											return false;
									}
								} else if (!Block.func_149680_a(block, Blocks.field_150344_f)) {
									int found = UtilInventory.findItem(inventory, Item.func_150898_a(Blocks.field_150344_f));
									if (found < 0) {// Find something to use
										complain(world, "Doesn't know what kind of wood planks to use.");
										return false;
									} else {
										ItemStack item = inventory.func_70301_a(found).func_77946_l();
										item.field_77994_a = 1;
										ItemStack received = UtilInventory.findItemMetaWithMin(inventory, 2, item);
										if (received == null) {
											received = requestItem(world, pos, item);
										}
										if (received == null) {
											complainOnce(world, "Low on wood planks.");
											return false;
										}
										world.func_175656_a(blockPos, Blocks.field_150344_f.func_176203_a(item.func_77960_j()));
										amount -= PLAYER_TIME;
										if (amount <= 0)
											return false;
									}
								}
							} else if (y!=yStart+1&&(yEnd+1 - y) % 4 == 0 && ((z - 7) % 16 == 0 || (z - 8) % 16 == 0)&& ((x - 7) % 16 == 0 || (x - 8) % 16 == 0)) { // Carpet
								// On the level above each floor, the four positions with x and z
								// each 7 or 8 modulo 16 take carpet once the position passes
								// world.func_175623_d; yStart+1 is excluded.
								if (world.func_175623_d(new BlockPos(x,y,z))) {
									int found = UtilInventory.findItem(inventory, Item.func_150898_a(Blocks.field_150404_cg));
									if (found < 0) {// Find something to use
										complain(world, "Doesn't know what kind of carpet to use.");
										return false;
									} else {
										ItemStack item = inventory.func_70301_a(found).func_77946_l();
										item.field_77994_a = 1;
										ItemStack received = UtilInventory.findItemMetaWithMin(inventory, 2, item);
										if (received == null) {
											received = requestItem(world, pos, item);
										}
										if (received == null) {
											complainOnce(world, "Low on carpet.");
											return false;
										}
										world.func_175656_a(blockPos, Blocks.field_150404_cg.func_176203_a(item.func_77960_j()));
										amount -= PLAYER_TIME;
										if (amount <= 0)
											return false;
									}
								}
							} else if ((x==xStart+6||x==xEnd-6) && (z==zStart+6) && !Block.func_149680_a(block, Blocks.field_150468_ap)) { //Ladders
								// The ladder column takes ladders on every level the branches
								// above don't catch, floor levels included, since shaft floors
								// skip it. Missing ladders are crafted from planks; one is split
								// off and the surplus goes back to the inventory.
								ItemStack received = UtilInventory.findItem(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150468_ap)));
								if (received == null) {
									ItemStack stack = Recipes.makeLaddersFromPlanks(world, pos, this, inventory);
									if (stack != null) {
										received = stack.func_77979_a(1);
										if (stack.field_77994_a > 0) {
											UtilInventory.addItemToInventory(inventory, stack);
										}
									}
								}
								if (received == null) {
									complainOnce(world, "Low on wood planks.");
									return false;
								}
								world.func_175656_a(blockPos, Blocks.field_150468_ap.func_176203_a(3));
								amount -= PLAYER_TIME;
								if (amount <= 0)
									return false;
							}
						}
					}
				}
			}
		}
		// Reached only when every position had its material and the budget never ran out.
		return true;
	}

}
