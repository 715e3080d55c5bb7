// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;

public class TileEntityMobSpawner extends TileEntity
{
    private final Logic logic = new Logic();

    public Logic func_145881_a() { return logic; }

    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        logic.func_98272_a(nbt.func_74779_i("EntityId"));
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt)
    {
        super.func_189515_b(nbt);
        nbt.func_74778_a("EntityId", logic.getEntityName());
        return nbt;
    }

    /** The spawner's logic; here only the name of the mob it spawns. */
    public static class Logic
    {
        private String entityName = "Pig";

        public void func_98272_a(String name) { entityName = name; }

        public String getEntityName() { return entityName; }
    }
}
