/*
 * Drives the builder lots (office, factories, towers, road and intersection) by calling their tick
 * directly. It reuses LandTest's shared host and its lot, tick and count helpers, along with
 * WaterAndAnimalsTest.held. Each test starts from a fresh LandTest world set to peaceful, fills a
 * lot's slots, ticks until the lot first writes to Host.chat, and then checks the placed blocks,
 * the pouch value in slot 26 and the chat lines. The tests tick at 0.05 where they expect
 * investment or eating, and at 0.5 for plain building ticks.
 */
package com.valnelio.citiesmod.block;

import static com.valnelio.citiesmod.block.LandTest.count;
import static com.valnelio.citiesmod.block.LandTest.host;
import static com.valnelio.citiesmod.block.LandTest.lot;
import static com.valnelio.citiesmod.block.LandTest.tick;
import static com.valnelio.citiesmod.block.WaterAndAnimalsTest.held;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnelio.citiesmod.CitiesMod;
import com.valnelio.citiesmod.common.Market;
import com.valnelio.citiesmod.tileentity.TileEntityFounder;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Host;

/** The builder lots' random ticks: each places the next missing blocks of its plan. */
class BuilderTest
{
    /**
     * The middle of the first 16 by 16 area, the same spot where LandTest.world stands the player.
     */
    static final BlockPos CENTRE = new BlockPos(8, 64, 8);

    @BeforeAll
    static void load() throws Exception { LandTest.load(); }

    @BeforeEach
    void world()
    {
        new LandTest().world();
        // Peaceful set after LandTest's setup; LandTest shows that eat then succeeds without food,
        // so building is not cut short by hunger.
        host.world.setDifficulty(EnumDifficulty.PEACEFUL);
    }

    /**
     * A full stack of 64 with the given metadata.
     */
    static ItemStack stack(Block block, int meta) { return new ItemStack(block, 64, meta); }

    static Block at(int x, int y, int z) { return host.world.func_180495_p(new BlockPos(x, y, z)).func_177230_c(); }

    /** Ticks the lot until the chat says something, at most the given number of times. */
    static void build(BlockPos pos, int ticks)
    {
        // Stops as soon as any chat line appears, so tests read the first message at index 0; the
        // loop also ends after the tick limit if the lot stays silent.
        for (int i = 0; i < ticks && Host.chat().isEmpty(); i++) tick(pos, 0.5f);
    }

    @Test
    void officeFinishesThenSellsFromItsChestAndBuysForItsStock()
    {
        BlockPos pos = new BlockPos(4, 64, 4);
        ItemStack[] stock = new ItemStack[19];
        for (int i = 0; i < 9; i++) stock[i] = stack(Blocks.field_150333_U, 0);
        stock[9] = stack(Blocks.field_150344_f, 0);
        stock[10] = stack(Blocks.field_150344_f, 0);
        stock[11] = stack(Blocks.field_150399_cn, 3);
        stock[12] = stack(Blocks.field_150399_cn, 3);
        stock[13] = stack(Blocks.field_150468_ap, 0);
        stock[14] = stack(Blocks.field_150390_bg, 0);
        stock[15] = stack(Blocks.field_150359_w, 0);
        stock[16] = stack(Blocks.field_150426_aN, 0);
        // Only 10 of this block; the office later buys 54 more, bringing its holding to 64.
        stock[17] = new ItemStack(Blocks.field_150346_d, 10);
        stock[18] = stack(Blocks.field_150344_f, 0);
        host.world.func_175656_a(new BlockPos(3, 64, 6), Blocks.field_150486_ae.func_176223_P());
        TileEntityChest chest = (TileEntityChest) host.world.func_175625_s(new BlockPos(3, 64, 6));
        // The chest gets 10 of one item and 1 of another; the office sells 9 of the first, leaving
        // 1, and refuses the second.
        chest.func_70299_a(0, new ItemStack(Items.field_151014_N, 10));
        chest.func_70299_a(1, new ItemStack(Blocks.field_150348_b));
        // A seller lot whose pouch starts at 1000 acts as the investor; after the office collects
        // 200 it holds 800.
        TileEntityFounder investor = lot(CitiesMod.sellerBlock, new BlockPos(12, 64, 12));
        TileEntityFounder te = lot(CitiesMod.officeBlock, pos, stock);
        // Starting the office's pouch at 0 makes the investment and trade sums below exact.
        te.func_70301_a(26).func_82841_c(0);

        tick(pos, 0.05f);
        assertEquals("<Office Lot> collected investment $200", Host.chat().get(0));
        assertEquals(800, investor.func_70301_a(26).func_82838_A());
        Host.chat().clear();
        build(pos, 30);
        assertSame(Blocks.field_150344_f, at(2, 63, 2));
        assertSame(Blocks.field_150334_T, at(1, 63, 1));
        assertSame(Blocks.field_150468_ap, at(5, 64, 5));
        assertSame(Blocks.field_150399_cn, at(1, 70, 2));
        // Expected sums: 9 of the chest item sold and 54 of the stocked block bought, each at its
        // unit price.
        int seeds = 9 * Market.getPrice(new ItemStack(Items.field_151014_N)), dirt = 54 * Market.getPrice(new ItemStack(Blocks.field_150346_d));
        assertEquals(1, chest.func_70301_a(0).field_77994_a);
        assertEquals(64, held(te, Item.func_150898_a(Blocks.field_150346_d)));
        // The pouch ends at the 200 invested plus the sale minus the purchase.
        assertEquals(200 + seeds - dirt, te.func_70301_a(26).func_82838_A());
        assertTrue(Host.chat().contains("<Office Lot> Sold $" + seeds + " item.wheat_seeds.name on global market."), String.valueOf(Host.chat()));
        assertTrue(Host.chat().contains("<Office Lot> Not equipped to sell tile.stone.name"));
        assertTrue(Host.chat().contains("<Office Lot> Bought $" + dirt + " tile.dirt.name from global market."));
    }

    @Test
    void eachBuildingStopsWithoutMaterialAndRaisesItsMinimumInvestment()
    {
        Block[] buildings = {CitiesMod.officeBlock, CitiesMod.factoryBlock, CitiesMod.factorylargeBlock, CitiesMod.towerBlock, CitiesMod.towerLargeBlock};
        // Minimum investments in the same order as buildings; each building's pouch, starting at
        // 0, must be raised to exactly this.
        int[] minimum = {1000, 2000, 8000, 32000, 128000};
        for (int i = 0; i < buildings.length; i++)
        {
            // A fresh world for each building, because every lot is placed at the same positions.
            world();
            // The investor is given 1000000, enough to cover the largest minimum of 128000.
            lot(CitiesMod.sellerBlock, new BlockPos(12, 64, 12)).func_70301_a(26).func_82841_c(1000000);
            TileEntityFounder te = lot(buildings[i], new BlockPos(4, 64, 4));
            te.func_70301_a(26).func_82841_c(0);
            tick(new BlockPos(4, 64, 4), 0.05f);
            assertEquals(minimum[i], te.func_70301_a(26).func_82838_A());
            // The investment line may be the first or the second chat entry.
            assertTrue(Host.chat().get(0).endsWith("collected investment $" + minimum[i]) || Host.chat().get(1).endsWith("collected investment $" + minimum[i]));
            // With no stock given, the lot must report a missing material or not knowing which
            // kind to use.
            assertTrue(Host.chat().stream().anyMatch(line -> line.contains("> Low on ") || line.contains("> Doesn't know what kind of")));
        }
    }

    @Test
    void factoryBuildsUntilItLacksPlanksAndEatsOnlyGoodFood()
    {
        TileEntityFounder te = lot(CitiesMod.factoryBlock, CENTRE, stack(Blocks.field_150333_U, 0), stack(Blocks.field_150333_U, 0),
                stack(Blocks.field_150333_U, 0), stack(Blocks.field_150344_f, 0), stack(Blocks.field_150390_bg, 0), stack(Blocks.field_150417_aV, 0),
                stack(Blocks.field_150468_ap, 0), new ItemStack(Items.field_151082_bd, 8));
        // With these seven full stacks, planks run out first within 30 ticks, after the first
        // stocked block and another have been placed.
        build(CENTRE, 30);
        assertEquals("<Small Factory Lot> Low on wood planks.", Host.chat().get(0));
        assertTrue(count(Blocks.field_150417_aV, 0, 63, 0, 15, 80, 15) > 0);
        assertTrue(count(Blocks.field_150334_T, 0, 63, 0, 15, 80, 15) > 0);

        // At normal difficulty the next 0.05 tick tries to eat; the 8 food items held don't
        // qualify, so the lot complains and keeps all 8.
        host.world.setDifficulty(EnumDifficulty.NORMAL);
        tick(CENTRE, 0.05f);
        assertTrue(Host.chat().contains("<Small Factory Lot> Not enough food to eat."));
        assertEquals(8, held(te, Items.field_151082_bd));
    }

    @Test
    void towerBuildsUntilItLacksPlanks()
    {
        lot(CitiesMod.towerLargeBlock, CENTRE, stack(Blocks.field_150339_S, 0), stack(Blocks.field_150333_U, 0), stack(Blocks.field_150333_U, 0),
                stack(Blocks.field_150399_cn, 3), stack(Blocks.field_150344_f, 0), stack(Blocks.field_150344_f, 0), stack(Blocks.field_150468_ap, 0),
                stack(Blocks.field_150348_b, 0), stack(Blocks.field_150404_cg, 0), stack(Blocks.field_150426_aN, 0), stack(Blocks.field_150342_X, 0));
        build(CENTRE, 30);
        assertEquals("<Large Tower Lot> Low on wood planks.", Host.chat().get(0));
        // Both the first stocked block and planks must appear somewhere in the 16 by 16 area up to
        // height 200.
        assertTrue(count(Blocks.field_150339_S, 0, 63, 0, 15, 200, 15) > 0 && count(Blocks.field_150344_f, 0, 63, 0, 15, 200, 15) > 0);
    }

    @Test
    void roadFacesAwayFromThePlacerAndStandsOnColumnsOfItsStone()
    {
        BlockPos pos = new BlockPos(8, 64, 8);
        // Four blocks under the area are cleared, so the road must build a column to stand on.
        for (int y = 58; y < 62; y++) host.world.func_175656_a(new BlockPos(5, y, 3), Blocks.AIR.func_176223_P());
        TileEntityFounder te = lot(CitiesMod.roadBlock, pos, stack(Blocks.field_150348_b, 5), stack(Blocks.field_150348_b, 5), stack(Blocks.field_150347_e, 0), stack(Blocks.field_150390_bg, 0),
                stack(Blocks.field_150333_U, 3), stack(Blocks.field_150426_aN, 0), stack(Blocks.field_180407_aO, 0), stack(Blocks.field_150346_d, 0));
        // The road's FACING property is set at placement; here it is NORTH.
        assertEquals(EnumFacing.NORTH, host.world.func_180495_p(pos).func_177229_b(BlockRoad.FACING));
        build(pos, 30);
        assertEquals("<Road Lot> Road finished!", Host.chat().get(0));
        IBlockState column = host.world.func_180495_p(new BlockPos(5, 58, 3));
        // The refilled column at x 5, z 3 takes meta 5, like the first two stocked stacks.
        assertEquals(5, column.func_177230_c().func_176201_c(column));
        // All four cleared positions, from y 58 to 61, are filled again.
        assertEquals(4, count(Blocks.field_150348_b, 5, 58, 3, 5, 61, 3));
        assertTrue(count(Blocks.field_180407_aO, 0, 64, 0, 15, 67, 15) > 0 && count(Blocks.field_150426_aN, 0, 64, 0, 15, 67, 15) > 0);

        // Reopening the column after emptying slots 0 to 25 leaves the road without stone to fill
        // it.
        host.world.func_175656_a(new BlockPos(5, 60, 3), Blocks.AIR.func_176223_P());
        for (int i = 0; i < 26; i++) te.func_70304_b(i);
        Host.chat().clear();
        tick(pos, 0.5f);
        assertEquals("<Road Lot> Doesn't know what kind of stone to use.", Host.chat().get(0));
    }

    @Test
    void intersectionWaitsForQuartzThenFinishes()
    {
        TileEntityFounder te = lot(CitiesMod.intersectionBlock, CENTRE, stack(Blocks.field_150348_b, 0), stack(Blocks.field_150347_e, 0),
                stack(Blocks.field_150390_bg, 0), stack(Blocks.field_150333_U, 3), stack(Blocks.field_150333_U, 3), stack(Blocks.field_180407_aO, 0));
        build(CENTRE, 30);
        // Blocks of the first stocked kind are already down at y 63 when the quartz runs short.
        assertEquals("<Intersection Lot> Low on quartz.", Host.chat().get(0));
        assertTrue(count(Blocks.field_150348_b, 0, 63, 0, 15, 63, 15) > 0);

        // Adding quartz in slot 20 and a meta 7 stack in slot 21 lets the intersection finish.
        te.func_70299_a(20, stack(Blocks.field_150370_cb, 0));
        te.func_70299_a(21, stack(Blocks.field_150333_U, 7));
        Host.chat().clear();
        build(CENTRE, 30);
        assertEquals("<Intersection Lot> Intersection finished!", Host.chat().get(0));
        // 16 of each block between y 62 and 67.
        assertEquals(16, count(Blocks.field_150370_cb, 0, 62, 0, 15, 67, 15));
        assertEquals(16, count(Blocks.field_180407_aO, 0, 62, 0, 15, 67, 15));

        // With no fences held, a missing post is made from dark oak planks.
        host.world.func_175656_a(new BlockPos(3, 64, 3), Blocks.AIR.func_176223_P());
        // Slot 5 held the fences; 5 planks of meta 5 there leave it none, so the post is rebuilt
        // as a different fence block.
        te.func_70299_a(5, new ItemStack(Blocks.field_150344_f, 5, 5));
        tick(CENTRE, 0.5f);
        assertSame(Blocks.field_180406_aS, at(3, 64, 3));
    }
}
