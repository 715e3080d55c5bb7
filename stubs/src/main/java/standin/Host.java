// Plain stand-in for the game (Minecraft 1.10.2 / Forge): the host's part, what FML and the game do around a mod.
package standin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class Host
{
    public final Side side;
    public String modid;
    public Object mod;
    public WorldServer world;

    public Host(Side side) { this.side = side; }

    /** Instantiates the @Mod class, injects its @SidedProxy fields and runs its pre-init, then init handlers. */
    public Object loadMod(String className) throws Exception
    {
        Class<?> type = Class.forName(className);
        modid = type.getAnnotation(Mod.class).modid();
        I18n.loadDomain(modid);
        mod = type.newInstance();
        for (Field f : type.getDeclaredFields())
        {
            SidedProxy proxy = f.getAnnotation(SidedProxy.class);
            if (proxy != null)
                f.set(Modifier.isStatic(f.getModifiers()) ? null : mod,
                        Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
        }
        GameRegistry.activeModId = modid;
        for (Object event : new Object[] {new FMLPreInitializationEvent(), new FMLInitializationEvent()})
            for (Method m : type.getDeclaredMethods())
                if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(mod, event);
        GameRegistry.activeModId = "minecraft";
        return mod;
    }

    public WorldServer createWorld(long seed, boolean flat) { return world = new WorldServer(seed, flat); }

    /** Runs the registered world generators on a chunk, seeded per chunk as FML does. */
    public void generateChunk(int chunkX, int chunkZ)
    {
        Random rand = new Random(world.func_72905_C());
        // FML's formula as written: + binds before >>, so this shifts by 3.
        long xSeed = rand.nextLong() >> 2 + 1L, zSeed = rand.nextLong() >> 2 + 1L;
        for (IWorldGenerator generator : GameRegistry.WORLD_GENERATORS)
        {
            rand.setSeed((xSeed * chunkX + zSeed * chunkZ) ^ world.func_72905_C());
            generator.generate(rand, chunkX, chunkZ, world, world, world);
        }
    }

    /** Generates the square of chunks around a centre chunk, row by row; counts the blocks that differ from new terrain, by kind. */
    public Map<String, Integer> generateSquare(int centreX, int centreZ, int radius)
    {
        Map<String, Integer> built = new TreeMap<String, Integer>();
        for (int chunkX = centreX - radius; chunkX <= centreX + radius; chunkX++)
            for (int chunkZ = centreZ - radius; chunkZ <= centreZ + radius; chunkZ++)
            {
                generateChunk(chunkX, chunkZ);
                Chunk terrain = new Chunk(chunkX, chunkZ, world.isFlat());
                for (int y = 0; y < 256; y++)
                    for (int i = 0; i < 256; i++)
                    {
                        BlockPos pos = new BlockPos(chunkX * 16 + (i & 15), y, chunkZ * 16 + (i >> 4));
                        IBlockState state = world.func_180495_p(pos);
                        if (state != terrain.getBlockState(pos)) built.merge(state.func_177230_c().toString(), 1, Integer::sum);
                    }
            }
        return built;
    }

    public EntityPlayer newPlayer(double x, double y, double z, float yaw)
    {
        EntityPlayer player = new EntityPlayer(world);
        player.setPosition(x, y, z);
        player.field_70177_z = yaw;
        world.func_72838_d(player);
        return player;
    }

    /** The player places one block of the stack at the position; false when the block refuses the spot. */
    public boolean place(EntityPlayer player, ItemStack stack, BlockPos pos)
    {
        Block block = Block.func_149634_a(stack.func_77973_b());
        if (!block.func_176196_c(world, pos)) return false;
        IBlockState state = block.func_180642_a(world, pos, EnumFacing.UP, 0.5F, 1.0F, 0.5F, stack.func_77960_j(), player);
        world.func_180501_a(pos, state, 11);
        block.func_180633_a(world, pos, world.func_180495_p(pos), player, stack);
        stack.field_77994_a--;
        return true;
    }

    public boolean rightClick(EntityPlayer player, BlockPos pos)
    {
        IBlockState state = world.func_180495_p(pos);
        return state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, null, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
    }

    /** The player breaks the block: it is removed first, then its drops are spawned. */
    public void breakBlock(BlockPos pos)
    {
        IBlockState state = world.func_180495_p(pos);
        world.func_175656_a(pos, Blocks.AIR.func_176223_P());
        world.spawnDrops(pos, state.func_177230_c().getDrops(world, pos, state, 0));
    }

    /** The result of a 3x3 crafting grid, row by row, through the registered recipes. */
    public ItemStack craft(ItemStack... grid) { return CraftingManager.getInstance().findMatchingRecipe(grid); }

    /** The stack's tooltip: its name, then what its item adds. */
    public List<String> tooltip(EntityPlayer player, ItemStack stack)
    {
        List<String> lines = new ArrayList<String>();
        lines.add(stack.func_82833_r());
        stack.func_77973_b().func_77624_a(stack, player, lines, false);
        return lines;
    }

    /** One game tick: the time advances, tickable tile entities and living animals update, random blocks get random ticks. */
    public void tick()
    {
        world.setWorldTime(world.func_72820_D() + 1);
        for (TileEntity te : new ArrayList<TileEntity>(world.field_175730_i)) ((ITickable) te).func_73660_a();
        for (Entity e : new ArrayList<Entity>(world.loadedEntityList))
            if (e instanceof EntityAnimal && !e.isDead) ((EntityAnimal) e).onLivingUpdate();
        for (Chunk chunk : new ArrayList<Chunk>(world.getLoadedChunks()))
            for (int section = 0; section < 16; section++)
                for (int i = 0; i < 3; i++)
                {
                    int r = world.field_73012_v.nextInt(4096);
                    BlockPos pos = new BlockPos(chunk.xPosition * 16 + (r & 15), section * 16 + (r >> 8), chunk.zPosition * 16 + (r >> 4 & 15));
                    if (world.func_180495_p(pos).func_177230_c().getTickRandomly()) randomTick(pos);
                }
    }

    public void randomTick(BlockPos pos)
    {
        IBlockState state = world.func_180495_p(pos);
        state.func_177230_c().func_180645_a(world, pos, state, world.field_73012_v);
    }

    /** Saves the tile entity at the position and puts back a new one loaded from the save through its id. */
    public TileEntity saveAndReload(BlockPos pos) throws ReflectiveOperationException
    {
        NBTTagCompound nbt = world.func_175625_s(pos).func_189515_b(new NBTTagCompound());
        TileEntity loaded = TileEntity.create(world, nbt);
        world.setTileEntity(pos, loaded);
        return loaded;
    }

    public static List<String> chat() { return MinecraftServer.instance().func_184103_al().getSentMessages(); }

    /**
     * Usage: Host MOD_CLASS SEED TICKS [CHUNK_X CHUNK_Z RADIUS]. Loads the mod on the client side, makes a flat
     * world, generates the square of chunks if given, runs the ticks and prints what happened.
     */
    public static void main(String[] args) throws Exception
    {
        Host host = new Host(Side.CLIENT);
        host.loadMod(args[0]);
        host.createWorld(Long.parseLong(args[1]), true);
        int ticks = Integer.parseInt(args[2]);
        System.out.println("Loaded mod " + host.modid);
        for (String name : Block.REGISTRY.keySet())
            if (name.startsWith(host.modid + ":")) System.out.println("  block " + name + " (" + Block.REGISTRY.get(name).func_149732_F() + ")");
        for (String name : Item.REGISTRY.keySet())
            if (name.startsWith(host.modid + ":") && !Block.REGISTRY.containsKey(name)) System.out.println("  item " + name);
        System.out.println("  " + Minecraft.func_71410_x().func_175599_af().func_175037_a().getModels().size() + " item models bound, "
                + GameRegistry.WORLD_GENERATORS.size() + " world generator(s)");
        if (args.length > 5)
        {
            int x = Integer.parseInt(args[3]), z = Integer.parseInt(args[4]), radius = Integer.parseInt(args[5]);
            System.out.println("Generated chunks " + (x - radius) + ".." + (x + radius) + " x " + (z - radius) + ".." + (z + radius) + "; blocks built by kind:");
            for (Map.Entry<String, Integer> kind : host.generateSquare(x, z, radius).entrySet())
                System.out.println("  " + kind.getKey() + " " + kind.getValue());
        }
        for (int i = 0; i < ticks; i++) host.tick();
        System.out.println("Ran " + ticks + " ticks; chat:");
        for (String line : chat()) System.out.println("  " + line);
    }
}
