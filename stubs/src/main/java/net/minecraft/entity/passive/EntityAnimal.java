// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.AxisAlignedBB;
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

    /** One tick: the growing age moves toward 0, love counts down, and an adult in love mates with one of its kind within 8 blocks. */
    public void onLivingUpdate()
    {
        growingAge -= Integer.signum(growingAge);
        if (growingAge != 0) inLove = 0;
        if (inLove > 0) --inLove;
        if (!func_70880_s()) return;
        AxisAlignedBB near = new AxisAlignedBB(field_70165_t - 8, posY - 8, field_70161_v - 8, field_70165_t + 8, posY + 8, field_70161_v + 8);
        for (EntityAnimal mate : worldObj.func_72872_a(getClass(), near))
            if (mate != this && mate.growingAge == 0 && mate.func_70880_s())
            {
                try
                {
                    EntityAnimal child = getClass().getConstructor(World.class).newInstance(worldObj);
                    child.setGrowingAge(-24000);
                    child.setPosition(field_70165_t, posY, field_70161_v);
                    worldObj.func_72838_d(child);
                }
                catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
                growingAge = mate.growingAge = 6000;
                inLove = mate.inLove = 0;
                return;
            }
    }
}
