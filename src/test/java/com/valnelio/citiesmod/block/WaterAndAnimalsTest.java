/*
 * Tests the fishery and ranch lots on the shared host by filling y 63 through water(), spawning
 * squid and animals, and ticking a lot once or more. Its helpers are reused by the other test
 * classes: held sums item counts over slots 0 to 25, alive counts entities of a type inside the
 * test box, and spawn adds an entity at y 64. Results are checked as inventory and block counts,
 * entity positions, breeding state and chat lines.
 */
package com.valnelio.citiesmod.block;

import static com.valnelio.citiesmod.block.LandTest.count;
import static com.valnelio.citiesmod.block.LandTest.host;
import static com.valnelio.citiesmod.block.LandTest.lot;
import static com.valnelio.citiesmod.block.LandTest.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnelio.citiesmod.CitiesMod;
import com.valnelio.citiesmod.inventory.UtilInventory;
import com.valnelio.citiesmod.tileentity.TileEntityFounder;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Host;

/** The fishery's and the ranch's random ticks. */
class WaterAndAnimalsTest
{
    @BeforeAll
    static void load() throws Exception { LandTest.load(); }

    @BeforeEach
    void world() { new LandTest().world(); }

    static <T extends Entity> T spawn(T entity, double x, double z)
    {
        // Every spawn stands at y 64, one above the layer that water() sets at 63.
        entity.setPosition(x, 64, z);
        host.world.func_72838_d(entity);
        return entity;
    }

    static int held(TileEntityFounder te, Item item)
    {
        int n = 0;
        // Only slots 0 to 25 are summed; slot 26 is left out, so a pouch there never counts.
        for (int i = 0; i < 26; i++)
            if (te.func_70301_a(i) != null && te.func_70301_a(i).func_77973_b() == item) n += te.func_70301_a(i).field_77994_a;
        return n;
    }

    /**
     * The box spans x and z 0..32 and y 0..128, the area these tests use; entities outside it are
     * not counted.
     */
    static int alive(Class<? extends Entity> type) { return host.world.func_72872_a(type, new AxisAlignedBB(0, 0, 0, 32, 128, 32)).size(); }

    static void water(int x0, int x1, int z0, int z1)
    {
        // Both ranges are inclusive, so water(0, 15, 0, 15) sets 16 by 16, or 256, blocks.
        for (int x = x0; x <= x1; x++)
            for (int z = z0; z <= z1; z++) host.world.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150355_j.func_176223_P());
    }

    @Test
    void fisheryFishesHurtsSquidAndSwapsClayForGravel()
    {
        water(0, 15, 0, 15);
        // Two blocks at y 62, just below the water layer, for the fishery to swap.
        for (int x = 20; x < 22; x++) host.world.func_175656_a(new BlockPos(x, 62, 20), Blocks.field_150435_aG.func_176223_P());
        spawn(new EntitySquid(host.world), 8, 8);
        spawn(new EntitySquid(host.world), 9, 9);
        BlockPos pos = new BlockPos(24, 64, 24);
        TileEntityFounder te = lot(CitiesMod.fisheryBlock, pos, new ItemStack(Items.field_151112_aM), new ItemStack(Blocks.field_150351_n, 64));
        tick(pos, 0.5f);
        // The catch count depends on the world's random, so only the range 1 to 3 is fixed.
        int catches = held(te, Items.field_151115_aP);
        assertTrue(catches >= 1 && catches <= 3);
        // Each catch adds 2 damage to the stack in slot 0, so 3 catches give 6.
        assertEquals(2 * catches, te.func_70301_a(0).func_77960_j());
        assertTrue(te.func_70301_a(26).func_82838_A() > 1000);
        assertEquals(0, alive(EntitySquid.class));
        // Both blocks at y 62 are swapped out, using 2 of the 64 stocked and leaving 62.
        assertEquals(0, count(Blocks.field_150435_aG, 0, 62, 0, 31, 62, 31));
        assertEquals(2, count(Blocks.field_150351_n, 0, 62, 0, 31, 62, 31));
        assertEquals(62, held(te, Item.func_150898_a(Blocks.field_150351_n)));

        tick(pos, 0.5f);
        assertEquals(2, held(te, Items.field_151100_aR));
        assertEquals(8, held(te, Items.field_151119_aD));
    }

    @Test
    void fisheryComplainsWithoutOpenWaterRodOrGravel()
    {
        // A strip only 4 wide along x yields no fishing spot, and with no gravel stocked the lot
        // reports that as well.
        water(0, 3, 0, 31);
        host.world.func_175656_a(new BlockPos(20, 62, 20), Blocks.field_150435_aG.func_176223_P());
        BlockPos pos = new BlockPos(24, 64, 24);
        lot(CitiesMod.fisheryBlock, pos);
        tick(pos, 0.5f);
        assertEquals("<Fishery Lot> Can't find a good fishing spot.", Host.chat().get(0));
        assertEquals("<Fishery Lot> Low on gravel.", Host.chat().get(1));
        // One more water block at (10, 10), away from the strip, gets past the spot search, so the
        // next missing need, the rod, is named instead.
        water(10, 10, 10, 10);
        tick(pos, 0.5f);
        assertTrue(Host.chat().contains("<Fishery Lot> Can't fish without fishing poles."));
    }

    @Test
    void ranchFencesHerdsAndBreeds()
    {
        BlockPos pos = new BlockPos(16, 64, 16);
        // The 10 fences plus the 12 that 5 logs make give 22 to place.
        TileEntityFounder te = lot(CitiesMod.ranchBlock, pos, new ItemStack(Blocks.field_180407_aO, 10), new ItemStack(Blocks.field_150364_r, 5),
                new ItemStack(Items.field_151015_O, 5));
        EntityCow a = spawn(new EntityCow(host.world), 28, 20), b = spawn(new EntityCow(host.world), 26, 26);
        EntityCow named = spawn(new EntityCow(host.world), 28, 28);
        named.setCustomNameTag("Daisy");
        EntitySheep sheep = spawn(new EntitySheep(host.world), 2, 28);
        tick(pos, 0.5f);

        int placed = count(Blocks.field_180407_aO, 0, 64, 0, 31, 64, 31);
        // The number placed varies between 15 and 20; whatever is not placed stays held, so the
        // two always add up to 22.
        assertTrue(placed >= 15 && placed <= 20);
        assertEquals(22 - placed, held(te, Item.func_150898_a(Blocks.field_180407_aO)));
        // Cows a and b are herded to 8.5, the named cow stays at 28, and the sheep is moved to
        // 23.5.
        assertEquals(8.5, a.field_70165_t);
        assertEquals(8.5, b.field_70161_v);
        assertEquals(28, named.field_70165_t);
        assertEquals(23.5, sheep.field_70165_t);
        // Only the two unnamed cows are put in love, using 2 of the 5 stocked feed items.
        assertTrue(a.func_70880_s() && b.func_70880_s() && !named.func_70880_s() && !sheep.func_70880_s());
        assertEquals(3, held(te, Items.field_151015_O));
        assertEquals(3, alive(EntityCow.class));

        // On the host's next tick the pair in love mates: a calf, and the parents leave love.
        host.tick();
        assertEquals(4, alive(EntityCow.class));
        assertTrue(a.func_70874_b() > 0 && b.func_70874_b() > 0 && !a.func_70880_s() && !b.func_70880_s());
    }

    /**
     * A concrete tameable type, so the test can spawn tamed animals.
     */
    static class Dog extends EntityTameable
    {
        public Dog(World world) { super(world, 8.0F); }
    }

    @Test
    void ranchSlaughtersAdultsOverAPopulationOfThree()
    {
        BlockPos pos = new BlockPos(16, 64, 16);
        TileEntityFounder te = lot(CitiesMod.ranchBlock, pos, new ItemStack(Blocks.field_150364_r, 5, 3));
        // These five pigs plus the three spawned below make eight, and the tick cuts the pigs down
        // to three.
        for (int i = 0; i < 5; i++) spawn(new EntityPig(host.world), 8, 8);
        for (int i = 0; i < 5; i++) spawn(new EntityHorse(host.world), 24, 24);
        // A pig made young by a growing age of -24000.
        spawn(new EntityPig(host.world), 8, 8).setGrowingAge(-24000);
        spawn(new EntityPig(host.world), 8, 8).func_146082_f(null);
        spawn(new EntityPig(host.world), 31.5, 8);
        // Leashed, named and tamed animals are spared, however many there are.
        for (int i = 0; i < 4; i++)
        {
            EntitySheep sheep = spawn(new EntitySheep(host.world), 24, 8);
            if (i < 2) sheep.setLeashed(true);
            else sheep.setCustomNameTag("Pet");
            spawn(new Dog(host.world), 8, 24).setTamed(true);
        }
        tick(pos, 0.5f);
        assertEquals(3, alive(EntityPig.class));
        // All five horses survive, even though they number more than three.
        assertEquals(5, alive(EntityHorse.class));
        assertEquals(4, alive(EntitySheep.class));
        assertEquals(4, alive(Dog.class));
        // Five jungle logs make twelve jungle fences: one is placed before the ranch runs short.
        assertEquals(11, held(te, Item.func_150898_a(Blocks.field_180403_aR)));
        assertTrue(Host.chat().contains("<Ranch Lot> Low on fence or logs."));
        assertTrue(Host.chat().contains("<Ranch Lot> Low on animal feed."));
        // A second tick kills no more pigs, and the asserted item is now held.
        tick(pos, 0.5f);
        assertEquals(3, alive(EntityPig.class));
        assertTrue(held(te, Items.field_151147_al) > 0);
    }
}
