// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.world.storage.loot;

import net.minecraft.world.WorldServer;

public class LootContext
{
    public final float luck;

    LootContext(float luck) { this.luck = luck; }

    public static class Builder
    {
        private float luck;

        public Builder(WorldServer world) { }

        public Builder func_186469_a(float luck) { this.luck = luck; return this; }

        public LootContext func_186471_a() { return new LootContext(luck); }
    }
}
