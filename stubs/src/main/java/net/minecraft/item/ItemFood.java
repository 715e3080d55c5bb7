// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.item;

public class ItemFood extends Item
{
    private final int healAmount;
    private final float saturation;

    public ItemFood(int healAmount, float saturation)
    {
        this.healAmount = healAmount;
        this.saturation = saturation;
    }

    public int func_150905_g(ItemStack stack) { return healAmount; }

    public float func_150906_h(ItemStack stack) { return saturation; }
}
