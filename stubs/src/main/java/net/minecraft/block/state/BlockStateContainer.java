// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.state.BlockStateContainer, not part of the mod.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** Every combination of a block's property values, built once; the first is the base state. */
public class BlockStateContainer {
    private final Block block;
    private final List<IProperty<?>> properties;
    private final Map<List<Comparable<?>>, StateImplementation> states = new LinkedHashMap<>();

    public BlockStateContainer(Block block, IProperty<?>... properties) {
        this.block = block;
        // Vanilla checks each property's name, rejecting malformed or repeated ones, and keeps the
        // properties sorted by name; this stub keeps them in the order passed, which also sets the
        // order toString prints them in.
        this.properties = Collections.unmodifiableList(Arrays.asList(properties));
        build(new ArrayList<Comparable<?>>());
    }

    private void build(List<Comparable<?>> prefix) {
        if (prefix.size() == properties.size()) {
            List<Comparable<?>> key = new ArrayList<>(prefix);
            states.put(key, new StateImplementation(this, key));
            return;
        }
        for (Comparable<?> value : properties.get(prefix.size()).func_177700_c()) {
            prefix.add(value);
            build(prefix);
            prefix.remove(prefix.size() - 1);
        }
    }

    public Block func_177622_c() {
        return block;
    }

    public Collection<IProperty<?>> func_177623_d() {
        return properties;
    }

    public IBlockState func_177621_b() {
        return states.values().iterator().next();
    }

    public List<IBlockState> func_177619_a() {
        return new ArrayList<IBlockState>(states.values());
    }

    public static class StateImplementation implements IBlockState {
        private final BlockStateContainer container;
        private final List<Comparable<?>> values;

        StateImplementation(BlockStateContainer container, List<Comparable<?>> values) {
            this.container = container;
            this.values = values;
        }

        public Collection<IProperty<?>> func_177227_a() {
            return container.properties;
        }

        private int indexOf(IProperty<?> property) {
            int i = container.properties.indexOf(property);
            if (i < 0) {
                throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + container.block);
            }
            return i;
        }

        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            return property.func_177699_b().cast(values.get(indexOf(property)));
        }

        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            int i = indexOf(property);
            if (!property.func_177700_c().contains(value)) {
                throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + container.block);
            }
            List<Comparable<?>> key = new ArrayList<>(values);
            key.set(i, value);
            return container.states.get(key);
        }

        public Block func_177230_c() {
            return container.block;
        }

        public Material func_185904_a() {
            return container.block.func_149688_o(this);
        }

        public boolean func_185914_p() {
            return container.block.func_149662_c(this);
        }

        public IBlockState func_185902_a(Mirror mirror) {
            return container.block.func_185471_a(this, mirror);
        }

        public IBlockState func_185907_a(Rotation rotation) {
            return container.block.func_185499_a(this, rotation);
        }

        public void func_189546_a(World world, BlockPos pos, Block block, BlockPos fromPos) {
            container.block.func_189540_a(this, world, pos, block, fromPos);
        }

        public int getLightOpacity(IBlockAccess world, BlockPos pos) {
            return container.block.getLightOpacity(this, world, pos);
        }

        public int getLightValue(IBlockAccess world, BlockPos pos) {
            return container.block.getLightValue(this, world, pos);
        }

        public boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side) {
            return container.block.isSideSolid(this, world, pos, side);
        }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder(String.valueOf(container.block.getRegistryName()));
            for (int i = 0; i < values.size(); i++) {
                // Vanilla writes each value through the property's name method, giving oak, where
                // this appends the value's toString, which for the plank types is the upper-case
                // constant name.
                text.append(i == 0 ? "[" : ",").append(container.properties.get(i).func_177701_a()).append('=').append(values.get(i));
            }
            return values.isEmpty() ? text.toString() : text.append(']').toString();
        }
    }
}
