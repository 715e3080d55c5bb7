// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.client.gui;

public class GuiIngame
{
    private final GuiNewChat chat = new GuiNewChat();

    public GuiNewChat func_146158_b() { return chat; }
}
