// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * All states of a block: one per combination of its properties. A block without properties keeps
 * its metadata (0 to 15) in the state instead, one state per value.
 */
public class BlockStateContainer
{
    private final Block block;
    private final List<StateImplementation> states = new ArrayList<StateImplementation>();

    public BlockStateContainer(Block block, IProperty<?>... properties)
    {
        this.block = block;
        List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<Map<IProperty<?>, Comparable<?>>>();
        combos.add(new HashMap<IProperty<?>, Comparable<?>>());
        for (IProperty<?> p : properties)
        {
            List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<Map<IProperty<?>, Comparable<?>>>();
            for (Map<IProperty<?>, Comparable<?>> m : combos)
                for (Comparable<?> v : p.getAllowedValues())
                {
                    Map<IProperty<?>, Comparable<?>> n = new HashMap<IProperty<?>, Comparable<?>>(m);
                    n.put(p, v);
                    next.add(n);
                }
            combos = next;
        }
        // The game makes a single state for a block without properties; with properties every
        // state here carries metadata 0, so metadata cannot tell them apart.
        if (properties.length == 0)
            for (int meta = 0; meta < 16; meta++) states.add(new StateImplementation(meta, combos.get(0)));
        else
            for (Map<IProperty<?>, Comparable<?>> m : combos) states.add(new StateImplementation(0, m));
    }

    public IBlockState func_177621_b() { return states.get(0); }

    /** The state of a block without properties that holds this metadata. */
    public IBlockState getStateForMeta(int meta) { return states.get(meta & 15); }

    public class StateImplementation implements IBlockState
    {
        public final int meta;
        private final Map<IProperty<?>, Comparable<?>> values;

        StateImplementation(int meta, Map<IProperty<?>, Comparable<?>> values)
        {
            this.meta = meta;
            this.values = values;
        }

        public Block func_177230_c() { return block; }

        public Material func_185904_a() { return block.getMaterial(); }

        public float func_185887_b(World world, BlockPos pos) { return block.getHardness(); }

        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property)
        {
            if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property.getName());
            return (T) values.get(property);
        }

        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value)
        {
            if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property.getName());
            Map<IProperty<?>, Comparable<?>> wanted = new HashMap<IProperty<?>, Comparable<?>>(values);
            wanted.put(property, value);
            for (StateImplementation s : states)
                if (s.values.equals(wanted)) return s;
            throw new IllegalArgumentException("Cannot set property " + property.getName() + " to " + value);
        }

        @Override
        public String toString() { return block + (values.isEmpty() ? "[" + meta + "]" : values.toString()); }
    }
}
