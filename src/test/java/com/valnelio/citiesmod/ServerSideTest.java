/*
 * Loads the mod into a server-side Host, then checks that the proxy is exactly CommonProxy and not
 * a subclass, and that no item models are bound.
 */
package com.valnelio.citiesmod;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnelio.citiesmod.common.CommonProxy;
import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.Test;
import standin.Host;

class ServerSideTest
{
    @Test
    void serverGetsTheCommonProxyAndBindsNoModels() throws Exception
    {
        new Host(Side.SERVER).loadMod("com.valnelio.citiesmod.CitiesMod");
        assertSame(CommonProxy.class, CitiesMod.proxy.getClass());
        assertTrue(Minecraft.func_71410_x().func_175599_af().func_175037_a().getModels().isEmpty());
    }
}
