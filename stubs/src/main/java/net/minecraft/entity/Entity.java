// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class Entity
{
    public World worldObj;
    public double field_70165_t, posY, field_70161_v;
    public float field_70177_z, field_70125_A;
    public boolean isDead;
    protected float width = 0.6F, height = 1.8F;
    private String customName = "";
    private final List<Entity> passengers = new ArrayList<Entity>();

    public Entity(World world) { this.worldObj = world; }

    public void setPosition(double x, double y, double z)
    {
        field_70165_t = x;
        posY = y;
        field_70161_v = z;
    }

    public AxisAlignedBB getEntityBoundingBox()
    {
        return new AxisAlignedBB(field_70165_t - width / 2, posY, field_70161_v - width / 2, field_70165_t + width / 2, posY + height, field_70161_v + width / 2);
    }

    public void func_174828_a(BlockPos pos, float yaw, float pitch)
    {
        setPosition(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5);
        field_70177_z = yaw;
        field_70125_A = pitch;
    }

    public double func_70092_e(double x, double y, double z)
    {
        double dx = field_70165_t - x, dy = posY - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public EnumFacing func_174811_aO() { return EnumFacing.func_176731_b((int) Math.floor(field_70177_z * 4.0F / 360.0F + 0.5D) & 3); }

    public boolean func_145818_k_() { return !customName.isEmpty(); }

    public void setCustomNameTag(String name) { customName = name; }

    public boolean func_184207_aI() { return !passengers.isEmpty(); }

    /**
     * Only adds this entity to the vehicle's passengers; the game's startRiding also checks the
     * pair, records the vehicle on the rider and returns whether it mounted.
     */
    public void startRiding(Entity vehicle) { vehicle.passengers.add(this); }

    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    public void setDead() { isDead = true; }
}
