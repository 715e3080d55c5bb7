package com.valnelio.citiesmod.block;

import com.valnelio.citiesmod.CitiesMod;
import com.valnelio.citiesmod.common.Market;
import com.valnelio.citiesmod.inventory.UtilInventory;
import com.valnelio.citiesmod.tileentity.TileEntityFounder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

public class BlockFounder extends BlockFounderContainer implements IFounder
{
	/**
	 * Compared with chance, so a lot that cannot eat shuts down on about 1 roll in 100.
	 */
	protected static final float SHUTDOWN_CHANCE = 1.0f / 100;
	protected static final float DISASTER_CHANCE = 1.0f / 400;
	protected static final float ONCEPERDAY_CHANCE = 1.0f / 10;
	
	protected int maxHeight;
	protected int minHeight;
	protected int lotSize;

	/** reference to the lot's inventory */
	protected IInventory inventory;
	/** Reference list to the inventories of all the distributors. */
	protected List<IInventory> distributors;

	/** a list of furnaces that are used to cook things */
	protected List<TileEntityFurnace> furnaces = new ArrayList<TileEntityFurnace>();

	/** reference to the lot's coin pouch, if it has one */
	protected ItemStack coinPouch;

	protected int xStart;
	protected int xEnd;
	protected int yStart;
	protected int yEnd;
	protected int zStart;
	protected int zEnd;

	protected float chance;
	
	/** The custom name of the broken block, carried over to its dropped item. */
	private String tmpCustomName;

	public BlockFounder(int maxHeight, int minHeight, int lotSize)
	{
		super(Material.field_151575_d);

		this.maxHeight = maxHeight;
		this.minHeight = minHeight;
		this.lotSize = lotSize;

		this.func_149675_a(true);
	}

	@Override
	public void func_180645_a(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		// Every per-lot field is rebuilt here on each call, so nothing carries over from an
		// earlier position. The other helpers read these fields and must run after this within the
		// same call.
		inventory = (IInventory) worldIn.func_175625_s(pos);
		// Null makes getDistributors rebuild its list lazily, once per call.
		distributors = null;
		furnaces.clear();
		
		ChunkPos p = worldIn.func_175726_f(pos).func_76632_l();
		switch (lotSize)
		{
		case 8:
			// The lot is the half of the span that holds pos. With a span of 32..47, an x of 41
			// gives 40..47 and an x of 35 gives 32..39; z works the same way.
			this.xStart = p.func_180334_c()
					+ (pos.func_177958_n() >= p.func_180334_c() + 8 ? 8 : 0);
			this.xEnd = p.func_180332_e()
					+ (pos.func_177958_n() >= p.func_180334_c() + 8 ? 0 : -8);
			this.zStart = p.func_180333_d()
					+ (pos.func_177952_p() >= p.func_180333_d() + 8 ? 8 : 0);
			this.zEnd = p.func_180330_f()
					+ (pos.func_177952_p() >= p.func_180333_d() + 8 ? 0 : -8);
			break;
		case 16:
			this.xStart = p.func_180334_c();
			this.xEnd = p.func_180332_e();
			this.zStart = p.func_180333_d();
			this.zEnd = p.func_180330_f();
			break;
		case 32:
			// The span from p is widened to the 32-aligned pair it belongs to. A span of 48..63
			// becomes 32..63, and 32..47 also becomes 32..63. Negative spans work too: -16..-1 and
			// -32..-17 both become -32..-1, since only a remainder of 0 is tested.
			xStart = p.func_180334_c() + (p.func_180334_c() % 32 == 0 ? 0 : -16);
			xEnd = p.func_180332_e()
					+ ((p.func_180332_e() + 1) % 32 == 0 ? 0 : 16);
			zStart = p.func_180333_d() + (p.func_180333_d() % 32 == 0 ? 0 : -16);
			zEnd = p.func_180330_f()
					+ ((p.func_180330_f() + 1) % 32 == 0 ? 0 : 16);
			break;
		default:
			System.out.println("unsupported lot size: " + lotSize);
		}

		this.yStart = pos.func_177956_o() + minHeight;
		if (this.yStart < 1)
		{
			this.yStart = 1;
		}
		this.yEnd = pos.func_177956_o() + maxHeight;
		if (this.yEnd > 255)
		{
			this.yEnd = 255;
		}

		coinPouch = null;
		for (int i = 0; i < inventory.func_70302_i_(); ++i)
		{
			ItemStack stack = inventory.func_70301_a(i);
			if (stack != null && stack.func_77973_b() == CitiesMod.coinPouch)
			{
				coinPouch = stack;
				break;
			}
		}

		// One roll per call, shared by every chance test made during it.
		chance = rand.nextFloat();
	}
	
	/**
	 * Called before the Block is set to air in the world. Called regardless of if the player's tool can actually collect this block
	 */
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		TileEntity tileentity = worldIn.func_175625_s(pos);

		if (tileentity instanceof TileEntityFounder)
		{
			TileEntityFounder lot = (TileEntityFounder)tileentity;
			// The name is taken before the super call spills the inventory, so getDrops can still
			// use it. It is null for an unnamed lot, so an older name is not reused.
			this.tmpCustomName = lot.func_145818_k_() ? lot.func_70005_c_() : null;
		}

		super.func_180663_b(worldIn, pos, state);
	}
	
	/**
	 * Gets the drops of the block, keeping the custom name.
	 */
	@Override
    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
    {
		List<ItemStack> list = super.getDrops(world, pos, state, fortune);
		// Only the first drop is renamed, and only when it is this block's own item. The name is
		// cleared after use so the next break does not inherit it.
		if (list.size() > 0 && list.get(0).func_77973_b() == Item.func_150898_a(this) && tmpCustomName != null)
		{
			list.get(0).func_151001_c(tmpCustomName);
			this.tmpCustomName = null;
		}
		return list;
	}

	/**
	 * Checks whether the founder's area overlaps with another founder, and if so it refuses to be placed.
	 */
	@Override
	public boolean func_176196_c(World world, BlockPos pos)
	{
		if (!super.func_176196_c(world, pos))
		{
			return false;
		}

		Chunk chunk = world.func_175726_f(pos);
		ChunkPos p = chunk.func_76632_l();

		// build the border
		AxisAlignedBB bb = calculateBorders(p, pos, lotSize, minHeight, maxHeight);

		// The scan always covers the 32-aligned span whatever this lot's size, so nearby founders
		// of any size are found. It reads every block from y 255 down to 1 across that area.
		int xStart = p.func_180334_c() + (p.func_180334_c() % 32 == 0 ? 0 : -16);
		int xEnd = p.func_180332_e()
				+ ((p.func_180332_e() + 1) % 32 == 0 ? 0 : 16);
		int zStart = p.func_180333_d() + (p.func_180333_d() % 32 == 0 ? 0 : -16);
		int zEnd = p.func_180330_f()
				+ ((p.func_180330_f() + 1) % 32 == 0 ? 0 : 16);

		for (int y = 255; y >= 1; --y)
		{
			for (int x = xStart; x <= xEnd; ++x)
			{
				for (int z = zStart; z <= zEnd; ++z)
				{
					BlockPos blockPos = new BlockPos(x, y, z);
					Block block = world.func_180495_p(blockPos).func_177230_c();
					if (block instanceof IFounder)
					{
						IFounder lot = (IFounder) block;
						// Overlap is tested only when either side refuses nesting. The defaults
						// here refuse both ways, so any founder found is checked.
						if (!lot.canContain(this) || !this.canBeContainedIn(lot))
						{
							chunk = world.func_175726_f(blockPos);
							AxisAlignedBB other = calculateBorders(chunk.func_76632_l(), blockPos,
									lot.getPlotSize(), lot.getPlotMinHeight(),
									lot.getPlotMaxHeight());
							if (bb.func_72326_a(other))
							{
								complain(world, "This area is already in use.");
								return false;
							}
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * Returns a bounding box to define the borders of a Founder.
	 * @param p The chunk in which the founder is located.
	 * @param pos The position of the founder.
	 * @param lotSize The size of the lot, either 8, 16, or 32.
	 * @param minHeight The offset from the founder's height to the bottom of the box.
	 * @param maxHeight The offset from the founder's height to the top of the box.
	 * @return Returns a bounding box covering the lot, clamped to heights 1 through 255.
	 */
	protected static AxisAlignedBB calculateBorders(
			ChunkPos p, BlockPos pos, int lotSize, int minHeight, int maxHeight
	)
	{
		int minX = 0;
		int maxX = 0;
		int minY = 0;
		int maxY = 0;
		int minZ = 0;
		int maxZ = 0;
		
		switch (lotSize)
		{
		case 8:
			minX = p.func_180334_c()
					+ (pos.func_177958_n() >= p.func_180334_c() + 8 ? 8 : 0);
			maxX = p.func_180332_e()
					+ (pos.func_177958_n() >= p.func_180334_c() + 8 ? 0 : -8);
			minZ = p.func_180333_d()
					+ (pos.func_177952_p() >= p.func_180333_d() + 8 ? 8 : 0);
			maxZ = p.func_180330_f()
					+ (pos.func_177952_p() >= p.func_180333_d() + 8 ? 0 : -8);
			break;
		case 16:
			minX = p.func_180334_c();
			maxX = p.func_180332_e();
			minZ = p.func_180333_d();
			maxZ = p.func_180330_f();
			break;
		case 32:
			minX = p.func_180334_c() + (p.func_180334_c() % 32 == 0 ? 0 : -16);
			maxX = p.func_180332_e()
					+ ((p.func_180332_e() + 1) % 32 == 0 ? 0 : 16);
			minZ = p.func_180333_d() + (p.func_180333_d() % 32 == 0 ? 0 : -16);
			maxZ = p.func_180330_f()
					+ ((p.func_180330_f() + 1) % 32 == 0 ? 0 : 16);
			break;
		default:
			System.out.println("unsupported lot size: " + lotSize);
		}
		
		minY = pos.func_177956_o() + minHeight;
		if (minY < 1)
		{
			minY = 1;
		}
		maxY = pos.func_177956_o() + maxHeight;
		if (maxY > 255)
		{
			maxY = 255;
		}
		
		return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
	}

	/**
	 * Look for any items within this lot and add them to the inventory.
	 * @return True if it is okay to move to the next step in the founder's activity.
	 */
	protected boolean gatherDrops(World worldObj)
	{
		List<EntityItem> list = worldObj.func_72872_a(
				EntityItem.class,
				new AxisAlignedBB(
						this.xStart, this.yStart, this.zStart, this.xEnd + 1,
						this.yEnd + 1, this.zEnd + 1
				)
		);

		for (int i = 0; i < list.size(); ++i)
		{
			EntityItem item = list.get(i);
			ItemStack stack = item.func_92059_d();
			// Priced before adding, from the stack as picked up: a price of 5 with a count of 3
			// credits 15.
			int cost = Market.getPrice(stack) * stack.field_77994_a;
			// A non-null result is taken as leftover. Gathering stops at the first item that does
			// not fit, and that item is removed anyway. Items before it are already stored and
			// paid for.
			if (UtilInventory.addItemToInventory(inventory, stack) != null)
			{
				this.complain(worldObj, "Inventory full while gathering! Lost some items.");
				worldObj.func_72900_e(item);
				return false;
			}

			if (coinPouch != null)
			{
				coinPouch.func_82841_c(coinPouch.func_82838_A() + cost);
			}

			worldObj.func_72900_e(item);
		}
		return true;
	}

	/**
	 * Finds food items in the lot's inventory and removes them to satisfy hunger.
	 */
	protected boolean eat(World worldObj, BlockPos pos, int amount,
			float score)
	{
		// On peaceful difficulty eating always succeeds and consumes nothing.
		if (worldObj.func_175659_aa() == EnumDifficulty.PEACEFUL)
		{
			return true;
		}

		// The seller's reserve is added to the amount, so the lot never eats into its own minimum
		// stock. A negative result means no suitable food, so the market is tried.
		int food = UtilInventory.findFood(inventory, amount + minInventory(), score);
		ItemStack stack;
		if (food < 0)
		{
			stack = requestFood(worldObj, pos, amount, score);
		}
		else
		{
			stack = inventory.func_70298_a(food, amount);
		}

		// A partial stack counts as a failure, and the food already taken is not put back.
		if (stack == null || stack.field_77994_a < amount)
		{
			complain(worldObj, "Not enough food to eat.");
			if (this.chance < SHUTDOWN_CHANCE)
			{
				complainCritical(worldObj, "Went out of business.");
				worldObj.func_175655_b(pos, true);
			}
			return false;
		}
		return true;
	}

	/**
	 * Finds up to 6 furnaces starting from the top of the founder's bounding box.
	 */
	protected void findFurnace(World worldObj)
	{
		for (int y = this.yEnd; y >= this.yStart; --y)
		{
			for (int x = this.xStart; x <= this.xEnd; ++x)
			{
				for (int z = this.zStart; z <= this.zEnd; ++z)
				{
					Block block = worldObj.func_180495_p(new BlockPos(x, y, z))
							.func_177230_c();
					if ((Block.func_149680_a(block, Blocks.field_150460_al)
							|| Block.func_149680_a(block, Blocks.field_150470_am)))
					{
						furnaces.add((TileEntityFurnace) worldObj.func_175625_s(new BlockPos(x, y, z)));
						// The scan runs top-down and keeps at most 6. It appends to the list
						// cleared at the start of each call, so it should run once per call.
						if (furnaces.size() >= 6)
						{
							return;
						}
					}
				}
			}
		}
	}

	/**
	 * Attempts to add an item stack to a lot's inventory.
	 */
	protected ItemStack addItemToInventory(ItemStack stack, ItemStack cp)
	{
		int count = stack.field_77994_a;
		ItemStack left = UtilInventory.addItemToInventory(inventory, stack);
		if (cp != null)
		{
			// The pouch is credited 110% of the market value of what was stored, truncated. A
			// price of 10 with 4 stored gives 44.
			cp.func_82841_c(cp.func_82838_A() + (int) (Market.getPrice(stack) * (count - (left == null ? 0 : left.field_77994_a)) * 1.1f));
		}
		return left;
	}

	/**
	 * Populates a list of all the stores in the area, starting at the given position and in all directions up to 80
	 *  blocks away (in a straight line.)
	 */
	protected List<IInventory> getDistributors(World world, BlockPos pos)
	{
		if (distributors == null)
		{
			distributors = new ArrayList<IInventory>();

			List<TileEntity> list = world.field_175730_i;
			for (int i = 0; i < list.size(); ++i)
			{
				TileEntity t = list.get(i);
				// 6400 = 80 * 80
				if (t != inventory
						&& t.func_145835_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()) <= 6400)
				{
					Block block = t.func_145838_q();
					if (block != null && block instanceof IFounder
							&& ((IFounder) block).isDistributor())
					{
						distributors.add((IInventory) t);
					}
				}
			}

			// Shuffled once per rebuild with the world's random, so purchases are spread over
			// vendors instead of always going to the same first one.
			Collections.shuffle(distributors, world.field_73012_v);
		}
		return distributors;
	}

	/**
	 * Find a requested item in the area's distributors and take it &mdash; if possible &mdash; requiring the
	 *  exact amount.
	 */
	public ItemStack requestItem(World world, BlockPos pos, ItemStack item)
	{
		return requestItem(world, pos, item, true);
	}

	/**
	 * Find a requested item in the area's distributors and take it &mdash; if possible. When not exact, a smaller
	 *  amount may be taken.
	 */
	public ItemStack requestItem(
			World world, BlockPos pos, ItemStack item, boolean exact
	)
	{
		// Coin pouches are never traded.
		if (item == null || item.func_77973_b() == CitiesMod.coinPouch)
		{
			return null;
		}

		List<IInventory> list = getDistributors(world, pos);
		for (int i = 0, s = list.size(); i < s; ++i)
		{
			IInventory distributor = list.get(i);

			// see if it has a coin pouch with some money in it
			int vendorMoney = UtilInventory.findItem(distributor, CitiesMod.coinPouch);
			ItemStack vendorStack = null;
			if (vendorMoney >= 0)
			{
				vendorStack = distributor.func_70301_a(vendorMoney);
			}

			IFounder plot = (IFounder) ((TileEntity) distributor).func_145838_q();
			// The fee multiplies the buyer's buy modifier by the seller's sell modifier.
			float fee = this.buyModifier() * plot.sellModifier();

			for (int j = 0; j < distributor.func_70302_i_(); ++j)
			{
				ItemStack stack = distributor.func_70301_a(j);
				// Only stock above the seller's reserve can be sold. The item and the value from
				// func_77960_j must both match.
				if (stack != null && stack.field_77994_a > plot.minInventory()
						&& stack.func_77973_b() == item.func_77973_b() && stack.func_77960_j() == item.func_77960_j())
				{
					// The first qualifying slot decides: its result is returned even when null,
					// and later slots and vendors are not tried. A loose request takes only that
					// slot's spare stock and never combines slots.
					if (stack.field_77994_a - plot.minInventory() >= item.field_77994_a)
					{
						return makeTransaction(distributor, j, item.field_77994_a,
								coinPouch, vendorStack, plot.canAcceptPayment(), exact, fee);
					}
					else if (!exact)
					{
						return makeTransaction(distributor, j, stack.field_77994_a - plot.minInventory(),
								coinPouch, vendorStack, plot.canAcceptPayment(), exact, fee);
					}
				}
			}
		}
		return null;
	}

	/**
	 * Make a food request to the market.
	 */
	protected ItemStack requestFood(
			World world, BlockPos pos, int amount, float score
	)
	{
		List<IInventory> list = getDistributors(world, pos);
		for (int i = 0, s = list.size(); i < s; ++i)
		{
			IInventory distributor = list.get(i);
			// see if it has a coin pouch with some money in it
			int vendorMoney = UtilInventory.findItem(distributor, CitiesMod.coinPouch);
			ItemStack vendorStack = null;
			if (vendorMoney >= 0)
			{
				vendorStack = distributor.func_70301_a(vendorMoney);
			}
			IFounder plot = (IFounder) ((TileEntity) distributor).func_145838_q();

			for (int j = 0; j < distributor.func_70302_i_(); ++j)
			{
				ItemStack stack = distributor.func_70301_a(j);
				if (stack != null && stack.field_77994_a > plot.minInventory()
						&& stack.func_77973_b() instanceof ItemFood)
				{
					ItemFood food = (ItemFood) stack.func_77973_b();
					// The food must score above the score given. Values of 4 and 0.6 give 4 + 4 ×
					// 0.6 × 2 = 8.8.
					if (!(food.func_150905_g(stack)
							+ food.func_150905_g(stack) * food.func_150906_h(
									stack) * 2 <= score))
					{
						ItemStack result = null;
						if (stack.field_77994_a - plot.minInventory() >= amount)
						{
							result = makeTransaction(distributor, j, amount, coinPouch, vendorStack, true, true, 1);
						}
						// Unlike requestItem, a failed purchase moves on to the next slot.
						if (result != null)
						{
							return result;
						}
					}
				}
			}
		}
		return null;
	}

	protected static ItemStack makeTransaction(
			IInventory distributor, int goods, int amount, ItemStack buyerCash,
			ItemStack sellerCash, boolean complete, boolean exact, float fee
	)
	{

		ItemStack received = null;
		int cost;
		if (sellerCash != null)
		{
			if (buyerCash == null)
			{
				received = null;
			}
			else
			{
				float price = Market.getPrice(distributor.func_70301_a(goods))
						* fee;
				if (price != 0)
				{
					// Buying needs both pouches when the seller has one; a seller with no pouch
					// hands over the goods free. With a price of 0 the amount is untouched and
					// nothing is paid. With 50 in the buyer's pouch and a price of 7.5, 6 units
					// are affordable: an exact request for 8 returns null, a loose one takes 6 for
					// 45.
					if (exact && (int) (buyerCash.func_82838_A() / price) < amount)
					{
						return null;
					}
					amount = Math.min(
							amount, (int) (buyerCash.func_82838_A() / price)
					);

					if (amount == 0)
					{
						return null;
					}
				}
				cost = (int) (price * amount);

				if (buyerCash.func_82838_A() - cost < 0
						|| sellerCash.func_82838_A() + cost > Integer.MAX_VALUE)
				{
					received = null;
				}
				else
				{
					buyerCash.func_82841_c(buyerCash.func_82838_A() - cost);
					// When complete is false the buyer still pays but the seller's pouch is not
					// credited.
					if (complete)
					{
						sellerCash.func_82841_c(
								sellerCash.func_82838_A() + cost
						);
					}
					received = distributor.func_70298_a(goods, amount);
				}
			}

		}
		else
		{
			received = distributor.func_70298_a(goods, amount);
		}
		return received;
	}

	/**
	 * complain loudly!
	 */
	protected void complainCritical(World worldObj, String msg)
	{
		String sender;
		if (inventory != null && inventory instanceof TileEntityFounder)
		{
			TileEntityFounder entity = (TileEntityFounder) inventory;
			sender = entity.func_145818_k_() ? entity.func_70005_c_()
					 : I18n.func_74838_a(this.func_149739_a() + ".name"); 
		}
		else {
			sender = I18n.func_74838_a(this.func_149739_a() + ".name");
		}

		// Output goes to every player's chat. Critical messages are shown in yellow.
		worldObj
				.func_73046_m().func_184103_al().func_148539_a(
						new TextComponentString("<" + sender + "> " + TextFormatting.YELLOW
								+ msg)
				);
	}

	/**
	 * complain a little less loudly!
	 */
	protected void complainOnce(World worldObj, String msg)
	{
		String sender;
		if (inventory != null && inventory instanceof TileEntityFounder)
		{
			TileEntityFounder entity = (TileEntityFounder) inventory;
			sender = entity.func_145818_k_() ? entity.func_70005_c_()
					 : I18n.func_74838_a(this.func_149739_a() + ".name"); 
		}
		else
		{
			sender = I18n.func_74838_a(this.func_149739_a() + ".name");
		}

		worldObj
				.func_73046_m().func_184103_al().func_148539_a(
						new TextComponentString("<" + sender + "> " + msg)
				);
	}

	/**
	 * complain about a potential task to do
	 */
	protected void complain(World worldObj, String msg)
	{
		String sender;
		if (inventory != null && inventory instanceof TileEntityFounder)
		{
			TileEntityFounder entity = (TileEntityFounder) inventory;
			sender = entity.func_145818_k_() ? entity.func_70005_c_()
					 : I18n.func_74838_a(this.func_149739_a() + ".name");
		}
		else
		{
			sender = I18n.func_74838_a(this.func_149739_a() + ".name");
		}

		worldObj
				.func_73046_m().func_184103_al().func_148539_a(
						new TextComponentString("<" + sender + "> " + msg)
				);
	}

	@Override
	public boolean canContain(IFounder block)
	{
		// Refusing both ways means no lot placed with these defaults may overlap another founder's
		// box.
		return false;
	}

	@Override
	public boolean canBeContainedIn(IFounder block)
	{
		return false;
	}

	@Override
	public int getPlotSize()
	{
		return lotSize;
	}

	@Override
	public int getPlotMaxHeight()
	{
		return maxHeight;
	}

	@Override
	public int getPlotMinHeight()
	{
		return minHeight;
	}

	@Override
	public int minInventory()
	{
		// A reserve of 0 lets every unit in stock be sold.
		return 0;
	}

	@Override
	public boolean isDistributor()
	{
		return false;
	}

	@Override
	public float buyModifier()
	{
		return 1.0f;
	}

	@Override
	public float sellModifier()
	{
		return 1.0f;
	}

	@Override
	public boolean canAcceptPayment()
	{
		// When such a lot sells, the buyer pays but this lot's pouch is not credited.
		return false;
	}

	@Override
	public boolean isBuilding()
	{
		return false;
	}

	@Override
	public boolean isATM()
	{
		return false;
	}

	@Override
	public boolean canRequestFrom()
	{
		return true;
	}

}
