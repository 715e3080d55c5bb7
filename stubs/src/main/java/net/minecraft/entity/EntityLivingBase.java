// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.entity;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/** Takes damage; at 0 health it dies, drops its loot and leaves the world. */
public abstract class EntityLivingBase extends Entity
{
    private float health;

    public EntityLivingBase(World world, float maxHealth)
    {
        super(world);
        health = maxHealth;
    }

    public float getHealth() { return health; }

    @Override
    public boolean func_70097_a(DamageSource source, float amount)
    {
        if (isDead || health <= 0) return false;
        health -= amount;
        if (health <= 0)
        {
            dropLoot();
            worldObj.func_72900_e(this);
        }
        return true;
    }

    protected void dropLoot() { }

    protected void entityDropItem(ItemStack stack)
    {
        worldObj.func_72838_d(new EntityItem(worldObj, field_70165_t, posY, field_70161_v, stack));
    }
}
