// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.BlockFlower, not part of the mod.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

/** A flower of one colour; its type property holds the types of that colour. */
public abstract class BlockFlower extends BlockBush {
    protected PropertyEnum<EnumFlowerType> field_176496_a;

    public abstract EnumFlowerColor func_176495_j();

    public IProperty<EnumFlowerType> func_176494_l() {
        if (field_176496_a == null) {
            field_176496_a = PropertyEnum.func_177708_a("type", EnumFlowerType.class, type -> type.func_176964_a() == func_176495_j());
        }
        return field_176496_a;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, func_176494_l());
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        EnumFlowerType[] types = EnumFlowerType.func_176966_a(func_176495_j());
        return func_176223_P().func_177226_a(func_176494_l(), types[meta % types.length]);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(func_176494_l()).func_176968_b();
    }

    public enum EnumFlowerColor {
        YELLOW, RED
    }

    public enum EnumFlowerType implements IStringSerializable {
        /**
         * Only one type per colour exists here, while vanilla's red flower has nine types, so red
         * metas 1 to 8 all give poppy in this stub instead of blue orchid, allium and the rest.
         */
        DANDELION(EnumFlowerColor.YELLOW, 0, "dandelion"), POPPY(EnumFlowerColor.RED, 0, "poppy");

        private final EnumFlowerColor color;
        private final int meta;
        private final String name;

        EnumFlowerType(EnumFlowerColor color, int meta, String name) {
            this.color = color;
            this.meta = meta;
            this.name = name;
        }

        public EnumFlowerColor func_176964_a() {
            return color;
        }

        public int func_176968_b() {
            return meta;
        }

        public static EnumFlowerType[] func_176966_a(EnumFlowerColor color) {
            List<EnumFlowerType> types = new ArrayList<>();
            for (EnumFlowerType type : values()) {
                if (type.color == color) {
                    types.add(type);
                }
            }
            return types.toArray(new EnumFlowerType[0]);
        }

        public String func_176610_l() {
            return name;
        }
    }
}
