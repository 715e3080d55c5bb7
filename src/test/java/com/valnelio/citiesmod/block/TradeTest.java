/*
 * Tests how lots trade through one another's inventories, using the host, lot and tick helpers
 * that these test classes share. Each test places lots at the grid positions A to D and seeds
 * their stock and the number in slot 26 that pouch() reads. It then drives the lot under test with
 * tick or with repeated random ticks. Results are read back as held item counts, pouch values, the
 * return values of requestItem and requestFood, and chat lines.
 */
package com.valnelio.citiesmod.block;

import static com.valnelio.citiesmod.block.LandTest.host;
import static com.valnelio.citiesmod.block.LandTest.lot;
import static com.valnelio.citiesmod.block.LandTest.tick;
import static com.valnelio.citiesmod.block.WaterAndAnimalsTest.held;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnelio.citiesmod.CitiesMod;
import com.valnelio.citiesmod.tileentity.TileEntityFounder;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Host;

/** Market buying and the trading lots' random ticks; paper costs 2, bread 19. */
class TradeTest
{
    /**
     * Four lot spots 8 blocks apart on a 2-by-2 grid: A and B share z 4, while C and D share z 12.
     */
    static final BlockPos A = new BlockPos(4, 64, 4), B = new BlockPos(12, 64, 4), C = new BlockPos(4, 64, 12), D = new BlockPos(12, 64, 12);

    @BeforeAll
    static void load() throws Exception { LandTest.load(); }

    @BeforeEach
    void world() { new LandTest().world(); }

    /**
     * Reads the number held by the stack in slot 26; it may only be called where that slot holds a
     * stack, since the call on null throws.
     */
    static int pouch(TileEntityFounder te) { return te.func_70301_a(26).func_82838_A(); }

    static ItemStack paper(int n) { return new ItemStack(Items.field_151121_aF, n); }

    /** Random ticks until the lot's one-in-ten roll of the world's random has come up. */
    static void tickUntil(BlockPos pos, java.util.function.BooleanSupplier done)
    {
        // Capping at 200 ticks makes a roll that never succeeds end in the assertion rather than a
        // hang; at one in ten, the chance of missing 200 times is about 7 in 10^10.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) host.randomTick(pos);
        assertTrue(done.getAsBoolean());
    }

    @Test
    void buyingTakesSpareStockOnlyAndPaysWithBothModifiers()
    {
        TileEntityFounder office = lot(CitiesMod.officeBlock, C, paper(11));
        TileEntityFounder dist = lot(CitiesMod.distributorBlock, D, paper(1));
        office.func_70301_a(26).func_82841_c(500);
        // The distributor at D buys from the office at C, which keeps one paper back.
        tick(D, 0.5f);
        assertEquals(11, held(dist, Items.field_151121_aF));
        assertEquals(1, held(office, Items.field_151121_aF));
        assertEquals(1000 - 24, pouch(dist)); // 10 paper at 2 x 1.0 x 1.2
        assertEquals(500 + 24, pouch(office));
        // A second tick buys nothing, since the office's last paper is not spare.
        tick(D, 0.5f);
        assertEquals(11, held(dist, Items.field_151121_aF));

        BlockFounder block = (BlockFounder) CitiesMod.distributorBlock;
        office.func_70299_a(0, paper(6));
        // With 6 paper the office can spare only 5, so a request for 10 fails outright, while the
        // call with false accepts a partial fill of 5.
        assertNull(block.requestItem(host.world, D, paper(10)));
        assertEquals(5, block.requestItem(host.world, D, paper(10), false).field_77994_a);
        // Requesting a pouch stack gets nothing, even though the office holds one in slot 26.
        assertNull(block.requestItem(host.world, D, new ItemStack(CitiesMod.coinPouch)));
    }

    @Test
    void aLotRefusingPaymentIsNotPaidAndOneWithoutAPouchGivesFree()
    {
        TileEntityFounder mason = lot(CitiesMod.stonemasonBlock, A, paper(20), new ItemStack(Items.field_151025_P, 2));
        TileEntityFounder dist = lot(CitiesMod.distributorBlock, D, paper(54));
        // The distributor goes from 54 to 64 paper, buying 10 for 20 with no 1.2 factor, yet the
        // mason's 1000 stays the same, so it takes no payment.
        tick(D, 0.5f);
        assertEquals(64, held(dist, Items.field_151121_aF));
        assertEquals(1000 - 20, pouch(dist));
        assertEquals(1000, pouch(mason));

        BlockFounder block = (BlockFounder) CitiesMod.distributorBlock;
        // The first food request is refused; the second returns the stocked food and costs the
        // distributor 19 more.
        assertNull(block.requestFood(host.world, D, 1, 12f));
        assertSame(Items.field_151025_P, block.requestFood(host.world, D, 1, 10f).func_77973_b());
        assertEquals(1000 - 20 - 19, pouch(dist));
        dist.func_70301_a(26).func_82841_c(3);
        mason.func_70299_a(0, paper(5));
        // With 3 in its pouch the distributor cannot pay 4 for 2 paper, so nothing is handed over.
        assertNull(block.requestItem(host.world, D, paper(2)));
        mason.func_70304_b(26);
        // Once the mason has no stack in slot 26, the same request is filled and the distributor's
        // 3 stays untouched.
        assertEquals(2, block.requestItem(host.world, D, paper(2)).field_77994_a);
        assertEquals(3, pouch(dist));
    }

    @Test
    void distributorTopsUpFromLotsCollectsFeesAndEats()
    {
        TileEntityFounder seller = lot(CitiesMod.sellerBlock, A, paper(40));
        TileEntityFounder office = lot(CitiesMod.officeBlock, C);
        TileEntityFounder dist = lot(CitiesMod.distributorBlock, D, paper(1), new ItemStack(Blocks.field_150347_e));
        // The carpenter's 64 of that block are not bought, so the distributor ends with only its
        // own one.
        lot(CitiesMod.carpenterBlock, B, new ItemStack(Blocks.field_150347_e, 64));
        tick(D, 0.5f);
        assertEquals(41, held(dist, Items.field_151121_aF));
        assertEquals(1, held(dist, net.minecraft.item.Item.func_150898_a(Blocks.field_150347_e)));
        // The seller's 1000 plus 40 paper at 2 gives 1080.
        assertEquals(1080, pouch(seller));

        Host.chat().clear();
        // This tick moves a fee of 36 from the seller to the distributor, leaves the office's 1000
        // alone, and writes the food complaint as the first chat line.
        tick(D, 0.05f);
        assertEquals(1080 - 36, pouch(seller));
        assertEquals(1000, pouch(office));
        // 1000 - 80 + 36: the 80 paid for the seller's paper, plus the fee collected.
        assertEquals(1000 - 80 + 36, pouch(dist));
        assertEquals("<Distributor Lot> Not enough food to eat.", Host.chat().get(0));
    }

    @Test
    void cheaterFillsItsStockOnlyWhereCommandsAreAllowed()
    {
        TileEntityFounder cheater = lot(CitiesMod.cheaterBlock, D, paper(5));
        tick(D, 0.5f);
        assertEquals(5, held(cheater, Items.field_151121_aF));
        // With commands allowed, the cheater fills its paper up to 64 without spilling into slot
        // 1.
        host.world.func_72912_H().setAllowCommands(true);
        tick(D, 0.5f);
        assertEquals(64, held(cheater, Items.field_151121_aF));
        assertNull(cheater.func_70301_a(1));
    }

    @Test
    void sellerMovesItsCoinsIntoTheFirstTreasuryWithAPouch()
    {
        TileEntityFounder empty = lot(CitiesMod.taxcollectorBlock, A);
        // Removing A's slot 26 stack leaves A as a treasury with no pouch; B's pouch is zeroed so
        // that the seller's 1000 shows up there exactly.
        empty.func_70304_b(26);
        TileEntityFounder treasury = lot(CitiesMod.taxcollectorBlock, B);
        treasury.func_70301_a(26).func_82841_c(0);
        TileEntityFounder seller = lot(CitiesMod.sellerBlock, D);
        tickUntil(D, () -> pouch(seller) == 0);
        assertEquals(1000, pouch(treasury));
        // A's slot 26 stays empty, because the coins pass over the treasury that has no pouch.
        assertNull(empty.func_70301_a(26));
    }

    @Test
    void buyerTopsUpFromDistributorsDrawingOnTheTreasury()
    {
        TileEntityFounder treasury = lot(CitiesMod.taxcollectorBlock, A);
        TileEntityFounder dist = lot(CitiesMod.distributorBlock, D, paper(64));
        dist.func_70301_a(26).func_82841_c(0);
        TileEntityFounder buyer = lot(CitiesMod.buyerBlock, C, paper(1));
        // The buyer has 26 of its own toward the 63 paper it lacks.
        buyer.func_70301_a(26).func_82841_c(26);
        tick(C, 0.5f);
        assertEquals(64, held(buyer, Items.field_151121_aF));
        // 63 paper at 2 cost 126: 26 from the buyer plus 100 from the treasury, all paid into the
        // distributor.
        assertEquals(1000 - 100, pouch(treasury));
        assertEquals(126, pouch(dist));
        assertEquals(0, pouch(buyer));

        // Slot 0 holds 64, slots 1 to 25 hold one each and slot 26 holds the pouch, so every slot
        // is taken.
        for (int i = 1; i < 26; i++) buyer.func_70299_a(i, paper(1));
        tick(C, 0.5f);
        assertEquals("<Buyer Lot> Sitting idle with full storage!", Host.chat().get(0));
    }

    @Test
    void taxCollectorTakesOnePercentFromRichBuildings()
    {
        TileEntityFounder rich = lot(CitiesMod.officeBlock, A);
        TileEntityFounder poor = lot(CitiesMod.officeBlock, B);
        poor.func_70301_a(26).func_82841_c(100);
        TileEntityFounder seller = lot(CitiesMod.sellerBlock, C);
        TileEntityFounder treasury = lot(CitiesMod.taxcollectorBlock, D);
        treasury.func_70301_a(26).func_82841_c(0);
        // 10 is one percent of the rich office's 1000; the office holding 100 and the seller
        // holding 1000 pay nothing.
        tickUntil(D, () -> pouch(treasury) > 0);
        assertEquals(10, pouch(treasury));
        assertEquals(990, pouch(rich));
        assertEquals(100, pouch(poor));
        assertEquals(1000, pouch(seller));
    }
}
