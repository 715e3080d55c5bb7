/*
 * Sets up the mod with Forge in two phases. preInit builds a creative tab and one object for each
 * block and for the coin pouch item, and stores them in public static fields. init registers those
 * objects, a tile entity class and a world generator, and adds crafting recipes. The String ID
 * constants link the two phases: each is passed to the naming call when its object is built and
 * again as its registry name. Forge calls preInit before init, so every static Block and Item
 * field is already set when init reads it. The pouch recipes take their values from Market prices
 * read while init runs.
 */
package com.valnelio.citiesmod;

import com.valnelio.citiesmod.block.BlockBakery;
import com.valnelio.citiesmod.block.BlockBlacksmith;
import com.valnelio.citiesmod.block.BlockBulldozer;
import com.valnelio.citiesmod.block.BlockBuyer;
import com.valnelio.citiesmod.block.BlockCarpenter;
import com.valnelio.citiesmod.block.BlockCheater;
import com.valnelio.citiesmod.block.BlockCraftsman;
import com.valnelio.citiesmod.block.BlockDistributor;
import com.valnelio.citiesmod.block.BlockFactory;
import com.valnelio.citiesmod.block.BlockFarm;
import com.valnelio.citiesmod.block.BlockFishery;
import com.valnelio.citiesmod.block.BlockIntersection;
import com.valnelio.citiesmod.block.BlockLumbermill;
import com.valnelio.citiesmod.block.BlockMineshaft;
import com.valnelio.citiesmod.block.BlockOffice;
import com.valnelio.citiesmod.block.BlockQuarry;
import com.valnelio.citiesmod.block.BlockRanch;
import com.valnelio.citiesmod.block.BlockRoad;
import com.valnelio.citiesmod.block.BlockSeller;
import com.valnelio.citiesmod.block.BlockStonemason;
import com.valnelio.citiesmod.block.BlockTaxCollector;
import com.valnelio.citiesmod.block.BlockTextile;
import com.valnelio.citiesmod.block.BlockTower;
import com.valnelio.citiesmod.common.CommonProxy;
import com.valnelio.citiesmod.common.Market;
import com.valnelio.citiesmod.item.ItemCoinPouch;
import com.valnelio.citiesmod.tileentity.TileEntityFounder;
import com.valnelio.citiesmod.world.gen.WorldGenCity;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Declares the class to Forge under the constants below. The bracketed single version in
 * acceptedMinecraftVersions is a range that accepts that Minecraft version alone.
 */
@Mod(modid = CitiesMod.MODID, name = CitiesMod.NAME, version = CitiesMod.VERSION, acceptedMinecraftVersions = "[1.10.2]")
public class CitiesMod
{
    /**
     * The annotation above reads this as the mod's id. It differs from the package name, so
     * neither can be derived from the other.
     */
    public static final String MODID = "dooglamoocitiesmod";
    public static final String NAME = "Valnelio Cities Mod";
    public static final String VERSION = "1.10.2-0.02b";
   
    
    /**
     * Before preInit runs, Forge fills this field with an instance of the clientSide class on the
     * client, or of the serverSide class on a dedicated server. The field must stay public static
     * for that injection to work. The class names are plain strings, so renaming either proxy
     * class needs a matching edit here.
     */
    @SidedProxy(clientSide = "com.valnelio.citiesmod.client.ClientProxy", serverSide = "com.valnelio.citiesmod.common.CommonProxy")
	public static CommonProxy proxy;
	
	/**
	 * Each ID is used twice. preInit passes it to the last chained call on the block it names, and
	 * init passes it to GameRegistry.registerBlock as the registry name. Editing one constant
	 * changes both uses at once, including the name the block is registered under.
	 */
	public static final String FARM_ID = "farmlotblock";
	public static final String LUMBERMILL_ID = "lumbermilllotblock";
	public static final String RANCH_ID = "ranchlotblock";
	public static final String MINESHAFT_ID = "mineshaftlotblock";
	public static final String QUARRY_ID = "quarrylotblock";
	public static final String FISHERY_ID = "fisherylotblock";
	public static final String BAKERY_ID = "bakerylotblock";

	public static final String CARPENTER_ID = "carpenterlotblock";
	
	public static final String TEXTILE_ID = "textilelotblock";
	public static final String BLACKSMITH_ID = "blacksmithlotblock";
	public static final String STONEMASON_ID = "stonemasonlotblock";
	public static final String CRAFTSMAN_ID = "craftsmanlotblock";
    
	public static final String OFFICE_ID = "officelotblock";
	public static final String FACTORY_ID = "factorylotblock";
	public static final String FACTORYLARGE_ID = "factorylargelotblock";
	public static final String TOWER_ID = "towerlotblock";
	public static final String TOWERLARGE_ID = "towerlargelotblock";

	public static final String DISTRIBUTOR_ID = "distributorlotblock";

	public static final String CHEATER_ID = "cheaterlotblock";
	
	public static final String BULLDOZER_ID = "bulldozerlotblock";
	
	public static final String ROAD_ID = "roadlotblock";
	public static final String INTERSECTION_ID = "intersectionlotblock";
	
	public static final String SELLER_ID = "sellerlotblock";	
	public static final String BUYER_ID = "buyerlotblock";
	public static final String TAXCOLLECTOR_ID = "taxcollectorlotblock";
    
	
	/**
	 * The pouch item uses its ID the same way, set by func_77655_b in preInit and used as the
	 * registry name in init. The tile entity id and the world generator do not use these
	 * constants.
	 */
	public static final String COINPOUCH_ID = "coinpouch";
	/**
	 * These stay null until preInit assigns them. After that, init and the creative tab's icon
	 * method read them, so no static initializer may rely on them.
	 */
	public static Block farmBlock;
    public static Block lumbermillBlock;
    public static Block quarryBlock;
    public static Block fisheryBlock;
    public static Block ranchBlock;

    public static Block distributorBlock;

	public static Block bulldozerBlock;
    
    public static Block towerLargeBlock;
    public static Block towerBlock;
    public static Block factorylargeBlock;
    public static Block factoryBlock;
    public static Block officeBlock;
    
	public static Block roadBlock;
    public static Block intersectionBlock;
   
    public static Block carpenterBlock;
    public static Block bakeryBlock;
    public static Block blacksmithBlock;
    public static Block mineshaftBlock;
    public static Block textileBlock;
    public static Block stonemasonBlock;
    public static Block craftsmanBlock;

    public static Block sellerBlock;
    public static Block buyerBlock;
    public static Block taxcollectorBlock;

    public static Block cheaterBlock;
    
    /**
     * Serves as the output of every shapeless recipe in init and as the centre ingredient of the
     * tax collector block's recipe.
     */
    public static Item coinPouch;

    public static CreativeTabs citiesTab;
    /**
     * This is created when the class loads, so it already exists before either event handler runs.
     * init hands it to Forge as a world generator.
     */
    public static WorldGenCity cityGenerator = new WorldGenCity();

    
    /**
     * Builds every block and the pouch and assigns the static fields, but registers nothing;
     * registration waits for init. The proxy call comes last, so it runs once every field is set.
     */
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
    	// The tab is created before towerLargeBlock is assigned below. This works because the icon
    	// method reads the static field each time it is called rather than capturing its current
    	// null value.
    	citiesTab = new CreativeTabs("citiestab")
    	{
    		// Forge strips methods marked client-only from a dedicated server, so only client-side
    		// code can call this icon method.
    		@SideOnly(Side.CLIENT)
    		public Item func_78016_d()
    		{
    			return Item.func_150898_a(towerLargeBlock);
    		}
    	};
    	
    	// Each block gets the same chain: two calls taking 5.0F, then the naming call with its ID.
    	// Each call returns the block, which is what allows the chaining. Its result is discarded
    	// because the field already holds the block.
    	farmBlock = (new BlockFarm());
    	farmBlock.func_149711_c(5.0F).func_149752_b(5.0F).func_149663_c(FARM_ID);

    	lumbermillBlock = (new BlockLumbermill());
    	lumbermillBlock.func_149711_c(5.0F).func_149752_b(5.0F).func_149663_c(LUMBERMILL_ID);
    	
    	ranchBlock = (new BlockRanch());
    	ranchBlock.func_149711_c(5.0F).func_149752_b(5.0F).func_149663_c(RANCH_ID);

    	mineshaftBlock = (new BlockMineshaft());
    	mineshaftBlock.func_149711_c(5.0F).func_149752_b(5.0F).func_149663_c(MINESHAFT_ID);
    	
    	quarryBlock = (new BlockQuarry());
    	quarryBlock.func_149711_c(5.0F).func_149752_b(5.0F).func_149663_c(QUARRY_ID);

    	fisheryBlock = (new BlockFishery());
    	fisheryBlock.func_149711_c(5.0F).func_149752_b(5.0F).func_149663_c(FISHERY_ID);
    	
    	bakeryBlock = (new BlockBakery());
    	bakeryBlock.func_149711_c(5.0F).func_149752_b(5.0F).func_149663_c(BAKERY_ID);
    	
    	carpenterBlock = (new BlockCarpenter());
    	carpenterBlock.func_149711_c(5.0F).func_149752_b(5.0F).func_149663_c(CARPENTER_ID);
    	
    	textileBlock = (new BlockTextile());
    	textileBlock.func_149711_c(5.0F).func_149752_b(5.0F).func_149663_c(TEXTILE_ID);
    	
    	blacksmithBlock = (new BlockBlacksmith());
    	blacksmithBlock.func_149711_c(5.0F).func_149752_b(5.0F).func_149663_c(BLACKSMITH_ID);
    	
    	stonemasonBlock = (new BlockStonemason());
    	stonemasonBlock.func_149711_c(5.0F).func_149752_b(5.0F).func_149663_c(STONEMASON_ID);
    	
    	craftsmanBlock = (new BlockCraftsman());
    	craftsmanBlock.func_149711_c(5.0F).func_149752_b(5.0F).func_149663_c(CRAFTSMAN_ID);
    	
    	officeBlock = (new BlockOffice());
    	officeBlock.func_149711_c(5.0F).func_149752_b(5.0F).func_149663_c(OFFICE_ID);
    	
    	// BlockFactory and BlockTower each back two blocks. Within each pair, the only difference
    	// in this class is the int given to the constructor: 15 and 31 here, 63 and 127 for the
    	// towers. Each of these values is one less than a power of two.
    	factoryBlock = (new BlockFactory(15));
    	factoryBlock.func_149711_c(5.0F).func_149752_b(5.0F).func_149663_c(FACTORY_ID);
    	
    	factorylargeBlock = (new BlockFactory(31));
    	factorylargeBlock.func_149711_c(5.0F).func_149752_b(5.0F).func_149663_c(FACTORYLARGE_ID);
    	
    	towerBlock = (new BlockTower(63));
    	towerBlock.func_149711_c(5.0F).func_149752_b(5.0F).func_149663_c(TOWER_ID);
    	
    	towerLargeBlock = (new BlockTower(127));
    	towerLargeBlock.func_149711_c(5.0F).func_149752_b(5.0F).func_149663_c(TOWERLARGE_ID);

    	distributorBlock = (new BlockDistributor());
    	distributorBlock.func_149711_c(5.0F).func_149752_b(5.0F).func_149663_c(DISTRIBUTOR_ID);
    	
    	// This block is built and registered like the others, but it is the only one of these
    	// blocks that init gives no crafting recipe.
    	cheaterBlock = (new BlockCheater());
    	cheaterBlock.func_149711_c(5.0F).func_149752_b(5.0F).func_149663_c(CHEATER_ID);
    	
    	bulldozerBlock = (new BlockBulldozer());
    	bulldozerBlock.func_149711_c(5.0F).func_149752_b(5.0F).func_149663_c(BULLDOZER_ID);

    	roadBlock = (new BlockRoad());
    	roadBlock.func_149711_c(5.0F).func_149752_b(5.0F).func_149663_c(ROAD_ID);
    	
    	intersectionBlock = (new BlockIntersection());
    	intersectionBlock.func_149711_c(5.0F).func_149752_b(5.0F).func_149663_c(INTERSECTION_ID);

    	sellerBlock = (new BlockSeller());
    	sellerBlock.func_149711_c(5.0F).func_149752_b(5.0F).func_149663_c(SELLER_ID);

    	buyerBlock = (new BlockBuyer());
    	buyerBlock.func_149711_c(5.0F).func_149752_b(5.0F).func_149663_c(BUYER_ID);

    	taxcollectorBlock = (new BlockTaxCollector());
    	taxcollectorBlock.func_149711_c(5.0F).func_149752_b(5.0F).func_149663_c(TAXCOLLECTOR_ID);

    	// The pouch is configured in this chain plus the naming call below, and the Item the chain
    	// returns is what gets stored. init uses that same object as a recipe output and as an
    	// ingredient, so it must be assigned here first.
    	coinPouch = new ItemCoinPouch().func_77625_d(1).func_77656_e(25000).setNoRepair();
        coinPouch.func_77655_b(COINPOUCH_ID);

    	// This runs after every block and the pouch are assigned, so proxy code that reads these
    	// static fields sees them set.
    	proxy.registerRenderers();
    }

    /**
     * Registers everything preInit built, then adds the shapeless pouch recipes and the shaped
     * block recipes, then runs the proxy's model step and registers the world generator. It
     * depends on preInit having filled every static field, which Forge's event order provides.
     */
    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {      
    	// The blocks and the pouch are registered before any recipe below builds an ItemStack from
    	// them. Every block built in preInit is registered here under the same constant that named
    	// it.
    	GameRegistry.registerBlock(farmBlock, FARM_ID);
    	GameRegistry.registerBlock(lumbermillBlock, LUMBERMILL_ID);
    	GameRegistry.registerBlock(ranchBlock, RANCH_ID);
    	GameRegistry.registerBlock(fisheryBlock, FISHERY_ID);
    	GameRegistry.registerBlock(quarryBlock, QUARRY_ID);
    	GameRegistry.registerBlock(mineshaftBlock, MINESHAFT_ID);
    	GameRegistry.registerBlock(bakeryBlock, BAKERY_ID);
    	GameRegistry.registerBlock(carpenterBlock, CARPENTER_ID);
    	GameRegistry.registerBlock(textileBlock, TEXTILE_ID);
    	GameRegistry.registerBlock(craftsmanBlock, CRAFTSMAN_ID);
    	GameRegistry.registerBlock(stonemasonBlock, STONEMASON_ID);
    	GameRegistry.registerBlock(blacksmithBlock, BLACKSMITH_ID);
    	GameRegistry.registerBlock(officeBlock, OFFICE_ID);
    	GameRegistry.registerBlock(factoryBlock, FACTORY_ID);
    	GameRegistry.registerBlock(factorylargeBlock, FACTORYLARGE_ID);
    	GameRegistry.registerBlock(towerBlock, TOWER_ID);
    	GameRegistry.registerBlock(towerLargeBlock, TOWERLARGE_ID);
    	GameRegistry.registerBlock(distributorBlock, DISTRIBUTOR_ID);
    	GameRegistry.registerBlock(cheaterBlock, CHEATER_ID);
    	GameRegistry.registerBlock(bulldozerBlock, BULLDOZER_ID);
    	GameRegistry.registerBlock(roadBlock, ROAD_ID);
    	GameRegistry.registerBlock(intersectionBlock, INTERSECTION_ID);
    	GameRegistry.registerBlock(sellerBlock, SELLER_ID);
    	GameRegistry.registerBlock(buyerBlock, BUYER_ID);
    	GameRegistry.registerBlock(taxcollectorBlock, TAXCOLLECTOR_ID);
    	
        GameRegistry.registerItem(coinPouch, COINPOUCH_ID);

        // The string is the id this tile entity class is registered under. It is separate from the
        // ID constants above and appears nowhere else in this class.
        GameRegistry.registerTileEntity(TileEntityFounder.class, "foundercontainer");

        // This stack holds one item from Blocks.field_150325_L with metadata 32767, which equals
        // Short.MAX_VALUE. The same item and metadata are the textile block's centre ingredient
        // below. In every pouch recipe it takes the place of Items.field_151116_aA, so each value
        // has two recipes.
        ItemStack cashBase = new ItemStack(Item.func_150898_a(Blocks.field_150325_L), 1, 32767);
        ItemStack pouch = new ItemStack(coinPouch);
        // The base pouch gets 0 through func_82841_c. It is made from Items.field_151116_aA or
        // cashBase plus Items.field_151007_F, with no priced item added.
        pouch.func_82841_c(0);
        GameRegistry.addShapelessRecipe(pouch, new Object[] {Items.field_151116_aA, Items.field_151007_F});
        GameRegistry.addShapelessRecipe(pouch, new Object[] {cashBase, Items.field_151007_F});
        // For each multiplier k from 1 to 7, a fresh pouch gets Market.getPrice of a one-item
        // stack of Items.field_151166_bC, times k. Two recipes yield it, each holding the two base
        // ingredients plus k copies of that item. With two fixed ingredients, k = 7 fills all 9
        // slots of the 3x3 grid, so 7 is the largest count that fits. For example, if getPrice
        // returned 10, the k = 3 recipes would give a pouch set to 30.
        pouch = new ItemStack(coinPouch);
        // The price is read once per multiplier, here during init, and the product is stored on
        // the stack. It is not recomputed when the recipe is used.
        pouch.func_82841_c(Market.getPrice(new ItemStack(Items.field_151166_bC)) * 1);
        GameRegistry.addShapelessRecipe(pouch, new Object[] {Items.field_151116_aA, Items.field_151007_F, Items.field_151166_bC});
        GameRegistry.addShapelessRecipe(pouch, new Object[] {cashBase, Items.field_151007_F, Items.field_151166_bC});
        // A new ItemStack is created before each value is set. This gives each pair of recipes its
        // own stack object instead of one that is changed again on the next lines.
        pouch = new ItemStack(coinPouch);
        pouch.func_82841_c(Market.getPrice(new ItemStack(Items.field_151166_bC)) * 2);
        GameRegistry.addShapelessRecipe(pouch, new Object[] {Items.field_151116_aA, Items.field_151007_F, Items.field_151166_bC, Items.field_151166_bC});
        GameRegistry.addShapelessRecipe(pouch, new Object[] {cashBase, Items.field_151007_F, Items.field_151166_bC, Items.field_151166_bC});
        pouch = new ItemStack(coinPouch);
        pouch.func_82841_c(Market.getPrice(new ItemStack(Items.field_151166_bC)) * 3);
        GameRegistry.addShapelessRecipe(pouch, new Object[] { Items.field_151116_aA, Items.field_151007_F, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC });
        GameRegistry.addShapelessRecipe(pouch, new Object[] { cashBase, Items.field_151007_F, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC });
        pouch = new ItemStack(coinPouch);
        pouch.func_82841_c(Market.getPrice(new ItemStack(Items.field_151166_bC)) * 4);
        GameRegistry.addShapelessRecipe(pouch, new Object[] { Items.field_151116_aA, Items.field_151007_F, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC });
        GameRegistry.addShapelessRecipe(pouch, new Object[] { cashBase, Items.field_151007_F, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC });
        pouch = new ItemStack(coinPouch);
        pouch.func_82841_c(Market.getPrice(new ItemStack(Items.field_151166_bC)) * 5);
        GameRegistry.addShapelessRecipe(pouch, new Object[] { Items.field_151116_aA, Items.field_151007_F, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC });
        GameRegistry.addShapelessRecipe(pouch, new Object[] { cashBase, Items.field_151007_F, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC });
        pouch = new ItemStack(coinPouch);
        pouch.func_82841_c(Market.getPrice(new ItemStack(Items.field_151166_bC)) * 6);
        GameRegistry.addShapelessRecipe(pouch, new Object[] { Items.field_151116_aA, Items.field_151007_F, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC });
        GameRegistry.addShapelessRecipe(pouch, new Object[] { cashBase, Items.field_151007_F, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC });
        pouch = new ItemStack(coinPouch);
        pouch.func_82841_c(Market.getPrice(new ItemStack(Items.field_151166_bC)) * 7);
        GameRegistry.addShapelessRecipe(pouch, new Object[] { Items.field_151116_aA, Items.field_151007_F, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC });
        GameRegistry.addShapelessRecipe(pouch, new Object[] { cashBase, Items.field_151007_F, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC, Items.field_151166_bC });
        
        // These repeat the same seven tiers with the item from Blocks.field_150475_bE, priced by
        // Market.getPrice on a one-item stack of it. The worked example above applies here too,
        // with this item's price in place of the other.
        pouch = new ItemStack(coinPouch);
        // If Market.getPrice returned 0 for this item, every tier in this group would carry the
        // same value as the base pouch.
        pouch.func_82841_c(Market.getPrice(new ItemStack(Item.func_150898_a(Blocks.field_150475_bE))) * 1);
        GameRegistry.addShapelessRecipe(pouch, new Object[] { Items.field_151116_aA, Items.field_151007_F, Item.func_150898_a(Blocks.field_150475_bE) });
        GameRegistry.addShapelessRecipe(pouch, new Object[] { cashBase, Items.field_151007_F, Item.func_150898_a(Blocks.field_150475_bE) });
        pouch = new ItemStack(coinPouch);
        pouch.func_82841_c(Market.getPrice(new ItemStack(Item.func_150898_a(Blocks.field_150475_bE))) * 2);
        GameRegistry.addShapelessRecipe(pouch, new Object[] { Items.field_151116_aA, Items.field_151007_F, Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE) });
        GameRegistry.addShapelessRecipe(pouch, new Object[] { cashBase, Items.field_151007_F, Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE) });
        pouch = new ItemStack(coinPouch);
        pouch.func_82841_c(Market.getPrice(new ItemStack(Item.func_150898_a(Blocks.field_150475_bE))) * 3);
        GameRegistry.addShapelessRecipe(pouch, new Object[] { Items.field_151116_aA, Items.field_151007_F, Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE) });
        GameRegistry.addShapelessRecipe(pouch, new Object[] { cashBase, Items.field_151007_F, Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE) });
        pouch = new ItemStack(coinPouch);
        pouch.func_82841_c(Market.getPrice(new ItemStack(Item.func_150898_a(Blocks.field_150475_bE))) * 4);
        GameRegistry.addShapelessRecipe(pouch, new Object[] { Items.field_151116_aA, Items.field_151007_F, Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE) });
        GameRegistry.addShapelessRecipe(pouch, new Object[] { cashBase, Items.field_151007_F, Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE) });
        pouch = new ItemStack(coinPouch);
        pouch.func_82841_c(Market.getPrice(new ItemStack(Item.func_150898_a(Blocks.field_150475_bE))) * 5);
        GameRegistry.addShapelessRecipe(pouch, new Object[] { Items.field_151116_aA, Items.field_151007_F, Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE) });
        GameRegistry.addShapelessRecipe(pouch, new Object[] { cashBase, Items.field_151007_F, Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE) });
        pouch = new ItemStack(coinPouch);
        pouch.func_82841_c(Market.getPrice(new ItemStack(Item.func_150898_a(Blocks.field_150475_bE))) * 6);
        GameRegistry.addShapelessRecipe(pouch, new Object[] { Items.field_151116_aA, Items.field_151007_F, Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE) });
        GameRegistry.addShapelessRecipe(pouch, new Object[] { cashBase, Items.field_151007_F, Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE) });
        pouch = new ItemStack(coinPouch);
        pouch.func_82841_c(Market.getPrice(new ItemStack(Item.func_150898_a(Blocks.field_150475_bE))) * 7);
        GameRegistry.addShapelessRecipe(pouch, new Object[] { Items.field_151116_aA, Items.field_151007_F, Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE) });
        GameRegistry.addShapelessRecipe(pouch, new Object[] { cashBase, Items.field_151007_F, Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE), Item.func_150898_a(Blocks.field_150475_bE) });
    
        
    	// Every shaped recipe uses the same 3x3 layout. The row strings place C in the four
    	// corners and X in the centre, and the character and ingredient pairs that follow bind
    	// each letter. All of them use the item of Blocks.field_150347_e for C, so the centre
    	// ingredient alone decides which block is crafted. No two recipes in this method share a
    	// centre.
    	GameRegistry.addRecipe(new ItemStack(farmBlock, 1), new Object[] {
    		"C C",
    		" X ",
    		"C C",
            Character.valueOf('C'), Item.func_150898_a(Blocks.field_150347_e),
            Character.valueOf('X'), Items.field_151014_N
    	});
    	// The lumbermill has two recipes that differ only in the centre block. For that centre, an
    	// ItemStack with metadata 32767 is given instead of a plain Item. Fishery, quarry, road,
    	// textile, stonemason and craftsman use the same form.
    	GameRegistry.addRecipe(new ItemStack(lumbermillBlock, 1), new Object[] {
    		"C C",
    		" X ",
    		"C C",
            Character.valueOf('C'), Item.func_150898_a(Blocks.field_150347_e),
            Character.valueOf('X'), new ItemStack(Item.func_150898_a(Blocks.field_150364_r), 1, 32767)
    	});
    	GameRegistry.addRecipe(new ItemStack(lumbermillBlock, 1), new Object[] {
    		"C C",
    		" X ",
    		"C C",
            Character.valueOf('C'), Item.func_150898_a(Blocks.field_150347_e),
            Character.valueOf('X'), new ItemStack(Item.func_150898_a(Blocks.field_150363_s), 1, 32767)
    	});
    	// The quarry likewise accepts either of two centre blocks, each given as a one-item stack
    	// with metadata 32767.
    	GameRegistry.addRecipe(new ItemStack(quarryBlock, 1), new Object[] {
    		"C C",
    		" X ",
    		"C C",
            Character.valueOf('C'), Item.func_150898_a(Blocks.field_150347_e),
            Character.valueOf('X'), new ItemStack(Item.func_150898_a(Blocks.field_150322_A), 1, 32767)
    	});
    	GameRegistry.addRecipe(new ItemStack(quarryBlock, 1), new Object[] {
    		"C C",
    		" X ",
    		"C C",
            Character.valueOf('C'), Item.func_150898_a(Blocks.field_150347_e),
            Character.valueOf('X'), new ItemStack(Item.func_150898_a(Blocks.field_180395_cM), 1, 32767)
    	});
    	GameRegistry.addRecipe(new ItemStack(fisheryBlock, 1), new Object[] {
    		"C C",
    		" X ",
    		"C C",
            Character.valueOf('C'), Item.func_150898_a(Blocks.field_150347_e),
            Character.valueOf('X'), new ItemStack(Items.field_151115_aP, 1, 32767)
    	});
    	GameRegistry.addRecipe(new ItemStack(ranchBlock, 1), new Object[] {
    		"C C",
    		" X ",
    		"C C",
            Character.valueOf('C'), Item.func_150898_a(Blocks.field_150347_e),
            Character.valueOf('X'), Items.field_151015_O
    	});
    	GameRegistry.addRecipe(new ItemStack(distributorBlock, 1), new Object[] {
    		"C C",
    		" X ",
    		"C C",
            Character.valueOf('C'), Item.func_150898_a(Blocks.field_150347_e),
            Character.valueOf('X'), Item.func_150898_a(Blocks.field_150486_ae)
    	});
    	GameRegistry.addRecipe(new ItemStack(bulldozerBlock, 1), new Object[] {
    		"C C",
    		" X ",
    		"C C",
            Character.valueOf('C'), Item.func_150898_a(Blocks.field_150347_e),
            Character.valueOf('X'), Item.func_150898_a(Blocks.field_150335_W)
    	});
    	// Each larger building and its smaller counterpart use different centre ingredients. Here
    	// the larger tower takes a block's item, while the smaller tower below takes a plain Item.
    	GameRegistry.addRecipe(new ItemStack(towerLargeBlock, 1), new Object[] {
    		"C C",
    		" X ",
    		"C C",
            Character.valueOf('C'), Item.func_150898_a(Blocks.field_150347_e),
            Character.valueOf('X'), Item.func_150898_a(Blocks.field_150484_ah)
    	});
    	GameRegistry.addRecipe(new ItemStack(towerBlock, 1), new Object[] {
    		"C C",
    		" X ",
    		"C C",
            Character.valueOf('C'), Item.func_150898_a(Blocks.field_150347_e),
            Character.valueOf('X'), Items.field_151045_i
    	});
    	GameRegistry.addRecipe(new ItemStack(factorylargeBlock, 1), new Object[] {
    		"C C",
    		" X ",
    		"C C",
            Character.valueOf('C'), Item.func_150898_a(Blocks.field_150347_e),
            Character.valueOf('X'), Item.func_150898_a(Blocks.field_150340_R)
    	});
    	GameRegistry.addRecipe(new ItemStack(factoryBlock, 1), new Object[] {
    		"C C",
    		" X ",
    		"C C",
            Character.valueOf('C'), Item.func_150898_a(Blocks.field_150347_e),
            Character.valueOf('X'), Items.field_151043_k
    	});
    	GameRegistry.addRecipe(new ItemStack(officeBlock, 1), new Object[] {
    		"C C",
    		" X ",
    		"C C",
            Character.valueOf('C'), Item.func_150898_a(Blocks.field_150347_e),
            Character.valueOf('X'), Items.field_151137_ax
    	});
    	GameRegistry.addRecipe(new ItemStack(roadBlock, 1), new Object[] {
    		"C C",
    		" X ",
    		"C C",
            Character.valueOf('C'), Item.func_150898_a(Blocks.field_150347_e),
            Character.valueOf('X'), new ItemStack(Item.func_150898_a(Blocks.field_150348_b), 1, 32767)
    	});
    	GameRegistry.addRecipe(new ItemStack(intersectionBlock, 1), new Object[] {
    		"C C",
    		" X ",
    		"C C",
            Character.valueOf('C'), Item.func_150898_a(Blocks.field_150347_e),
            Character.valueOf('X'), Items.field_151128_bU
    	});
    	GameRegistry.addRecipe(new ItemStack(carpenterBlock, 1), new Object[] {
    		"C C",
    		" X ",
    		"C C",
            Character.valueOf('C'), Item.func_150898_a(Blocks.field_150347_e),
            Character.valueOf('X'), Items.field_151050_s
    	});
    	GameRegistry.addRecipe(new ItemStack(bakeryBlock, 1), new Object[] {
    		"C C",
    		" X ",
    		"C C",
            Character.valueOf('C'), Item.func_150898_a(Blocks.field_150347_e),
            Character.valueOf('X'), Items.field_151025_P
    	});
    	GameRegistry.addRecipe(new ItemStack(blacksmithBlock, 1), new Object[] {
    		"C C",
    		" X ",
    		"C C",
            Character.valueOf('C'), Item.func_150898_a(Blocks.field_150347_e),
            Character.valueOf('X'), Items.field_151035_b
    	});
    	GameRegistry.addRecipe(new ItemStack(mineshaftBlock, 1), new Object[] {
    		"C C",
    		" X ",
    		"C C",
            Character.valueOf('C'), Item.func_150898_a(Blocks.field_150347_e),
            Character.valueOf('X'), Item.func_150898_a(Blocks.field_150478_aa)
    	});
    	GameRegistry.addRecipe(new ItemStack(textileBlock, 1), new Object[] {
    		"C C",
    		" X ",
    		"C C",
            Character.valueOf('C'), Item.func_150898_a(Blocks.field_150347_e),
            Character.valueOf('X'), new ItemStack(Item.func_150898_a(Blocks.field_150325_L), 1, 32767)
    	});
    	GameRegistry.addRecipe(new ItemStack(stonemasonBlock, 1), new Object[] {
    		"C C",
    		" X ",
    		"C C",
            Character.valueOf('C'), Item.func_150898_a(Blocks.field_150347_e),
            Character.valueOf('X'), new ItemStack(Item.func_150898_a(Blocks.field_150417_aV), 1, 32767)
    	});
    	GameRegistry.addRecipe(new ItemStack(craftsmanBlock, 1), new Object[] {
    		"C C",
    		" X ",
    		"C C",
            Character.valueOf('C'), Item.func_150898_a(Blocks.field_150347_e),
            Character.valueOf('X'), new ItemStack(Item.func_150898_a(Blocks.field_150399_cn), 1, 32767)
    	});
    	// The coinPouch item registered above is reused as this centre ingredient. The pouch field
    	// must therefore be assigned in preInit before init reaches this line.
    	GameRegistry.addRecipe(new ItemStack(taxcollectorBlock, 1), new Object[] {
    		"C C",
    		" X ",
    		"C C",
            Character.valueOf('C'), Item.func_150898_a(Blocks.field_150347_e),
            Character.valueOf('X'), coinPouch
    	});
    	// The buyer and seller centres are the same two items the pouch recipes price through
    	// Market: Blocks.field_150475_bE's item for the buyer and Items.field_151166_bC for the
    	// seller.
    	GameRegistry.addRecipe(new ItemStack(buyerBlock, 1), new Object[] {
    		"C C",
    		" X ",
    		"C C",
            Character.valueOf('C'), Item.func_150898_a(Blocks.field_150347_e),
            Character.valueOf('X'), Item.func_150898_a(Blocks.field_150475_bE)
    	});
    	GameRegistry.addRecipe(new ItemStack(sellerBlock, 1), new Object[] {
    		"C C",
    		" X ",
    		"C C",
            Character.valueOf('C'), Item.func_150898_a(Blocks.field_150347_e),
            Character.valueOf('X'), Items.field_151166_bC
    	});
    	
		// This is called after every block and the pouch are registered and all recipes are added.
		proxy.registerModels();
		// The second argument is the weight Forge uses to order this generator among the mods'
		// world generators. The generator instance is the one created when this class loaded.
		GameRegistry.registerWorldGenerator(cityGenerator, 1);
    }
}
