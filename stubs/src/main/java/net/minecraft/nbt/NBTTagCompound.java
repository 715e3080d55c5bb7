// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase
{
    private final Map<String, Object> tags = new LinkedHashMap<String, Object>();

    public byte getId() { return 10; }

    public NBTBase copy()
    {
        NBTTagCompound c = new NBTTagCompound();
        for (Map.Entry<String, Object> e : tags.entrySet()) c.tags.put(e.getKey(), copyOf(e.getValue()));
        return c;
    }

    /** Type 99 accepts any number. */
    public boolean func_150297_b(String key, int type)
    {
        byte id = idOf(tags.get(key));
        return tags.containsKey(key) && (id == type || type == 99 && id >= 1 && id <= 3);
    }

    public boolean hasKey(String key) { return tags.containsKey(key); }

    public void func_74774_a(String key, byte value) { tags.put(key, value); }

    public void setShort(String key, short value) { tags.put(key, value); }

    public void setInteger(String key, int value) { tags.put(key, value); }

    public void func_74778_a(String key, String value) { tags.put(key, value); }

    public void func_74782_a(String key, NBTBase value) { tags.put(key, value); }

    public void removeTag(String key) { tags.remove(key); }

    public byte func_74771_c(String key) { return func_150297_b(key, 99) ? ((Number) tags.get(key)).byteValue() : 0; }

    public short getShort(String key) { return func_150297_b(key, 99) ? ((Number) tags.get(key)).shortValue() : 0; }

    public int getInteger(String key) { return func_150297_b(key, 99) ? ((Number) tags.get(key)).intValue() : 0; }

    public String func_74779_i(String key) { return func_150297_b(key, 8) ? (String) tags.get(key) : ""; }

    public NBTTagCompound getCompoundTag(String key) { return func_150297_b(key, 10) ? (NBTTagCompound) tags.get(key) : new NBTTagCompound(); }

    /** The list under the key when its elements have the given type, else an empty list. */
    public NBTTagList func_150295_c(String key, int type)
    {
        if (func_150297_b(key, 9))
        {
            NBTTagList list = (NBTTagList) tags.get(key);
            if (list.func_74745_c() == 0 || list.getTagType() == type) return list;
        }
        return new NBTTagList();
    }

    public boolean hasNoTags() { return tags.isEmpty(); }

    @Override
    public boolean equals(Object o) { return o instanceof NBTTagCompound && ((NBTTagCompound) o).tags.equals(tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }

    /**
     * Prints the map's own form, such as {Slot=0}, unlike the game, whose text reads key:value
     * with type suffixes, such as {Slot:0b}.
     */
    @Override
    public String toString() { return tags.toString(); }
}
