// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation
{
    private final String variant;

    public ModelResourceLocation(String location, String variant)
    {
        super(location);
        this.variant = variant;
    }

    public String getVariant() { return variant; }

    @Override
    public String toString() { return super.toString() + "#" + variant; }
}
