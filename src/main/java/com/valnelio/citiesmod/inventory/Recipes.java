/*
 * Turns fixed ingredient amounts into output stacks for the BlockFounder lot, with one static
 * method per recipe. Each method first searches the given inventory through UtilInventory. If that
 * finds nothing, it asks the lot with requestItem at the given world and pos, trying variant
 * stacks in a fixed order. If every source returns null, the method returns null. Two-ingredient
 * recipes obtain the first ingredient, then the second, and hand the first back through
 * addItemToInventory when the second is missing. The output count is fixed per recipe, while the
 * output type or metadata sometimes follows the stack actually received.
 */
package com.valnelio.citiesmod.inventory;

import com.valnelio.citiesmod.block.BlockFounder;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class Recipes
{
	/**
	 * Fixed-count templates passed to the UtilInventory lookups and to requestItem. The numeric
	 * suffix matches the amount one call consumes, e.g. coal_8 for the 8-coal torch recipe. These
	 * stacks are shared by every call.
	 */
	private static final ItemStack coal_8 = new ItemStack(Items.field_151044_h,8,0);
	/**
	 * Same item as coal_8 but metadata 1, so the meta-aware lookup in makeTorchesFromLogs can tell
	 * the two variants apart.
	 */
	private static final ItemStack charcoal_8 = new ItemStack(Items.field_151044_h,8,1);
	private static final ItemStack coal_2 = new ItemStack(Items.field_151044_h,2,0);
	private static final ItemStack charcoal_2 = new ItemStack(Items.field_151044_h,2,1);
	/**
	 * Single-count stacks of the two log blocks. The 5 and 7 counts below serve the fence and
	 * ladder recipes.
	 */
	private static final ItemStack log = new ItemStack(Item.func_150898_a(Blocks.field_150364_r));
	private static final ItemStack log2 = new ItemStack(Item.func_150898_a(Blocks.field_150363_s));
	private static final ItemStack log_5 = new ItemStack(Item.func_150898_a(Blocks.field_150364_r),5);
	private static final ItemStack log2_5 = new ItemStack(Item.func_150898_a(Blocks.field_150363_s),5);
	private static final ItemStack log_7 = new ItemStack(Item.func_150898_a(Blocks.field_150364_r),7);
	private static final ItemStack log2_7 = new ItemStack(Item.func_150898_a(Blocks.field_150363_s),7);
	private static final ItemStack stonebrick_6 = new ItemStack(Item.func_150898_a(Blocks.field_150417_aV),6);
	private static final ItemStack quartzblock_6 = new ItemStack(Item.func_150898_a(Blocks.field_150371_ca),6);
	private static final ItemStack quartzblock = new ItemStack(Item.func_150898_a(Blocks.field_150371_ca));
	private static final ItemStack cobblestone = new ItemStack(Item.func_150898_a(Blocks.field_150347_e));
	private static final ItemStack glass_6 = new ItemStack(Item.func_150898_a(Blocks.field_150359_w),6);
	private static final ItemStack book_3 = new ItemStack(Items.field_151122_aG,3);
	
	/**
	 * Holds only static recipe methods, so no instances are made.
	 */
	private Recipes() { }
	
	/**
	 * 1 log = 8 sticks
	 */
	public static ItemStack makeSticksFromLog(World world, BlockPos pos, BlockFounder lot, IInventory inventory)
	{
		// Local inventory is searched first, so stock already on hand is used before the lot is
		// asked. A non-null result from either source counts as the log obtained.
		ItemStack received = UtilInventory.findItems(inventory, log, log2);
		if (received == null)
		{
			// Fallback order is metadata 0, 1 and 2 of field_150364_r, then metadata 0 of
			// field_150363_s. Each nested call runs only when the previous one returned null.
			received= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150364_r),1,0));
			if (received == null)
			{
				received= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150364_r),1,1));
				if (received == null)
				{
					received= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150364_r),1,2));
					if (received == null)
					{
						received= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150363_s),1,0));
					}
				}
			}
		}
		if (received == null)
		{
			return null;
		}
		// The output is 8 of field_151055_y whichever log variant was received.
		return new ItemStack(Items.field_151055_y,8);
	}

	/**
	 * 8 coal + 1 log = 32 torches
	 */
	public static ItemStack makeTorchesFromLogs(World world, BlockPos pos, BlockFounder lot, IInventory inventory)
	{
		// Coal is gathered before logs. Unlike the log lookup, findItemsMeta is used here, so the
		// metadata 0 and 1 templates are matched as distinct variants.
		ItemStack receivedCoal = UtilInventory.findItemsMeta(inventory, coal_8, charcoal_8);
		if (receivedCoal == null)
		{
			// The lot is asked for metadata 0 coal first, and for metadata 1 only if that fails.
			receivedCoal= lot.requestItem(world,pos,coal_8);
			if (receivedCoal == null)
			{
				receivedCoal= lot.requestItem(world,pos,charcoal_8);
			}
		}
		if (receivedCoal == null)
		{
			return null;
		}
		
		ItemStack receivedLogs = UtilInventory.findItems(inventory, log, log2);
		if (receivedLogs == null)
		{
			receivedLogs= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150364_r),1,0));
			if (receivedLogs == null)
			{
				receivedLogs= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150364_r),1,1));
				if (receivedLogs == null)
				{
					receivedLogs= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150364_r),1,2));
					if (receivedLogs == null)
					{
						receivedLogs= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150363_s),1,0));
					}
				}
			}
		}
		// Coal has already been obtained at this point, so it is handed back through
		// addItemToInventory before returning null. This keeps a failed recipe from swallowing the
		// first ingredient.
		if (receivedLogs == null)
		{
			UtilInventory.addItemToInventory(inventory, receivedCoal);
			return null;
		}
		
		// Yield example: 8 coal plus 1 log gives 32, four times the 8 that makeTorchesFromPlanks
		// makes from 2 coal and 1 plank.
		return new ItemStack(Item.func_150898_a(Blocks.field_150478_aa),32);
	}

	/**
	 * 2 coal + 1 planks = 8 torches
	 */
	public static ItemStack makeTorchesFromPlanks(World world, BlockPos pos, BlockFounder lot, IInventory inventory)
	{
		// Same two-step shape as makeTorchesFromLogs, scaled down to the 2-count coal templates.
		ItemStack receivedCoal = UtilInventory.findItemsMeta(inventory, coal_2, charcoal_2);
		if (receivedCoal == null)
		{
			receivedCoal= lot.requestItem(world,pos,coal_2);
			if (receivedCoal == null)
			{
				receivedCoal= lot.requestItem(world,pos,charcoal_2);
			}
		}
		if (receivedCoal == null)
		{
			return null;
		}
		
		// The local lookup uses a default-metadata plank template, while the lot is tried with
		// metadata 0, 1, 2 and then 4.
		ItemStack receivedPlank = UtilInventory.findItem(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150344_f)));
		if (receivedPlank == null)
		{
			receivedPlank= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150344_f),1,0));
			if (receivedPlank == null)
			{
				receivedPlank= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150344_f),1,1));
				if (receivedPlank == null)
				{
					receivedPlank= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150344_f),1,2));
					if (receivedPlank == null)
					{
						receivedPlank= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150344_f),1,4));
					}
				}
			}
		}
		if (receivedPlank == null)
		{
			// The coal is handed back as in makeTorchesFromLogs, because no plank was obtained
			// after the coal was taken.
			UtilInventory.addItemToInventory(inventory, receivedCoal);
			return null;
		}
		
		return new ItemStack(Item.func_150898_a(Blocks.field_150478_aa),8);
	}

	/**
	 * 6 stonebrick = 4 stonebrick_stairs
	 */
	public static ItemStack makeStonebrickStairsFromStonebrick(World world, BlockPos pos, BlockFounder lot, IInventory inventory)
	{
		// Single-ingredient recipes take a shorter path: one local lookup with the 6-count
		// template, one request to the lot, then a fixed output of 4.
		ItemStack received = UtilInventory.findItem(inventory, stonebrick_6);
		if (received == null)
		{
			received= lot.requestItem(world,pos,stonebrick_6);
		}
		if (received == null)
		{
			return null;
		}
		
		return new ItemStack(Item.func_150898_a(Blocks.field_150390_bg),4);
	}

	/**
	 * 6 quartzblock = 4 quartz_stairs
	 */
	public static ItemStack makeQuartzStairsFromQuartzblock(World world, BlockPos pos, BlockFounder lot, IInventory inventory)
	{
		ItemStack received = UtilInventory.findItem(inventory, quartzblock_6);
		if (received == null)
		{
			received= lot.requestItem(world,pos,quartzblock_6);
		}
		if (received == null)
		{
			return null;
		}
		
		return new ItemStack(Item.func_150898_a(Blocks.field_150370_cb),4);
	}

	/**
	 * 1 cobblestone = 2 cobble_slab
	 */
	public static ItemStack makeCobblestoneSlabFromCobblestone(World world, BlockPos pos, BlockFounder lot, IInventory inventory)
	{
		ItemStack received = UtilInventory.findItem(inventory, cobblestone);
		if (received == null)
		{
			received= lot.requestItem(world,pos,cobblestone);
		}
		if (received == null)
		{
			return null;
		}					
		// Output is metadata 3 of field_150333_U. makeSlabsFromBlocks gives the same stack for
		// that item at meta 3, also from field_150347_e.
		return new ItemStack(Item.func_150898_a(Blocks.field_150333_U),2,3);
	}

	/**
	 * 1 quartzblock = 2 stone_slab7
	 */
	public static ItemStack makeQuartzSlabFromQuartzblock(World world, BlockPos pos, BlockFounder lot, IInventory inventory)
	{
		ItemStack received = UtilInventory.findItem(inventory, quartzblock);
		if (received == null)
		{
			received= lot.requestItem(world,pos,quartzblock);
		}
		if (received == null)
		{
			return null;
		}
		
		// Metadata 7 on the same slab block as the cobblestone recipe, so the meta alone selects
		// the slab variant.
		return new ItemStack(Item.func_150898_a(Blocks.field_150333_U),2,7);
	}

	/**
	 * Generic slab crafting recipe
	 * @param item slab
	 * @param meta slab meta
	 */
	public static ItemStack makeSlabsFromBlocks(World world, BlockPos pos, Item item, int meta, BlockFounder lot, IInventory inventory)
	{
		// block and blockMeta describe the ingredient. For field_150333_U the slab meta picks the
		// ingredient block at metadata 0. For any other item the ingredient is field_150344_f,
		// with blockMeta equal to the slab meta.
		Item block = null; 
		int blockMeta = 0; 
		
		if (item == Item.func_150898_a(Blocks.field_150333_U))
		{
			switch (meta)
			{
				case 0: //stone
						block = Item.func_150898_a(Blocks.field_150348_b);
						break;
				case 1: //sandstone
						block = Item.func_150898_a(Blocks.field_150322_A);
						break;
				case 2: //wooden
						block = Item.func_150898_a(Blocks.field_150344_f);
						break;
				case 3: //cobblestone
						block = Item.func_150898_a(Blocks.field_150347_e);
						break;
				case 4: //brick
						block = Item.func_150898_a(Blocks.field_150336_V);
						break;
				case 5: //stone brick
						block = Item.func_150898_a(Blocks.field_150417_aV);
						break;
				case 6: //Nether Brick
						block = Item.func_150898_a(Blocks.field_150385_bj);
						break;
				case 7: //quartz
						block = Item.func_150898_a(Blocks.field_150371_ca);
						break;
			}
		}
		else //wood
		{
			block=Item.func_150898_a(Blocks.field_150344_f);
			// Example: an item other than field_150333_U with meta 2 needs field_150344_f at
			// metadata 2 and yields 2 of that item at meta 2.
			blockMeta = meta;
		}
		// The local lookup matches metadata exactly and passes a minimum of 2. The fallback
		// request to the lot uses a 1-count stack of the same block and meta.
		ItemStack received = UtilInventory.findItemMetaWithMin(inventory, 2, new ItemStack(block,1,blockMeta));
		if (received == null)
		{
			received= lot.requestItem(world,pos,new ItemStack(block,1,blockMeta));
		}
		if (received == null)
		{
			return null;
		}					
		// The output reuses the caller's item and meta, so the slab variant is exactly the one
		// asked for.
		return new ItemStack(item,2,meta);
	}
	
	/**
	 * 5 logs = 12 fence
	 */
	public static ItemStack makeFenceFromLogs(World world, BlockPos pos, BlockFounder lot, IInventory inventory)
	{
		// Same log fallback order as the other log recipes, at 5 logs per request.
		ItemStack received = UtilInventory.findItems(inventory, log_5, log2_5);
		if (received == null)
		{
			received= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150364_r),5,0));
			if (received == null)
			{
				received= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150364_r),5,1));
				if (received == null)
				{
					received= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150364_r),5,2));
					if (received == null)
					{
						received= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150363_s),5,0));
					}
				}
			}
		}
		if (received == null)
		{
			return null;
		}
		// The fence type follows the log variant received. Metadata 0 to 3 of field_150364_r each
		// map to their own fence, and field_150363_s always maps to field_180405_aT.
		if (received.func_77973_b() == Item.func_150898_a(Blocks.field_150364_r))
		{
			switch (received.func_77960_j())
			{
			case 0:	return new ItemStack(Item.func_150898_a(Blocks.field_180407_aO),12);
			case 1: return new ItemStack(Item.func_150898_a(Blocks.field_180408_aP),12);
			case 2: return new ItemStack(Item.func_150898_a(Blocks.field_180404_aQ),12);
			case 3: return new ItemStack(Item.func_150898_a(Blocks.field_180403_aR),12);
			}		
		}
		else if (received.func_77973_b() == Item.func_150898_a(Blocks.field_150363_s))
		{
			return new ItemStack(Item.func_150898_a(Blocks.field_180405_aT),12);
		}
		// Reached when the received log is field_150364_r with metadata outside 0 to 3, or when
		// the item matches neither log block.
		return null;
	}

	/**
	 * 5 planks = 3 fence
	 */
	public static ItemStack makeFenceFromPlanks(World world, BlockPos pos, BlockFounder lot, IInventory inventory)
	{
    	// The local lookup passes a 5-count plank template with default metadata. The lot fallback
    	// tries metadata 0, 1, 2, then 4.
    	ItemStack received = UtilInventory.findItem(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150344_f),5));
    	if (received == null)
    	{
    		received= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150344_f),5,0));
    		if (received == null)
    		{
    			received= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150344_f),5,1));
    			if (received == null)
    			{
    				received= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150344_f),5,2));
    				if (received == null)
    				{
    					received= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150344_f),5,4));
    				}
    			}
    		}
    	}
    	if (received == null)
    	{
    		return null;
    	}
    	
    	// Plank metadata selects the fence, one case for each of the six plank metadata values.
    	switch (received.func_77960_j())
		{
		case 0:	return new ItemStack(Item.func_150898_a(Blocks.field_180407_aO),3);
		case 1:	return new ItemStack(Item.func_150898_a(Blocks.field_180408_aP),3);
		case 2: return new ItemStack(Item.func_150898_a(Blocks.field_180404_aQ),3);
		case 3: return new ItemStack(Item.func_150898_a(Blocks.field_180403_aR),3);
		case 4: return new ItemStack(Item.func_150898_a(Blocks.field_180405_aT),3);
		case 5: return new ItemStack(Item.func_150898_a(Blocks.field_180406_aS),3);
		}
    	
    	// Reached only for plank metadata outside 0 to 5.
    	return null;
    }
	
	/**
	 * 7 logs = 24 ladders
	 */
	public static ItemStack makeLaddersFromLogs(World world, BlockPos pos, BlockFounder lot, IInventory inventory)
	{
		// Takes 7 logs through the same four-step fallback. The output count is fixed at 24
		// whichever variant arrives.
		ItemStack received = UtilInventory.findItems(inventory, log_7, log2_7);
		if (received == null)
		{
			received= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150364_r),7,0));
			if (received == null)
			{
				received= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150364_r),7,1));
				if (received == null)
				{
					received= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150364_r),7,2));
					if (received == null)
					{
						received= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150363_s),7,0));
					}
				}
			}
		}
		if (received == null)
		{
			return null;
		}
		return new ItemStack(Item.func_150898_a(Blocks.field_150468_ap),24);
	}

	/**
	 * 28 planks = 24 ladders
	 */
	public static ItemStack makeLaddersFromPlanks(World world, BlockPos pos, BlockFounder lot, IInventory inventory)
	{
		// Same 24-ladder output as makeLaddersFromLogs, here for 28 planks. At 4 planks per log
		// from makePlanksFromLogs, 7 logs also make 28 planks.
		ItemStack received = UtilInventory.findItem(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150344_f),28));
    	if (received == null)
    	{
    		received= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150344_f),28,0));
    		if (received == null)
    		{
    			received= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150344_f),28,1));
    			if (received == null)
    			{
    				received= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150344_f),28,2));
    				if (received == null)
    				{
    					received= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150344_f),28,4));
    				}
    			}
    		}
    	}
    	if (received == null)
    	{
    		return null;
    	}
    	return new ItemStack(Item.func_150898_a(Blocks.field_150468_ap),24);
	}

	/**
	 * 6 glass = 16 glass panes
	 */
	public static ItemStack makeGlassPanesFromGlassBlock(World world, BlockPos pos, BlockFounder lot, IInventory inventory)
	{
		// A fixed 6-count glass template gives 16 of field_150410_aZ, with no variant fallback at
		// the lot.
		ItemStack received = UtilInventory.findItem(inventory, glass_6);
		if (received == null)
		{
			received= lot.requestItem(world,pos,glass_6);
		}
		if (received == null)
		{
			return null;
		}
		return new ItemStack(Item.func_150898_a(Blocks.field_150410_aZ),16);
	}

	/**
	 * 4 planks = 1 crafting table
	 */
	public static ItemStack makeCraftingTableFromPlanks(World world, BlockPos pos, BlockFounder lot, IInventory inventory)
	{
		// Takes 4 planks from the local lookup or from the lot at metadata 0, 1, 2, then 4. The
		// plank variant has no effect on the single output.
		ItemStack received = UtilInventory.findItem(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150344_f),4));
    	if (received == null)
    	{
    		received= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150344_f),4,0));
    		if (received == null)
    		{
    			received= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150344_f),4,1));
    			if (received == null)
    			{
    				received= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150344_f),4,2));
    				if (received == null)
    				{
    					received= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150344_f),4,4));
    				}
    			}
    		}
    	}
		if (received == null)
		{
			return null;
		}
		return new ItemStack(Item.func_150898_a(Blocks.field_150462_ai));
	}

	/**
	 * 6 planks + 3 book = 1 bookshelf
	 */
	public static ItemStack makeBookshelvesFromPlanks(World world, BlockPos pos, BlockFounder lot, IInventory inventory)
	{
		// Books come first, so when no planks are found the 3 books are handed back to the
		// inventory below.
		ItemStack receivedBooks = UtilInventory.findItem(inventory, book_3);
		if (receivedBooks == null)
		{
			receivedBooks= lot.requestItem(world,pos,book_3);
		}
		if (receivedBooks == null)
		{
			return null;
		}
		
		ItemStack receivedPlank = UtilInventory.findItem(inventory, new ItemStack(Item.func_150898_a(Blocks.field_150344_f),6));
		if (receivedPlank == null)
		{
			receivedPlank= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150344_f),6,0));
			if (receivedPlank == null)
			{
				receivedPlank= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150344_f),6,1));
				if (receivedPlank == null)
				{
					receivedPlank= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150344_f),6,2));
					if (receivedPlank == null)
					{
						receivedPlank= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150344_f),6,4));
					}
				}
			}
		}
		if (receivedPlank == null)
		{
			UtilInventory.addItemToInventory(inventory, receivedBooks);
			return null;
		}
		return new ItemStack(Item.func_150898_a(Blocks.field_150342_X));
	}

	/**
	 * 1 log = 4 planks
	 */
	public static ItemStack makePlanksFromLogs(World world, BlockPos pos, BlockFounder lot, IInventory inventory)
	{
		// Takes one log, searched and requested in the same order as makeSticksFromLog, but here
		// the received variant decides the plank metadata.
		ItemStack received = UtilInventory.findItems(inventory, log, log2);
		if (received == null)
		{
			received= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150364_r),1,0));
			if (received == null)
			{
				received= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150364_r),1,1));
				if (received == null)
				{
					received= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150364_r),1,2));
					if (received == null)
					{
						received= lot.requestItem(world,pos,new ItemStack(Item.func_150898_a(Blocks.field_150363_s),1,0));
					}
				}
			}
		}
		if (received == null)
		{
			return null;
		}
		// Plank metadata mirrors the log metadata for field_150364_r: 0 to 0, 1 to 1, 2 to 2, 3 to
		// 3. Any other metadata of that block gives null.
		if (received.func_77973_b() == Item.func_150898_a(Blocks.field_150364_r))
		{
			switch (received.func_77960_j())
			{
			case 0:	return new ItemStack(Item.func_150898_a(Blocks.field_150344_f),4,0);
			case 1: return new ItemStack(Item.func_150898_a(Blocks.field_150344_f),4,1);
			case 2: return new ItemStack(Item.func_150898_a(Blocks.field_150344_f),4,2);
			case 3: return new ItemStack(Item.func_150898_a(Blocks.field_150344_f),4,3);
			default: return null;
			}		
		}
		// Reached for any received item that is not field_150364_r, such as field_150363_s, and
		// gives 4 planks at metadata 4.
		return new ItemStack(Item.func_150898_a(Blocks.field_150344_f),4,4);	
	}

}
