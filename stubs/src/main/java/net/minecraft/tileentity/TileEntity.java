// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity
{
    private static final Map<String, Class<? extends TileEntity>> ID_TO_CLASS = new HashMap<String, Class<? extends TileEntity>>();
    private static final Map<Class<? extends TileEntity>, String> CLASS_TO_ID = new HashMap<Class<? extends TileEntity>, String>();

    public World field_145850_b;
    public BlockPos field_174879_c = new BlockPos(0, 0, 0);

    /**
     * Only these three ids are registered, unlike the game, which maps every vanilla tile entity.
     */
    static
    {
        addMapping(TileEntityChest.class, "Chest");
        addMapping(TileEntityFurnace.class, "Furnace");
        addMapping(TileEntityMobSpawner.class, "MobSpawner");
    }

    public static void addMapping(Class<? extends TileEntity> type, String id)
    {
        ID_TO_CLASS.put(id, type);
        CLASS_TO_ID.put(type, id);
    }

    /** Makes the tile entity that a saved compound names by its registered id, and loads it. */
    public static TileEntity create(World world, NBTTagCompound nbt) throws ReflectiveOperationException
    {
        // Reflection failures propagate to the caller, where the game catches them, logs, and
        // returns null.
        Class<? extends TileEntity> type = ID_TO_CLASS.get(nbt.func_74779_i("id"));
        if (type == null) return null;
        TileEntity te = type.newInstance();
        te.setWorldObj(world);
        te.func_145839_a(nbt);
        return te;
    }

    public void setWorldObj(World world) { field_145850_b = world; }

    public void setPos(BlockPos pos) { field_174879_c = pos; }

    public Block func_145838_q() { return field_145850_b.func_180495_p(field_174879_c).func_177230_c(); }

    public double func_145835_a(double x, double y, double z)
    {
        return field_174879_c.distanceSq(x - 0.5, y - 0.5, z - 0.5);
    }

    public void func_145839_a(NBTTagCompound nbt)
    {
        field_174879_c = new BlockPos(nbt.getInteger("x"), nbt.getInteger("y"), nbt.getInteger("z"));
    }

    public NBTTagCompound func_189515_b(NBTTagCompound nbt)
    {
        String id = CLASS_TO_ID.get(getClass());
        if (id == null) throw new RuntimeException(getClass() + " is missing a mapping");
        nbt.func_74778_a("id", id);
        nbt.setInteger("x", field_174879_c.func_177958_n());
        nbt.setInteger("y", field_174879_c.func_177956_o());
        nbt.setInteger("z", field_174879_c.func_177952_p());
        return nbt;
    }

    /**
     * Does nothing here, unlike the game, which marks the chunk as changed and updates
     * comparators.
     */
    public void func_70296_d() { }
}
