// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.util;

public class DamageSource
{
    public static final DamageSource field_76377_j = new DamageSource("generic");
    public final String damageType;

    public DamageSource(String damageType) { this.damageType = damageType; }
}
