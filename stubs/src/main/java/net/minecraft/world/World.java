// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.WorldInfo;
import net.minecraft.world.storage.loot.LootTableManager;

/**
 * Keeps blocks, tile entities and entities in plain in-memory maps and lists, and makes each chunk
 * on first touch from the flat flag, unlike the game, which loads or generates chunks.
 */
public abstract class World implements IBlockAccess
{
    /**
     * Always false here, so code always runs as on a server world, whereas the game sets it to
     * true in client worlds.
     */
    public final boolean field_72995_K = false;
    public final Random field_73012_v = new Random();
    public final WorldProvider field_73011_w = new WorldProvider(0);
    public final List<TileEntity> field_147482_g = new ArrayList<TileEntity>();
    public final List<TileEntity> field_175730_i = new ArrayList<TileEntity>();
    public final List<Entity> loadedEntityList = new ArrayList<Entity>();
    private final Map<Long, Chunk> chunks = new HashMap<Long, Chunk>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<BlockPos, TileEntity>();
    private final WorldInfo worldInfo = new WorldInfo();
    private final LootTableManager lootTableManager = new LootTableManager();
    private final long seed;
    private final boolean flat;
    private long worldTime;
    private EnumDifficulty difficulty = EnumDifficulty.NORMAL;
    private Biome biome = new Biome("Plains");

    /** A flat world has bedrock, stone to 59, dirt to 62 and grass at 63; otherwise chunks start as air. */
    protected World(long seed, boolean flat)
    {
        this.seed = seed;
        this.flat = flat;
        field_73012_v.setSeed(seed);
    }

    public MinecraftServer func_73046_m() { return MinecraftServer.instance(); }

    public Chunk func_175726_f(BlockPos pos)
    {
        int cx = pos.func_177958_n() >> 4, cz = pos.func_177952_p() >> 4;
        long key = (long) cx << 32 | (cz & 0xffffffffL);
        Chunk chunk = chunks.get(key);
        if (chunk == null) chunks.put(key, chunk = new Chunk(cx, cz, flat));
        return chunk;
    }

    public Collection<Chunk> getLoadedChunks() { return chunks.values(); }

    public boolean isFlat() { return flat; }

    public IBlockState func_180495_p(BlockPos pos)
    {
        if (pos.func_177956_o() < 0 || pos.func_177956_o() > 255) return Blocks.AIR.func_176223_P();
        return func_175726_f(pos).getBlockState(pos);
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) { return func_180501_a(pos, state, 3); }

    /**
     * Replacing a block calls the old block's breakBlock while its tile entity still stands, then
     * drops that tile entity; a new container block gets a fresh one.
     */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags)
    {
        // The flags are ignored here, so no neighbour updates or client notifications happen,
        // unlike the game, which acts on them.
        if (pos.func_177956_o() < 0 || pos.func_177956_o() > 255) return false;
        IBlockState old = func_180495_p(pos);
        if (old == state) return false;
        func_175726_f(pos).setBlockState(pos, state);
        Block oldBlock = old.func_177230_c(), block = state.func_177230_c();
        if (oldBlock != block)
        {
            oldBlock.func_180663_b(this, pos, old);
            TileEntity te = tileEntities.remove(pos);
            if (te != null)
            {
                field_147482_g.remove(te);
                field_175730_i.remove(te);
            }
            if (block instanceof BlockContainer)
                setTileEntity(pos, ((BlockContainer) block).func_149915_a(this, block.func_176201_c(state)));
        }
        return true;
    }

    public void setTileEntity(BlockPos pos, TileEntity te)
    {
        TileEntity old = tileEntities.put(pos, te);
        if (old != null)
        {
            field_147482_g.remove(old);
            field_175730_i.remove(old);
        }
        te.setWorldObj(this);
        te.setPos(pos);
        field_147482_g.add(te);
        if (te instanceof ITickable) field_175730_i.add(te);
    }

    public TileEntity func_175625_s(BlockPos pos) { return tileEntities.get(pos); }

    public boolean func_175623_d(BlockPos pos) { return func_180495_p(pos).func_185904_a() == net.minecraft.block.material.Material.field_151579_a; }

    /** Breaks the block, first spawning its drops as items when asked. */
    public boolean func_175655_b(BlockPos pos, boolean dropBlock)
    {
        IBlockState state = func_180495_p(pos);
        if (func_175623_d(pos)) return false;
        if (dropBlock) spawnDrops(pos, state.func_177230_c().getDrops(this, pos, state, 0));
        return func_175656_a(pos, Blocks.AIR.func_176223_P());
    }

    public void spawnDrops(BlockPos pos, List<ItemStack> drops)
    {
        for (ItemStack stack : drops)
            func_72838_d(new EntityItem(this, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, stack));
    }

    /** Sky light only: 15 under open sky, else 0. */
    public int func_175671_l(BlockPos pos) { return func_175726_f(pos).func_177444_d(pos) ? 15 : 0; }

    public boolean func_72838_d(Entity entity)
    {
        entity.worldObj = this;
        loadedEntityList.add(entity);
        return true;
    }

    public void func_72900_e(Entity entity)
    {
        entity.setDead();
        loadedEntityList.remove(entity);
    }

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box)
    {
        List<T> list = new ArrayList<T>();
        for (Entity e : loadedEntityList)
            if (type.isInstance(e) && !e.isDead && e.getEntityBoundingBox().func_72326_a(box)) list.add(type.cast(e));
        return list;
    }

    public long func_72820_D() { return worldTime; }

    public void setWorldTime(long time) { worldTime = time; }

    public long func_72905_C() { return seed; }

    public WorldInfo func_72912_H() { return worldInfo; }

    public EnumDifficulty func_175659_aa() { return difficulty; }

    public void setDifficulty(EnumDifficulty difficulty) { this.difficulty = difficulty; }

    /**
     * One biome for every position, replaced only through setBiome, unlike the game, where the
     * biome varies by position.
     */
    public Biome func_180494_b(BlockPos pos) { return biome; }

    public void setBiome(String name) { biome = new Biome(name); }

    public LootTableManager func_184146_ak() { return lootTableManager; }
}
