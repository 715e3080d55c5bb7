// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.util.math;

import java.util.ArrayList;
import java.util.List;

public class BlockPos
{
    protected int x, y, z;

    public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public BlockPos(double x, double y, double z) { this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public int func_177958_n() { return x; }

    public int func_177956_o() { return y; }

    public int func_177952_p() { return z; }

    public BlockPos func_177982_a(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }

    public BlockPos func_177984_a() { return func_177982_a(0, 1, 0); }

    public double distanceSq(double px, double py, double pz)
    {
        double dx = x - px, dy = y - py, dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    /** Every position in the box between the two corners, inclusive. */
    public static Iterable<MutableBlockPos> func_177975_b(BlockPos a, BlockPos b)
    {
        // Builds a list of separate positions up front, unlike the game, which lazily yields one
        // reused mutable position.
        List<MutableBlockPos> list = new ArrayList<MutableBlockPos>();
        for (int i = Math.min(a.x, b.x); i <= Math.max(a.x, b.x); i++)
            for (int j = Math.min(a.y, b.y); j <= Math.max(a.y, b.y); j++)
                for (int k = Math.min(a.z, b.z); k <= Math.max(a.z, b.z); k++)
                    list.add(new MutableBlockPos(i, j, k));
        return list;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof BlockPos && ((BlockPos) o).x == x && ((BlockPos) o).y == y && ((BlockPos) o).z == z;
    }

    @Override
    public int hashCode() { return (y + z * 31) * 31 + x; }

    /**
     * Prints (x, y, z), unlike the game's BlockPos{x=..., y=..., z=...} form.
     */
    @Override
    public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }

    public static class MutableBlockPos extends BlockPos
    {
        public MutableBlockPos(int x, int y, int z) { super(x, y, z); }
    }
}
