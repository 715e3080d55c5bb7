/*
 * Checks the rules the lots build on: Market.getPrice for single stacks, and UtilInventory's add,
 * find, take and food-search helpers run against a bare TileEntityFounder used as a plain
 * inventory. No host is created here, and each test makes its own founder, so the tests share no
 * state.
 */
package com.valnelio.citiesmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.valnelio.citiesmod.common.Market;
import com.valnelio.citiesmod.inventory.UtilInventory;
import com.valnelio.citiesmod.item.ItemCoinPouch;
import com.valnelio.citiesmod.tileentity.TileEntityFounder;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import org.junit.jupiter.api.Test;

/** The market prices and inventory rules that every lot rests on. */
class RulesTest
{
    @Test
    void marketPrices()
    {
        // The price reported for this stack of 64 is 100.
        assertEquals(100, Market.getPrice(new ItemStack(Items.field_151166_bC, 64)));
        // Metadata counts: the same item prices 10 at meta 3 and 0 at meta 4, and another prices
        // 16 at meta 0 and 24 at meta 1.
        assertEquals(10, Market.getPrice(new ItemStack(Items.field_151115_aP, 1, 3)));
        assertEquals(0, Market.getPrice(new ItemStack(Items.field_151115_aP, 1, 4)));
        // A block with no market price gives 0.
        assertEquals(0, Market.getPrice(new ItemStack(Blocks.field_150357_h)));
        assertEquals(16, Market.getPrice(new ItemStack(Items.field_151044_h, 1, 0)));
        assertEquals(24, Market.getPrice(new ItemStack(Items.field_151044_h, 1, 1)));
        assertEquals(40, Market.getPrice(new ItemStack(Blocks.field_150348_b, 1, 1)));
    }

    @Test
    void addingSplitsIntoEmptySlotsAndTopsUpMatchingStacks()
    {
        TileEntityFounder inv = new TileEntityFounder();
        inv.func_70299_a(0, new ItemStack(Blocks.field_150347_e, 60));
        // Adding 74 onto a slot holding 60: 4 top slot 0 up to 64, the next 64 fill slot 1 and the
        // last 6 go to slot 2; null means nothing was left over.
        assertNull(UtilInventory.addItemToInventory(inv, new ItemStack(Blocks.field_150347_e, 74)));
        assertEquals(64, inv.func_70301_a(0).field_77994_a);
        assertEquals(64, inv.func_70301_a(1).field_77994_a);
        assertEquals(6, inv.func_70301_a(2).field_77994_a);
    }

    @Test
    void fullInventoryReturnsTheLeftover()
    {
        TileEntityFounder inv = new TileEntityFounder();
        // All 27 slots hold 63, so each can take just 1 more.
        for (int i = 0; i < 27; i++) inv.func_70299_a(i, new ItemStack(Blocks.field_150346_d, 63));
        ItemStack left = UtilInventory.addItemToInventory(inv, new ItemStack(Blocks.field_150346_d, 30));
        // Only 27 of the 30 fit, so the 3 left over come back.
        assertEquals(3, left.field_77994_a);
        // Once every slot is at its limit, isSlotsFull reports true.
        assertEquals(true, UtilInventory.isSlotsFull(inv));
    }

    @Test
    void pouchesWithDifferentValuesDoNotCombine()
    {
        // A fresh ItemCoinPouch rather than the registered one.
        Item pouch = new ItemCoinPouch();
        TileEntityFounder inv = new TileEntityFounder();
        ItemStack a = new ItemStack(pouch), b = new ItemStack(pouch);
        a.func_82841_c(100);
        b.func_82841_c(200);
        UtilInventory.addItemToInventory(inv, a);
        UtilInventory.addItemToInventory(inv, b);
        // Each pouch keeps its own value and its own slot, in the order it was added.
        assertEquals(100, inv.func_70301_a(0).func_82838_A());
        assertEquals(200, inv.func_70301_a(1).func_82838_A());
    }

    @Test
    void findingItems()
    {
        TileEntityFounder inv = new TileEntityFounder();
        inv.func_70299_a(0, new ItemStack(Blocks.field_150364_r, 2, 0));
        inv.func_70299_a(1, new ItemStack(Blocks.field_150364_r, 8, 2));
        inv.func_70299_a(2, new ItemStack(Items.field_151044_h, 8, 1));
        Item log = Item.func_150898_a(Blocks.field_150364_r);
        // Slot 0 holds only 2, so asking for 3 passes on to slot 1, which holds 8; no slot holds
        // 9, so that request gives -1.
        assertEquals(1, UtilInventory.findItem(inv, log, 3));
        assertEquals(-1, UtilInventory.findItem(inv, log, 9));
        assertEquals(1, UtilInventory.findItem(inv, log, 1, 2));
        // findItemMeta matches metadata as well: the only such stack has meta 1, so a request for
        // meta 0 finds nothing.
        assertNull(UtilInventory.findItemMeta(inv, new ItemStack(Items.field_151044_h, 8, 0)));
        // findItems tries the requests in order: coal is asked first, so the logs stay.
        ItemStack got = UtilInventory.findItems(inv, new ItemStack(Items.field_151044_h, 8), new ItemStack(log, 1));
        assertEquals(Items.field_151044_h, got.func_77973_b());
        // The whole stack of 8 is taken out, leaving slot 2 null.
        assertNull(inv.func_70301_a(2));
        // The second request is never tried, so slot 0 keeps its count of 2.
        assertEquals(2, inv.func_70301_a(0).field_77994_a);
    }

    @Test
    void findFoodByScore()
    {
        TileEntityFounder inv = new TileEntityFounder();
        inv.func_70299_a(0, new ItemStack(Items.field_151014_N, 10));
        inv.func_70299_a(1, new ItemStack(Items.field_151034_e, 10));
        inv.func_70299_a(2, new ItemStack(Items.field_151083_be, 10));
        // Apple scores 4 + 4 * 0.3 * 2 = 6.4, steak 8 + 8 * 0.8 * 2 = 20.8; seeds are no food.
        assertEquals(1, UtilInventory.findFood(inv, 2, 6.0f));
        // At 6.4 the apple slot is passed over and the steak slot is chosen.
        assertEquals(2, UtilInventory.findFood(inv, 2, 6.4f));
        // Every stack holds 10, so a request for 11 finds no slot even at a minimum of 0.
        assertEquals(-1, UtilInventory.findFood(inv, 11, 0f));
    }
}
