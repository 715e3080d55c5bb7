// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.item;

import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack
{
    public int field_77994_a;
    private final Item item;
    private int itemDamage;
    private NBTTagCompound stackTagCompound;

    public ItemStack(Block block) { this(block, 1); }

    public ItemStack(Block block, int size) { this(block, size, 0); }

    public ItemStack(Block block, int size, int meta) { this(Item.func_150898_a(block), size, meta); }

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int size) { this(item, size, 0); }

    public ItemStack(Item item, int size, int meta)
    {
        this.item = item;
        this.field_77994_a = size;
        this.itemDamage = Math.max(meta, 0);
    }

    public Item func_77973_b() { return item; }

    public int func_77960_j() { return itemDamage; }

    public int func_77976_d() { return item.getItemStackLimit(); }

    public ItemStack func_77979_a(int amount)
    {
        amount = Math.min(amount, field_77994_a);
        ItemStack split = func_77946_l();
        split.field_77994_a = amount;
        field_77994_a -= amount;
        return split;
    }

    public ItemStack func_77946_l()
    {
        ItemStack copy = new ItemStack(item, field_77994_a, itemDamage);
        if (stackTagCompound != null) copy.stackTagCompound = (NBTTagCompound) stackTagCompound.copy();
        return copy;
    }

    public NBTTagCompound getTagCompound() { return stackTagCompound; }

    private NBTTagCompound tag()
    {
        if (stackTagCompound == null) stackTagCompound = new NBTTagCompound();
        return stackTagCompound;
    }

    public boolean func_82837_s()
    {
        return stackTagCompound != null && stackTagCompound.getCompoundTag("display").func_150297_b("Name", 8);
    }

    public String func_82833_r()
    {
        return func_82837_s() ? stackTagCompound.getCompoundTag("display").func_74779_i("Name") : I18n.func_135052_a(item.getUnlocalizedName() + ".name");
    }

    public ItemStack func_151001_c(String name)
    {
        if (!tag().func_150297_b("display", 10)) tag().func_74782_a("display", new NBTTagCompound());
        tag().getCompoundTag("display").func_74778_a("Name", name);
        return this;
    }

    public int func_82838_A() { return stackTagCompound != null && stackTagCompound.func_150297_b("RepairCost", 3) ? stackTagCompound.getInteger("RepairCost") : 0; }

    public void func_82841_c(int cost) { tag().setInteger("RepairCost", cost); }

    /** Wears a damageable item; true when this use broke it. */
    public boolean func_96631_a(int amount, Random rand)
    {
        // The random source and the Unbreaking enchantment are ignored here, so every call adds
        // the full amount, unlike the game.
        if (!item.isDamageable()) return false;
        itemDamage += amount;
        return itemDamage > item.getMaxDamage();
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt)
    {
        nbt.func_74778_a("id", String.valueOf(item.getRegistryName()));
        nbt.func_74774_a("Count", (byte) field_77994_a);
        nbt.setShort("Damage", (short) itemDamage);
        if (stackTagCompound != null) nbt.func_74782_a("tag", stackTagCompound.copy());
        return nbt;
    }

    public static ItemStack func_77949_a(NBTTagCompound nbt)
    {
        Item item = Item.REGISTRY.get(nbt.func_74779_i("id"));
        if (item == null) return null;
        ItemStack stack = new ItemStack(item, nbt.func_74771_c("Count"), nbt.getShort("Damage"));
        if (nbt.func_150297_b("tag", 10)) stack.stackTagCompound = (NBTTagCompound) nbt.getCompoundTag("tag").copy();
        return stack;
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b)
    {
        if (a == null || b == null) return a == b;
        return a.stackTagCompound == null ? b.stackTagCompound == null : a.stackTagCompound.equals(b.stackTagCompound);
    }

    /**
     * The game prints the unlocalized name between count and damage, while this prints the
     * registry name when the item has one.
     */
    @Override
    public String toString() { return field_77994_a + "x" + item + "@" + itemDamage; }
}
