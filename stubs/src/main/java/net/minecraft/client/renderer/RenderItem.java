// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.client.renderer;

public class RenderItem
{
    private final ItemModelMesher mesher = new ItemModelMesher();

    public ItemModelMesher func_175037_a() { return mesher; }
}
