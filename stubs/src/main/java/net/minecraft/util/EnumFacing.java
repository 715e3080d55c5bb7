// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.util;

import java.util.function.Predicate;

public enum EnumFacing
{
    DOWN(-1, Axis.Y), UP(-1, Axis.Y), NORTH(2, Axis.Z), SOUTH(0, Axis.Z), WEST(1, Axis.X), EAST(3, Axis.X);

    private static final EnumFacing[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};
    private final int horizontalIndex;
    private final Axis axis;

    EnumFacing(int horizontalIndex, Axis axis) { this.horizontalIndex = horizontalIndex; this.axis = axis; }

    public static EnumFacing func_176731_b(int index) { return HORIZONTALS[Math.abs(index % 4)]; }

    public int func_176736_b() { return horizontalIndex; }

    public Axis func_176740_k() { return axis; }

    public EnumFacing func_176734_d()
    {
        return values()[ordinal() ^ 1];
    }

    public enum Axis { X, Y, Z }

    /**
     * Implements the JDK's Predicate with test, where the game's Plane implements Guava's
     * Predicate with apply.
     */
    public enum Plane implements Predicate<EnumFacing>
    {
        HORIZONTAL, VERTICAL;

        public boolean test(EnumFacing f) { return (f.axis == Axis.Y) == (this == VERTICAL); }
    }
}
