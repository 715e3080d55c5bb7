// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.block.material;

public class Material
{
    public static final Material field_151579_a = new Material(false, true, false, true); // air
    public static final Material field_151586_h = new Material(false, true, true, false); // water
    public static final Material LAVA = new Material(false, true, true, false);
    public static final Material field_151575_d = new Material(true, false, false, false); // wood
    public static final Material ROCK = new Material(true, false, false, false);
    public static final Material IRON = new Material(true, false, false, false);
    public static final Material GROUND = new Material(true, false, false, false);
    public static final Material GRASS = new Material(true, false, false, false);
    public static final Material SAND = new Material(true, false, false, false);
    public static final Material CLAY = new Material(true, false, false, false);
    public static final Material CLOTH = new Material(true, false, false, false);
    public static final Material LEAVES = new Material(true, false, false, false);
    public static final Material GLASS = new Material(true, false, false, true);
    public static final Material PLANTS = new Material(false, false, false, true);
    public static final Material CIRCUITS = new Material(false, false, false, true);
    public static final Material CARPET = new Material(false, false, false, true);
    public static final Material FIRE = new Material(false, true, false, true);

    private final boolean solid, replaceable, liquid, lightThrough;

    /**
     * Takes the four flags directly, where the game's Material takes a map colour and gets its
     * flags through subclasses and builder methods.
     */
    public Material(boolean solid, boolean replaceable, boolean liquid, boolean lightThrough)
    {
        this.solid = solid;
        this.replaceable = replaceable;
        this.liquid = liquid;
        this.lightThrough = lightThrough;
    }

    public boolean func_76220_a() { return solid; }

    public boolean func_76222_j() { return replaceable; }

    public boolean func_76224_d() { return liquid; }

    /** Sky light passes a block of this material. */
    public boolean isLightThrough() { return lightThrough; }
}
