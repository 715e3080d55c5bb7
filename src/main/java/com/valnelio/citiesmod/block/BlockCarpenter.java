/*
 * Runs a worker block that, on each random tick, makes tools, one finished item in makeFishingRod,
 * and planks into its own inventory from sticks, cobblestone, string and logs. The tick first runs
 * the parent's update, then skips the late part of the day, may require the block to eat, and
 * stops when every slot is full. Each producer checks for a full inventory, takes its ingredients
 * from the inventory or requests them from elsewhere, and puts the sticks back if its second
 * ingredient is missing. Finished goods are stored through addItemToInventory together with the
 * coin pouch.
 */
package com.valnelio.citiesmod.block;

import com.valnelio.citiesmod.inventory.Recipes;
import com.valnelio.citiesmod.inventory.UtilInventory;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockCarpenter extends BlockFounder {

	public BlockCarpenter() {
		super(3, 0, 8);
	}
	
	public void func_180645_a(World world, BlockPos pos, IBlockState state, Random rand) {		
		// The parent update runs before any check here, so it still runs at night and when this
		// block does no work.
		super.func_180645_a(world, pos, state, rand);
		// no work from midnight until dawn
		if (world.func_72820_D() % 24000 >= 18000) return;
		// When chance is at or below ONCEPERDAY_CHANCE, the block must eat one unit or it does no
		// work this tick; on other ticks eating is skipped.
		if (chance <= ONCEPERDAY_CHANCE && !eat(world, pos, 1, 0.0f)) return;
		// A full inventory stops all production for this tick, and the complaint is reported
		// through complainOnce.
		if (UtilInventory.isSlotsFull(inventory)) { complainOnce(world, "Inventory full!"); return; }
		// Ids 0 to 3 each pick one tool, and each call returns early while that tool is already
		// held, so at most one of each is made before it leaves the inventory.
		makeTool(world, pos, 0);
		makeTool(world, pos, 1);
		makeTool(world, pos, 2);
		makeTool(world, pos, 3);
		makeFishingRod(world, pos);
		// The argument counts crafting passes, not planks, and the loop stops early when slots
		// fill or logs run out.
		makePlanks(world, pos, 8);
	}
	
	public boolean canContain(IFounder block) { return true; }
	public boolean canBeContainedIn(IFounder block) { return block.isBuilding(); }
	public boolean isDistributor() { return true; }
	
	/**
	 * Makes the item only while none is held, using 3 sticks and 2 string; sticks come from the
	 * inventory or from logs via Recipes, and string from the inventory or a request.
	 */
	private void makeFishingRod(World world, BlockPos pos) {
		if (UtilInventory.isSlotsFull(inventory)) return;
		if (UtilInventory.findItem(inventory, Items.field_151112_aM) >= 0) return;
		ItemStack receivedSticks = UtilInventory.findItem(inventory, new ItemStack(Items.field_151055_y, 3));
		if (receivedSticks == null) receivedSticks = Recipes.makeSticksFromLog(world, pos, this, inventory);
		if (receivedSticks == null) { complainOnce(world, "Low on logs."); return; }
		ItemStack receivedString = UtilInventory.findItem(inventory, new ItemStack(Items.field_151007_F, 2));
		if (receivedString == null) receivedString = requestItem(world, pos, new ItemStack(Items.field_151007_F, 2));
		// When string is missing, the sticks already obtained are added back to the inventory so
		// they are not lost.
		if (receivedString == null) { UtilInventory.addItemToInventory(inventory, receivedSticks); complainOnce(world, "Low on string."); return; }
		addItemToInventory(new ItemStack(Items.field_151112_aM), coinPouch);
	}
		
	/**
	 * Each pass turns logs into one batch through Recipes.makePlanksFromLogs, so amount 8 allows
	 * up to eight batches.
	 */
	private void makePlanks(World world, BlockPos pos, int amount) {
		while (amount > 0) {
			if (UtilInventory.isSlotsFull(inventory)) return;
			ItemStack received = Recipes.makePlanksFromLogs(world, pos, this, inventory);
			if (received == null) { complainOnce(world, "Low on logs."); return; }
			addItemToInventory(received, coinPouch);
			amount--;
		}
	}
	
	/**
	 * Returns true once a tool is made and false when the tool is already held, the inventory is
	 * full, or an ingredient is missing.
	 */
	private boolean makeTool(World world, BlockPos pos, int id) {
		ItemStack receivedCobble;
		if (UtilInventory.isSlotsFull(inventory)) return false;
		switch (id) {
			case 0:
				if (UtilInventory.findItem(inventory, Items.field_151051_r) >= 0) return false;
				break;
			case 1:
				if (UtilInventory.findItem(inventory, Items.field_151049_t) >= 0) return false;
				break;
			case 2:
				if (UtilInventory.findItem(inventory, Items.field_151050_s) >= 0) return false;
				break;
			case 3:
				if (UtilInventory.findItem(inventory, Items.field_151018_J) >= 0) return false;
				break;
		}
		// Every tool takes 2 sticks, whatever its id; unlike the item in makeFishingRod, which
		// takes 3.
		ItemStack receivedSticks = UtilInventory.findItem(inventory, new ItemStack(Items.field_151055_y, 2));
		if (receivedSticks == null) receivedSticks = Recipes.makeSticksFromLog(world, pos, this, inventory);
		if (receivedSticks == null) { complainOnce(world, "Low on logs."); return false; }
		receivedCobble = null;
		// Cobblestone per tool is 1 for id 0, 3 for ids 1 and 2, and 2 for id 3; if it cannot be
		// found or requested, the sticks go back to the inventory before the complaint.
		switch (id) {
			case 0:
				receivedCobble = UtilInventory.findItem(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150347_e), 1));
				if (receivedCobble == null) receivedCobble = requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150347_e), 1));
				if (receivedCobble == null) { UtilInventory.addItemToInventory(inventory, receivedSticks); complainOnce(world, "Low on cobblestone."); return false; }
				addItemToInventory(new ItemStack(Items.field_151051_r), coinPouch);
				break;
			case 1:
				receivedCobble = UtilInventory.findItem(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150347_e), 3));
				if (receivedCobble == null) receivedCobble = requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150347_e), 3));
				if (receivedCobble == null) { UtilInventory.addItemToInventory(inventory, receivedSticks); complainOnce(world, "Low on cobblestone."); return false; }
				addItemToInventory(new ItemStack(Items.field_151049_t), coinPouch);
				break;
			case 2:
				receivedCobble = UtilInventory.findItem(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150347_e), 3));
				if (receivedCobble == null) receivedCobble = requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150347_e), 3));
				if (receivedCobble == null) { UtilInventory.addItemToInventory(inventory, receivedSticks); complainOnce(world, "Low on cobblestone."); return false; }
				addItemToInventory(new ItemStack(Items.field_151050_s), coinPouch);
				break;
			case 3:
				receivedCobble = UtilInventory.findItem(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150347_e), 2));
				if (receivedCobble == null) receivedCobble = requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150347_e), 2));
				if (receivedCobble == null) { UtilInventory.addItemToInventory(inventory, receivedSticks); complainOnce(world, "Low on cobblestone."); return false; }
				addItemToInventory(new ItemStack(Items.field_151018_J), coinPouch);
				break;
		}
		return true;
	}
	
}
