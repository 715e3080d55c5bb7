// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.item;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;

public class Item
{
    /** Registry name to item, for every item that has one. */
    public static final Map<String, Item> REGISTRY = new LinkedHashMap<String, Item>();
    private static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<Block, Item>();

    private int maxStackSize = 64;
    private int maxDamage;
    protected boolean hasSubtypes;
    private boolean canRepair = true;
    private String unlocalizedName = "";
    private String registryName;

    /** The one item of a block, made the first time it is asked for. */
    public static Item func_150898_a(Block block)
    {
        if (block == null) return null;
        // Here any block gets an item on first use, while the game returns null for blocks with no
        // item, such as fire or water.
        Item item = BLOCK_TO_ITEM.get(block);
        if (item == null)
        {
            item = new ItemBlock(block);
            BLOCK_TO_ITEM.put(block, item);
            if (block.getRegistryName() != null && !REGISTRY.containsKey(block.getRegistryName())) item.setRegistryName(block.getRegistryName());
        }
        return item;
    }

    public Item func_77625_d(int size) { maxStackSize = size; return this; }

    public Item func_77656_e(int damage) { maxDamage = damage; return this; }

    public Item func_77655_b(String name) { unlocalizedName = name; return this; }

    /** Forge: the item cannot be repaired. */
    public Item setNoRepair() { canRepair = false; return this; }

    public Item setHasSubtypes(boolean subtypes) { hasSubtypes = subtypes; return this; }

    public boolean isRepairable() { return canRepair; }

    public int getItemStackLimit() { return maxStackSize; }

    public int getMaxDamage() { return maxDamage; }

    /**
     * The game also treats a subtyped item as damageable when its stack limit is one, but this
     * stub does not.
     */
    public boolean isDamageable() { return maxDamage > 0 && !hasSubtypes; }

    public String getUnlocalizedName() { return "item." + unlocalizedName; }

    public String getRegistryName() { return registryName; }

    public Item setRegistryName(String name)
    {
        registryName = name;
        REGISTRY.put(name, this);
        return this;
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced) { }

    @Override
    public String toString() { return registryName != null ? registryName : getUnlocalizedName(); }

    public enum ToolMaterial
    {
        WOOD(59, 2.0F), STONE(131, 4.0F), IRON(250, 6.0F), DIAMOND(1561, 8.0F), GOLD(32, 12.0F);

        private final int maxUses;
        private final float efficiency;

        ToolMaterial(int maxUses, float efficiency) { this.maxUses = maxUses; this.efficiency = efficiency; }

        public int getMaxUses() { return maxUses; }

        public float func_77998_b() { return efficiency; }
    }
}
