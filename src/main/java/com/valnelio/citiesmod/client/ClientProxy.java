/*
 * Supplies the client-side behaviour of the proxy: registerRenderers stays empty as in the base
 * class, while registerModels binds an inventory model to each lot block's item and to the coin
 * pouch. Every line of registerModels reads a static block or item field from CitiesMod at call
 * time. It therefore has to run after those fields hold their objects. Each binding covers
 * metadata 0 only, so stacks of these items with any other metadata get no model from this code.
 */
package com.valnelio.citiesmod.client;

import com.valnelio.citiesmod.CitiesMod;
import com.valnelio.citiesmod.common.CommonProxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

/**
 * Of the two proxy classes, only this one does work in registerModels; the CommonProxy versions of
 * both hooks have empty bodies.
 */
public class ClientProxy extends CommonProxy {
	
	/**
	 * Kept empty, so on the client this hook behaves exactly like the base class version.
	 */
	@Override
	public void registerRenderers(){
    }
	
	@Override
	public void registerModels() {
		// The mesher is reached through the running client's Minecraft instance, which is why this
		// code sits in the client proxy rather than in CommonProxy.
		ItemModelMesher mesher = Minecraft.func_71410_x().func_175599_af().func_175037_a();
		// Each line takes a block's item form and maps its metadata 0 to a model location with the
		// "inventory" variant. The path after the colon must match a model resource under that
		// domain. If it does not, the item shows the game's missing-model placeholder instead.
		mesher.func_178086_a(Item.func_150898_a(CitiesMod.farmBlock), 0, new ModelResourceLocation("dooglamoocitiesmod:farmlotblock", "inventory"));
		mesher.func_178086_a(Item.func_150898_a(CitiesMod.lumbermillBlock), 0, new ModelResourceLocation("dooglamoocitiesmod:lumbermilllotblock", "inventory"));
		mesher.func_178086_a(Item.func_150898_a(CitiesMod.quarryBlock), 0, new ModelResourceLocation("dooglamoocitiesmod:quarrylotblock", "inventory"));
		mesher.func_178086_a(Item.func_150898_a(CitiesMod.fisheryBlock), 0, new ModelResourceLocation("dooglamoocitiesmod:fisherylotblock", "inventory"));
		mesher.func_178086_a(Item.func_150898_a(CitiesMod.ranchBlock), 0, new ModelResourceLocation("dooglamoocitiesmod:ranchlotblock", "inventory"));
		mesher.func_178086_a(Item.func_150898_a(CitiesMod.distributorBlock), 0, new ModelResourceLocation("dooglamoocitiesmod:distributorlotblock", "inventory"));
		mesher.func_178086_a(Item.func_150898_a(CitiesMod.bulldozerBlock), 0, new ModelResourceLocation("dooglamoocitiesmod:bulldozerlotblock", "inventory"));
		mesher.func_178086_a(Item.func_150898_a(CitiesMod.towerLargeBlock), 0, new ModelResourceLocation("dooglamoocitiesmod:towerlargelotblock", "inventory"));
		mesher.func_178086_a(Item.func_150898_a(CitiesMod.towerBlock), 0, new ModelResourceLocation("dooglamoocitiesmod:towerlotblock", "inventory"));
		mesher.func_178086_a(Item.func_150898_a(CitiesMod.factorylargeBlock), 0, new ModelResourceLocation("dooglamoocitiesmod:factorylargelotblock", "inventory"));
		mesher.func_178086_a(Item.func_150898_a(CitiesMod.factoryBlock), 0, new ModelResourceLocation("dooglamoocitiesmod:factorylotblock", "inventory"));
		mesher.func_178086_a(Item.func_150898_a(CitiesMod.officeBlock), 0, new ModelResourceLocation("dooglamoocitiesmod:officelotblock", "inventory"));
		mesher.func_178086_a(Item.func_150898_a(CitiesMod.roadBlock), 0, new ModelResourceLocation("dooglamoocitiesmod:roadlotblock", "inventory"));
		mesher.func_178086_a(Item.func_150898_a(CitiesMod.intersectionBlock), 0, new ModelResourceLocation("dooglamoocitiesmod:intersectionlotblock", "inventory"));
		mesher.func_178086_a(Item.func_150898_a(CitiesMod.carpenterBlock), 0, new ModelResourceLocation("dooglamoocitiesmod:carpenterlotblock", "inventory"));
		mesher.func_178086_a(Item.func_150898_a(CitiesMod.bakeryBlock), 0, new ModelResourceLocation("dooglamoocitiesmod:bakerylotblock", "inventory"));
		mesher.func_178086_a(Item.func_150898_a(CitiesMod.blacksmithBlock), 0, new ModelResourceLocation("dooglamoocitiesmod:blacksmithlotblock", "inventory"));
		mesher.func_178086_a(Item.func_150898_a(CitiesMod.mineshaftBlock), 0, new ModelResourceLocation("dooglamoocitiesmod:mineshaftlotblock", "inventory"));
		mesher.func_178086_a(Item.func_150898_a(CitiesMod.textileBlock), 0, new ModelResourceLocation("dooglamoocitiesmod:textilelotblock", "inventory"));
		mesher.func_178086_a(Item.func_150898_a(CitiesMod.stonemasonBlock), 0, new ModelResourceLocation("dooglamoocitiesmod:stonemasonlotblock", "inventory"));
		mesher.func_178086_a(Item.func_150898_a(CitiesMod.craftsmanBlock), 0, new ModelResourceLocation("dooglamoocitiesmod:craftsmanlotblock", "inventory"));
		mesher.func_178086_a(Item.func_150898_a(CitiesMod.sellerBlock), 0, new ModelResourceLocation("dooglamoocitiesmod:sellerlotblock", "inventory"));
		mesher.func_178086_a(Item.func_150898_a(CitiesMod.buyerBlock), 0, new ModelResourceLocation("dooglamoocitiesmod:buyerlotblock", "inventory"));
		
		// The same block-to-item pattern continues for the last two lot blocks, with each path
		// again ending in "lotblock".
		mesher.func_178086_a(Item.func_150898_a(CitiesMod.taxcollectorBlock), 0, new ModelResourceLocation("dooglamoocitiesmod:taxcollectorlotblock", "inventory"));
		mesher.func_178086_a(Item.func_150898_a(CitiesMod.cheaterBlock), 0, new ModelResourceLocation("dooglamoocitiesmod:cheaterlotblock", "inventory"));
		// The coin pouch is already an Item, so it is passed directly without the block-to-item
		// conversion. Its model path also drops the "lotblock" suffix used by the blocks.
		mesher.func_178086_a(CitiesMod.coinPouch, 0, new ModelResourceLocation("dooglamoocitiesmod:coinpouch", "inventory"));
	}
}
