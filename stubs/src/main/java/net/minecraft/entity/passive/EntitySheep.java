// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.entity.passive;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntitySheep extends EntityAnimal
{
    public EntitySheep(World world) { super(world, 8F); }

    @Override
    protected void dropLoot()
    {
        entityDropItem(new ItemStack(Blocks.field_150325_L));
        entityDropItem(new ItemStack(Items.field_179561_bm));
    }
}
