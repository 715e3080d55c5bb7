// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

/** Records which model each item and metadata is bound to. */
public class ItemModelMesher
{
    private final Map<String, ModelResourceLocation> models = new LinkedHashMap<String, ModelResourceLocation>();

    public void func_178086_a(Item item, int meta, ModelResourceLocation location) { models.put(item + "@" + meta, location); }

    public Map<String, ModelResourceLocation> getModels() { return models; }
}
