// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.enchantment;

import java.util.HashMap;
import java.util.Map;

public class Enchantment
{
    private static final Map<String, Enchantment> REGISTRY = new HashMap<String, Enchantment>();
    public final int id;

    static
    {
        REGISTRY.put("minecraft:luck_of_the_sea", new Enchantment(61));
    }

    private Enchantment(int id) { this.id = id; }

    public static Enchantment func_180305_b(String location)
    {
        return REGISTRY.get(location.contains(":") ? location : "minecraft:" + location);
    }
}
