// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.util.EnumFacing;

/**
 * Compares by identity, unlike the game's property, which equals another with the same name and
 * values.
 */
public class PropertyDirection implements IProperty<EnumFacing>
{
    private final String name;
    private final List<EnumFacing> values = new ArrayList<EnumFacing>();

    protected PropertyDirection(String name, Predicate<EnumFacing> filter)
    {
        this.name = name;
        for (EnumFacing f : EnumFacing.values())
            if (filter.test(f)) values.add(f);
    }

    public static PropertyDirection func_177712_a(String name, Predicate<EnumFacing> filter)
    {
        return new PropertyDirection(name, filter);
    }

    public String getName() { return name; }

    public Collection<EnumFacing> getAllowedValues() { return values; }
}
