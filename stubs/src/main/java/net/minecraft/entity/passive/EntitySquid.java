// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.entity.passive;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntitySquid extends net.minecraft.entity.EntityLiving
{
    public EntitySquid(World world) { super(world, 10F); }

    @Override
    protected void dropLoot()
    {
        entityDropItem(new ItemStack(Items.field_151100_aR, 1, 0));
    }
}
