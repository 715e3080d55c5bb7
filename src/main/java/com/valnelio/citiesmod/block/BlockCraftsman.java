/*
 * Runs a worker block that keeps its furnaces loaded and turns glass and bricks into finished
 * blocks. After the same day-time, eating and full-inventory checks as the other workers,
 * findFurnace runs before fillKiln, which walks the furnaces list, moves each furnace's output
 * into the inventory and refills empty input and fuel slots. craftGlass and craftBrick then
 * convert stocked or requested inputs. Inputs are taken from the inventory first and otherwise
 * asked for through requestItem.
 */
package com.valnelio.citiesmod.block;

import com.valnelio.citiesmod.common.Market;
import com.valnelio.citiesmod.inventory.UtilInventory;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockCraftsman extends BlockFounder {

	/**
	 * These counts set the batch size of each find or request; for example glass and sand move 8
	 * at a time.
	 */
	private static final ItemStack sand_8 = new ItemStack(Item.func_150898_a(Blocks.field_150354_m), 8);
	private static final ItemStack clayBall_8 = new ItemStack(Items.field_151119_aD, 8);
	private static final ItemStack glass_8 = new ItemStack(Item.func_150898_a(Blocks.field_150359_w), 8);
	private static final ItemStack brick_4 = new ItemStack(Items.field_151118_aC, 4);
	/**
	 * The same item with damage 0 and 1, so the two fuel kinds are told apart by metadata.
	 */
	private static final ItemStack coal = new ItemStack(Items.field_151044_h, 1, 0);
	private static final ItemStack charcoal = new ItemStack(Items.field_151044_h, 1, 1);
	
	public BlockCraftsman() {
		super(3, 0, 8);
	}
	
	public void func_180645_a(World world, BlockPos pos, IBlockState state, Random rand) {		
		super.func_180645_a(world, pos, state, rand);
		// no work from midnight until dawn
		if (world.func_72820_D() % 24000 >= 18000) return;
		if (chance <= ONCEPERDAY_CHANCE && !eat(world, pos, 1, 0.0f)) return;
		if (UtilInventory.isSlotsFull(inventory)) { complainOnce(world, "Inventory full!"); return; }
		findFurnace(world);
		fillKiln(world, pos);
		craftGlass(world, pos, 2);
		craftBrick(world, pos, 16);
	}

	public boolean canContain(IFounder block) { return true; }
	public boolean canBeContainedIn(IFounder block) { return block.isBuilding(); }
	
	public int minInventory() { return 1; }
	
	private void fillKiln(World world, BlockPos pos) {
		for (int i=0; i<furnaces.size(); i++) {
			TileEntityFurnace furnace = furnaces.get(i);
			// Slot 2 is emptied whole into the inventory, but only while a slot is free.
			if (furnace.func_70301_a(2) != null && UtilInventory.isSlotsFull(inventory) == false) {
				ItemStack stack = furnace.func_70298_a(2, furnace.func_70301_a(2).field_77994_a);
				addItemToInventory(stack, coinPouch);
			}
			// When func_145950_i is false, empty slot 0 gets an input and empty slot 1 gets fuel.
			if (!furnace.func_145950_i()) {
				if (furnace.func_70301_a(0) == null) {
					ItemStack receivedSand = UtilInventory.findItem(inventory, sand_8);
					if (receivedSand == null) receivedSand = requestItem(world, pos, sand_8);
					ItemStack receivedClay = UtilInventory.findItem(inventory, clayBall_8);
					if (receivedClay == null) receivedClay = requestItem(world, pos, clayBall_8);
					// If both sand and clay were obtained, a random half chance picks one for slot
					// 0 and the other is put back in the inventory; if only one was obtained, that
					// one is used.
					if (receivedSand == null) {
						if (receivedClay == null) complainOnce(world, "Low on sand or clay.");
						else furnace.func_70299_a(0, receivedClay);
					} else {
						if (receivedClay == null) furnace.func_70299_a(0, receivedSand);
						else if (world.field_73012_v.nextFloat() < 0.5f) {
							UtilInventory.addItemToInventory(inventory, receivedClay);
							furnace.func_70299_a(0, receivedSand);
						} else {
							UtilInventory.addItemToInventory(inventory, receivedSand);
							furnace.func_70299_a(0, receivedClay);
						}
					}
				}
				if (furnace.func_70301_a(1) == null) {
					// Either fuel kind already in the inventory is used; otherwise damage 0 is
					// requested first, then damage 1.
					ItemStack received = UtilInventory.findItemsMeta(inventory, coal, charcoal);
					if (received == null) {
						received = requestItem(world, pos, coal);
						if (received == null) {
							received = requestItem(world, pos, charcoal);
						}
					}
					if (received == null) complainOnce(world, "Furnace needs coal or charcoal.");
					else furnace.func_70299_a(1, received);
				}
			}
		}
	}
	
	/**
	 * Each pass uses one dye and 8 glass to make 8 coloured blocks; up to amount passes run,
	 * stopping when slots fill or dye or glass runs out.
	 */
	private void craftGlass(World world, BlockPos pos, int amount) {
		while (amount > 0) {
			if (UtilInventory.isSlotsFull(inventory)) return;
			int dye = UtilInventory.findItem(inventory, Items.field_151100_aR, 2);
			if (dye < 0) { complainOnce(world, "Low on dye."); return; }
			ItemStack received = UtilInventory.findItem(inventory, glass_8);
			if (received == null) {
				received = requestItem(world, pos, glass_8);
			} else if (coinPouch != null) coinPouch.func_82841_c(Math.max(0, coinPouch.func_82838_A() - Market.getPrice(received)*received.field_77994_a));
			if (received == null) { complainOnce(world, "Low on glass."); return; }
			// The block colour is 15 minus the dye's damage, so dye damage 4 gives block damage
			// 11.
			int color = 15-inventory.func_70301_a(dye).func_77960_j();
			inventory.func_70298_a(dye, 1);
			addItemToInventory(new ItemStack(Item.func_150898_a(Blocks.field_150399_cn), 8, color), coinPouch);
			amount--;
		}
	}
	
	/**
	 * Each pass turns 4 bricks into one block, and bricks taken from stock are charged to the
	 * pouch the same way as glass.
	 */
	private void craftBrick(World world, BlockPos pos, int amount) {
		while (amount > 0) {
			if (UtilInventory.isSlotsFull(inventory)) return;
			
			ItemStack received = UtilInventory.findItem(inventory, brick_4);
			if (received == null) {
				received = requestItem(world, pos, brick_4);
			} else if (coinPouch != null) coinPouch.func_82841_c(Math.max(0, coinPouch.func_82838_A() - Market.getPrice(received)*received.field_77994_a));
			if (received == null) { complainOnce(world, "Low on brick."); return; }
			addItemToInventory(new ItemStack(Item.func_150898_a(Blocks.field_150336_V), 1), coinPouch);
			amount--;
		}		
	}
	
}
