/*
 * Carries the block state a copycat particle shows, plus a flag, and converts it for commands,
 * network packets and codecs. The command deserializer reads a space and then a block state, and
 * always sets the flag to false. The packet path writes the state's registry id and then the flag,
 * and reads them back in that order. CODEC_LAZY round-trips only the state, while CODEC_CUSTOM
 * packs the id and the flag into one integer.
 */
package com.fenmerex.copycat.client.particle;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.block.BlockState;
import net.minecraft.command.arguments.BlockStateParser;
import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.GameData;

public class CopycatParticleData implements IParticleData {

    public static final IParticleData.IDeserializer<CopycatParticleData> DESERIALIZER = new IParticleData.IDeserializer<CopycatParticleData>() {
        public CopycatParticleData func_197544_b(ParticleType<CopycatParticleData> particleTypeIn, StringReader reader) throws CommandSyntaxException {
            reader.expect(' ');
            return new CopycatParticleData(particleTypeIn, (new BlockStateParser(reader, false)).func_197243_a(false).func_197249_b(), false);
        }

        // Must read the int before the boolean, mirroring the write order in func_197553_a.
        public CopycatParticleData func_197543_b(ParticleType<CopycatParticleData> particleTypeIn, PacketBuffer buffer) {
            BlockState state = GameData.getBlockStateIDMap().func_148745_a(buffer.readInt());
            boolean defaultBehav = buffer.readBoolean();
            return new CopycatParticleData(particleTypeIn, state, defaultBehav);
        }
    };

    /**
     * Encodes only the block state, so the flag is lost and decoding always yields false.
     */
    public static Codec<CopycatParticleData> CODEC_LAZY(ParticleType<CopycatParticleData> particleTypeIn) {
        return BlockState.field_235877_b_.xmap((blockState) -> {
            return new CopycatParticleData(particleTypeIn, blockState, false);
        }, (particleData) -> {
            return particleData.state;
        });
    }

    public static Codec<CopycatParticleData> CODEC_CUSTOM(ParticleType<CopycatParticleData> particleTypeIn) {
        return new Codec<CopycatParticleData>() {
            public <T> DataResult<T> encode(CopycatParticleData input, DynamicOps<T> ops, T prefix) {
                // The +1 keeps the id part from being 0, so the packed number never starts with a
                // 0 digit that integer parsing would drop. The flag is appended as the last
                // decimal digit, so state id 41 with flag true gives 42 and 1, packed as 421.
                int id = GameData.getBlockStateIDMap().func_148757_b(input.state) + 1;
                int defBehav = (input.defaultBehav ? 1 : 0);
                int concat = Integer.valueOf(id + "" + defBehav);
                return ops.mergeToPrimitive(prefix, ops.createInt(concat));
            }

            public <T> DataResult<Pair<CopycatParticleData, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getNumberValue(input).flatMap((number) -> {
                    // Reverses the packing: 421 splits into 42, which minus 1 gives id 41, and a
                    // last digit of 1 gives true. An id with no registered state yields an error
                    // result instead of particle data.
                    String concat = number.intValue() + "";
                    int id = Integer.valueOf(concat.substring(0, concat.length() - 1)) - 1;
                    int defBehav = Integer.valueOf(concat.substring(concat.length() - 1, concat.length()));
                    BlockState state = GameData.getBlockStateIDMap().func_148745_a(id);
                    return state == null ? DataResult.error("Unknown registry id: " + number) : DataResult.success(new CopycatParticleData(particleTypeIn, state, defBehav == 1));
                }).map((particleData) -> {
                    // The whole input is consumed, so the remainder is the ops' empty value.
                    return Pair.of(particleData, ops.empty());
                });
            }
        };
    }
    
    private final ParticleType<CopycatParticleData> type;
    private final BlockState state;
    private final boolean defaultBehav;

    /**
     * The flag is stored as defaultBehav, and the particle factory passes it on as whether the
     * particle needs a block to survive.
     */
    public CopycatParticleData(ParticleType<CopycatParticleData> type, BlockState state, boolean needsToBeInBlock) {
        this.type = type;
        this.state = state;
        this.defaultBehav = needsToBeInBlock;
    }

    public ParticleType<CopycatParticleData> func_197554_b() {
        return this.type;
    }
    
    public void func_197553_a(PacketBuffer buffer) {
        buffer.writeInt(GameData.getBlockStateIDMap().func_148757_b(this.state));
        buffer.writeBoolean(this.defaultBehav);
    }

    public String func_197555_a() {
        // Text form: the particle type key, the block state string, then the flag.
        return ForgeRegistries.PARTICLE_TYPES.getKey(this.type).toString() + " " + BlockStateParser.func_197247_a(this.state) + " " + this.defaultBehav;
    }

    @OnlyIn(Dist.CLIENT)
    public BlockState getState() {
        return this.state;
    }
    
    @OnlyIn(Dist.CLIENT)
    public boolean useDefaultBehaviour() {
        return this.defaultBehav;
    }
    
}
