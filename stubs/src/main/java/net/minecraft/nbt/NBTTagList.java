// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
    private final List<NBTBase> tags = new ArrayList<NBTBase>();

    public byte getId() { return 9; }

    public NBTBase copy()
    {
        NBTTagList l = new NBTTagList();
        for (NBTBase t : tags) l.tags.add(t.copy());
        return l;
    }

    /**
     * Appends any tag, unlike the game, whose list refuses with a warning a tag whose type differs
     * from the list's.
     */
    public void func_74742_a(NBTBase tag) { tags.add(tag); }

    public int func_74745_c() { return tags.size(); }

    public int getTagType() { return tags.isEmpty() ? 0 : tags.get(0).getId(); }

    public NBTTagCompound func_150305_b(int i)
    {
        return i >= 0 && i < tags.size() && tags.get(i) instanceof NBTTagCompound ? (NBTTagCompound) tags.get(i) : new NBTTagCompound();
    }

    @Override
    public boolean equals(Object o) { return o instanceof NBTTagList && ((NBTTagList) o).tags.equals(tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }
}
