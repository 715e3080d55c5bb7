/*
 * Assigns fixed integer prices to a set of vanilla items, looked up by the item's identity and,
 * for some items, by its metadata. getPrice walks one long if-else chain in which the first
 * matching branch returns. Order therefore matters when two branches test the same item. Branches
 * that split by metadata use switch statements with no default. Any stack that matches no branch,
 * or matches one but has a metadata value its switch does not list, falls through to a price of 0.
 */
package com.valnelio.citiesmod.common;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Holds no state: the whole price table lives in code, so changing a price means editing the
 * branch that returns it.
 */
public class Market {
	
	/**
	 * Returns the price for a single item of the stack. The stack count is never read, so a caller
	 * pricing a whole stack must multiply by the count itself. A null stack throws
	 * NullPointerException at the first call, before any branch is tested.
	 */
	public static int getPrice(ItemStack stack){
		
		Item item = stack.func_77973_b();
		// Metadata is read once up front even though most branches ignore it. Only the switch
		// branches and the two tests on field_151044_h use it.
		int meta = stack.func_77960_j();
		
		// Items are compared by reference with ==, which works because each item, and the item
		// form of each block, is a single shared instance. Item.func_150898_a is called again for
		// every block comparison the chain reaches.
		if(item == Item.func_150898_a(Blocks.field_150352_o)){
			return 100;
		}else if(item == Items.field_151043_k){
			return 108;
		}else if(item == Item.func_150898_a(Blocks.field_150340_R)){
			return 1061;
		}else if(item == Items.field_151045_i){
			return 1000;
		}else if(item == Item.func_150898_a(Blocks.field_150484_ah)){
			return 9450;
		}else if(item == Items.field_151166_bC){
			return 100;
		}else if(item == Item.func_150898_a(Blocks.field_150475_bE)){
			return 945;
		}else if(item == Item.func_150898_a(Blocks.field_150486_ae)){
			return 47;
		}else if(item == Item.func_150898_a(Blocks.field_150368_y)){
			return 57;
		}else if(item == Item.func_150898_a(Blocks.field_150451_bX)){
			return 57;
		}else if(item == Item.func_150898_a(Blocks.field_150426_aN)){
			return 68;
		}else if(item == Item.func_150898_a(Blocks.field_180398_cJ)){
			return 121;
		}else if(item == Item.func_150898_a(Blocks.field_150371_ca)){
			return 147;
		}else if(item == Item.func_150898_a(Blocks.field_150385_bj)){
			return 56;
		}else if(item == Item.func_150898_a(Blocks.field_180399_cE)){
			return 189;
		}else if(item == Items.field_151016_H){
			return 20;
		}else if(item == Item.func_150898_a(Blocks.field_150335_W)){
			return 110;
		}else if(item == Items.field_151032_g){
			return 2;
		}else if(item == Items.field_151123_aH){
			return 20;
		}else if(item == Item.func_150898_a(Blocks.field_150343_Z)){
			return 100;
		}else if(item == Items.field_151153_ao){
			return 122;
		}else if(item == Items.field_151150_bK){
			return 117;
		}else if(item == Items.field_179556_br){
			return 40;
		}else if(item == Items.field_151102_aT){
			return 2;
		}else if(item == Items.field_151105_aU){
			return 369;
		}else if(item == Items.field_151106_aX){
			return 24;
		}else if(item == Items.field_151158_bO){
			return 24;
		}else if(item == Item.func_150898_a(Blocks.field_150423_aK)){
			return 20;
		}else if(item == Items.field_151034_e){
			return 6;
		}else if(item == Items.field_151168_bH){
			return 4;
		}else if(item == Items.field_151025_P){
			return 19;
		}else if(item == Items.field_151172_bF){
			return 2;
		}else if(item == Items.field_151115_aP){
			// A switch with no default: metadata 0 to 3 return their listed prices. Any other
			// value, for example 4, leaves the switch, skips the remaining else-if branches and
			// reaches the final return 0.
			switch(meta){
			case(0):
				return 6;
			case(1):
				return 7;
			case(2):
				return 3;
			case(3):
				return 10;
			}
		}else if(item == Items.field_151077_bg){
			return 8;
		}else if(item == Items.field_179566_aV){
			switch(meta){
			case(0):
				return 9;
			case(1):
				return 10;
			}
		}else if(item == Items.field_179557_bn){
			return 5;
		}else if(item == Items.field_151157_am){
			return 12;
		}else if(item == Items.field_179559_bp){
			return 6;
		}else if(item == Items.field_151174_bG){
			return 1;
		}else if(item == Items.field_151082_bd){
			return 10;
		}else if(item == Items.field_151076_bf){
			return 5;
		}else if(item == Items.field_179561_bm){
			return 2;
		}else if(item == Items.field_151147_al){
			return 8;
		}else if(item == Items.field_179558_bo){
			return 3;
		}else if(item == Items.field_151083_be){
			return 14;
		}else if(item == Items.field_151127_ba){
			return 3;
		}else if(item == Items.field_151100_aR){
			// All sixteen metadata values from 0 to 15 are listed, so only values outside that
			// range reach the fallback 0; meta 2, for instance, returns 13.
			switch(meta){
			case(0):
				return 6;
			case(1):
				return 2;
			case(2):
				return 13;
			case(3):
				return 10;
			case(4):
				return 6;
			case(5):
				return 4;
			case(6):
				return 10;
			case(7):
				return 5;
			case(8):
				return 5;
			case(9):
				return 3;
			case(10):
				return 9;
			case(11):
				return 2;
			case(12):
				return 5;
			case(13):
				return 4;
			case(14):
				return 2;
			case(15):
				return 4;
			}
		}else if(item == Items.field_151014_N){
			return 2;
		}else if(item == Items.field_151080_bb){
			return 30;
		}else if(item == Items.field_151081_bc){
			return 30;
		}else if(item == Items.field_151015_O){
			return 6;
		}else if(item == Item.func_150898_a(Blocks.field_150407_cf)){
			return 57;
		}else if(item == Items.field_151120_aE){
			return 1;
		}else if(item == Item.func_150898_a(Blocks.field_150327_N)){
			return 2;
		}else if(item == Item.func_150898_a(Blocks.field_150328_O)){
			// Only metadata 0 to 8 are priced here; meta 2 returns 10, and meta 9 falls through to
			// 0.
			switch(meta){
			case(0):
				return 2;
			case(1):
				return 5;
			case(2):
				return 10;
			case(3):
				return 4;
			case(4):
				return 4;
			case(5):
				return 4;
			case(6):
				return 4;
			case(7):
				return 4;
			case(8):
				return 3;
			}
		}else if(item == Item.func_150898_a(Blocks.field_150338_P)){
			return 2;
		}else if(item == Item.func_150898_a(Blocks.field_150337_Q)){
			return 2;
		}else if(item == Item.func_150898_a(Blocks.field_150434_aF)){
			return 10;
		}else if(item == Item.func_150898_a(Blocks.field_150364_r)){
			return 20;
		}else if(item == Item.func_150898_a(Blocks.field_150363_s)){
			return 20;
		}else if(item == Item.func_150898_a(Blocks.field_150345_g)){
			return 10;
		}else if(item == Items.field_151044_h && meta == 1){
			return 24;
		}else if(item == Items.field_151116_aA){
			return 15;
		}else if(item == Item.func_150898_a(Blocks.field_150325_L)){
			switch(meta){
			case(0):
				return 10;
			case(1):
				return 12;
			case(2):
				return 15;
			case(3):
				return 17;
			case(4):
				return 12;
			case(5):
				return 21;
			case(6):
				return 14;
			case(7):
				return 17;
			case(8):
				return 16;
			case(9):
				return 22;
			case(10):
				return 15;
			case(11):
				return 17;
			case(12):
				return 21;
			case(13):
				return 25;
			case(14):
				return 12;
			case(15):
				return 17;
			}
		}else if(item == Items.field_151110_aK){
			return 1;
		}else if(item == Items.field_151008_G){
			return 1;
		}else if(item == Items.field_179555_bs){
			return 3;
		}else if(item == Item.func_150898_a(Blocks.field_150346_d)){
			return 1;
		}else if(item == Item.func_150898_a(Blocks.field_150351_n)){
			return 1;
		}else if(item == Item.func_150898_a(Blocks.field_150347_e)){
			return 2;
		}else if(item == Item.func_150898_a(Blocks.field_150354_m)){
			return 1;
		}else if(item == Item.func_150898_a(Blocks.field_150366_p)){
			return 30;
		}else if(item == Item.func_150898_a(Blocks.field_150322_A)){
			return 5;
		}else if(item == Item.func_150898_a(Blocks.field_180395_cM)){
			return 13;
		}else if(item == Item.func_150898_a(Blocks.field_150348_b)){
			// Metadata 0 to 6 carry prices from 5 up to 44; meta 0 returns 5, and meta 7 or above
			// returns 0.
			switch(meta){
			case(0):
				return 5;
			case(1):
				return 40;
			case(2):
				return 44;
			case(3):
				return 39;
			case(4):
				return 43;
			case(5):
				return 23;
			case(6):
				return 25;
			}
		}else if(item == Items.field_151044_h && meta == 0){
			return 16;
		}else if(item == Items.field_151145_ak){
			return 1;
		}else if(item == Items.field_151137_ax){
			return 6;
		}else if(item == Items.field_151007_F){
			return 3;
		}else if(item == Items.field_151119_aD){
			return 6;
		}else if(item == Items.field_151050_s){
			return 13;
		}else if(item == Items.field_151051_r){
			return 9;
		}else if(item == Items.field_151049_t){
			return 13;
		}else if(item == Items.field_151018_J){
			return 11;
		}else if(item == Items.field_151112_aM){
			return 16;
		}else if(item == Item.func_150898_a(Blocks.field_150344_f)){
			return 6;
		}else if(item == Items.field_151035_b){
			return 118;
		}else if(item == Items.field_151037_a){
			return 44;
		}else if(item == Items.field_151036_c){
			return 118;
		}else if(item == Items.field_151019_K){
			return 81;
		}else if(item == Items.field_151042_j){
			return 34;
		}else if(item == Item.func_150898_a(Blocks.field_150339_S)){
			return 333;
		}else if(item == Item.func_150898_a(Blocks.field_150417_aV)){
			// Four priced variants, 0 to 3; meta 1 returns 16 and meta 4 returns 0.
			switch(meta){
			case(0):
				return 6;
			case(1):
				return 16;
			case(2):
				return 8;
			case(3):
				return 6;
			}
		}else if(item == Items.field_151118_aC){
			return 9;
		}else if(item == Items.field_151162_bE){
			return 28;
		}else if(item == Item.func_150898_a(Blocks.field_150336_V)){
			return 37;
		}else if(item == Item.func_150898_a(Blocks.field_150405_ch)){
			return 30;
		}else if(item == Item.func_150898_a(Blocks.field_150359_w)){
			return 4;
		}else if(item == Item.func_150898_a(Blocks.field_150435_aG)){
			return 26;
		}else if(item == Item.func_150898_a(Blocks.field_150399_cn)){
			switch(meta){
			case(0):
				return 4;
			case(1):
				return 4;
			case(2):
				return 4;
			case(3):
				return 5;
			case(4):
				return 4;
			case(5):
				return 5;
			case(6):
				return 4;
			case(7):
				return 5;
			case(8):
				return 5;
			case(9):
				return 5;
			case(10):
				return 4;
			case(11):
				return 5;
			case(12):
				return 5;
			case(13):
				return 6;
			case(14):
				return 4;
			case(15):
				return 5;
			}
		}else if(item == Item.func_150898_a(Blocks.field_150406_ce)){
			// Sixteen variants priced mostly between 33 and 43, with meta 8 the exception at 84.
			switch(meta){
			case(0):
				return 37;
			case(1):
				return 37;
			case(2):
				return 34;
			case(3):
				return 43;
			case(4):
				return 33;
			case(5):
				return 36;
			case(6):
				return 39;
			case(7):
				return 40;
			case(8):
				return 84;
			case(9):
				return 33;
			case(10):
				return 35;
			case(11):
				return 34;
			case(12):
				return 33;
			case(13):
				return 34;
			case(14):
				return 34;
			case(15):
				return 33;
			}
		}else if(item == Items.field_151120_aE){
			return 1;
		}else if(item == Items.field_151121_aF){
			return 2;
		}else if(item == Items.field_151122_aG){
			return 23;
		}else if(item == Item.func_150898_a(Blocks.field_150404_cg)){
			// Last branch of the chain; an unlisted metadata here also ends at the return 0 below.
			switch(meta){
			case(0):
				return 8;
			case(1):
				return 10;
			case(2):
				return 11;
			case(3):
				return 13;
			case(4):
				return 10;
			case(5):
				return 15;
			case(6):
				return 11;
			case(7):
				return 13;
			case(8):
				return 12;
			case(9):
				return 16;
			case(10):
				return 12;
			case(11):
				return 13;
			case(12):
				return 16;
			case(13):
				return 18;
			case(14):
				return 10;
			case(15):
				return 13;
			}
		}
		// Reached by every stack that no branch prices, and by priced items whose metadata no
		// switch case lists, so 0 serves as the price for both.
		return 0;
	}
	
}
