/*
 * Tests the workshop lots on the shared host. Each test seeds one lot at POS with inputs and,
 * where the lot smelts, places a furnace beside it. A first tick loads the furnace and crafts what
 * the stock allows. smelt() then runs the host long enough for the furnace to finish, and a second
 * tick shows the output held and the shortages reported in the chat. Difficulty is set to peaceful
 * before each test places any lot.
 */
package com.valnelio.citiesmod.block;

import static com.valnelio.citiesmod.block.LandTest.host;
import static com.valnelio.citiesmod.block.LandTest.lot;
import static com.valnelio.citiesmod.block.LandTest.tick;
import static com.valnelio.citiesmod.block.WaterAndAnimalsTest.held;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnelio.citiesmod.CitiesMod;
import com.valnelio.citiesmod.common.Market;
import com.valnelio.citiesmod.inventory.UtilInventory;
import com.valnelio.citiesmod.tileentity.TileEntityFounder;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Host;

/** The workshops' random ticks, their furnaces smelting through the host's ticks. */
class WorkshopTest
{
    /**
     * Three blocks along x and z from the furnace() spot at (1, 64, 1).
     */
    static final BlockPos POS = new BlockPos(4, 64, 4);

    @BeforeAll
    static void load() throws Exception { LandTest.load(); }

    @BeforeEach
    void world()
    {
        new LandTest().world();
        host.world.setDifficulty(EnumDifficulty.PEACEFUL);
    }

    static TileEntityFurnace furnace()
    {
        // Places the block at (1, 64, 1) and returns the tile entity the world holds there; the
        // cast fails if that is not a TileEntityFurnace.
        host.world.func_175656_a(new BlockPos(1, 64, 1), Blocks.field_150460_al.func_176223_P());
        return (TileEntityFurnace) host.world.func_175625_s(new BlockPos(1, 64, 1));
    }

    /** Enough host ticks for one coal to smelt its eight items. */
    static void smelt()
    {
        // Eight items at 200 ticks each take 1600 ticks, and 1601 leaves one tick to spare.
        for (int i = 0; i < 1601; i++) host.tick();
    }

    /**
     * The item form of a block, for held counts and findItem lookups.
     */
    static Item item(Block block) { return Item.func_150898_a(block); }

    @Test
    void bakeryCooksFoodAndBakesBreadUntilMidnight()
    {
        TileEntityFurnace furnace = furnace();
        TileEntityFounder te = lot(CitiesMod.bakeryBlock, POS, new ItemStack(Items.field_151082_bd, 8), new ItemStack(Items.field_151044_h, 1),
                new ItemStack(Items.field_151015_O, 10));
        tick(POS, 0.5f);
        // All 8 inputs go into furnace slot 0 and the single fuel item into slot 1.
        assertEquals(8, furnace.func_70301_a(0).field_77994_a);
        assertSame(Items.field_151044_h, furnace.func_70301_a(1).func_77973_b());
        // 6 of the 10 stocked go into 2 baked items, 3 apiece, leaving 4.
        assertEquals(2, held(te, Items.field_151025_P));
        assertEquals(4, held(te, Items.field_151015_O));
        // The pouch rises by the market price times 1.1, cast to int for one item and then
        // doubled, so any fraction is dropped per unit.
        assertEquals(1000 + 2 * (int) (Market.getPrice(new ItemStack(Items.field_151025_P)) * 1.1f), te.func_70301_a(26).func_82838_A());

        smelt();
        tick(POS, 0.5f);
        assertEquals(8, held(te, Items.field_151083_be));
        // The second tick leaves the 8 smelted items held and reports low food.
        assertTrue(Host.chat().contains("<Bakery Lot> Low on food."));

        te.func_70299_a(20, new ItemStack(Items.field_151015_O, 6));
        int wheat = held(te, Items.field_151015_O);
        host.world.setWorldTime(18000);
        // At world time 18000 the tick bakes nothing, so the count read just before stays the
        // same.
        tick(POS, 0.5f);
        assertEquals(wheat, held(te, Items.field_151015_O));
    }

    @Test
    void blacksmithSmeltsOreAndForgesIronTools()
    {
        TileEntityFurnace furnace = furnace();
        TileEntityFounder te = lot(CitiesMod.blacksmithBlock, POS, new ItemStack(Blocks.field_150366_p, 8), new ItemStack(Items.field_151044_h, 1),
                new ItemStack(Items.field_151042_j, 18), new ItemStack(Blocks.field_150364_r, 4));
        tick(POS, 0.5f);
        assertEquals(8, furnace.func_70301_a(0).field_77994_a);
        for (Item tool : new Item[] {Items.field_151037_a, Items.field_151036_c, Items.field_151035_b, Items.field_151019_K})
            assertEquals(1, held(te, tool));
        assertEquals(1, held(te, item(Blocks.field_150339_S)));
        // All 18 stocked ingots and the 4 logs are used up, yielding one each of four tools and
        // one of the block.
        assertEquals(0, held(te, Items.field_151042_j) + held(te, item(Blocks.field_150364_r)));

        smelt();
        tick(POS, 0.5f);
        // The 8 smelted ingots stay held, no second tool is made, and the lot reports low iron
        // ingot.
        assertEquals(8, held(te, Items.field_151042_j));
        assertEquals(1, held(te, Items.field_151037_a));
        assertTrue(Host.chat().contains("<Blacksmith Lot> Low on iron ingot."));
    }

    @Test
    void carpenterMakesStoneToolsRodAndPlanksAndHandsBackSticksWhenShort()
    {
        TileEntityFounder te = lot(CitiesMod.carpenterBlock, POS, new ItemStack(Blocks.field_150347_e, 9), new ItemStack(Blocks.field_150364_r, 13),
                new ItemStack(Items.field_151007_F, 2));
        // 9 cobblestone and 13 logs yield the five items checked below plus 32 planks, with
        // neither input left.
        tick(POS, 0.5f);
        for (Item tool : new Item[] {Items.field_151051_r, Items.field_151049_t, Items.field_151050_s, Items.field_151018_J, Items.field_151112_aM})
            assertEquals(1, held(te, tool));
        assertEquals(32, held(te, item(Blocks.field_150344_f)));
        assertEquals(0, held(te, item(Blocks.field_150364_r)) + held(te, item(Blocks.field_150347_e)));

        te.func_70304_b(UtilInventory.findItem(te, Items.field_151050_s));
        te.func_70299_a(20, new ItemStack(Blocks.field_150364_r));
        Host.chat().clear();
        // With one tool removed and one log added, the tick ends with 8 sticks held and reports
        // cobblestone and then logs as short, in that order.
        tick(POS, 0.5f);
        assertEquals(8, held(te, Items.field_151055_y));
        assertEquals("<Carpenter Lot> Low on cobblestone.", Host.chat().get(0));
        assertEquals("<Carpenter Lot> Low on logs.", Host.chat().get(1));

        // Without string the rod's sticks go back too.
        te.func_70304_b(UtilInventory.findItem(te, Items.field_151112_aM));
        // The stick count stays at 8, and string is reported short.
        tick(POS, 0.5f);
        assertEquals(8, held(te, Items.field_151055_y));
        assertTrue(Host.chat().contains("<Carpenter Lot> Low on string."));

        // A jungle log makes jungle planks.
        te.func_70299_a(21, new ItemStack(Blocks.field_150364_r, 1, 3));
        tick(POS, 0.5f);
        // Planks made from the metadata-3 log carry metadata 3 as well.
        assertTrue(UtilInventory.findItem(te, item(Blocks.field_150344_f), 4, 3) >= 0);
    }

    @Test
    void craftsmanFiresSandAndMakesStainedGlassAndBricks()
    {
        TileEntityFurnace furnace = furnace();
        TileEntityFounder te = lot(CitiesMod.craftsmanBlock, POS, new ItemStack(Blocks.field_150354_m, 8), new ItemStack(Items.field_151044_h, 1),
                new ItemStack(Blocks.field_150359_w, 16), new ItemStack(Items.field_151100_aR, 3, 4), new ItemStack(Items.field_151118_aC, 8));
        tick(POS, 0.5f);
        assertSame(item(Blocks.field_150354_m), furnace.func_70301_a(0).func_77973_b());
        // 16 glass and dye of metadata 4 give 16 of the stained block at metadata 11.
        assertEquals(16, held(te, item(Blocks.field_150399_cn)));
        assertEquals(11, te.func_70301_a(UtilInventory.findItem(te, item(Blocks.field_150399_cn))).func_77960_j());
        // 8 of the last input make 2 blocks, after which the lot reports low brick.
        assertEquals(2, held(te, item(Blocks.field_150336_V)));
        assertTrue(Host.chat().contains("<Craftsman Lot> Low on brick."));

        smelt();
        tick(POS, 0.5f);
        // The 8 smelted glass stay held, and the lot reports low dye.
        assertEquals(8, held(te, item(Blocks.field_150359_w)));
        assertTrue(Host.chat().contains("<Craftsman Lot> Low on dye."));
    }

    @Test
    void stonemasonSmeltsCobblestoneAndDressesStone()
    {
        furnace();
        TileEntityFounder te = lot(CitiesMod.stonemasonBlock, POS, new ItemStack(Blocks.field_150347_e, 8), new ItemStack(Items.field_151044_h, 1),
                new ItemStack(Blocks.field_150348_b, 4, 1), new ItemStack(Blocks.field_150348_b, 4, 3), new ItemStack(Blocks.field_150348_b, 4, 5),
                new ItemStack(Blocks.field_150348_b, 4, 0), new ItemStack(Blocks.field_150354_m, 4));
        tick(POS, 0.5f);
        // Stone of metadata 1, 3 and 5 becomes metadata 2, 4 and 6, four apiece, making the 12
        // counted next; the four of metadata 0 become 4 of the second block, and the 4 sand become
        // 1 of the third.
        for (int meta = 2; meta <= 6; meta += 2)
            assertTrue(UtilInventory.findItem(te, item(Blocks.field_150348_b), 4, meta) >= 0);
        assertEquals(12, held(te, item(Blocks.field_150348_b)));
        assertEquals(4, held(te, item(Blocks.field_150417_aV)));
        assertEquals(1, held(te, item(Blocks.field_150322_A)));
        assertTrue(Host.chat().contains("<Stonemason Lot> Low on stone."));

        smelt();
        tick(POS, 0.5f);
        // The 8 smelted stone are dressed into 8 more of the second block, bringing it to 12,
        // while the stone count stays at 12.
        assertEquals(12, held(te, item(Blocks.field_150417_aV)));
        assertEquals(12, held(te, item(Blocks.field_150348_b)));
    }

    @Test
    void textileMakesCarpetAndBuysPaperForBooksUntilThreeAreHeld()
    {
        // The distributor at (12, 64, 12) is the paper seller the textile lot buys from.
        TileEntityFounder seller = lot(CitiesMod.distributorBlock, new BlockPos(12, 64, 12), new ItemStack(Items.field_151121_aF, 64));
        TileEntityFounder te = lot(CitiesMod.textileBlock, POS, new ItemStack(Items.field_151100_aR, 9, 14), new ItemStack(Blocks.field_150325_L, 8),
                new ItemStack(Items.field_151116_aA, 4));
        tick(POS, 0.5f);
        // 8 wool make 12 carpet at metadata 1, from dye of metadata 14.
        assertEquals(12, held(te, item(Blocks.field_150404_cg)));
        assertEquals(1, te.func_70301_a(UtilInventory.findItem(te, item(Blocks.field_150404_cg))).func_77960_j());
        // Three books take 9 paper from the distributor, 64 down to 55, and 3 of the 4 items
        // stocked last.
        assertEquals(3, held(te, Items.field_151122_aG));
        assertEquals(55, held(seller, Items.field_151121_aF));
        assertTrue(seller.func_70301_a(26).func_82838_A() > 1000);

        // With three books held, the second tick buys and makes no more, so one of the items
        // stocked last stays unused.
        tick(POS, 0.5f);
        assertEquals(3, held(te, Items.field_151122_aG));
        assertEquals(1, held(te, Items.field_151116_aA));
    }
}
