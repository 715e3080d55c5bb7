// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.util.text.translation;

/** The server's translations: the same lang files as the client's. */
public class I18n
{
    public static String func_74838_a(String key) { return net.minecraft.client.resources.I18n.func_135052_a(key); }
}
