// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.item;

public class ItemTool extends Item
{
    protected final Item.ToolMaterial toolMaterial;

    public ItemTool(Item.ToolMaterial material)
    {
        this.toolMaterial = material;
        func_77625_d(1);
        func_77656_e(material.getMaxUses());
    }

    public Item.ToolMaterial func_150913_i() { return toolMaterial; }
}
