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

public class BlockOffice extends BlockBuilding {

	private static final int MIN_INVEST = 1000;
	
	public BlockOffice() {
		
		super(15, -1, 8, MIN_INVEST, 2);
		
		//Likely items to sell.
		trades.add(Items.field_151014_N);
		trades.add(Items.field_151174_bG);
		trades.add(Items.field_151172_bF);
		trades.add(Items.field_151120_aE);
		trades.add(Item.func_150898_a(Blocks.field_150364_r));				//Log
		trades.add(Item.func_150898_a(Blocks.field_150363_s));
		trades.add(Items.field_151034_e);
		trades.add(Item.func_150898_a(Blocks.field_150345_g));
		trades.add(Items.field_179561_bm);
		trades.add(Items.field_179558_bo);
		trades.add(Items.field_151076_bf);
		trades.add(Items.field_151147_al);
		trades.add(Items.field_151082_bd);
		trades.add(Items.field_151115_aP);
		trades.add(Items.field_151110_aK);
		trades.add(Items.field_151008_G);
		trades.add(Items.field_151044_h);
		trades.add(Item.func_150898_a(Blocks.field_150346_d));				//Dirt
		trades.add(Item.func_150898_a(Blocks.field_150351_n));
		trades.add(Item.func_150898_a(Blocks.field_150354_m));				//Sand
		trades.add(Item.func_150898_a(Blocks.field_150347_e));
		trades.add(Items.field_151007_F);
		trades.add(Items.field_151145_ak);
		trades.add(Item.func_150898_a(Blocks.field_150327_N));
		trades.add(Item.func_150898_a(Blocks.field_150328_O));
		trades.add(Item.func_150898_a(Blocks.field_150338_P));
		trades.add(Item.func_150898_a(Blocks.field_150337_Q));
		trades.add(Items.field_151119_aD);
		trades.add(Item.func_150898_a(Blocks.field_150434_aF));
		trades.add(Items.field_179555_bs);
	}

	@Override
	public void func_180645_a(World world, BlockPos pos, IBlockState state, Random rand) {
		
		//Do generic processes.
		super.func_180645_a(world, pos, state, rand);
		
		// The chest is looked up again on every tick during the scan in build. It stays null if no
		// chest is found on the founder's level.
		chest = null;
		
		// Work budget for one tick. Every block placed below costs 1.6, so one call places at most
		// 43 blocks (68.27 - 42 × 1.6 = 1.07 is still above 0, and the 43rd placement takes it
		// below 0).
		//Build office.
		boolean done=build(world,pos,TICK_TIME);
		
		//Do well?
		if(chance<=ONCEPERDAY_CHANCE) {
			if(!done) {
				if(coinPouch!=null&&coinPouch.func_82838_A()<MIN_INVESTMENT) {
					//TODO if low on gold, demand low tax rate.
				}
				//Drum up some investment.
				collectInvestment(world,pos,MIN_INVESTMENT);
			}
			
			//Eat?
			if(!eat(world, pos, MIN_COMMUNITY, 0))
				return;
		}
		
		//Want to establish a shop yet?
		if(done) {
			//Sell things in inventory.
			sellGoods(world,pos);
			//Buy things for shop inventory.
			buyGoods(world, pos);
			//TODO if inventory low, ask for subsidy, or petition for tax rate increase.
		}
	}
	
	/**
	 * Scans the whole volume bottom-up (y, then x, then z) and places whatever is still missing.
	 * Every call restarts from yStart, and finished spots pass their "not yet" checks. Returns
	 * false on running out of budget or material. Returns true only when a full pass found nothing
	 * left to place.
	 */
	private boolean build(World world, BlockPos pos, float amount) {
		
		// Stays -1 until a plank type is chosen. It is then reused for every floor, ceiling and
		// plank spot so they all match.
		int woodType=-1;
		
		for(int y=yStart;y<=yEnd;y++)
		for(int x=xStart;x<=xEnd;x++)
		for(int z=zStart;z<=zEnd;z++) {
			
			BlockPos blockPos=new BlockPos(x,y,z);
			Block block=world.func_180495_p(blockPos).func_177230_c();
			
			//Don't destroy the founder!
			if(block instanceof BlockFounder)
				continue;
			
			//Save this location for a chest?
			if(y==pos.func_177956_o()) {
				// Only the first chest met on the founder's own level is kept.
				if(chest==null&&Block.func_149680_a(block,Blocks.field_150486_ae))
					chest=(TileEntityChest) world.func_175625_s(blockPos);
			}
			
			//Corridor/stairs
			if(x==xStart+3||x==xStart+4||z==zStart+3||z==zStart+4) {
				//Clearance from door.
				if(y==yStart+1||y==yStart+2)
					continue;
				//Border
				if(y==yStart+3&&(x==xStart||x==xEnd||z==zStart||z==zEnd)) {
					//No stairs yet?
					if(!Block.func_149680_a(block,Blocks.field_150390_bg)) {
						
						//Compensate for positions that make nice stairs
						//and calculate direction from corner.
						int dir=2;
						// The facing is picked from the position within each 16-block period
						// (offsets 0, 7, 8 or 15). Comparing the difference with 0 also works for
						// negative coordinates, where Java's % gives negative remainders.
						if((x-15)%16==0||(x-7)%16==0) dir=1;
						else if(x%16==0||(x-8)%16==0) dir=0;
						else if((z-15)%16==0||(z-7)%16==0) dir=3;
						
						// Stairs already held are used first. Crafting is tried only when none are
						// held.
						ItemStack received=UtilInventory.findItem(inventory,new ItemStack(Item.func_150898_a(Blocks.field_150390_bg)));
						//If not in private inventory, maybe try to convert some.
						if(received==null) {
							ItemStack stack = Recipes.makeStonebrickStairsFromStonebrick(world, pos, this, inventory);
							if(stack!=null) {
								// Only one crafted stair goes into this spot; the rest of the
								// crafted stack is put back into the inventory.
								received=stack.func_77979_a(1);
								if(stack.field_77994_a>0)
									UtilInventory.addItemToInventory(inventory, stack);
							}
						}
						
						//TODO try to buy stairs if all else fails.
						
						//If there are none, stop here.
						if(received==null) {
							complainOnce(world,"Low on stone brick.");
							// Returning here leaves the rest of the pass for a later tick, which
							// starts the scan again from the bottom.
							return false;
						}
						//TODO use different amount depending on difficulty?
						world.func_175656_a(blockPos,Blocks.field_150390_bg.func_176203_a(4|dir));
						amount-=PLAYER_TIME;
						if(amount<=0)
							return false;
					}
				}
			}
			
			//Border
			if(x>=xStart+1&&x<=xEnd-1&&z>=zStart+1&&z<=zEnd-1) {
				//Edge
				if(x==xStart+1||x==xEnd-1||z==zStart+1||z==zEnd-1) {
					//Top or pillar.
					if((yEnd-y)%4==0||y<yStart+4||(x-6)%16==0||(x-9)%16==0||(z-6)%16==0||(z-9)%16==0||((x==xStart+1||x==xEnd-1)&&(z==zStart+1||z==zEnd-1))) {
						//Not slab yet?
						if(!Block.func_149680_a(block,Blocks.field_150334_T)&&!Block.func_149680_a(block,Blocks.field_150373_bw)) {
							
							//Use stone slab color, and fallback on wood slab color.
							int stone=UtilInventory.findItem(inventory,Item.func_150898_a(Blocks.field_150333_U));
							// Slots that hold stone or wood slabs. Stone is preferred, and wood is
							// used only when no stone slab is held.
							int wood=UtilInventory.findItem(inventory,Item.func_150898_a(Blocks.field_150376_bx));
							if(stone<0&&wood<0) {
								complain(world,"Doesn't know what kind of slab to use.");
								return false;
							}
							if(stone<0) stone=wood;
							
							// Copied so that setting the count to 2 only changes this template and
							// not the stack in the inventory.
							ItemStack item=inventory.func_70301_a(stone).func_77946_l();
							item.field_77994_a=2;
							
							ItemStack received=UtilInventory.findItemMetaWithMin(inventory, 3, item);
							//If there isn't enough in inventory, try to whip up extra.
							if(received==null) {
								ItemStack stack = Recipes.makeSlabsFromBlocks(world, pos, item.func_77973_b(), item.func_77960_j(), this, inventory);
								if(stack!=null) {
									// Two crafted slabs are taken, matching the template count;
									// the rest go back into the inventory.
									received=stack.func_77979_a(2);
									if(stack.field_77994_a>0)
										UtilInventory.addItemToInventory(inventory, stack);
								}
							}
							
							//TODO try to buy slab if all else fails.
							
							//If there is still none, stop here.
							if(received==null) {
								complainOnce(world,"Low on "+item.func_82833_r());
								return false;
							}
							
							//TODO use different amount depending on difficulty?
							if(item.func_77973_b()==Item.func_150898_a(Blocks.field_150333_U))
								world.func_175656_a(blockPos,Blocks.field_150334_T.func_176203_a(item.func_77960_j()));
							else
								world.func_175656_a(blockPos,Blocks.field_150373_bw.func_176203_a(item.func_77960_j()));
							amount-=PLAYER_TIME;
							if(amount<=0)
								return false;
						}
					//Wall
					}else {
						//No glass yet?
						if(world.func_180495_p(blockPos).func_185904_a()==Material.field_151579_a) {
							//Use colored glass panes only and match glass type.
							int found=UtilInventory.findItem(inventory,Item.func_150898_a(Blocks.field_150399_cn));
							if(found<0) {
								complain(world,"Doesn't know what kind of stained galss to use.");
								return false;
							}
							
							// Copied so the count change does not touch the inventory stack. The
							// pane colour is the one found in the first matching slot.
							ItemStack item=inventory.func_70301_a(found).func_77946_l();
							item.field_77994_a=1;
							
							ItemStack received=UtilInventory.findItemMetaWithMin(inventory, 2, item);
							//If there isn't enough in inventory, try to buy more.
							if(received==null) {
								received=requestItem(world, pos, item);
							}
							
							//If there is still none, stop here.
							if(received==null) {
								complainOnce(world,"Low on stained glass.");
								return false;
							}

							//TODO use different amount depending on difficulty?
							world.func_175656_a(blockPos,Blocks.field_150399_cn.func_176203_a(received.func_77960_j()));
							amount-=PLAYER_TIME;
							if(amount<=0)
								return false;
						}
					}
				}
					
				//Inside
				if(x>=xStart+2&&x<=xEnd-2&&z>=zStart+2&&z<=zEnd-2) {
					//Floor
					if(y==yStart) {
						//No wood yet?
						if(!Block.func_149680_a(block,Blocks.field_150344_f)) {
							//Need to get type the first time.
							if(woodType<0) {
								// The first plank slot found decides the wood type for the whole
								// build.
								int found=UtilInventory.findItem(inventory,Item.func_150898_a(Blocks.field_150344_f));
								if(found<0) {
									complain(world,"Doesn't know what kind of wood planks to use.");
									return false;
								}
								ItemStack item=inventory.func_70301_a(found);
								woodType=item.func_77960_j();
							}
							
							ItemStack received=UtilInventory.findItemMetaWithMin(inventory, 2, new ItemStack(Item.func_150898_a(Blocks.field_150344_f),1,woodType));
							//If there isn't any private, try to buy more.
							if(received==null) {
								received=requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150344_f),1,woodType));
							}

							//If there is still none, stop here.
							if(received==null) {
								complainOnce(world,"Low on wood planks.");
								return false;
							}
							
							//TODO use different amount depending on difficulty?
							world.func_175656_a(blockPos,Blocks.field_150344_f.func_176203_a(woodType));
							amount-=PLAYER_TIME;
							if(amount<=0)
								return false;
						}else if(woodType<0)
							//Save the same wood type for the ceiling.
							woodType=block.func_176201_c(world.func_180495_p(blockPos));
					//Ladder column.
					}else if(((x-5)%16==0||(x-10)%16==0)&&((z-5)%16==0||(z-10)%16==0)){
						//No ladder yet?
						if(!Block.func_149680_a(block,Blocks.field_150468_ap)) {
							
							ItemStack received=UtilInventory.findItem(inventory,new ItemStack(Item.func_150898_a(Blocks.field_150468_ap)));
							//If not in private inventory, maybe try to convert some.
							if(received==null) {
								ItemStack stack = Recipes.makeLaddersFromPlanks(world, pos, this, inventory);
								if(stack!=null) {
									received=stack.func_77979_a(1);
									if(stack.field_77994_a>0)
										UtilInventory.addItemToInventory(inventory, stack);
								}
							}
							
							//TODO try to buy ladders if all else fails.
							
							//If there are none, stop here.
							if(received==null) {
								complainOnce(world,"Low on ladders or planks.");
								return false;
							}
							//Build ladder with matching direction.
							//TODO use different amount depending on difficulty?
							world.func_175656_a(blockPos,Blocks.field_150468_ap.func_176203_a((z-10)%16==0?3:2));
							amount-=PLAYER_TIME;
							if(amount<=0)
								return false;
						}
					//Upper tiers.
					}else {
						//Check for second story or ceiling.
						if((yEnd-y)%4==0) {
							//Check for windows.
							if(((x-4)%16==0||(x-11)%16==0)&&((z-3)%16==0||(z-12)%16==0)) {
								//No glass yet?
								if(!Block.func_149680_a(block,Blocks.field_150359_w)&&
								   !Block.func_149680_a(block,Blocks.field_150426_aN)&&
								   !Block.func_149680_a(block,Blocks.field_150478_aa)) {
									
									//Top window is plain glass.
									//Others have a good chance of being lit.
									Item item;
									// The top level always gets plain glass. Lower windows get the
									// lit block with probability 0.25.
									if(y==yEnd)
										item=Item.func_150898_a(Blocks.field_150359_w);
									else if(world.field_73012_v.nextFloat()<0.25F)
										item=Item.func_150898_a(Blocks.field_150426_aN);
									else
										item=Item.func_150898_a(Blocks.field_150359_w);
									
									ItemStack received=UtilInventory.findItem(inventory,new ItemStack(item));
									if(received==null) {
										//Try to buy glass.
										received=requestItem(world, pos, new ItemStack(item));
										
										//Use torches instead?
										if(received==null&&item==Item.func_150898_a(Blocks.field_150426_aN)) {
											item=Item.func_150898_a(Blocks.field_150478_aa);
											received=UtilInventory.findItem(inventory,new ItemStack(item));
											//Make torches?
											if(received==null) {
												ItemStack stack = Recipes.makeTorchesFromPlanks(world, pos, this, inventory);
												if(stack!=null) {
													received=stack.func_77979_a(1);
													if(stack.field_77994_a>0)
														UtilInventory.addItemToInventory(inventory, stack);
												}
											}
										}
									}
									
									//If there are none, stop here.
									if(received==null) {
										complainOnce(world,"Low on "+new ItemStack(item).func_82833_r());
										return false;
									}
									//TODO use different amount depending on difficulty?
									world.func_175656_a(blockPos,Block.func_149634_a(item).func_176203_a(item==Item.func_150898_a(Blocks.field_150478_aa)?3:0));
									amount-=PLAYER_TIME;
									if(amount<=0)
										return false;
								}
							//No windows.
							}else {
								//No floor yet?
								if(!Block.func_149680_a(block,Blocks.field_150344_f)) {
									//Need to get type the first time.
									if(woodType<0) {
										int found=UtilInventory.findItem(inventory,Item.func_150898_a(Blocks.field_150344_f));
										if(found<0) {
											complain(world,"Doesn't know what kind of wood planks to use.");
											return false;
										}
										ItemStack item=inventory.func_70301_a(found);
										woodType=item.func_77960_j();
									}
									
									ItemStack received=UtilInventory.findItemMetaWithMin(inventory, 2, new ItemStack(Item.func_150898_a(Blocks.field_150344_f),1,woodType));
									//If there isn't any private, try to buy more.
									if(received==null) {
										received=requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150344_f),1,woodType));
									}

									//If there is still none, stop here.
									if(received==null) {
										complainOnce(world,"Low on wood planks.");
										return false;
									}
									
									//TODO use different amount depending on difficulty?
									world.func_175656_a(blockPos,Blocks.field_150344_f.func_176203_a(woodType));
									amount-=PLAYER_TIME;
									if(amount<=0)
										return false;
								}
							}
						//Planks just above each lower window.
						}else if(y!=yEnd&&y>yStart+1&&(yEnd+1-y)%4==0
								&&((x-4)%16==0||(x-11)%16==0)&&((z-3)%16==0||(z-12)%16==0)
								&&!Block.func_149680_a(block,Blocks.field_150344_f)) {
							//Need to get type the first time.
							if(woodType<0) {
								int found=UtilInventory.findItem(inventory,Item.func_150898_a(Blocks.field_150344_f));
								if(found<0) {
									complain(world,"Doesn't know what kind of wood planks to use.");
									return false;
								}
								ItemStack item=inventory.func_70301_a(found);
								woodType=item.func_77960_j();
							}
							
							ItemStack received=UtilInventory.findItemMetaWithMin(inventory, 2, new ItemStack(Item.func_150898_a(Blocks.field_150344_f),1,woodType));
							//If there isn't any private, try to buy more.
							if(received==null) {
								received=requestItem(world, pos, new ItemStack(Item.func_150898_a(Blocks.field_150344_f),1,woodType));
							}

							//If there is still none, stop here.
							if(received==null) {
								complainOnce(world,"Low on wood planks.");
								return false;
							}
							
							world.func_175656_a(blockPos,Blocks.field_150344_f.func_176203_a(woodType));
							amount-=PLAYER_TIME;
							if(amount<=0)
								return false;
						}
					}
				}
			}
		}
		
		// Reached only when the whole volume was scanned without running out of budget or
		// material.
		return true;
	}
}
