// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.world.storage;

public class WorldInfo
{
    private boolean allowCommands;

    public boolean func_76086_u() { return allowCommands; }

    public void setAllowCommands(boolean allow) { allowCommands = allow; }
}
