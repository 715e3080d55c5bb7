// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.text.TextComponentString;

/** Records every chat line sent to all players; the host prints them. */
public class PlayerList
{
    private final List<String> lines = new ArrayList<String>();

    public void func_148539_a(TextComponentString message) { lines.add(message.getUnformattedText()); }

    public List<String> getSentMessages() { return lines; }
}
