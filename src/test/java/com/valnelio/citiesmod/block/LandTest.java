/*
 * Tests the resource lots (bulldozer, quarry, farm, lumbermill and mineshaft) by calling a lot
 * block's tick directly with a Random whose nextFloat always returns a chosen value. One static
 * client Host is shared with BuilderTest, which also borrows lot, tick and count. Before each
 * test, world() rebuilds the world, stands a player at (8, 64, 8) and clears Host.chat. lot places
 * the block as that player, writes the given stacks from slot 0 up and puts a pouch worth 1000 in
 * slot 26. The tests then read slot counts, damage, the pouch value, world blocks and chat lines
 * to see what each tick did.
 */
package com.valnelio.citiesmod.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnelio.citiesmod.CitiesMod;
import com.valnelio.citiesmod.inventory.UtilInventory;
import com.valnelio.citiesmod.tileentity.TileEntityFounder;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Host;

/** The land lots' random ticks, and the gathering and eating they rest on. */
class LandTest
{
    /**
     * Static so that BuilderTest drives the same host and loaded mod.
     */
    static final Host host = new Host(Side.CLIENT);
    /**
     * Replaced by world() before each test; lot places blocks as this player.
     */
    static EntityPlayer player;

    /** A random source whose rolls (nextFloat) are fixed, as the lot's one roll per tick. */
    static Random roll(final float value)
    {
        // Seed 7 fixes any other draws, such as nextInt, while every nextFloat returns the given
        // value.
        return new Random(7)
        {
            @Override
            public float nextFloat() { return value; }
        };
    }

    @BeforeAll
    static void load() throws Exception
    {
        host.loadMod("com.valnelio.citiesmod.CitiesMod");
    }

    @BeforeEach
    void world()
    {
        host.createWorld(3, true);
        player = host.newPlayer(8, 64, 8, 0);
        Host.chat().clear();
    }

    /** Places the lot and fills its inventory; slot 26 gets a pouch worth 1000. */
    static TileEntityFounder lot(Block block, BlockPos pos, ItemStack... stock)
    {
        // Fails with the chat text as its message if placing is refused.
        assertTrue(host.place(player, new ItemStack(block), pos), String.valueOf(Host.chat()));
        TileEntityFounder te = (TileEntityFounder) host.world.func_175625_s(pos);
        // Stacks fill slots 0 upward in argument order; a stack given for slot 26 would be
        // replaced by the pouch.
        for (int i = 0; i < stock.length; i++) te.func_70299_a(i, stock[i]);
        ItemStack pouch = new ItemStack(CitiesMod.coinPouch);
        pouch.func_82841_c(1000);
        te.func_70299_a(26, pouch);
        return te;
    }

    static void tick(BlockPos pos, float roll)
    {
        // The block is looked up again on every call, so this ticks whatever now stands at pos,
        // with a fixed roll.
        host.world.func_180495_p(pos).func_177230_c().func_180645_a(host.world, pos, host.world.func_180495_p(pos), roll(roll));
    }

    static int count(Block block, int x0, int y0, int z0, int x1, int y1, int z1)
    {
        int n = 0;
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++)
                    if (host.world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == block) n++;
        return n;
    }

    @Test
    void gatheringStoresDropsAndCreditsThePouch()
    {
        BlockPos pos = new BlockPos(8, 64, 8);
        TileEntityFounder te = lot(CitiesMod.bulldozerBlock, pos);
        host.world.func_72838_d(new EntityItem(host.world, 3.5, 64.5, 3.5, new ItemStack(Blocks.field_150347_e, 10)));
        host.world.func_72838_d(new EntityItem(host.world, 30.5, 64.5, 3.5, new ItemStack(Blocks.field_150347_e, 10)));
        // The lot's last column, x 15, is inside its area.
        host.world.func_72838_d(new EntityItem(host.world, 15.5, 64.5, 3.5, new ItemStack(Blocks.field_150347_e, 5)));
        // The stacks at x 3.5 and 15.5 lie inside the lot's area and are gathered; the one at x
        // 30.5 is left alone.
        tick(pos, 0.5f);
        // 10 + 5 = 15 stored in slot 0.
        assertEquals(15, te.func_70301_a(0).field_77994_a);
        // The pouch gains 30 for the 15 items, so 2 each.
        assertEquals(1030, te.func_70301_a(26).func_82838_A());
        // Besides the player, only the far stack is left.
        assertEquals(1, host.world.loadedEntityList.size() - 1);

        // With slots 0 to 25 full and slot 26 holding the pouch, the next dropped stack has
        // nowhere to go.
        for (int i = 0; i < 26; i++) te.func_70299_a(i, new ItemStack(Blocks.field_150346_d, 64));
        host.world.func_72838_d(new EntityItem(host.world, 3.5, 64.5, 3.5, new ItemStack(Blocks.field_150347_e, 10)));
        ((BlockFounder) CitiesMod.bulldozerBlock).func_180645_a(host.world, pos, host.world.func_180495_p(pos), roll(0.5f));
        assertTrue(Host.chat().contains("<Bulldozer Lot> Inventory full while gathering! Lost some items."));
        // Player, far stack and new stack made 3 entities; 2 remain, so the new stack is removed
        // even though it was not stored.
        assertEquals(2, host.world.loadedEntityList.size());
    }

    @Test
    void eatingTakesFoodOrShutsTheLotDown()
    {
        BlockPos pos = new BlockPos(8, 64, 8);
        TileEntityFounder te = lot(CitiesMod.quarryBlock, pos, new ItemStack(Items.field_151025_P, 3));
        // Time set to 13000 before a 0.05 tick.
        host.world.setWorldTime(13000);
        BlockFounder quarry = (BlockFounder) CitiesMod.quarryBlock;
        quarry.func_180645_a(host.world, pos, host.world.func_180495_p(pos), roll(0.05f));
        // eat asks for 2 items at minimum score 0, and the 3 held drop to 1.
        assertTrue(quarry.eat(host.world, pos, 2, 0f));
        assertEquals(1, te.func_70301_a(0).field_77994_a);
        // With only 1 item left, eat fails and posts the complaint, but the lot stays in place.
        assertFalse(quarry.eat(host.world, pos, 2, 0f));
        assertEquals("<Quarry Lot> Not enough food to eat.", Host.chat().get(0));
        assertSame(CitiesMod.quarryBlock, host.world.func_180495_p(pos).func_177230_c());

        host.world.setDifficulty(EnumDifficulty.PEACEFUL);
        // On peaceful, eat succeeds even without enough food.
        assertTrue(quarry.eat(host.world, pos, 2, 0f));
        host.world.setDifficulty(EnumDifficulty.NORMAL);
        // After a 0.005 tick at normal difficulty, the failed eat leaves air where the lot stood,
        // and the out-of-business line is the third chat entry.
        quarry.func_180645_a(host.world, pos, host.world.func_180495_p(pos), roll(0.005f));
        assertFalse(quarry.eat(host.world, pos, 2, 0f));
        assertEquals("<Quarry Lot> \u00a7eWent out of business.", Host.chat().get(2));
        assertTrue(host.world.func_175623_d(pos));
    }

    @Test
    void farmTillsPlantsAndHarvests()
    {
        // The lot sits in the area from x 64 to 95 and z 0 to 31, with a water source placed under
        // it.
        BlockPos pos = new BlockPos(72, 64, 8);
        host.world.func_175656_a(new BlockPos(72, 63, 8), Blocks.field_150355_j.func_176223_P());
        TileEntityFounder te = lot(CitiesMod.farmBlock, pos, new ItemStack(Items.field_151019_K), new ItemStack(Items.field_151014_N, 64));
        tick(pos, 0.5f);
        // One tick leaves 76 farmland blocks at y 63.
        assertEquals(76, count(Blocks.field_150458_ak, 64, 63, 0, 95, 63, 31));
        // Tilling spends half the budget (76 acts); planting gets 3/10 of it (46 acts).
        assertEquals(46, count(Blocks.WHEAT, 64, 64, 0, 95, 64, 31));
        // The tool in slot 0 takes one damage for each tilled block: 76.
        assertEquals(76, te.func_70301_a(0).func_77960_j());
        // 46 planted leave 18 of the 64 seeds.
        assertEquals(64 - 46, te.func_70301_a(1).field_77994_a);

        host.world.func_175656_a(new BlockPos(68, 64, 4), Blocks.WHEAT.func_176203_a(7));
        tick(pos, 0.5f);
        tick(pos, 0.5f);
        // The ripe wheat dropped wheat and seeds; the next tick gathered them, worth 6 and 2.
        assertEquals(1, te.func_70301_a(UtilInventory.findItem(te, Items.field_151015_O)).field_77994_a);
        // 1000 + 6 + 2 = 1008.
        assertEquals(1008, te.func_70301_a(26).func_82838_A());
        assertTrue(Host.chat().contains("<Farm Lot> Nothing to plant."));

        host.world.setWorldTime(12000);
        tick(pos, 0.5f);
        // At time 12000 one more tick tills 4 more, bringing the total to 80.
        assertEquals(80, count(Blocks.field_150458_ak, 64, 63, 0, 95, 63, 31));

        host.world.setWorldTime(0);
        te.func_70299_a(3, new ItemStack(Items.field_151025_P, 2));
        // Back at time 0, with food in slot 3, a 0.001 roll sets off the drought, which removes
        // the water under the lot.
        tick(pos, 0.001f);
        assertTrue(host.world.func_175623_d(new BlockPos(72, 63, 8)));
        assertTrue(Host.chat().contains("<Farm Lot> \u00a7eSevere drought has hit our area!"));
    }

    @Test
    void lumbermillPlantsCutsAndMakesCharcoal()
    {
        BlockPos pos = new BlockPos(8, 64, 8), furnacePos = new BlockPos(20, 64, 20);
        for (int y = 64; y < 68; y++) host.world.func_175656_a(new BlockPos(4, y, 4), Blocks.field_150364_r.func_176223_P());
        host.world.func_175656_a(furnacePos, Blocks.field_150460_al.func_176223_P());
        // A column of four logs stands at (4, 64..67, 4) and a furnace at (20, 64, 20); the stock
        // holds 10 saplings, a tool and 30 logs.
        TileEntityFounder te = lot(CitiesMod.lumbermillBlock, pos, new ItemStack(Blocks.field_150345_g, 10),
                new ItemStack(Items.field_151036_c), new ItemStack(Blocks.field_150364_r, 30));
        tick(pos, 0.5f);
        // Four saplings planted and the whole log column cut.
        assertEquals(4, count(Blocks.field_150345_g, 0, 64, 0, 31, 64, 31));
        assertEquals(0, count(Blocks.field_150364_r, 4, 64, 4, 4, 67, 4));
        // The tool in slot 1 takes one damage per log cut: 4.
        assertEquals(4, te.func_70301_a(1).func_77960_j());
        TileEntityFurnace furnace = (TileEntityFurnace) host.world.func_175625_s(furnacePos);
        // 25 of the 30 stocked logs go into the furnace, 15 in slot 0 and 10 in slot 1.
        assertEquals(15, furnace.func_70301_a(0).field_77994_a);
        assertEquals(10, furnace.func_70301_a(1).field_77994_a);
        // The pouch pays 20 for each of the 25: 1000 - 500.
        assertEquals(1000 - 25 * 20, te.func_70301_a(26).func_82838_A());

        // 200 furnace updates make output ready for the next tick to collect.
        for (int i = 0; i < 200; i++) furnace.func_73660_a();
        tick(pos, 0.5f);
        ItemStack charcoal = te.func_70301_a(UtilInventory.findItem(te, Items.field_151044_h));
        // The collected output is the meta 1 form of the item.
        assertEquals(1, charcoal.func_77960_j());
        // 4 logs gathered at 20 each, then one charcoal at 110% of 24.
        assertEquals(500 + 80 + 26, te.func_70301_a(26).func_82838_A());
        // 5 logs left from the 30, plus the 4 cut ones now gathered.
        assertEquals(4 + 5, te.func_70301_a(2).field_77994_a);
    }

    @Test
    void lumbermillFireDisaster()
    {
        BlockPos pos = new BlockPos(8, 64, 8);
        for (int y = 64; y < 66; y++) host.world.func_175656_a(new BlockPos(4, y, 4), Blocks.field_150364_r.func_176223_P());
        lot(CitiesMod.lumbermillBlock, pos, new ItemStack(Items.field_151025_P, 5), new ItemStack(Items.field_151036_c));
        // A 0.001 roll with food and a tool held starts fire on top of the two-log column, at y
        // 65.
        tick(pos, 0.001f);
        assertSame(Blocks.field_150480_ab, host.world.func_180495_p(new BlockPos(4, 65, 4)).func_177230_c());
        assertTrue(Host.chat().contains("<Lumbermill Lot> \u00a7eFire has started in our area!"));
    }

    @Test
    void quarryDigsFromTheTopWithTheRightTool()
    {
        // Terrain generation off, so only the blocks placed below are there to dig.
        host.createWorld(3, false);
        BlockPos pos = new BlockPos(8, 64, 8);
        host.world.func_175656_a(new BlockPos(8, 63, 8), Blocks.field_150346_d.func_176223_P());
        host.world.func_175656_a(new BlockPos(2, 63, 2), Blocks.field_150346_d.func_176223_P());
        host.world.func_175656_a(new BlockPos(3, 62, 3), Blocks.field_150348_b.func_176223_P());
        host.world.func_175656_a(new BlockPos(4, 61, 4), Blocks.field_150344_f.func_176223_P());
        TileEntityFounder te = lot(CitiesMod.quarryBlock, pos, new ItemStack(Items.field_151037_a), new ItemStack(Items.field_151050_s));
        tick(pos, 0.5f);
        // The blocks at (2, 63, 2) and (3, 62, 3) are dug from the top down.
        assertTrue(host.world.func_175623_d(new BlockPos(2, 63, 2)));
        assertTrue(host.world.func_175623_d(new BlockPos(3, 62, 3)));
        // The block right under the lot is left in place.
        assertFalse(host.world.func_175623_d(new BlockPos(8, 63, 8)));
        // Each of the two tools takes one damage.
        assertEquals(1, te.func_70301_a(0).func_77960_j());
        assertEquals(1, te.func_70301_a(1).func_77960_j());
        // The block at level 61 stops the dig and is reported as a mystery.
        assertTrue(Host.chat().get(0).startsWith("<Quarry Lot> Miners have uncovered a mystery at level 61. "));

        host.world.func_175656_a(new BlockPos(4, 61, 4), Blocks.AIR.func_176223_P());
        tick(pos, 0.5f);
        // With that block gone nothing is left to dig, and "exhausted" is the second chat line.
        assertEquals("<Quarry Lot> Quarry exausted!", Host.chat().get(1));
        host.world.func_175656_a(new BlockPos(5, 66, 5), Blocks.field_150355_j.func_176223_P());
        tick(pos, 0.5f);
        // The block placed at level 66 is reported as a liquid.
        assertEquals("<Quarry Lot> Miners are stumped by liquid substance at level 66", Host.chat().get(2));
        host.world.func_175656_a(new BlockPos(5, 66, 5), Blocks.field_150348_b.func_176223_P());
        // Making it solid and removing the tool in slot 1 gives the no-tools message.
        te.func_70304_b(1);
        tick(pos, 0.5f);
        assertEquals("<Quarry Lot> Miners wondering how to dig without tools.", Host.chat().get(3));
    }

    @Test
    void mineshaftDigsTheShaftAndFitsItOut()
    {
        BlockPos pos = new BlockPos(8, 64, 8);
        TileEntityFounder te = lot(CitiesMod.mineshaftBlock, pos, new ItemStack(Items.field_151037_a), new ItemStack(Items.field_151035_b), new ItemStack(Items.field_151035_b),
                new ItemStack(Blocks.field_150344_f, 64), new ItemStack(Blocks.field_150347_e, 64), new ItemStack(Blocks.field_150364_r, 20),
                new ItemStack(Items.field_151044_h, 16));
        // Twelve ticks with tools, planks, stone, logs and another item.
        for (int i = 0; i < 12; i++) tick(pos, 0.5f);
        // Planks are placed at (6, 63, 6), the shaft at x 7 is open down to y 54, one block is set
        // at (8, 54, 8) and others at (7, 55, 8) and (7, 60, 8).
        assertSame(Blocks.field_150344_f, host.world.func_180495_p(new BlockPos(6, 63, 6)).func_177230_c());
        assertTrue(host.world.func_175623_d(new BlockPos(7, 54, 8)));
        assertSame(Blocks.field_150468_ap, host.world.func_180495_p(new BlockPos(8, 54, 8)).func_177230_c());
        assertSame(Blocks.field_150478_aa, host.world.func_180495_p(new BlockPos(7, 55, 8)).func_177230_c());
        assertSame(Blocks.field_150478_aa, host.world.func_180495_p(new BlockPos(7, 60, 8)).func_177230_c());
        // Both kinds of block placed in the shaft are also held in the inventory afterwards.
        assertTrue(UtilInventory.findItem(te, net.minecraft.item.Item.func_150898_a(Blocks.field_150468_ap)) >= 0);
        assertTrue(UtilInventory.findItem(te, net.minecraft.item.Item.func_150898_a(Blocks.field_150478_aa)) >= 0);

        Host.chat().clear();
        // A block placed at level 50 in the shaft column stops the digging there.
        host.world.func_175656_a(new BlockPos(7, 50, 8), Blocks.field_150355_j.func_176223_P());
        tick(pos, 0.5f);
        assertTrue(Host.chat().get(0).startsWith("<Mineshaft Lot> Shaft is blocked at level 50 by "));
        // After a block is placed at (0, 67, 0), the next tick reports the shaft exhausted.
        host.world.func_175656_a(new BlockPos(0, 67, 0), Blocks.field_150357_h.func_176223_P());
        tick(pos, 0.5f);
        assertEquals("<Mineshaft Lot> Mine shaft exausted!", Host.chat().get(1));
    }

    @Test
    void bulldozerClearsItsAreaWithTnt()
    {
        BlockPos pos = new BlockPos(8, 64, 8);
        // The lot holds two units of the demolition stack in slot 0, and five blocks are placed
        // above ground in its area.
        TileEntityFounder te = lot(CitiesMod.bulldozerBlock, pos, new ItemStack(Blocks.field_150335_W, 2));
        for (int x = 1; x < 6; x++) host.world.func_175656_a(new BlockPos(x, 65, 1), Blocks.field_150347_e.func_176223_P());
        tick(pos, 0.5f);
        // One tick clears every such block in the area and uses one unit.
        assertEquals(0, count(Blocks.field_150347_e, 0, 64, 0, 15, 80, 15));
        assertEquals(1, te.func_70301_a(0).field_77994_a);
        // The lot itself survives the demolition.
        assertSame(CitiesMod.bulldozerBlock, host.world.func_180495_p(pos).func_177230_c());
        assertEquals("<Bulldozer Lot> Demolition complete!", Host.chat().get(0));
        // With slot 0 emptied, the next tick reports that it ran out.
        te.func_70304_b(0);
        tick(pos, 0.5f);
        assertEquals("<Bulldozer Lot> Demolition site ran out of TnT.", Host.chat().get(1));
    }
}
