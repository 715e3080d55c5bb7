/*
 * Builds a road around its own position in stages. Each call of func_180645_a may hand a time
 * budget to build, which scans a box bounded by the inherited xStart..xEnd, yStart..yEnd and
 * zStart..zEnd fields and places or clears one position at a time until the budget runs out. The
 * FACING value, set at placement and kept in metadata, selects a North-South or East-West layout
 * whose pattern repeats every 16 blocks of world coordinates. Materials come from the inherited
 * inventory, from requestItem, or from the Recipes helpers. When one is missing, the scan stops
 * with a complaint and resumes from the start on a later call.
 */
package com.valnelio.citiesmod.block;

import com.valnelio.citiesmod.inventory.Recipes;
import com.valnelio.citiesmod.inventory.UtilInventory;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFence;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockRoad extends BlockFounder
{
	/**
	 * Budget spent per block placed. With TICK_TIME at 68.27, one call places at most 43 blocks:
	 * after 42 placements 68.27 − 67.2 = 1.07 remains, and the 43rd drives it to −0.53 and ends
	 * the call.
	 */
	protected static final float PLAYER_TIME = 1.6F;
	/**
	 * Budget handed to each build call. Clearing a block costs 1.0 instead of PLAYER_TIME, so a
	 * call that only clears removes up to 69 blocks, since 68 removals still leave 0.27.
	 */
	protected static final float TICK_TIME = 68.27F;
	/**
	 * Holds only horizontal values, which is why func_176203_a maps a vertical facing to NORTH.
	 */
	public static final PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);
	/** Preferred construction materials */
	private static final ItemStack dirt = new ItemStack(Item.func_150898_a(Blocks.field_150346_d));
	/**
	 * These stacks serve only as keys passed to findItems and requestItem in build. Their order in
	 * those calls sets the preference: dirt before sand; glowstone, then sea lantern, then torch;
	 * and the four fences.
	 */
	private static final ItemStack sand = new ItemStack(Item.func_150898_a(Blocks.field_150354_m));
	private static final ItemStack torch = new ItemStack(Item.func_150898_a(Blocks.field_150478_aa));
	private static final ItemStack glowstone = new ItemStack(Item.func_150898_a(Blocks.field_150426_aN));
	private static final ItemStack sealantern = new ItemStack(Item.func_150898_a(Blocks.field_180398_cJ));
	private static final ItemStack oakFence = new ItemStack(Item.func_150898_a(Blocks.field_180407_aO));
	private static final ItemStack spruceFence = new ItemStack(Item.func_150898_a(Blocks.field_180408_aP));
	private static final ItemStack birchFence = new ItemStack(Item.func_150898_a(Blocks.field_180404_aQ));
	private static final ItemStack acaciaFence = new ItemStack(Item.func_150898_a(Blocks.field_180405_aT));

	public BlockRoad()
	{
		super(3, -61, 16);
		// The default state faces NORTH, so a block whose facing is never changed gets the
		// North-South layout.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
	}

	@Override
	public void func_180645_a(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		super.func_180645_a(worldIn, pos, state, rand);
		// The eat check runs only when the inherited chance field is at or below
		// ONCEPERDAY_CHANCE, and on those calls a false result skips building. On every other call
		// build runs unconditionally.
		if (this.chance <= ONCEPERDAY_CHANCE)
		{
			if (!this.eat(worldIn, pos, 1, 0.0F))
			{
				return;
			}
		}
        // Each call starts a fresh scan with the full TICK_TIME budget. Progress carries over only
        // as blocks already changed in the world.
        this.build(worldIn, pos, BlockRoad.TICK_TIME);
	}
	
	@Override
    public boolean canRequestFrom(){
        return false;
    }

    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        // FACING comes from placer.func_174811_aO() passed through func_176734_d. Build reads this
        // value on every call to choose the layout.
        return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        // Writes the FACING-adjusted state to the world with flag 3 before the parent's handling
        // runs. This way the stored block carries the placer-derived facing even if the incoming
        // state did not.
        worldIn.func_180501_a(pos, state.func_177226_a(FACING, placer.func_174811_aO().func_176734_d()), 3);
        super.func_180633_a(worldIn, pos, state, placer, stack);
    }

    @Override
    public IBlockState func_176203_a(int meta)
    {
        // A metadata value that gives a vertical facing falls back to NORTH, because FACING cannot
        // hold it.
        EnumFacing enumfacing = EnumFacing.func_176731_b(meta);
        if (enumfacing.func_176740_k() == EnumFacing.Axis.Y)
        {
            enumfacing = EnumFacing.NORTH;
        }
        return this.func_176223_P().func_177226_a(FACING, enumfacing);
    }

    @Override
    public int func_176201_c(IBlockState state)
    {
        // Only FACING is encoded, through func_176736_b, and func_176203_a reads that value back.
        return state.func_177229_b(FACING).func_176736_b();
    }

    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, new IProperty[] {FACING});
    }
    
    /**
     * Scans y from yStart upward, then x, then z, over inclusive bounds, and acts on each position
     * that still needs work. Each placement subtracts PLAYER_TIME from ticktime and each removal
     * subtracts 1.0; the method returns as soon as ticktime reaches zero. Because every call
     * restarts at yStart, it relies on each placement making that position fail its test on the
     * next scan. A missing material returns at once, so nothing later in the scan order is built
     * until that material is on hand.
     */
    private void build(World world, BlockPos pos, float ticktime)
    {
        // A zero or negative budget does no work and also skips the finished message.
        if (ticktime <= 0.0F)
        {
            return;
        }
        BlockPos usePos = null;
        // FACING is read from the stored state at pos rather than from the caller. NORTH and SOUTH
        // select the North-South pattern, and any other value selects the East-West one.
        EnumFacing facing = world.func_180495_p(pos).func_177229_b(FACING);
        // Since y is the outer loop, lower layers are worked before upper ones, and a shortage low
        // down holds up everything above it.
        for (int y = this.yStart; y <= this.yEnd; y++)
        {
            for (int x = this.xStart; x <= this.xEnd; x++)
            {
                for (int z = this.zStart; z <= this.zEnd; z++)
                {
                	/** Search bounds of construction spaces for missing parts. */
        	        usePos = new BlockPos(x, y, z);
        	        Block block = world.func_180495_p(usePos).func_177230_c();
        	        // Any founder block in the box is left untouched, including this block itself
        	        // when pos lies inside the bounds, so it is never replaced or cleared.
        	        if (block instanceof BlockFounder)
        	        {
        	        	continue; // Skip founder blocks.
        	        }
                    // Layers are chosen relative to pos. Below pos.y − 2 are supports, at pos.y −
                    // 2 the base, at pos.y − 1 the surface and edges, and from pos.y up the posts
                    // and clearing. With pos at y 64, these are y ≤ 61, 62, 63, and 64 upward.
                    if (y < pos.func_177956_o() - 2) // Lower underground road
                    {
                    	if (facing == EnumFacing.NORTH || facing == EnumFacing.SOUTH) // North-South
                    	{
                        	// Support columns sit where z ≡ 3 or 12 and x ≡ 5, 6, 9 or 10 modulo
                        	// 16, giving eight per 16 by 16 cell in each layer. The zero-remainder
                        	// test also holds for negative coordinates: z = −13 gives (−16) % 16 =
                        	// 0. Only positions that are liquid, of material field_151579_a, pass
                        	// func_76222_j, or hold one of the two listed blocks are filled; other
                        	// ground is kept.
                        	if (((z - 3) % 16 == 0 || (z - 12) % 16 == 0) && 
                            	   ((x - 5) % 16 == 0 || (x - 6) % 16 == 0
                            		|| (x - 9) % 16 == 0 || (x - 10) % 16 == 0) &&
                            	   (world.func_180495_p(usePos).func_185904_a().func_76224_d() ||
                                	world.func_180495_p(usePos).func_185904_a() == Material.field_151579_a ||
                                	world.func_180495_p(usePos).func_185904_a().func_76222_j() ||
                                	Block.func_149680_a(block, Blocks.field_150362_t) ||
                                	Block.func_149680_a(block, Blocks.field_150361_u)))
                    	    {
                    			/** Build from the kind of stone held in the inventory. */
                                int stone = UtilInventory.findItem(this.inventory, Item.func_150898_a(Blocks.field_150348_b));
                    			// Having no stone slot at all ends the whole call through
                    			// complain, not complainOnce. The slot found decides which stone
                    			// variant is built, because the placed state uses the received
                    			// item's metadata.
                    			if (stone < 0)
                    			{
                    			    this.complain(world, "Doesn't know what kind of stone to use.");
                    				return;
                    			}
                    			ItemStack item = this.inventory.func_70301_a(stone).func_77946_l();
                    			item.field_77994_a = 1; // Only one at a time.
                    			// The inventory is checked with findItemMetaWithMin before
                    			// requestItem, so a request is made only when that local lookup
                    			// gives null.
                    			ItemStack received = UtilInventory.findItemMetaWithMin(this.inventory, 2, item);
                		        if (received == null)
                		        {
                		        	received = this.requestItem(world, pos, item);
                		        }
            	        		if (received == null)
            			        {
                		            this.complainOnce(world, "Low on stone.");
            				        return;
            			        }
            			        // The block comes from the received item and its state from the
            			        // item's metadata, so the variant held in the inventory is
            			        // reproduced.
            			        world.func_175656_a(usePos, Block.func_149634_a(received.func_77973_b()).func_176203_a(received.func_77960_j()));
                    			// Running out here leaves the rest for a later call, which rescans
                    			// from yStart and passes over positions already filled.
                    			ticktime -= PLAYER_TIME;
                    			if (ticktime <= 0.0F)
            			        {
            			        	return; // Not finished
            			        }
                    	    }
                    	}
                    	else // East-West
                    	{
                        	// The East-West layout mirrors the supports with x and z swapped:
                        	// columns at x ≡ 3 or 12 and z ≡ 5, 6, 9 or 10 modulo 16.
                        	if (((x - 3) % 16 == 0 || (x - 12) % 16 == 0) && 
                                ((z - 5) % 16 == 0 || (z - 6) % 16 == 0
                            	|| (z - 9) % 16 == 0 || (z - 10) % 16 == 0) &&
                            	(world.func_180495_p(usePos).func_185904_a().func_76224_d() ||
                                world.func_180495_p(usePos).func_185904_a() == Material.field_151579_a ||
                                world.func_180495_p(usePos).func_185904_a().func_76222_j() ||
                                Block.func_149680_a(block, Blocks.field_150362_t) ||
                                Block.func_149680_a(block, Blocks.field_150361_u)))
                    	    {
                    			/** Build from the kind of stone held in the inventory. */
                    			int stone = UtilInventory.findItem(this.inventory, Item.func_150898_a(Blocks.field_150348_b));
                    			if (stone < 0)
                    			{
                    			    this.complain(world, "Doesn't know what kind of stone to use.");
                    				return;
                    			}
                    			ItemStack item = this.inventory.func_70301_a(stone).func_77946_l();
                			    item.field_77994_a = 1; // Only one at a time.
                		        ItemStack received = UtilInventory.findItemMetaWithMin(this.inventory, 2, item);
	                		    if (received == null)
	                		    {
		            		        received = this.requestItem(world, pos, item);
			                    }
	            		        if (received == null)
	            		        {
	            			        this.complainOnce(world, "Low on stone.");
	            			        return;
	            		        }
	            		        world.func_175656_a(usePos, Block.func_149634_a(received.func_77973_b()).func_176203_a(received.func_77960_j()));
                    			ticktime -= PLAYER_TIME;
                    			if (ticktime <= 0.0F)
            			        {
            			        	return; // Not finished
            			        }
                    	    }
                    	}
                    }
                    else if (y == pos.func_177956_o() - 2) // Lower road surface.
                    {
                		// The base layer fills every liquid position, every position of material
                		// field_151579_a, and the two listed blocks across the whole box. Unlike
                		// the supports, it has no func_76222_j test.
                		if (world.func_180495_p(usePos).func_185904_a().func_76224_d() ||
                		    world.func_180495_p(usePos).func_185904_a() == Material.field_151579_a ||
                		    Block.func_149680_a(block, Blocks.field_150362_t) ||
                            Block.func_149680_a(block, Blocks.field_150361_u))
                		{
                			ItemStack received = null;
            			    /** Build gradually from cobblestone if available */
            			    int cobble = UtilInventory.findItem(this.inventory, Item.func_150898_a(Blocks.field_150347_e));
            			    // Held cobblestone is taken by removing one from its slot with
            			    // func_70298_a. It is requested only when none is held, and no minimum
            			    // is kept back as there is for stone.
            			    if (cobble < 0)
            			    {
            			        received = this.requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150347_e)));
            			    }
            			    else
            			    {
            			    	received = this.inventory.func_70298_a(cobble, 1);
            			    }
            			    if (received == null)
            			    {
                		        this.complainOnce(world, "Low on cobblestone.");
            				    return;
            			    }
            			    world.func_175656_a(usePos, Block.func_149634_a(received.func_77973_b()).func_176203_a(received.func_77960_j()));
                			ticktime -= PLAYER_TIME;
                			if (ticktime <= 0.0F)
            			    {
            			        return; // Not finished
            			    }
                		}
                    }
                    else if (y == pos.func_177956_o() - 1) // Edges of lower road surface
                    {
                    	if (facing == EnumFacing.NORTH || facing == EnumFacing.SOUTH) // North-South
                    	{
                    	    // Walls stand at x ≡ 0, 1, 14 or 15 modulo 16, two blocks wide at each
                    	    // side of a 16-wide cell. Any block there other than field_150348_b is
                    	    // replaced, not only air.
                    	    if (x % 16 == 0 || (x - 1) % 16 == 0 ||
                        	    (x - 14) % 16 == 0 || (x - 15) % 16 == 0)
                    	    {
                    	    	if (!Block.func_149680_a(block, Blocks.field_150348_b))
                    	    	{
                    	    		/** Build from the kind of stone held in the inventory. */
                    	    		int stone = UtilInventory.findItem(this.inventory, Item.func_150898_a(Blocks.field_150348_b));
                    	    		if (stone < 0)
                    	    		{
                    	    			this.complain(world, "Doesn't know what kind of stone to use.");
                    	    			return;
                    	    		}
                    	    		ItemStack item = this.inventory.func_70301_a(stone).func_77946_l();
                    	    		item.field_77994_a = 1; // Only one at a time.
                    	    		ItemStack received = UtilInventory.findItemMetaWithMin(this.inventory, 2, item);
                    	    		if (received == null)
                    	    		{
                    	    			received = this.requestItem(world, pos, item);
                    	    		}
                    	    		if (received == null)
                    	    		{
                    	    			this.complainOnce(world, "Low on stone.");
                    	    			return;
                    	    		}
                    	    		world.func_175656_a(usePos, Block.func_149634_a(received.func_77973_b()).func_176203_a(received.func_77960_j()));
                    	    		ticktime -= PLAYER_TIME;
                    	    		if (ticktime <= 0.0F)
                    	    		{
                    	    			return; // Not finished
                    	    		}
                    	    	}
                    		}
                    		else if ((x - 4) % 16 == 0 || (x - 11) % 16 == 0)
                    		{
                    			/** Build gradually from stonebrick */
                    			if (!Block.func_149680_a(block, Blocks.field_150390_bg))
                    			{
                    				// Meta is first set from the column, 1 at x ≡ 4 and 0 at x ≡
                    				// 11. It is then overridden at the cell ends, to 2 at z ≡ 0
                    				// and to 3 at z ≡ 15. For x = 20 and z = 33 the result is 1;
                    				// for x = 20 and z = 32 it is 2.
                    				int meta;
                    				if ((x - 4) % 16 == 0)
                    				{
                    					meta = 1; // Stairs West
                    				}
                    				else
                    				{
                    					meta = 0; // Stairs East
                    				}
                    				if ((z - 0) % 16 == 0)
                    				{
                    					meta = 2; // Stairs South
                    				}
                    				else if ((z - 15) % 16 == 0)
                    				{
                    					meta = 3; // Stairs North
                    				}
                    				// Stairs already held are used first. Otherwise Recipes crafts
                    				// them, one is split off with func_77979_a, and any remainder
                    				// is added back to the inventory so the batch serves later
                    				// positions.
                    				ItemStack received = UtilInventory.findItem(this.inventory, new ItemStack(Item.func_150898_a(Blocks.field_150390_bg)));
	    	                    	if (received == null)
	    	                    	{
	        	                    	ItemStack output = Recipes.makeStonebrickStairsFromStonebrick(world, pos, this, this.inventory);
	        	                    	if (output != null)
	        	                    	{
	        		                    	received = output.func_77979_a(1);
	        		                    	if (output.field_77994_a > 0)
	        		                    	{
	        		                    		UtilInventory.addItemToInventory(this.inventory, output);
	        		                    	}
	        	                    	}
	    	                    	}
	                    	        if (received == null)
	                    	        {
	                    		        this.complainOnce(world, "Low on stone brick.");
	                    			    return;
	                    	        }
	                    	        // Stairs take the computed meta rather than the item's
	                    	        // metadata, which sets their orientation.
	                    	        world.func_175656_a(usePos, Block.func_149634_a(received.func_77973_b()).func_176203_a(meta));
	                    			ticktime -= PLAYER_TIME;
	                    			if (ticktime <= 0.0F)
	        			            {
	        			                return; // Not finished
	        			            }
                    			}
                    		}
                    		else if (x > this.xStart + 4 && x < this.xEnd - 4)
                    		{
                    			/** Build gradually from cobblestone slabs */
                    			if (!Block.func_149680_a(block, Blocks.field_150333_U))
                    			{
                    				// The slab strip depends on the box bounds. With xStart 0 and
                    				// xEnd 15 it covers x 5 to 10; x 0, 1, 14 and 15 are walls, 4
                    				// and 11 are stairs, and 2, 3, 12 and 13 fall to the
                    				// road-sides branch. Only slabs with metadata 3 are looked up.
                    				ItemStack received = UtilInventory.findItemMeta(this.inventory, new ItemStack(Item.func_150898_a(Blocks.field_150333_U), 1, 3));
	    	                    	if (received == null)
	    	                    	{
	        	                    	ItemStack output = Recipes.makeCobblestoneSlabFromCobblestone(world, pos, this, this.inventory);
	        	                    	if (output != null)
	        	                    	{
	        		                    	received = output.func_77979_a(1);
	        		                    	if (output.field_77994_a > 0)
	        		                    	{
	        		                    		UtilInventory.addItemToInventory(this.inventory, output);
	        		                    	}
	        	                    	}
	    	                    	}
	                    	        if (received == null)
	                    	        {
	                    		        this.complainOnce(world, "Low on cobblestone.");
	                    			    return;
	                    	        }
	                    	        world.func_175656_a(usePos, Block.func_149634_a(received.func_77973_b()).func_176203_a(received.func_77960_j()));
	                    			ticktime -= PLAYER_TIME;
	                    			if (ticktime <= 0.0F)
	        			            {
	        			                return; // Not finished
	        			            }
                    			}
                    		}
                    		else // Road sides
                    		{
                    		    // Because && binds tighter than ||, this is false only where z ≡ 0
                    		    // or 15 and x ≡ 3 or 12 modulo 16. Those four spots per cell get
                    		    // stairs, and every other side position gets dirt or sand. For x =
                    		    // 3, z = 16 the stairs branch runs; for x = 3, z = 17 the dirt
                    		    // branch does.
                    		    if ((z - 0) % 16 != 0 && (z - 15) % 16 != 0 ||
                        		    (x - 3) % 16 != 0 && (x - 12) % 16 != 0)
                    		    {
                    		    	// Side fill goes only into positions of material
                    		    	// field_151579_a; anything else already there is kept.
                    		    	if (world.func_180495_p(usePos).func_185904_a() == Material.field_151579_a)
                    		    	{
                    		    		/** Build gradually from dirt or sand (Only use dirt if available) */
                    		    		ItemStack received = UtilInventory.findItems(this.inventory, dirt, sand);
                    		    		// After the inventory lookup, dirt is requested before
                    		    		// sand, matching the order of the keys passed to
                    		    		// findItems.
                    		    		if (received == null)
                    		    		{
                    		    			received = this.requestItem(world, pos, dirt);
                    		    			if (received == null)
                    		    			{
                    		    				received = this.requestItem(world, pos, sand);
                    		    			}
                    		    		}
                    		    		if (received == null)
                    		    		{
                    		    			this.complainOnce(world, "Low on dirt or sand.");
                    		    			return;
                    		    		}
                    		    		// Dirt or sand is placed in its block's func_176223_P
                    		    		// state, ignoring the item's metadata.
                    		    		world.func_175656_a(usePos, Block.func_149634_a(received.func_77973_b()).func_176223_P());
                    		    		ticktime -= PLAYER_TIME;
                    		    		if (ticktime <= 0.0F)
                    		    		{
                    		    			return; // Not finished
                    		    		}
                    		    	}
                    		    }
                    		    else if (!Block.func_149680_a(block, Blocks.field_150390_bg))
                        		{
                    		    	/** Build gradually from stonebrick */
                    		    	ItemStack received = UtilInventory.findItem(this.inventory, new ItemStack(Item.func_150898_a(Blocks.field_150390_bg)));
                    		    	if (received == null)
                    		    	{
                    		    		ItemStack output = Recipes.makeStonebrickStairsFromStonebrick(world, pos, this, this.inventory);
                    		    		if (output != null)
                    		    		{
                    		    			received = output.func_77979_a(1);
                    		    			if (output.field_77994_a > 0)
                    		    			{
                    		    				UtilInventory.addItemToInventory(this.inventory, output);
                    		    			}
                    		    		}
                    		    	}
                    		    	if (received == null)
                    		    	{
                    		    		this.complainOnce(world, "Low on stone brick.");
                    		    		return;
                    		    	}
                    		    	// These side stairs get meta 1 at x ≡ 3 and 0 at x ≡ 12.
                    		    	world.func_175656_a(usePos, Block.func_149634_a(received.func_77973_b()).func_176203_a((x - 3) % 16 == 0 ? 1 : 0));
            	    			    ticktime -= PLAYER_TIME;
            	    			    if (ticktime <= 0.0F)
            			            {
            			                return; // Not finished
            			            }
                        		}
                    		}
                    	}
                    	else // East-West
                    	{
                    	    // East-West walls run along z ≡ 0, 1, 14 or 15 modulo 16.
                    	    if (z % 16 == 0 || (z - 1) % 16 == 0 ||
                        		(z - 14) % 16 == 0 || (z - 15) % 16 == 0)
                    	    {
                    	    	if (!Block.func_149680_a(block, Blocks.field_150348_b))
                    	    	{
                    	    		/** Build from the kind of stone held in the inventory. */
                    	    		int stone = UtilInventory.findItem(this.inventory, Item.func_150898_a(Blocks.field_150348_b));
                    	    		if (stone < 0)
                    	    		{
                    	    			this.complain(world, "Doesn't know what kind of stone to use.");
                    	    			return;
                    	    		}
                    	    		ItemStack item = this.inventory.func_70301_a(stone).func_77946_l();
                    	    		item.field_77994_a = 1; // Only one at a time.
                    	    		ItemStack received = UtilInventory.findItemMetaWithMin(this.inventory, 2, item);
                    	    		if (received == null)
                    	    		{
                    	    			received = this.requestItem(world, pos, item);
                    	    		}
                    	    		if (received == null)
                    	    		{
                    	    			this.complainOnce(world, "Low on stone.");
                    	    			return;
                    	    		}
                    	    		world.func_175656_a(usePos, Block.func_149634_a(received.func_77973_b()).func_176203_a(received.func_77960_j()));
                    	    		ticktime -= PLAYER_TIME;
                    	    		if (ticktime <= 0.0F)
                    	    		{
                    	    			return; // Not finished
                    	    		}
                    	    	}
                    		}
                    		else if ((z - 4) % 16 == 0 || (z - 11) % 16 == 0)
                    		{
                    		    /** Build gradually from stonebrick */
                    			if (!Block.func_149680_a(block, Blocks.field_150390_bg))
                    			{
                    		        // Meta is 3 at z ≡ 4 and 2 at z ≡ 11, overridden to 0 at x ≡ 0
                    		        // and to 1 at x ≡ 15. For z = 4 and x = 15 the result is 1.
                    		        int meta;
                    		    	if ((z - 4) % 16 == 0)
                    		    	{
                    		    		meta = 3; // Stairs North
                    		    	}
                    		    	else
                    		    	{
                    		    		meta = 2; // Stairs South
                    		    	}
                    		    	if ((x - 0) % 16 == 0)
                    		    	{
                    		    		meta = 0; // Stairs East
                    		    	}
                    		    	else if ((x - 15) % 16 == 0)
                    		    	{
                    		    		meta = 1; // Stairs West
                    		    	}
                    		    	ItemStack received = UtilInventory.findItem(this.inventory, new ItemStack(Item.func_150898_a(Blocks.field_150390_bg)));
	    	                    	if (received == null)
	    	                    	{
	        	                    	ItemStack output = Recipes.makeStonebrickStairsFromStonebrick(world, pos, this, this.inventory);
	        	                    	if (output != null)
	        	                    	{
	        		                    	received = output.func_77979_a(1);
	        		                    	if (output.field_77994_a > 0)
	        		                    	{
	        		                    		UtilInventory.addItemToInventory(this.inventory, output);
	        		                    	}
	        	                    	}
	    	                    	}
	                    	        if (received == null)
	                    	        {
	                    		        this.complainOnce(world, "Low on stone brick.");
	                    			    return;
	                    	        }
	                    	        world.func_175656_a(usePos, Block.func_149634_a(received.func_77973_b()).func_176203_a(meta));
	                    			ticktime -= PLAYER_TIME;
	                    			if (ticktime <= 0.0F)
	        			            {
	        			                return; // Not finished
	        			            }
                    			}
                    		}
                    		else if (z > this.zStart + 4 && z < this.zEnd - 4)
                    		{
                    			/** Build gradually from cobblestone slabs */
                    		    if (!Block.func_149680_a(block, Blocks.field_150333_U))
                    		    {
                    		    	// This strip is bounded by zStart and zEnd, with the same
                    		    	// four-block margin as the North-South case.
                    		    	ItemStack received = UtilInventory.findItemMeta(this.inventory, new ItemStack(Item.func_150898_a(Blocks.field_150333_U), 1, 3));
	    	                    	if (received == null)
	    	                    	{
	        	                    	ItemStack output = Recipes.makeCobblestoneSlabFromCobblestone(world, pos, this, this.inventory);
	        	                    	if (output != null)
	        	                    	{
	        		                    	received = output.func_77979_a(1);
	        		                    	if (output.field_77994_a > 0)
	        		                    	{
	        		                    		UtilInventory.addItemToInventory(this.inventory, output);
	        		                    	}
	        	                    	}
	    	                    	}
	                    	        if (received == null)
	                    	        {
	                    		        this.complainOnce(world, "Low on cobblestone.");
	                    			    return;
	                    	        }
	                    	        world.func_175656_a(usePos, Block.func_149634_a(received.func_77973_b()).func_176203_a(received.func_77960_j()));
	                    			ticktime -= PLAYER_TIME;
	                    			if (ticktime <= 0.0F)
	        			            {
	        			                return; // Not finished
	        			            }
                    		    }
                    		}
                    		else // Road sides
                    		{
                    		    // False only where x ≡ 0 or 15 and z ≡ 3 or 12 modulo 16; those
                    		    // spots get stairs.
                    		    if ((x - 0) % 16 != 0 && (x - 15) % 16 != 0 ||
                        		    (z - 3) % 16 != 0 && (z - 12) % 16 != 0)
                    		    {
                    		    	if (world.func_180495_p(usePos).func_185904_a() == Material.field_151579_a)
                    		    	{
                    		    		/** Build from dirt or sand */
                    		    		ItemStack received = UtilInventory.findItems(this.inventory, dirt, sand);
                    		    		if (received == null)
                    		    		{
                    		    			received = this.requestItem(world, pos, dirt);
                    		    			if (received == null)
                    		    			{
                    		    				received = this.requestItem(world, pos, sand);
                    		    			}
                    		    		}
                    		    		if (received == null)
                    		    		{
                    		    			this.complainOnce(world, "Low on dirt or sand.");
                    		    			return;
                    		    		}
                    		    		world.func_175656_a(usePos, Block.func_149634_a(received.func_77973_b()).func_176223_P());
                    		    		ticktime -= PLAYER_TIME;
                    		    		if (ticktime <= 0.0F)
                    		    		{
                    		    			return; // Not finished
                    		    		}
                    		    	}
                    		    }
                    		    else if (!Block.func_149680_a(block, Blocks.field_150390_bg))
                        		{
                    		    	/** Build gradually from stonebrick */
                    		    	ItemStack received = UtilInventory.findItem(this.inventory, new ItemStack(Item.func_150898_a(Blocks.field_150390_bg)));
                    		    	if (received == null)
                    		    	{
                    		    		ItemStack output = Recipes.makeStonebrickStairsFromStonebrick(world, pos, this, this.inventory);
                    		    		if (output != null)
                    		    		{
                    		    			received = output.func_77979_a(1);
                    		    			if (output.field_77994_a > 0)
                    		    			{
                    		    				UtilInventory.addItemToInventory(this.inventory, output);
                    		    			}
                    		    		}
                    		    	}
                    		    	if (received == null)
                    		    	{
                    		    		this.complainOnce(world, "Low on stone brick.");
                    		    		return;
                    		    	}
                    		    	// Meta 3 at z ≡ 3 and 2 at z ≡ 12.
                    		    	world.func_175656_a(usePos, Block.func_149634_a(received.func_77973_b()).func_176203_a((z - 3) % 16 == 0 ? 3 : 2));
            	    			    ticktime -= PLAYER_TIME;
            	    			    if (ticktime <= 0.0F)
            			            {
            			                return; // Not finished
            			            }
                        		}
                    		}
                    	}
                    }
                    else if (y >= pos.func_177956_o()) // Above founder block for lanterns and fences
                    {
                    	// Posts stand where x and z are each ≡ 3 or 12 modulo 16, four per cell,
                    	// and stop below yEnd. The top layer therefore always falls to the
                    	// clearing branch.
                    	if (y < this.yEnd && 
                    		((x - 3) % 16 == 0 || (x - 12) % 16 == 0) && 
                    		((z - 3) % 16 == 0 || (z - 12) % 16 == 0))
                    	{
                    		// The light sits at yEnd − 1, and fences fill from pos.y up to yEnd −
                    		// 2. With pos.y 64 and yEnd 68, fences go at 64 to 66 and the light at
                    		// 67.
                    		if (y == this.yEnd - 1) // Torches, Glowstone, or Sea Lanterns on top
                    		{
                			    // Any of the three light blocks counts as done, so a torch already
                			    // placed is never replaced by glowstone later.
                			    if (Block.func_149680_a(block, Blocks.field_150426_aN)
                			    	|| Block.func_149680_a(block, Blocks.field_180398_cJ)
                			    	|| Block.func_149680_a(block, Blocks.field_150478_aa))
                			    {
                			    	continue; // Lanterns already placed.
                			    }
                		    	/** Build gradually from anything (Only use glowstone or sealantern if available). */
                                ItemStack received = UtilInventory.findItems(this.inventory,
                                		                        glowstone, sealantern, torch);
        			            // Fallback order: held glowstone, sea lantern or torch; then
        			            // requests for glowstone and for sea lantern; last, torches
        			            // crafted from planks, with any remainder stored back.
        			            if (received == null)
        			            {
        			            	received = this.requestItem(world, pos, glowstone);
        			            	if (received == null) // Better than none - prioritize glowstone, then sealantern, then torches.
        			            	{
        			            	    received = this.requestItem(world, pos, sealantern);
        			            	    if (received == null)
        			                    {
        			            		    /** Try torches. */
        			            		    ItemStack output = Recipes.makeTorchesFromPlanks(world, pos, this, this.inventory);
        			            	        if (output != null)
        			            	        {
        			            		        received = output.func_77979_a(1);
        			            		        if (output.field_77994_a > 0)
        			            		        {
			                		         	    UtilInventory.addItemToInventory(this.inventory, output);
        			            		        }
        			            	        }
                                        }
        			            	}
        			            }
        	        		    if (received == null)
        	        		    {
        		    		        this.complainOnce(world, "Low on glowstone or sea lantern or torches.");
        		    			    return;
        	        		    }
        	        		    // Placed with metadata 0 whatever the received item's metadata is.
        	        		    world.func_175656_a(usePos, Block.func_149634_a(received.func_77973_b()).func_176203_a(0));
        	    			    ticktime -= PLAYER_TIME;
        	    			    if (ticktime <= 0.0F)
        			            {
        			                return; // Not finished
        			            }
                    		}
                    		else // Fences below torches
                    		{
                    		    // Any BlockFence instance counts as placed, whatever its wood.
                    		    if (block instanceof BlockFence)
                			    {
                			    	continue; // Fences already placed.
                			    }
                		    	/** Build gradually from anything (Only use fences if available) */
                                ItemStack received = UtilInventory.findItems(this.inventory,
                                		                        oakFence, spruceFence,
                                		                        birchFence, acaciaFence);
        			            // Fences are never requested. When none are held, crafting from
        			            // planks is the only source.
        			            if (received == null)
        			            {
        			            	/** Try fences */
        			            	ItemStack output = Recipes.makeFenceFromPlanks(world, pos, this, this.inventory);
        			            	if (output != null)
        			            	{
        		                    	received = output.func_77979_a(1);
        		                    	if (output.field_77994_a > 0)
        		                    	{
                		         	        UtilInventory.addItemToInventory(this.inventory, output);
        		                    	}
        			            	}
        			            }
        	        		    if (received == null)
        	        		    {
        		    		        this.complainOnce(world, "Low on fence or planks.");
        		    			    return;
        	        		    }
        	        		    world.func_175656_a(usePos, Block.func_149634_a(received.func_77973_b()).func_176203_a(received.func_77960_j()));
        	    			    ticktime -= PLAYER_TIME;
        	    			    if (ticktime <= 0.0F)
        			            {
        			                return; // Not finished
        			            }
                    		}
                    	}
                    	else if (!world.func_175623_d(usePos))
                    	{
                			// Every other position in the upper layers that func_175623_d does not
                			// report as empty is removed, at 1.0 per block rather than
                			// PLAYER_TIME.
                			world.func_175655_b(usePos, false); // Just clear away extraneous blocks
                			ticktime -= 1.0F;
                			if (ticktime <= 0.0F)
        			        {
        			            return; // Not finished
        			        }
                		}
                	}
                }
            }
        }
        // Reached only when the scan passes the last position without running out of budget or
        // material.
        this.complainOnce(world, "Road finished!");
    }
}
