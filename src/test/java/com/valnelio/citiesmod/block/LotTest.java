/*
 * Exercises lot blocks through a shared Host: the mod is loaded once for the class, and each test
 * gets a fresh world, a player at (8, 64, 8) and an empty chat log. Tests place, right-click, save
 * and break lots through host calls. They check the results on block states, tile entities,
 * dropped item entities and the chat lines the lots write, read by index from Host.chat(). Because
 * the chat is cleared before each test, every index counts only lines written in that test.
 */
package com.valnelio.citiesmod.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnelio.citiesmod.CitiesMod;
import com.valnelio.citiesmod.tileentity.TileEntityFounder;
import java.util.List;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Host;

/** Placing, opening, saving and breaking a lot, and its complaints in the chat. */
class LotTest
{
    /**
     * One host serves every test in the class, so whatever load() puts into it stays for all of
     * them.
     */
    private static final Host host = new Host(Side.CLIENT);
    private EntityPlayer player;

    @BeforeAll
    static void load() throws Exception
    {
        // Runs once for the class, so every test sees the same loaded mod and the same CitiesMod
        // block fields.
        host.loadMod("com.valnelio.citiesmod.CitiesMod");
    }

    @BeforeEach
    void world()
    {
        host.createWorld(1, true);
        player = host.newPlayer(8, 64, 8, 0);
        // Clearing here makes Host.chat().get(0) the first line written by the test itself.
        Host.chat().clear();
    }

    /**
     * Builds a stack of one lot block, ready for host.place.
     */
    private ItemStack lot(BlockFounder block) { return new ItemStack(block); }

    @Test
    void placingChecksTheAreaAndTheTerrain()
    {
        assertTrue(host.place(player, lot((BlockFounder) CitiesMod.quarryBlock), new BlockPos(8, 64, 8)));
        // The ranch at (20, 64, 20) is refused because it falls inside the area the quarry at (8,
        // 64, 8) now holds, and the refusal goes to the chat prefixed with the lot's name.
        assertFalse(host.place(player, lot((BlockFounder) CitiesMod.ranchBlock), new BlockPos(20, 64, 20)));
        assertEquals("<Ranch Lot> This area is already in use.", Host.chat().get(0));

        // A distributor may stand in a building's area, but a bakery may not stand in a quarry's.
        assertTrue(host.place(player, lot((BlockFounder) CitiesMod.officeBlock), new BlockPos(40, 64, 8)));
        assertTrue(host.place(player, lot((BlockFounder) CitiesMod.distributorBlock), new BlockPos(42, 64, 4)));
        assertFalse(host.place(player, lot((BlockFounder) CitiesMod.bakeryBlock), new BlockPos(4, 64, 4)));

        assertFalse(host.place(player, lot((BlockFounder) CitiesMod.farmBlock), new BlockPos(72, 64, 8)));
        assertEquals("<Farm Lot> This location has too few farmable blocks: 0/64", Host.chat().get(2));
        // Setting this single block under the farm's spot is enough for the retried placement to
        // pass, after which the lot block stands at the position.
        host.world.func_175656_a(new BlockPos(72, 63, 8), Blocks.field_150355_j.func_176223_P());
        assertTrue(host.place(player, lot((BlockFounder) CitiesMod.farmBlock), new BlockPos(72, 64, 8)));
        assertSame(CitiesMod.farmBlock, host.world.func_180495_p(new BlockPos(72, 64, 8)).func_177230_c());

        // A fishery on ground the test has not changed is refused as well.
        assertFalse(host.place(player, lot((BlockFounder) CitiesMod.fisheryBlock), new BlockPos(8, 64, 72)));
    }

    @Test
    void bordersFollowTheLotSize()
    {
        // An 8-wide lot is boxed to the 8-block half of its chunk that holds the position: chunk x
        // -1 spans -16..-1 and x -3 lies in -8..-1, while chunk z 2 spans 32..47 and z 41 lies in
        // 40..47; for these arguments the y bounds come out as 1 and 255.
        AxisAlignedBB small = BlockFounder.calculateBorders(new net.minecraft.util.math.ChunkPos(-1, 2), new BlockPos(-3, 10, 41), 8, -12, 250);
        assertEquals(-8, small.field_72340_a);
        assertEquals(-1, small.field_72336_d);
        assertEquals(40, small.field_72339_c);
        assertEquals(47, small.field_72334_f);
        assertEquals(1, small.field_72338_b);
        assertEquals(255, small.field_72337_e);
        // A 32-wide lot is aligned to 32 rather than to the chunk: chunk z 3 spans 48..63, yet the
        // box runs z 32..63, and x -3 gives -32..-1.
        AxisAlignedBB large = BlockFounder.calculateBorders(new net.minecraft.util.math.ChunkPos(-1, 3), new BlockPos(-3, 64, 50), 32, -1, 3);
        assertEquals(-32, large.field_72340_a);
        assertEquals(-1, large.field_72336_d);
        assertEquals(32, large.field_72339_c);
        assertEquals(63, large.field_72334_f);
    }

    @Test
    void placedRoadFacesThePlacerAndANamedStackNamesTheLot()
    {
        ItemStack road = lot((BlockFounder) CitiesMod.roadBlock).func_151001_c("Main Street");
        // The lot is expected to face back toward the player, so a westward look gives EAST.
        player.field_70177_z = 90; // looking west
        assertTrue(host.place(player, road, new BlockPos(8, 64, 8)));
        assertEquals(EnumFacing.EAST, host.world.func_180495_p(new BlockPos(8, 64, 8)).func_177229_b(BlockRoad.FACING));
        TileEntityFounder te = (TileEntityFounder) host.world.func_175625_s(new BlockPos(8, 64, 8));
        // The display name set on the stack carries over to the placed tile entity.
        assertEquals("Main Street", te.func_70005_c_());
        // Metadata 3 converts to a state and back to 3, so the stored facing survives the round
        // trip for this value.
        assertEquals(3, CitiesMod.roadBlock.func_176201_c(CitiesMod.roadBlock.func_176203_a(3)));
    }

    @Test
    void rightClickOpensTheInventoryWhileNearAndCurrent()
    {
        BlockPos pos = new BlockPos(8, 64, 8);
        host.place(player, lot((BlockFounder) CitiesMod.sellerBlock), pos);
        TileEntityFounder te = (TileEntityFounder) host.world.func_175625_s(pos);
        // The right-click opens a chest container whose lower inventory is the lot's own tile
        // entity, with 27 slots.
        assertTrue(host.rightClick(player, pos));
        assertSame(te, ((ContainerChest) player.openContainer).getLowerChestInventory());
        assertEquals(27, te.func_70302_i_());
        assertTrue(te.func_70300_a(player));
        // At z 16.6 the player is 8.1 blocks from z 8.5 and may no longer use the inventory.
        player.setPosition(8.5, 64.5, 16.6);
        assertFalse(te.func_70300_a(player));
        player.setPosition(8.5, 64.5, 8.5);
        // After the lot is broken and placed again at the same spot, the old tile entity refuses
        // the player even back at the original position.
        host.breakBlock(pos);
        host.place(player, lot((BlockFounder) CitiesMod.sellerBlock), pos);
        assertFalse(te.func_70300_a(player));
    }

    @Test
    void savingAndReloadingKeepsSlotsAndName() throws Exception
    {
        BlockPos pos = new BlockPos(8, 64, 8);
        host.place(player, lot((BlockFounder) CitiesMod.bakeryBlock).func_151001_c("Joe's"), pos);
        TileEntityFounder te = (TileEntityFounder) host.world.func_175625_s(pos);
        ItemStack pouch = new ItemStack(CitiesMod.coinPouch);
        // The pouch in the last slot, 26, holds 1234, which must survive the reload along with the
        // stack of 12 in slot 0.
        pouch.func_82841_c(1234);
        te.func_70299_a(0, new ItemStack(Items.field_151025_P, 12));
        te.func_70299_a(26, pouch);
        // saveAndReload is expected to return a different object, so equal values show that the
        // slots and the name were written out and read back.
        TileEntityFounder loaded = (TileEntityFounder) host.saveAndReload(pos);
        assertTrue(loaded != te);
        assertEquals("Joe's", loaded.func_70005_c_());
        assertEquals(12, loaded.func_70301_a(0).field_77994_a);
        assertSame(Items.field_151025_P, loaded.func_70301_a(0).func_77973_b());
        // An untouched slot comes back empty as null.
        assertNull(loaded.func_70301_a(1));
        assertEquals(1234, loaded.func_70301_a(26).func_82838_A());
    }

    @Test
    void breakingSpillsTheInventoryAndKeepsTheName()
    {
        BlockPos named = new BlockPos(8, 64, 8), plain = new BlockPos(40, 64, 8);
        host.place(player, lot((BlockFounder) CitiesMod.carpenterBlock).func_151001_c("Woody"), named);
        host.place(player, lot((BlockFounder) CitiesMod.carpenterBlock), plain);
        ((TileEntityFounder) host.world.func_175625_s(named)).func_70299_a(3, new ItemStack(Items.field_151055_y, 5));
        host.breakBlock(named);
        host.breakBlock(plain);
        // The box covers x 0..64 and z 0..16 and so takes in the drops from both positions; the
        // asserts expect the spilled stack first, then the named lot item, then the plain one.
        List<EntityItem> items = host.world.func_72872_a(EntityItem.class, new AxisAlignedBB(0, 0, 0, 64, 256, 16));
        assertEquals(3, items.size());
        assertEquals(5, items.get(0).func_92059_d().field_77994_a);
        // A named lot drops as an item that keeps the name, while the plain one drops without a
        // custom name.
        assertEquals("Woody", items.get(1).func_92059_d().func_82833_r());
        assertSame(Item.func_150898_a(CitiesMod.carpenterBlock), items.get(2).func_92059_d().func_77973_b());
        assertFalse(items.get(2).func_92059_d().func_82837_s());
        assertTrue(host.world.func_175623_d(named));
    }

    @Test
    void complaintsNameTheLotInTheChat()
    {
        BlockPos pos = new BlockPos(8, 64, 8);
        host.place(player, lot((BlockFounder) CitiesMod.textileBlock), pos);
        BlockFounder textile = (BlockFounder) CitiesMod.textileBlock;
        // Complaints take the lot's name from the block's inventory field, so the test points the
        // shared textile block at the placed tile entity before complaining.
        textile.inventory = (TileEntityFounder) host.world.func_175625_s(pos);
        textile.complain(host.world, "a");
        textile.complainOnce(host.world, "b");
        ((TileEntityFounder) textile.inventory).setCustomName("Looms");
        textile.complainCritical(host.world, "c");
        assertEquals("<Textile Mill Lot> a", Host.chat().get(0));
        assertEquals("<Textile Mill Lot> b", Host.chat().get(1));
        assertEquals("<Looms> \u00a7ec", Host.chat().get(2));
    }
}
