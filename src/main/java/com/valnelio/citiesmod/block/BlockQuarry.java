package com.valnelio.citiesmod.block;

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

/**
 * Digs its region from the top layer down and never touches the founder's own column.
 */
public class BlockQuarry extends BlockFounder {

	private static final float PLAYER_TIME = 0.45F;

	private static final float TICK_TIME = 68.27F;
	
	public BlockQuarry() {
		
		super(4, -12, 32);
	}

	@Override
	public void func_180645_a(World world, BlockPos pos, IBlockState state, Random rand) {
		
		//Do generic processes.
		super.func_180645_a(world, pos, state, rand);
		
		//Pick up any dropped items around.
		gatherDrops(world);
		
		//Only work during the day.
		if(world.func_72820_D()%24000>=12000)
			return;
		
		//Must eat to work.
		if(chance<=ONCEPERDAY_CHANCE)
			if(!eat(world, pos, 2, 0))
				return;
		
		//No room left in the inventory.
		if(UtilInventory.isSlotsFull(inventory))
			return;
		
		// Each tick has a time budget. Replaceable blocks cost 0.45, and other blocks cost more
		// depending on hardness and tool.
		digQuarry(world,pos,TICK_TIME);
	}

	private void digQuarry(World world, BlockPos pos, float amount) {
		
		if(amount<=0)
			return;
		
		//From top layer down...
		for(int y=yEnd;y>=yStart;y--)
		for(int x=xStart;x<=xEnd;x++)
		for(int z=zStart;z<=zEnd;z++) {
			//Leave the center column.
			if(x==pos.func_177958_n()&&z==pos.func_177952_p())
				continue;
			
			BlockPos blockPos=new BlockPos(x,y,z);
			
			//Skip air blocks.
			if(world.func_175623_d(blockPos))
				continue;
			
			Block block=world.func_180495_p(blockPos).func_177230_c();
			
			//Can't dig flowing water.
			if(Block.func_149680_a(block, Blocks.field_150355_j) || Block.func_149680_a(block, Blocks.field_150358_i)) {
				// Water halts all digging for this tick rather than being skipped.
				complainOnce(world,"Miners are stumped by liquid substance at level "+y);
				return;
			}
			
			//Instantly remove replaceable blocks.
			if(block.func_176200_f(world, blockPos)) {
				// Replaceable blocks are removed without drops.
				world.func_175655_b(blockPos,false);
				
				//Adjust the amount remaining.
				amount-=PLAYER_TIME;
				
				if(amount<=0)
					return;
				
			//Find proper tool.
			} else {
				
				Item toolPrim = null;
				Item toolAlt = null;
				
				//Dirt family
				if(Block.func_149680_a(block,Blocks.field_150346_d)
				|| Block.func_149680_a(block,Blocks.field_150349_c)
				|| Block.func_149680_a(block,Blocks.field_150351_n)
				|| Block.func_149680_a(block,Blocks.field_150354_m)
				|| Block.func_149680_a(block,Blocks.field_150435_aG)) {
					toolPrim=Items.field_151037_a;
					toolAlt=Items.field_151051_r;
				
				//Stone family
				} else if(Block.func_149680_a(block,Blocks.field_150348_b)
				|| Block.func_149680_a(block,Blocks.field_150322_A)
				|| Block.func_149680_a(block,Blocks.field_150365_q)
				|| Block.func_149680_a(block,Blocks.field_150366_p)
				|| Block.func_149680_a(block,Blocks.field_150369_x)
				|| Block.func_149680_a(block,Blocks.field_150405_ch)
				|| Block.func_149680_a(block,Blocks.field_150406_ce)) {
					toolPrim=Items.field_151035_b;
					toolAlt=Items.field_151050_s;
				
				//Ores that only take the primary tool.
				} else if(Block.func_149680_a(block,Blocks.field_150482_ag)
				|| Block.func_149680_a(block,Blocks.field_150412_bA)
				|| Block.func_149680_a(block,Blocks.field_150352_o)
				|| Block.func_149680_a(block,Blocks.field_150450_ax)) {
					toolPrim=Items.field_151035_b;
				}
				
				//Unknown family
				if(toolPrim==null&&toolAlt==null) {
					//Notify and stop if it's deep enough to be interesting.
					if(y<pos.func_177956_o()-1) {
						complainOnce(world,"Miners have uncovered a mystery at level "+y+". "+new ItemStack(Item.func_150898_a(block)).func_82833_r());
						return;
					}
					continue;
				}
				
				int found=-1;
				
				//Try to find proper tool in chest.
				if((found=UtilInventory.findItem(inventory,toolPrim))<0&&toolAlt!=null)
					found=UtilInventory.findItem(inventory,toolAlt);
				
				//If there isn't a proper tool, try to buy one.
				if(found<0) {
					ItemStack received=null;
					//Try requesting primary first.
					if((received=requestItem(world, pos, new ItemStack(toolPrim)))==null&&toolAlt!=null)
						//Try requesting some alternates.
						received=requestItem(world, pos, new ItemStack(toolAlt));
					
					if(received!=null) {
						//Add tool to inventory.
						UtilInventory.addItemToInventory(inventory,received);
						//Find the new tool.
						found=UtilInventory.findItem(inventory,received.func_77973_b());
					}
				}
				
				//If there is still nothing found, stop here.
				if(found<0) {
					complainOnce(world,"Miners wondering how to dig without tools.");
					return;
				}
				
				// The slot holds the primary or alternate item found above, and the cast requires
				// it to be an ItemTool.
				ItemTool tool=(ItemTool)inventory.func_70301_a(found).func_77973_b();
				//Time scales with block hardness and is divided by tool efficiency.
				float time=world.func_180495_p(blockPos).func_185887_b(world, blockPos)*1.5F/tool.func_150913_i().func_77998_b();
				
				//Add basic player time.
				time+=PLAYER_TIME;
				
				//Wear the tool.
				if(inventory.func_70301_a(found).func_96631_a(1, world.field_73012_v))
					inventory.func_70298_a(found, 1);
				
				//Collect the drops.
				world.func_175655_b(blockPos,true);
				
				//Adjust the amount remaining.
				amount-=time;
				
				if(amount<=0)
					return;
			}
		}
		
		//Nothing left to dig.
		complainOnce(world,"Quarry exausted!");
	}
}
