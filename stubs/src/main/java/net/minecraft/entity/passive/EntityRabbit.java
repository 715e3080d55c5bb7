// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.entity.passive;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityRabbit extends EntityAnimal
{
    public EntityRabbit(World world) { super(world, 3F); }

    @Override
    protected void dropLoot()
    {
        entityDropItem(new ItemStack(Items.field_179555_bs));
        entityDropItem(new ItemStack(Items.field_179558_bo));
    }
}
