// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.server;

import net.minecraft.server.management.PlayerList;

/** The one server that runs every world. */
public class MinecraftServer
{
    private static final MinecraftServer INSTANCE = new MinecraftServer();
    private final PlayerList playerList = new PlayerList();

    public static MinecraftServer instance() { return INSTANCE; }

    public PlayerList func_184103_al() { return playerList; }
}
