// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.entity.passive;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityHorse extends EntityAnimal
{
    public EntityHorse(World world) { super(world, 20F); }

    @Override
    protected void dropLoot()
    {
        entityDropItem(new ItemStack(Items.field_151116_aA));
    }
}
