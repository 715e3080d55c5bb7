// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.entity.passive;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityCow extends EntityAnimal
{
    public EntityCow(World world) { super(world, 10F); }

    @Override
    protected void dropLoot()
    {
        entityDropItem(new ItemStack(Items.field_151116_aA));
        entityDropItem(new ItemStack(Items.field_151082_bd));
    }
}
