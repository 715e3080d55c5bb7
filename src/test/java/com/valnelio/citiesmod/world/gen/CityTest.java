/*
 * Drives the mod's city generation through one static host that loads the mod once before all
 * tests, so every test shares the loaded mod while calling createWorld for a fresh seed-42 world.
 * Tests generate chunks at and around the base chunk, then check block counts keyed by registry
 * name, single blocks at world coordinates, and the tile entities left in the world.
 */
package com.valnelio.citiesmod.world.gen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnelio.citiesmod.CitiesMod;
import com.valnelio.citiesmod.inventory.UtilInventory;
import java.util.Arrays;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import standin.Host;

/** The city that the registered world generator builds as the host generates chunks; seed 42 puts its base at chunk 38, -59. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CityTest
{
    static final Host host = new Host(Side.SERVER);
    static final int X = 38, Z = -59;

    @BeforeAll
    static void load() throws Exception { host.loadMod("com.valnelio.citiesmod.CitiesMod"); }

    static Block at(int x, int y, int z) { return host.world.func_180495_p(new BlockPos(x, y, z)).func_177230_c(); }

    /**
     * Order 1 makes this run before the unannotated tests, which the order-annotation orderer
     * places after any annotated one.
     */
    @Test
    @Order(1)
    void firstChunkSetsTheBaseThenTheGridGetsItsCity()
    {
        host.createWorld(42, true);
        // The base chunk's first generation must place nothing, and a second generation of the
        // same chunk must build the centre.
        assertTrue(host.generateSquare(X, Z, 0).isEmpty());
        Map<String, Integer> centre = host.generateSquare(X, Z, 0);
        assertEquals(16, (int) centre.get("minecraft:quartz_stairs"));
        assertEquals(16, (int) centre.get("minecraft:oak_fence"));
        // Centre column of the base chunk: x = 38 * 16 + 8 = 616 and z = -59 * 16 + 8 = -936, at
        // height 61.
        assertEquals(Blocks.field_150347_e, at(X * 16 + 8, 61, Z * 16 + 8));

        Map<String, Integer> city = host.generateSquare(X, Z, 4);
        // Each count is unboxed, so a block absent from the map throws NullPointerException
        // instead of failing the comparison.
        assertTrue(city.get("minecraft:stained_glass") > 0 && city.get("minecraft:double_stone_slab") > 0 && city.get("minecraft:ladder") > 0);
        int chests = 0;
        // Every tile entity must be an inventory or a mob spawner; any other kind fails the cast
        // with ClassCastException.
        for (TileEntity te : host.world.field_147482_g)
            if (te instanceof IInventory)
            {
                int slot = UtilInventory.findItem((IInventory) te, CitiesMod.coinPouch);
                // An inventory without a pouch gets value 0, which fails the 100 to 1000 range.
                int value = slot < 0 ? 0 : ((IInventory) te).func_70301_a(slot).func_82838_A();
                assertTrue(value >= 100 && value <= 1000, "pouch worth " + value);
                chests++;
            }
            else assertTrue(Arrays.asList("Skeleton", "Zombie", "CaveSpider").contains(((TileEntityMobSpawner) te).func_145881_a().getEntityName()));
        assertEquals((int) city.get("minecraft:chest"), chests);
    }

    @Test
    void onlyTheNineByNineGridAroundTheBaseIsBuilt()
    {
        host.createWorld(42, true);
        host.generateChunk(X, Z);
        assertFalse(host.generateSquare(X + 4, Z, 0).isEmpty());
        assertFalse(host.generateSquare(X, Z - 4, 0).isEmpty());
        // The grid ends four chunks from the base: X + 4 is built, X + 5 is not, nor is the
        // diagonal X - 5, Z + 5.
        assertTrue(host.generateSquare(X + 5, Z, 0).isEmpty());
        assertTrue(host.generateSquare(X, Z - 5, 0).isEmpty());
        assertTrue(host.generateSquare(X - 5, Z + 5, 0).isEmpty());

        host.world.setBiome("Desert");
        assertEquals(4, (int) host.generateSquare(X, Z, 0).get("minecraft:sand"));
    }

    @Test
    void anOceanCitySitsLowOnPillarsWithoutSpawners()
    {
        host.createWorld(42, false);
        host.world.setBiome("Deep Ocean");
        host.generateChunk(X, Z);
        Map<String, Integer> city = host.generateSquare(X, Z, 4);
        assertNull(city.get("minecraft:mob_spawner"));
        assertEquals(5, (int) city.get("minecraft:sponge"));
        assertTrue(city.get("minecraft:sea_lantern") > 0);
        assertEquals(Blocks.field_150347_e, at(X * 16 + 8, 40, Z * 16 + 8));
        // Column x = 608 + 5 = 613, z = -58 * 16 + 3 = -925 holds Blocks.field_150348_b from y 0
        // to 39; one block west at x = 612 is air.
        for (int y = 0; y < 40; y++) assertEquals(Blocks.field_150348_b, at(X * 16 + 5, y, (Z + 1) * 16 + 3));
        assertEquals(Blocks.AIR, at(X * 16 + 4, 20, (Z + 1) * 16 + 3));
    }
}
