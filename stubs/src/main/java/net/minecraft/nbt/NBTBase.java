// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.nbt;

public abstract class NBTBase
{
    public abstract byte getId();

    public abstract NBTBase copy();

    /** The tag id of a value held in a compound or list: byte 1, short 2, int 3, string 8, list 9, compound 10. */
    static byte idOf(Object value)
    {
        if (value instanceof NBTBase) return ((NBTBase) value).getId();
        if (value instanceof Byte) return 1;
        if (value instanceof Short) return 2;
        if (value instanceof Integer) return 3;
        return value instanceof String ? (byte) 8 : 0;
    }

    static Object copyOf(Object value) { return value instanceof NBTBase ? ((NBTBase) value).copy() : value; }
}
