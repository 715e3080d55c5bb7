// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** A growing age below 0 is a child; in love counts down from 600. */
public abstract class EntityAnimal extends EntityLiving
{
    private int growingAge;
    private int inLove;

    public EntityAnimal(World world, float maxHealth) { super(world, maxHealth); }

    public int func_70874_b() { return growingAge; }

    public void setGrowingAge(int age) { growingAge = age; }

    public void func_146082_f(EntityPlayer player) { inLove = 600; }

    public boolean func_70880_s() { return inLove > 0; }
}
