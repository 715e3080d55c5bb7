// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

/** An animal a player can tame, such as a wolf or an ocelot. */
public abstract class EntityTameable extends EntityAnimal
{
    private boolean tamed;

    public EntityTameable(World world, float maxHealth) { super(world, maxHealth); }

    public boolean func_70909_n() { return tamed; }

    public void setTamed(boolean tamed) { this.tamed = tamed; }
}
