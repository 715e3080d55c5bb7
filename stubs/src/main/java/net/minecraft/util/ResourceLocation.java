// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.util;

public class ResourceLocation
{
    protected final String domain, path;

    /**
     * Keeps case as given, unlike the game, which lowercases domain and path.
     */
    public ResourceLocation(String location)
    {
        int i = location.indexOf(':');
        domain = i < 0 ? "minecraft" : location.substring(0, i);
        path = location.substring(i + 1);
    }

    public String getResourceDomain() { return domain; }

    public String getResourcePath() { return path; }

    @Override
    public String toString() { return domain + ":" + path; }

    @Override
    public boolean equals(Object o) { return o instanceof ResourceLocation && o.toString().equals(toString()); }

    @Override
    public int hashCode() { return toString().hashCode(); }
}
