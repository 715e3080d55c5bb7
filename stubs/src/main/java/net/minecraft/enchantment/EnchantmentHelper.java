// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper
{
    /** The level of the enchantment in the stack's "ench" list, or 0. */
    public static int func_77506_a(Enchantment enchantment, ItemStack stack)
    {
        if (enchantment == null || stack == null || stack.getTagCompound() == null) return 0;
        NBTTagList list = stack.getTagCompound().func_150295_c("ench", 10);
        for (int i = 0; i < list.func_74745_c(); i++)
            if (list.func_150305_b(i).getShort("id") == enchantment.id) return list.func_150305_b(i).getShort("lvl");
        return 0;
    }
}
