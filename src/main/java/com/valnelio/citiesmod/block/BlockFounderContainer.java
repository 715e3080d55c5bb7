/*
 * Block base that owns a TileEntityFounder. A new one is created for each placed block, and the
 * block renders as a normal model. When a player uses the block on the server, the tile entity's
 * inventory screen opens. When the block breaks, its contents spill into the world. At placement,
 * a renamed item's name is copied onto the new tile entity.
 */
package com.valnelio.citiesmod.block;

import com.valnelio.citiesmod.CitiesMod;
import com.valnelio.citiesmod.tileentity.TileEntityFounder;

import javax.annotation.Nullable;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockFounderContainer extends BlockContainer
{

	public BlockFounderContainer(Material material)
	{
		super(material);
		 func_149647_a(CitiesMod.citiesTab);
	}

	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
    {
        // BlockContainer otherwise returns an invisible render type, so MODEL is what makes the
        // block draw.
        return EnumBlockRenderType.MODEL;
    }
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
    {
		return new TileEntityFounder();
    }
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn,
			EnumHand hand, @Nullable ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ)
	{
        // The client only reports the click as handled; the server side opens the screen.
        if (worldIn.field_72995_K)
        {
            return true;
        }
        else
        {
            TileEntity tileentity = worldIn.func_175625_s(pos);

            if (tileentity instanceof TileEntityFounder)
            {
                playerIn.func_71007_a((TileEntityFounder)tileentity);
            }

            return true;
        }
	}

	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		TileEntity tileentity = worldIn.func_175625_s(pos);

		if (tileentity instanceof IInventory)
		{
			// Spills every slot into the world. This must run before super, which removes the tile
			// entity and its contents.
			InventoryHelper.func_180175_a(worldIn, pos, (IInventory) tileentity);
		}

		super.func_180663_b(worldIn, pos, state);
	}

	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state,
			EntityLivingBase placer, ItemStack stack)
	{
		// Only renamed stacks pass a name on; unnamed ones leave the tile entity's default.
		if (stack.func_82837_s())
		{
			TileEntity tileentity = worldIn.func_175625_s(pos);

			if (tileentity instanceof TileEntityFounder)
			{
				((TileEntityFounder) tileentity).setCustomName(stack.func_82833_r());
			}
		}
	}

}
