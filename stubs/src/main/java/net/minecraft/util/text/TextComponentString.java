// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.util.text;

public class TextComponentString
{
    private final String text;

    public TextComponentString(String text) { this.text = text; }

    public String getUnformattedText() { return text; }
}
