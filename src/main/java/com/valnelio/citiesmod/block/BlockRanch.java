package com.valnelio.citiesmod.block;

import com.valnelio.citiesmod.inventory.Recipes;
import com.valnelio.citiesmod.inventory.UtilInventory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFence;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntityRabbit;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

public class BlockRanch extends BlockFounder {
	
	private static final int MIN_FENCE = 15;
	private static final int MAX_FENCE = 20;
	private static final int MIN_HERD = 10;
	private static final int MAX_HERD = 15;
	private static final ItemStack oakFence = new ItemStack(Item.func_150898_a(Blocks.field_180407_aO));
	private static final ItemStack spruceFence = new ItemStack(Item.func_150898_a(Blocks.field_180408_aP));
	private static final ItemStack birchFence = new ItemStack(Item.func_150898_a(Blocks.field_180404_aQ));
	private static final ItemStack acaciaFence = new ItemStack(Item.func_150898_a(Blocks.field_180405_aT));
	
	public BlockRanch() {
		super(8, -8, 32);
	}
	
	@Override
	public void func_180645_a(World world, BlockPos pos, IBlockState state, Random rand) {
		
		super.func_180645_a(world, pos, state, rand);
		
		// Gather item drops.
		gatherDrops(world);
		
		// Work only during the day.
		if (world.func_72820_D() % 24000L >= 12000L) return;
		
		// Occasionally eat; stop if there is nothing to eat.
		if (chance <= ONCEPERDAY_CHANCE &&!eat(world, pos, 2, 0.0F)) return;
		
		// Check for a full inventory.
		if (UtilInventory.isSlotsFull(inventory)) return;
		
		// Build the pasture fence.
		buildFence(world, pos, rand.nextInt(MAX_FENCE - MIN_FENCE + 1) + MIN_FENCE);
		
		// Herd the animals.
		herdAnimals(world, pos, rand.nextInt(MAX_HERD - MIN_HERD + 1) + MIN_HERD);
		
		// Breed adults.
		breedAnimals(world, pos);
		
		// Slaughter mature animals.
		slaughterAnimals(world, pos, 32);
	}
	
	@Override
	public boolean func_176196_c(World world, BlockPos pos) {
		
		// Establish borders.
		Chunk chunk = world.func_175726_f(pos);
		ChunkPos chunkPos = chunk.func_76632_l();
		AxisAlignedBB bb = calculateBorders(chunkPos, pos, lotSize, minHeight, maxHeight);
		
		// Keep track of how many grass blocks there are.
		int grazable = 0;
		
		// Establish lot borders.
		int xStart = chunkPos.func_180334_c() + (chunkPos.func_180334_c() % 32 == 0 ? 0 : -16);
		// Lot borders snap to a 32-block grid spanning two chunks on each axis. Chunk 16..31 gives
		// 0..31, and chunk 0..15 also gives 0..31. Java's signed % keeps negatives aligned too:
		// chunk -16..-1 gives -32..-1. These are locals and leave the xStart..zEnd fields
		// untouched.
		int xEnd = chunkPos.func_180332_e() + ((chunkPos.func_180332_e() + 1) % 32 == 0 ? 0 : 16);
		int zStart = chunkPos.func_180333_d() + (chunkPos.func_180333_d() % 32 == 0 ? 0 : -16);
		int zEnd = chunkPos.func_180330_f() + ((chunkPos.func_180330_f() + 1) % 32 == 0 ? 0 : 16);
		
		// Iterate over the lot space.
		for (int y = 255; y >= 1; y--) {
			
			for (int x = xStart; x <= xEnd; x++) {
				
				for (int z = zStart; z <= zEnd; z++) {

					BlockPos blockPos = new BlockPos(x, y, z);
					Block block = world.func_180495_p(blockPos).func_177230_c();
					
					if (block instanceof IFounder) {
						
						IFounder lot = (IFounder)block;
						// Each founder found uses its own plot size and heights, so lots of
						// different sizes are checked against their real extents.
						AxisAlignedBB other = calculateBorders(world.func_175726_f(blockPos).func_76632_l(), blockPos, lot.getPlotSize(), lot.getPlotMinHeight(), lot.getPlotMaxHeight());
						
						// Check for intersection.
						if (bb.func_72326_a(other)) {

							complain(world, "This area is already in use.");
							return false;
						}
					}

					// Check its grazability.
					if (x > (int)bb.field_72340_a     && x < (int)bb.field_72336_d &&
						z > (int)bb.field_72339_c     && z < (int)bb.field_72334_f &&
						Block.func_149680_a(block, Blocks.field_150349_c)
					) {
						
						// Count the grass block.
						grazable++;
					}
				}
			}
		}
		
		// Require at least 128 grazable blocks.
		if (grazable < 128) {
			
			complain(world, "This location has too few grass blocks: " + grazable + "/128");
			return false;
		}
		
		return true;
	}

	private void buildFence(World world, BlockPos pos, int amount) {
		
		// Check for non-existent build quota.
		if (amount <= 0) return;
		
		// Calculate horizontal boundaries of pasture.
		int cowX = xStart + 8;
		int cowZ = zStart + 8;
		int sheepX = xEnd - 8;
		int chickenZ = zEnd - 8;
		
		// Clear the barn lot.
		for (int y = yStart + 4; y <= yEnd - 4; y++) {
			
			// The cleared area spans xStart+4..xEnd-4, exactly the outer fence walls, so nothing
			// outside the pens is touched.
			for (int x = xStart + 4; x <= xEnd - 4; x++) {

				for (int z = zStart + 4; z <= zEnd - 4; z++) {
					
					BlockPos blockPos = new BlockPos(x, y, z);
					Block block = world.func_180495_p(blockPos).func_177230_c();
					
					// Clear above terrain.
					if (y > pos.func_177956_o()) {

						// Clear dirt, grass, stone, gravel, sand, and clay.
						if (Block.func_149680_a(block, Blocks.field_150346_d) ||
							Block.func_149680_a(block, Blocks.field_150349_c) ||
							Block.func_149680_a(block, Blocks.field_150348_b) ||
							Block.func_149680_a(block, Blocks.field_150351_n) ||
							Block.func_149680_a(block, Blocks.field_150354_m) ||
							Block.func_149680_a(block, Blocks.field_150435_aG)
						) {
							// Anything else is left in place.
							
							// Remove the block.
							world.func_175655_b(blockPos, true);
						}
					}
					
					// Level below terrain.
					else if (y < pos.func_177956_o()) {
						
						// Find air, liquid, and non-solid blocks.
						if (world.func_175623_d(blockPos) ||
							world.func_180495_p(blockPos).func_185904_a().func_76224_d() ||
							!world.func_180495_p(blockPos).func_185904_a().func_76220_a()
						) {
							// Gaps below the founder's level are filled with grass so the pen
							// floor is solid.
							world.func_175656_a(blockPos, Blocks.field_150349_c.func_176223_P());
						}
					}
					
					// On the terrain level.
					else {
						
						// Check for a founder block (barn lot standing stone).
						if (block instanceof BlockFounder) {
							
							// Do nothing.
						}
						
						// Fenced boundaries on the pasture edges.
						else if (
								((x == cowX - 4 || x ==  cowX + 4 || x == sheepX - 4 || x == sheepX + 4) && !(z > cowZ + 4 && z < chickenZ - 4)) ||
								((z == cowZ - 4 || z ==  cowZ + 4 || z == chickenZ - 4 || z == chickenZ + 4) && !(x > cowX + 4 && x < sheepX - 4))
						) {
							
							// Ignore existing fences.
							if (amount > 0 && !(block instanceof BlockFence)) {
	
								// Check for fence items.
								ItemStack received = UtilInventory.findItems(inventory, oakFence, spruceFence, birchFence, acaciaFence);
								
								// Check for logs.
								if (received == null) {
									
									// Make fences from logs.
									ItemStack stack = Recipes.makeFenceFromLogs(world, pos, this, inventory);
									
									// Log crafting can yield several fences; one is placed now and
									// the rest go back into the inventory.
									if (stack != null) {
										
										// Take one fence from the stack.
										received = stack.func_77979_a(1);
										
										// Check for leftover fences.
										if (stack.field_77994_a > 0) {
											
											// Store the remaining fences in the inventory.
											UtilInventory.addItemToInventory(inventory, stack);
										}
									}
								}
								
								if (received == null) {
									
									complainOnce(world, "Low on fence or logs.");
									// Running out stops the whole build for this tick. Fences
									// already placed stay, and amount is not refunded.
									return;
								}
								
								
								// Set the fence block.
								world.func_175656_a(blockPos, Block.func_149634_a(received.func_77973_b()).func_176223_P());
								
								// Check for build total completion.
								if (--amount <= 0) return;
							}
						}
						
						// Clear dirt, grass, stone, gravel, sand, and clay.
						else if (Block.func_149680_a(block, Blocks.field_150346_d) ||
								 Block.func_149680_a(block, Blocks.field_150349_c) ||
								 Block.func_149680_a(block, Blocks.field_150348_b) ||
								 Block.func_149680_a(block, Blocks.field_150351_n) ||
								 Block.func_149680_a(block, Blocks.field_150354_m) ||
								 Block.func_149680_a(block, Blocks.field_150435_aG)
						) {
							// Anything else is left in place.
							
							// Remove the block.
							world.func_175655_b(blockPos, true);
						}
					}
				}
			}
		}
	}
	
	private void herdAnimals(World world, BlockPos pos, int amount) {
		
		// Check for non-existent herd quota.
		if (amount <= 0) return;
		
		// Calculate horizontal boundaries of pasture.
		int cowX = xStart + 8;
		int cowZ = zStart + 8;
		int sheepX = xEnd - 8;
		int sheepZ = zStart + 8;
		int chickenX = xStart + 8;
		int chickenZ = zEnd - 8;
		int horseX = xEnd - 8;
		int horseZ = zEnd - 8;

		// Collect a list of animals.
		List<EntityAnimal> list = world.func_72872_a(EntityAnimal.class, new AxisAlignedBB(xStart, yStart, zStart, xEnd + 1, yEnd + 1, zEnd + 1));
		
		// Iterate over the animal list.
		for (int i = 0; i < list.size() && i < amount; i++) {
			
			EntityAnimal animal = list.get(i);
			
			// Don't move leashed, named, or ridden animals.
			if (animal.func_110167_bD() || animal.func_145818_k_() || animal.func_184207_aI()) continue;
			
			if (animal instanceof EntityCow || animal instanceof EntityPig) {
				
				if (animal.field_70165_t < cowX - 4 || animal.field_70165_t >  cowX + 4 ||
					animal.field_70161_v < cowZ - 4 || animal.field_70161_v >  cowZ + 4
					
				) {
					// Moves the animal to the pen centre at the founder block's y, keeping its yaw
					// and pitch. Cows and pigs share this pen.
					animal.func_174828_a(new BlockPos(cowX, pos.func_177956_o(), cowZ), animal.field_70177_z, animal.field_70125_A);
				}
				
			} else if (animal instanceof EntitySheep || animal instanceof EntityRabbit) {
				
				if (animal.field_70165_t < sheepX - 4 || animal.field_70165_t >  sheepX + 4 ||
					animal.field_70161_v < sheepZ - 4 || animal.field_70161_v >  sheepZ + 4
					
				) {
					animal.func_174828_a(new BlockPos(sheepX, pos.func_177956_o(), sheepZ), animal.field_70177_z, animal.field_70125_A);
				}
				
			} else if (animal instanceof EntityChicken) {
				
				if (animal.field_70165_t < chickenX - 4 || animal.field_70165_t >  chickenX + 4 ||
					animal.field_70161_v < chickenZ - 4 || animal.field_70161_v >  chickenZ + 4
					
				) {
					animal.func_174828_a(new BlockPos(chickenX, pos.func_177956_o(), chickenZ), animal.field_70177_z, animal.field_70125_A);
				}
				
			} else if (animal instanceof EntityHorse) {
				
				if (animal.field_70165_t < horseX - 4 || animal.field_70165_t >  horseX + 4 ||
					animal.field_70161_v < horseZ - 4 || animal.field_70161_v >  horseZ + 4
					
				) {
					animal.func_174828_a(new BlockPos(horseX, pos.func_177956_o(), horseZ), animal.field_70177_z, animal.field_70125_A);
				}
			}
		}
	}
	
	private void breedAnimals(World world, BlockPos pos) {
		
		// Calculate horizontal boundaries of pasture.
		int cowX     = xStart + 8;
		int cowZ     = zStart + 8;
		int sheepX   = xEnd   - 8;
		int sheepZ   = zStart + 8;
		int chickenX = xStart + 8;
		int chickenZ = zEnd   - 8;

		// Find nearby animals.
		List[] animals = new List[5];
		// Each type is looked up only inside its own pen box, and horses are not bred.
		animals[0] = world.func_72872_a(EntityCow.class,     new AxisAlignedBB(cowX - 4,     yStart, cowZ - 4,     cowX + 4,     yEnd, cowZ + 4));
		animals[1] = world.func_72872_a(EntitySheep.class,   new AxisAlignedBB(sheepX - 4,   yStart, sheepZ - 4,   sheepX + 4,   yEnd, sheepZ + 4));
		animals[2] = world.func_72872_a(EntityPig.class,     new AxisAlignedBB(cowX - 4,     yStart, cowZ - 4,     cowX + 4,     yEnd, cowZ + 4));
		animals[3] = world.func_72872_a(EntityRabbit.class,  new AxisAlignedBB(sheepX - 4,   yStart, sheepZ - 4,   sheepX + 4,   yEnd, sheepZ + 4));
		animals[4] = world.func_72872_a(EntityChicken.class, new AxisAlignedBB(chickenX - 4, yStart, chickenZ - 4, chickenX + 4, yEnd, chickenZ + 4));
		
		// Iterate over the animal types.
		for (int x = 0; x < animals.length; x++) {
			
			// Skip lone animals and crowded pens.
			if (animals[x].size() <= 1 || animals[x].size() >= 32) continue;
			
			// Get the count of eligable adults.
			int eligable = getEligableAdultCount(animals[x]);
			
			// Check for eligability.
			if (eligable < 2) continue;
			
			// Iterate over the animals.
			for (int n = 0; n < animals[x].size() && eligable > 0; n++) {
				
				EntityAnimal animal = (EntityAnimal)animals[x].get(n);
				
				// Skip children and animals already in love.
				if (animal.func_70874_b() != 0 || animal.func_70880_s()) continue;
				
				ItemStack received = null;
				
				if (animal instanceof EntityRabbit || animal instanceof EntityPig) {
					
					// Check for carrot.
					if ((received = UtilInventory.findItem(inventory, new ItemStack(Items.field_151172_bF))) == null) {
						
						// Request a carrot.
						received = requestItem(world, pos, new ItemStack(Items.field_151172_bF));
					}
					
				} else if (animal instanceof EntityCow || animal instanceof EntitySheep) {
					
					// Check for wheat.
					if ((received = UtilInventory.findItem(inventory, new ItemStack(Items.field_151015_O))) == null) {
						
						// Request wheat.
						received = requestItem(world, pos, new ItemStack(Items.field_151015_O));
					}
					
				} else if (animal instanceof EntityChicken) {
					
					// Check for wheat seeds.
					if ((received = UtilInventory.findItem(inventory, new ItemStack(Items.field_151014_N))) == null) {
						
						// Request wheat seeds.
						received = requestItem(world, pos, new ItemStack(Items.field_151014_N));
					}
				}
				
				// Check for goods.
				if (received != null) {
					
					// Breed the animal.
					animal.func_146082_f(null);
					eligable--;
					
				} else {
					
					// A missing feed item does not stop the loop, so each remaining eligible
					// animal tries the inventory and a request again.
					complainOnce(world, "Low on animal feed.");
				}
			}
		}
	}
	
	private void slaughterAnimals(World world, BlockPos pos, int amount) {
		
		// Check for non-existent quota.
		if (amount <= 0) return;

		// Keep track of animal populations.
		Map<Class, Integer> population = new HashMap<Class, Integer>();
		
		// Collect a list of animals.
		List<EntityAnimal> animals = world.func_72872_a(EntityAnimal.class, new AxisAlignedBB(xStart, yStart, zStart, xEnd + 1, yEnd + 1, zEnd + 1));
		
		// Count the animal population.
		countPopulation(population, animals);
		
		// Iterate over the animal list.
		for (int n = 0; n < animals.size(); n++) {
			
			EntityAnimal animal = animals.get(n);
			
			// Skip horses.
			if (animal instanceof EntityHorse) continue;
			
			// Skip tamed pets and leashed or named animals.
			if ((animal instanceof EntityTameable && ((EntityTameable) animal).func_70909_n()) || animal.func_110167_bD() || animal.func_145818_k_()) continue;
			
			// Skip children and animals in love.
			if (animal.func_70874_b() != 0 || animal.func_70880_s()) continue;
			
			// Require a population over 3.
			if (population.get(animal.getClass()).intValue() <= 3) continue;
			
			// Kill the animal.
			animal.func_70097_a(DamageSource.field_76377_j, 10.0F);
			
			// Update the animal population.
			int num = population.get(animal.getClass()) - 1;
			if (num < 0) num = 0;
			population.put(animal.getClass(), num);
			
			// Check for quota completion.
			if (--amount <= 0) return;
		}
	}
	
	/**
	 * Counts adults with zero growing age that are not in love, the same set the breeding loop
	 * accepts.
	 */
	private static final int getEligableAdultCount(List list) {
		
		// Count the eligible adults.
		int count = 0;
		
		// Iterate over animals.
		for (int i = 0; i < list.size(); i++) {
			
			EntityAnimal animal = (EntityAnimal)list.get(i);
			if (animal.func_70874_b() == 0 && !animal.func_70880_s()) {
				count++;
			}
		}
		
		return count;
	}
	
	/**
	 * Keys are exact runtime classes, so each subclass gets its own count.
	 */
	private static final void countPopulation(Map<Class, Integer> population, List list) {
		
		// Iterate over the list.
		for (int i = 0; i < list.size(); i++) {
			
			EntityAnimal animal = (EntityAnimal)list.get(i);
			
			// Get the existing count.
			Integer n = population.get(animal.getClass());
			
			// Count the animal.
			population.put(animal.getClass(), n == null ? 1 : n.intValue() + 1);
		}
	}
}
