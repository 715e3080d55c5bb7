// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase
{
    private boolean leashed;

    public EntityLiving(World world, float maxHealth) { super(world, maxHealth); }

    public boolean func_110167_bD() { return leashed; }

    public void setLeashed(boolean leashed) { this.leashed = leashed; }
}
