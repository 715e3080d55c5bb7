/*
 * Builds an intersection inside the inherited box xStart..xEnd, yStart..yEnd, zStart..zEnd around
 * this block, using items from its inventory. On each random tick, after the inherited handling,
 * either a chance test or a call to eat decides whether build runs with a budget of 128. build
 * scans the box from the bottom layer up: it fills the foundation, lays a repeating surface
 * pattern of stone, slabs, stairs, quartz and fence posts, and clears everything else above. Each
 * block placed or cleared spends part of the budget, and a scan stops early when the budget runs
 * out or a material cannot be found, crafted or requested. Blocks that are already correct are
 * skipped at no cost, so the next call picks up where the last one stopped.
 */
package com.valnelio.citiesmod.block;

import com.valnelio.citiesmod.inventory.Recipes;
import com.valnelio.citiesmod.inventory.UtilInventory;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFence;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

@SuppressWarnings("deprecation")
public class BlockIntersection extends BlockFounder
{
	/**
	 * Budget cost of each placed block. With the 128 passed from the tick, one call can place at
	 * most 80 blocks, since 128 / 1.6 = 80.
	 */
	protected static final float PLAYER_TIME = 1.6F;
	protected static final float TICK_TIME = 68.27f;
	
	/**
	 * Shared item templates used only for inventory lookups and requests. Either dirt or sand is
	 * accepted for the same fill cells.
	 */
	private final static ItemStack dirt = new ItemStack(Item.func_150898_a(Blocks.field_150346_d));
	private final static ItemStack sand = new ItemStack(Item.func_150898_a(Blocks.field_150354_m));
	
	/**
	 * Any one of these four fence kinds is accepted for a fence post. If none is held, a fence is
	 * crafted from planks instead.
	 */
	private final static ItemStack oakFence = new ItemStack(Item.func_150898_a(Blocks.field_180407_aO));
	private final static ItemStack spruceFence = new ItemStack(Item.func_150898_a(Blocks.field_180408_aP));
	private final static ItemStack birchFence = new ItemStack(Item.func_150898_a(Blocks.field_180404_aQ));
	private final static ItemStack acaciaFence = new ItemStack(Item.func_150898_a(Blocks.field_180405_aT));
	
	public BlockIntersection()
	{
		super(3, -2, 16);
	}
	
	@Override
	public void func_180645_a(World world, BlockPos pos, IBlockState state, Random rand)
	{
		super.func_180645_a(world, pos, state, rand);
		
		// The || short-circuits, so eat is only called when the chance test fails. When chance is
		// above ONCEPERDAY_CHANCE, build runs without calling eat at all.
		if(chance > ONCEPERDAY_CHANCE || eat(world, pos, 1, 0.0f))
			build(world, pos, 128f);
	}
	
	@Override
	public boolean canRequestFrom()
	{
		// Overrides the inherited answer with a constant false.
		return false;
	}
	
	/**
	 * Only places or clears blocks while amount stays above zero. It checks the remaining budget
	 * after every change and returns at once when the budget is spent or a material is missing,
	 * leaving the rest of the box for a later call.
	 */
	private void build(World world, BlockPos pos, float amount)
	{
		// A zero or negative budget does nothing, not even the final message.
		if(amount <= 0)
			return;
		
		// y is the outer loop, so the foundation layer is finished before the surface layer, and
		// the surface before the clearing above. Layers below pos.y - 2 match none of the branches
		// and are never touched.
		for(int y = yStart; y <= yEnd; y++)
		{
			for(int x = xStart; x <= xEnd; x++)
			{
				for(int z = zStart; z <= zEnd; z++)
				{
					BlockPos blockPos = new BlockPos(x, y, z);
					Block block = world.func_180495_p(blockPos).func_177230_c();
					
					// This class is itself a BlockFounder, so the check stops the scan from
					// overwriting this block or any other founder block inside the box.
					if(block instanceof BlockFounder)
						continue;
					
					// Foundation layer: fill liquids, air and leaves with cobblestone
					if(y == pos.func_177956_o() - 2)
					{
						// Solid blocks other than the two leaf kinds are kept as they are. Only
						// liquid, air or leaves cost budget and cobblestone here.
						if(world.func_180495_p(blockPos).func_185904_a().func_76224_d() || world.func_180495_p(blockPos).func_185904_a() == Material.field_151579_a || Block.func_149680_a(block, Blocks.field_150362_t) || Block.func_149680_a(block, Blocks.field_150361_u))
						{
							// The inventory is searched first. Only when that fails is the item
							// requested through requestItem.
							ItemStack received = UtilInventory.findItem(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150347_e)));
							
							if(received == null)
								received = requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150347_e)));
							
							if(received == null)
							{
								complainOnce(world, "Low on cobblestone.");
								// Running short ends the whole call, not just this cell, so
								// nothing past this position is built until a later tick.
								return;
							}
							
							// The item's damage value becomes the block metadata, so whatever
							// variant was received is placed as is.
							world.func_175656_a(blockPos, Block.func_149634_a(received.func_77973_b()).func_176203_a(received.func_77960_j()));
							amount -= PLAYER_TIME;
							if(amount <= 0)
								return;
						}
					}
					// Surface layer of the intersection
					else if(y == pos.func_177956_o() - 1)
					{
						// The inner square starts two cells in from the box edge on each side. The
						// two outer rows on each side take the strip and stone branches further
						// down.
						if(x >= xStart + 2 && x <= xEnd - 2)
						{
							if(z >= zStart + 2 && z <= zEnd - 2)
							{
								// The pattern repeats every 16 blocks, and each offset o is paired
								// with 15 - o, so 3 pairs with 12, 2 with 13, 4 with 11 and 6 with
								// 9. The tests also hold for negative coordinates, because an
								// exact multiple of 16 leaves remainder 0 whatever its sign. For
								// example, x = -13 gives -16 % 16 == 0, which counts as offset 3.
								if((((x - 3) % 16 == 0) || ((x - 12) % 16 == 0)) && (((z - 3) % 16 == 0) || ((z - 12) % 16 == 0)))
								{
									if(!Block.func_149680_a(block, Blocks.field_150347_e))
									{
										ItemStack received = UtilInventory.findItem(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150347_e)));
										
										if(received == null)
											received = requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150347_e)));
										
										if(received == null)
										{
											complainOnce(world, "Low on cobblestone.");
											return;
										}
										
										world.func_175656_a(blockPos, Block.func_149634_a(received.func_77973_b()).func_176203_a(received.func_77960_j()));
										amount -= PLAYER_TIME;
										if(amount <= 0)
											return;
									}
								}
								else if((((x - 2) % 16 == 0) || ((x - 13) % 16 == 0)) && (((z - 2) % 16 == 0) || ((z - 13) % 16 == 0)))
								{
									// Cells at offsets 2 or 13 on both axes are filled only when
									// they are air, so an existing block is never replaced. Dirt
									// or sand is taken from the inventory; otherwise dirt is
									// requested first, then sand.
									if(world.func_180495_p(blockPos).func_185904_a() == Material.field_151579_a)
									{
										ItemStack received = UtilInventory.findItems(inventory, dirt, sand);
										
										if(received == null)
											received = requestItem(world, pos, dirt);
										
										if(received == null)
											received = requestItem(world, pos, sand);
										
										if(received == null)
										{
											complainOnce(world, "Low on dirt or sand.");
											return;
										}
										
										// Unlike the other placements, this uses the block's
										// default state and ignores the item's damage value.
										world.func_175656_a(blockPos, Block.func_149634_a(received.func_77973_b()).func_176223_P());
										amount -= PLAYER_TIME;
										if(amount <= 0)
											return;
									}
								}
								else if(((x - 4) % 16 == 0) || ((x - 11) % 16 == 0) || ((z - 4) % 16 == 0) || ((z - 11) % 16 == 0))
								{
									// The condition limits the cell to the two cells at xStart+3
									// and xStart+4, or xEnd-4 and xEnd-3, on both axes. Combined
									// with the offset 4/11 test, this places stairs only near the
									// corners of the box.
									if(((x < xStart + 5 && x > xStart + 2) || (x > xEnd - 5 && x < xEnd - 2)) && ((z < zStart + 5 && z > zStart + 2) || (z > zEnd - 5 && z < zEnd - 2)))
									{
										if(!Block.func_149680_a(block, Blocks.field_150390_bg))
										{
											// The stair metadata (0 to 3) is picked by which
											// offset line the cell is on: x at 11, then x at 4,
											// then z at 11. Otherwise it stays 3.
											int dir = 3;
											
											if((x - 11) % 16 == 0)
												dir = 0;
											else if((x - 4) % 16 == 0)
												dir = 1;
											else if((z - 11) % 16 == 0)
												dir = 2;
											
											ItemStack received = UtilInventory.findItem(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150390_bg)));
											
											if(received == null)
											{
												// When no stairs are held, stairs are crafted from
												// stone brick through Recipes. One stair is split
												// off the result, and anything left over is put back
												// into the inventory so it is not lost.
												ItemStack stack = Recipes.makeStonebrickStairsFromStonebrick(world, pos, this, inventory);
												if(stack != null)
												{
													received = stack.func_77979_a(1);
													if(stack.field_77994_a > 0)
														UtilInventory.addItemToInventory(inventory, stack);
												}
											}
											
											if(received == null)
											{
												complainOnce(world, "Low on stone brick.");
												return;
											}
											
											world.func_175656_a(blockPos, Block.func_149634_a(received.func_77973_b()).func_176203_a(dir));
											amount -= PLAYER_TIME;
											if(amount <= 0)
												return;
										}
									}
									else if(x != xStart + 2 && x != xEnd - 2 && z != zStart + 2 && z != zEnd - 2)
									{
										if(!Block.func_149680_a(block, Blocks.field_150333_U))
										{
											// Only slabs with metadata 3 are matched, so a
											// different slab variant in the inventory is not used
											// here.
											ItemStack received = UtilInventory.findItemMeta(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150333_U), 1, 3));
											
											if(received == null)
											{
												ItemStack stack = Recipes.makeCobblestoneSlabFromCobblestone(world, pos, this, inventory);
												if(stack != null)
												{
													received = stack.func_77979_a(1);
													if(stack.field_77994_a > 0)
														UtilInventory.addItemToInventory(inventory, stack);
												}
											}
											
											if(received == null)
											{
												complainOnce(world, "Low on cobblestone.");
												return;
											}
											
											world.func_175656_a(blockPos, Block.func_149634_a(received.func_77973_b()).func_176203_a(received.func_77960_j()));
											amount -= PLAYER_TIME;
											if(amount <= 0)
												return;
										}
									}
									else
									{
										// Cells on the ring two in from the box edge get stairs
										// whose metadata depends on the edge. xStart+2 gives 0,
										// xEnd-2 gives 1, zStart+2 gives 2 and zEnd-2 keeps 3.
										if(!Block.func_149680_a(block, Blocks.field_150390_bg))
										{
											int dir = 3;
											
											if((x == xStart + 2))
												dir = 0;
											else if((x == xEnd - 2))
												dir = 1;
											else if((z == zStart + 2))
												dir = 2;
											
											ItemStack received = UtilInventory.findItem(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150390_bg)));
											
											if(received == null)
											{
												ItemStack stack = Recipes.makeStonebrickStairsFromStonebrick(world, pos, this, inventory);
												if(stack != null)
												{
													received = stack.func_77979_a(1);
													if(stack.field_77994_a > 0)
														UtilInventory.addItemToInventory(inventory, stack);
												}
											}
											
											if(received == null)
											{
												complainOnce(world, "Low on stone brick.");
												return;
											}
											
											world.func_175656_a(blockPos, Block.func_149634_a(received.func_77973_b()).func_176203_a(dir));
											amount -= PLAYER_TIME;
											if(amount <= 0)
												return;
										}
									}
								}
								else if((((z - 2) % 16 == 0) || ((z - 13) % 16 == 0)) && (((x - 3) % 16 == 0) || ((x - 4) % 16 == 0) || ((x - 11) % 16 == 0) || ((x - 12) % 16 == 0)))
								{
									// Rows at z offsets 2 or 13, with x at 3, 4, 11 or 12, get
									// stairs. The metadata comes from the x offset (12 gives 0, 3
									// gives 1); otherwise the z offset decides between 2 and 3.
									if(!Block.func_149680_a(block, Blocks.field_150390_bg))
									{
										int dir = 3;
										
										if((x - 12) % 16 == 0)
											dir = 0;
										else if((x - 3) % 16 == 0)
											dir = 1;
										else if((z - 2) % 16 == 0)
											dir = 2;
										
										ItemStack received = UtilInventory.findItem(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150390_bg)));
										
										if(received == null)
										{
											ItemStack stack = Recipes.makeStonebrickStairsFromStonebrick(world, pos, this, inventory);
											if(stack != null)
											{
												received = stack.func_77979_a(1);
												if(stack.field_77994_a > 0)
													UtilInventory.addItemToInventory(inventory, stack);
											}
										}
										
										if(received == null)
										{
											complainOnce(world, "Low on stone brick.");
											return;
										}
										
										world.func_175656_a(blockPos, Block.func_149634_a(received.func_77973_b()).func_176203_a(dir));
										amount -= PLAYER_TIME;
										if(amount <= 0)
											return;
									}
								}
								else if((((x - 2) % 16 == 0) || ((x - 13) % 16 == 0)) && (((z - 3) % 16 == 0) || ((z - 4) % 16 == 0) || ((z - 11) % 16 == 0) || ((z - 12) % 16 == 0)))
								{
									if(!Block.func_149680_a(block, Blocks.field_150390_bg))
									{
										int dir = 3;
										
										// The mirror of the branch above, with the axes swapped.
										// Where z is at 4 or 11, the x offset (13 gives 0, 2 gives
										// 1) sets the metadata; otherwise z at 12 gives 2 and z at
										// 3 gives 3.
										if((((z - 4) % 16 == 0) || ((z - 11) % 16 == 0)) && ((x - 13) % 16 == 0))
											dir = 0;
										else if((((z - 4) % 16 == 0) || ((z - 11) % 16 == 0)) && ((x - 2) % 16 == 0))
											dir = 1;
										else if((z - 12) % 16 == 0)
											dir = 2;
										else if((z - 3) % 16 == 0)
											dir = 3;
										
										ItemStack received = UtilInventory.findItem(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150390_bg)));
										
										if(received == null)
										{
											ItemStack stack = Recipes.makeStonebrickStairsFromStonebrick(world, pos, this, inventory);
											if(stack != null)
											{
												received = stack.func_77979_a(1);
												if(stack.field_77994_a > 0)
													UtilInventory.addItemToInventory(inventory, stack);
											}
										}
										
										if(received == null)
										{
											complainOnce(world, "Low on stone brick.");
											return;
										}
										
										world.func_175656_a(blockPos, Block.func_149634_a(received.func_77973_b()).func_176203_a(dir));
										amount -= PLAYER_TIME;
										if(amount <= 0)
											return;
									}
								}
								else
								{
									// Any inner cell that no earlier pattern test matched becomes
									// a slab with metadata 3.
									if(!Block.func_149680_a(block, Blocks.field_150333_U))
									{
										ItemStack received = UtilInventory.findItemMeta(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150333_U), 1, 3));
										
										if(received == null)
										{
											ItemStack stack = Recipes.makeCobblestoneSlabFromCobblestone(world, pos, this, inventory);
											if(stack != null)
											{
												received = stack.func_77979_a(1);
												if(stack.field_77994_a > 0)
													UtilInventory.addItemToInventory(inventory, stack);
											}
										}
										
										if(received == null)
										{
											complainOnce(world, "Low on cobblestone.");
											return;
										}
										
										world.func_175656_a(blockPos, Block.func_149634_a(received.func_77973_b()).func_176203_a(received.func_77960_j()));
										amount -= PLAYER_TIME;
										if(amount <= 0)
											return;
									}
								}
							}
							else if(x >= xStart + 3 && x <= xEnd - 3)
							{
								// Here x lies between xStart+3 and xEnd-3, but z is in one of the
								// two outer rows. At offsets 3 and 12, quartz stairs are placed,
								// with offset 3 taking metadata 1 and offset 12 taking 0.
								if((((x - 3) % 16 == 0) || ((x - 12) % 16 == 0)))
								{
									if(!Block.func_149680_a(block, Blocks.field_150370_cb))
									{
										int dir = 0;
										
										if((x - 3) % 16 == 0)
											dir = 1;
										
										ItemStack received = UtilInventory.findItem(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150370_cb)));
										
										if(received == null)
										{
											ItemStack stack = Recipes.makeQuartzStairsFromQuartzblock(world, pos, this, inventory);
											if(stack != null)
											{
												received = stack.func_77979_a(1);
												if(stack.field_77994_a > 0)
													UtilInventory.addItemToInventory(inventory, stack);
											}
										}
										
										if(received == null)
										{
											complainOnce(world, "Low on quartz.");
											return;
										}
										
										world.func_175656_a(blockPos, Block.func_149634_a(received.func_77973_b()).func_176203_a(dir));
										amount -= PLAYER_TIME;
										if(amount <= 0)
											return;
									}
								}
								else if((((x - 6) % 16 == 0) || ((x - 9) % 16 == 0)))
								{
									// Offsets 6 and 9 take slabs with metadata 7, crafted from
									// quartz when none are held.
									if(!Block.func_149680_a(block, Blocks.field_150333_U))
									{
										ItemStack received = UtilInventory.findItemMeta(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150333_U), 1, 7));
										
										if(received == null)
										{
											ItemStack stack = Recipes.makeQuartzSlabFromQuartzblock(world, pos, this, inventory);
											if(stack != null)
											{
												received = stack.func_77979_a(1);
												if(stack.field_77994_a > 0)
													UtilInventory.addItemToInventory(inventory, stack);
											}
										}
										
										if(received == null)
										{
											complainOnce(world, "Low on quartz.");
											return;
										}
										
										world.func_175656_a(blockPos, Block.func_149634_a(received.func_77973_b()).func_176203_a(received.func_77960_j()));
										amount -= PLAYER_TIME;
										if(amount <= 0)
											return;
									}
								}
								else
								{
									// All other cells in this strip take slabs with metadata 3, as
									// in the inner square.
									if(!Block.func_149680_a(block, Blocks.field_150333_U))
									{
										ItemStack received = UtilInventory.findItemMeta(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150333_U), 1, 3));
										
										if(received == null)
										{
											ItemStack stack = Recipes.makeCobblestoneSlabFromCobblestone(world, pos, this, inventory);
											if(stack != null)
											{
												received = stack.func_77979_a(1);
												if(stack.field_77994_a > 0)
													UtilInventory.addItemToInventory(inventory, stack);
											}
										}
										
										if(received == null)
										{
											complainOnce(world, "Low on cobblestone.");
											return;
										}
										
										world.func_175656_a(blockPos, Block.func_149634_a(received.func_77973_b()).func_176203_a(received.func_77960_j()));
										amount -= PLAYER_TIME;
										if(amount <= 0)
											return;
									}
								}
							}
							else
							{
								// Outer cells that fall in neither strip, such as the box corners
								// and the xStart+2 and xEnd-2 columns here, are set to stone.
								if(!Block.func_149680_a(block, Blocks.field_150348_b))
								{
									// The stone kind comes from the first matching inventory slot.
									// A negative index means none was found, and complain is
									// called here rather than complainOnce.
									int stone = UtilInventory.findItem(inventory, Item.func_150898_a(Blocks.field_150348_b));
									if(stone < 0)
									{
										complain(world, "Doesn't know what kind of stone to use.");
										return;
									}
									// A one-count copy of that slot serves as the template. This
									// makes whichever variant is held decide what is placed, and
									// the slot itself is not changed here.
									ItemStack item = inventory.func_70301_a(stone).func_77946_l();
									item.field_77994_a = 1;
									
									// The lookup is made with a minimum count of 2. If it returns
									// null, the same template is requested from elsewhere.
									ItemStack received = UtilInventory.findItemMetaWithMin(inventory, 2, item);
									
									if(received == null)
										received = requestItem(world, pos, item);
									
									if(received == null)
									{
										complainOnce(world, "Low on stone.");
										return;
									}
									
									world.func_175656_a(blockPos, Block.func_149634_a(received.func_77973_b()).func_176203_a(received.func_77960_j()));
									amount -= PLAYER_TIME;
									if(amount <= 0)
										return;
								}
							}
						}
						else if(z >= zStart + 3 && z <= zEnd - 3)
						{
							// Mirrors the x strip for cells whose z lies between zStart+3 and
							// zEnd-3 and whose x is in an outer row. Offset 3 takes metadata 3 and
							// offset 12 takes 2.
							if((((z - 3) % 16 == 0) || ((z - 12) % 16 == 0)))
							{
								if(!Block.func_149680_a(block, Blocks.field_150370_cb))
								{
									int dir = 3;
									
									if((z - 12) % 16 == 0)
										dir = 2;
									
									ItemStack received = null;
									
									// Unlike the other stair branches, this one finds a slot index
									// and takes one item straight from that slot. It crafts from
									// quartz only when the index is negative.
									int stairs = UtilInventory.findItem(inventory, Item.func_150898_a(Blocks.field_150370_cb));
									if(stairs < 0)
									{
										ItemStack stack = Recipes.makeQuartzStairsFromQuartzblock(world, pos, this, inventory);
										if(stack != null)
										{
											received = stack.func_77979_a(1);
											if(stack.field_77994_a > 0)
												UtilInventory.addItemToInventory(inventory, stack);
										}
									}
									else
										received = inventory.func_70298_a(stairs, 1);
									
									if(received == null)
									{
										complainOnce(world, "Low on quartz.");
										return;
									}
									
									world.func_175656_a(blockPos, Block.func_149634_a(received.func_77973_b()).func_176203_a(dir));
									amount -= PLAYER_TIME;
									if(amount <= 0)
										return;
								}
							}
							else if((((z - 6) % 16 == 0) || ((z - 9) % 16 == 0)))
							{
								// Offsets 6 and 9 on z take quartz slabs with metadata 7, as in
								// the x strip.
								if(!Block.func_149680_a(block, Blocks.field_150333_U))
								{
									ItemStack received = UtilInventory.findItemMeta(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150333_U), 1, 7));
									
									if(received == null)
									{
										ItemStack stack = Recipes.makeQuartzSlabFromQuartzblock(world, pos, this, inventory);
										if(stack != null)
										{
											received = stack.func_77979_a(1);
											if(stack.field_77994_a > 0)
												UtilInventory.addItemToInventory(inventory, stack);
										}
									}
									
									if(received == null)
									{
										complainOnce(world, "Low on quartz.");
										return;
									}
									
									world.func_175656_a(blockPos, Block.func_149634_a(received.func_77973_b()).func_176203_a(received.func_77960_j()));
									amount -= PLAYER_TIME;
									if(amount <= 0)
										return;
								}
							}
							else
							{
								// The rest of the z strip takes slabs with metadata 3.
								if(!Block.func_149680_a(block, Blocks.field_150333_U))
								{
									ItemStack received = UtilInventory.findItemMeta(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150333_U), 1, 3));
									
									if(received == null)
									{
										ItemStack stack = Recipes.makeCobblestoneSlabFromCobblestone(world, pos, this, inventory);
										if(stack != null)
										{
											received = stack.func_77979_a(1);
											if(stack.field_77994_a > 0)
												UtilInventory.addItemToInventory(inventory, stack);
										}
									}
									
									if(received == null)
									{
										complainOnce(world, "Low on cobblestone.");
										return;
									}
									
									world.func_175656_a(blockPos, Block.func_149634_a(received.func_77973_b()).func_176203_a(received.func_77960_j()));
									amount -= PLAYER_TIME;
									if(amount <= 0)
										return;
								}
							}
						}
						else
						{
							// Cells outside both strips and the inner square get the held stone
							// kind, found the same way as in the branch above.
							if(!Block.func_149680_a(block, Blocks.field_150348_b))
							{
								ItemStack received = null;
								
								int stone = UtilInventory.findItem(inventory, Item.func_150898_a(Blocks.field_150348_b));
								if(stone < 0)
								{
									complain(world, "Doesn't know what kind of stone to use.");
									return;
								}
								ItemStack item = inventory.func_70301_a(stone).func_77946_l();
								item.field_77994_a = 1;
								
								received = UtilInventory.findItemMetaWithMin(inventory, 2, item);
								
								if(received == null)
									received = requestItem(world, pos, item);
								
								if(received == null)
								{
									complainOnce(world, "Low on stone.");
									return;
								}
								
								world.func_175656_a(blockPos, Block.func_149634_a(received.func_77973_b()).func_176203_a(received.func_77960_j()));
								amount -= PLAYER_TIME;
								if(amount <= 0)
									return;
							}
						}
					}
					// Above ground: clear everything except fence posts at the corners
					else if(y >= pos.func_177956_o())
					{
						// Fence posts stand above the same corner cells that take cobblestone in
						// the surface layer, one for each layer from pos.y up to yEnd.
						if((((x - 3) % 16 == 0) || ((x - 12) % 16 == 0)) && (((z - 3) % 16 == 0) || ((z - 12) % 16 == 0)))
						{
							// A fence of any kind already in place is left alone and costs
							// nothing.
							if(block instanceof BlockFence)
								continue;
							
							ItemStack received = UtilInventory.findItems(inventory, oakFence, spruceFence, birchFence, acaciaFence);
							
							if(received == null)
							{
								// When no fence is held, one is crafted from planks through
								// Recipes. Any fences left over from that craft go back into the
								// inventory.
								ItemStack stack = Recipes.makeFenceFromPlanks(world, pos, this, inventory);
								
								if(stack != null)
								{
									received = stack.func_77979_a(1);
									if(stack.field_77994_a > 0)
										UtilInventory.addItemToInventory(inventory, stack);
								}
							}
							
							if(received == null)
							{
								complainOnce(world, "Low on fence or planks.");
								return;
							}
							
							world.func_175656_a(blockPos, Block.func_149634_a(received.func_77973_b()).func_176203_a(received.func_77960_j()));
							amount -= PLAYER_TIME;
							if(amount <= 0)
								return;
						}
						else
						{
							// Every other non-air block above ground is cleared at a cost of 1.0.
							// A budget of 128 can therefore clear at most 128 blocks in one call.
							if(!world.func_175623_d(blockPos))
							{
								world.func_175655_b(blockPos, false);
								amount -= 1.0F;
								if(amount <= 0)
									return;
							}
						}
					}
				}
			}
		}
		
		// Reached only after a complete scan that ran out of neither budget nor materials.
		complainOnce(world, "Intersection finished!");
	}
}
