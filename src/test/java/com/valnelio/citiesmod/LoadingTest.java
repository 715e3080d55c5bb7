/*
 * Loads the mod once into a shared client-side Host and checks what that load left behind: the
 * mod's blocks and their items in the registries, the coin pouch, the founder tile entity, the
 * only world generator and the item models bound on the client. The crafting test passes nine grid
 * stacks to Host.craft and checks the result's item and the pouch value it carries, and expects
 * null for grids that should match nothing. The tooltip test reads the lines Host.tooltip gives
 * for a pouch. All three tests read the static mod state that the single load sets up.
 */
package com.valnelio.citiesmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnelio.citiesmod.client.ClientProxy;
import com.valnelio.citiesmod.tileentity.TileEntityFounder;
import java.util.Arrays;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Host;

/** Loading and registration, crafting through the registered recipes, the pouch's tooltip. */
class LoadingTest
{
    /**
     * Fully qualified class name, which Host.loadMod loads by name.
     */
    private static final String MOD = "com.valnelio.citiesmod.CitiesMod";

    /**
     * Created when the class initialises and loaded once by load, before any test reads the mod's
     * static state.
     */
    private static final Host host = new Host(Side.CLIENT);

    @BeforeAll
    static void load() throws Exception
    {
        host.loadMod(MOD);
    }

    @Test
    void loadsAndRegistersOnTheClient() throws Exception
    {
        // The model map is checked below for 26 entries, one more than the 25 mod blocks that the
        // loop counts.
        Map<String, ModelResourceLocation> models = Minecraft.func_71410_x().func_175599_af().func_175037_a().getModels();
        assertTrue(CitiesMod.proxy instanceof ClientProxy);
        // Counts each block whose registry key starts with the mod id and a colon; each one must
        // also pass every check inside the loop.
        int lots = 0;
        for (Map.Entry<String, Block> e : Block.REGISTRY.entrySet())
            if (e.getKey().startsWith(CitiesMod.MODID + ":"))
            {
                lots++;
                Block b = e.getValue();
                // The unlocalised name must be "tile." plus the key's path; the substring skips
                // the mod id and its colon, so a key modid:name must give tile.name.
                assertEquals("tile." + e.getKey().substring(CitiesMod.MODID.length() + 1), b.func_149739_a());
                assertEquals(5.0F, b.getHardness());
                assertEquals(5.0F, b.getResistance());
                assertSame(CitiesMod.citiesTab, b.getCreativeTab());
                // The block's item form and the item registered under the same key must be one and
                // the same object.
                assertSame(Item.func_150898_a(b), Item.REGISTRY.get(e.getKey()));
            }
        assertEquals(25, lots);
        assertEquals("Farm Lot", CitiesMod.farmBlock.func_149732_F());
        assertSame(CitiesMod.coinPouch, Item.REGISTRY.get(CitiesMod.MODID + ":coinpouch"));
        assertEquals(1, CitiesMod.coinPouch.getItemStackLimit());
        // The creative tab's icon item must be the item form of the large tower block.
        assertSame(Item.func_150898_a(CitiesMod.towerLargeBlock), CitiesMod.citiesTab.func_78016_d());
        // A saved compound carrying only the id "foundercontainer" must be enough for
        // TileEntity.create to rebuild a founder, which shows that id is the one bound to it; no
        // world is passed.
        NBTTagCompound saved = new NBTTagCompound();
        saved.func_74778_a("id", "foundercontainer");
        assertTrue(TileEntity.create(null, saved) instanceof TileEntityFounder);
        // The mod's generator must be the only registered world generator, not merely one of
        // several.
        assertEquals(Arrays.asList(CitiesMod.cityGenerator), GameRegistry.WORLD_GENERATORS);

        assertEquals(26, models.size());
        for (ModelResourceLocation m : models.values())
        {
            // Each bound model must use the inventory variant.
            assertEquals("inventory", m.getVariant());
            // A model JSON must exist on the classpath at assets/<domain>/models/item/<path>.json;
            // the location's text names the entry that failed.
            assertNotNull(getClass().getResource("/assets/" + m.getResourceDomain() + "/models/item/" + m.getResourcePath() + ".json"), m.toString());
        }
    }

    @Test
    void craftsLotsAndPouches()
    {
        ItemStack c = new ItemStack(Blocks.field_150347_e);
        // The same stack fills arguments one, three, seven and nine, with a meta 1 stack fifth;
        // this grid must give the lumbermill lot.
        ItemStack lot = host.craft(c, null, c, null, new ItemStack(Blocks.field_150363_s, 1, 1), null, c, null, c);
        assertSame(Item.func_150898_a(CitiesMod.lumbermillBlock), lot.func_77973_b());
        // Only the fifth stack changes between these three grids, and it alone decides which lot
        // comes out.
        lot = host.craft(c, null, c, null, new ItemStack(Items.field_151166_bC), null, c, null, c);
        assertSame(Item.func_150898_a(CitiesMod.sellerBlock), lot.func_77973_b());
        ItemStack pouch = new ItemStack(CitiesMod.coinPouch);
        pouch.func_82841_c(777);
        // A pouch holding 777 in the fifth place still yields the tax collector lot.
        lot = host.craft(c, null, c, null, pouch, null, c, null, c);
        assertSame(Item.func_150898_a(CitiesMod.taxcollectorBlock), lot.func_77973_b());

        ItemStack e = new ItemStack(Items.field_151166_bC);
        ItemStack made = host.craft(new ItemStack(Blocks.field_150325_L, 1, 14), e, null, new ItemStack(Items.field_151007_F), e, null, e, null, null);
        assertSame(CitiesMod.coinPouch, made.func_77973_b());
        // This grid must give a pouch carrying value 300.
        assertEquals(300, made.func_82838_A());
        ItemStack block = new ItemStack(Blocks.field_150475_bE);
        made = host.craft(new ItemStack(Items.field_151116_aA), new ItemStack(Items.field_151007_F), block, block, null, null, null, null, null);
        // The same first two stacks plus two stacks in slots three and four give 1890, and with
        // those slots empty they give 0, so the value comes from the added stacks.
        assertEquals(1890, made.func_82838_A());
        made = host.craft(new ItemStack(Items.field_151116_aA), new ItemStack(Items.field_151007_F), null, null, null, null, null, null, null);
        assertEquals(0, made.func_82838_A());

        // A fifth stack that no lot recipe uses gives null.
        assertNull(host.craft(c, null, c, null, new ItemStack(Blocks.field_150346_d), null, c, null, c));
        // Changing the second stack of the pouch grid to the item used in the 300 recipe leaves no
        // match either.
        assertNull(host.craft(new ItemStack(Items.field_151116_aA), e, null, null, null, null, null, null, null));
    }

    @Test
    void pouchTooltipShowsItsValue()
    {
        ItemStack pouch = new ItemStack(CitiesMod.coinPouch);
        pouch.func_82841_c(450);
        // The tooltip is the display name followed by the value after a dollar sign; null is
        // passed as the player.
        assertEquals(Arrays.asList("Coin Pouch", "$450"), host.tooltip(null, pouch));
    }
}
