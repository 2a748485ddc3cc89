package com.ralbevo.dogtalents;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.EntityRayTraceResult;

/**
 * The example: Alex's wolf Rex levels up on kills, J opens its talent tree, and a click unlocks
 * Health Boost; the host here is the stand-in in stubs/.
 */
public class Example {
    public static void main(String[] args) {
        Host host = new Host();
        // Each kill of 40 max health gives 20 XP, so five kills reach 100 XP and level 2.
        while (Host.data(host.wolf).getLevel() < 2) {
            host.kill(host.wolf, 40);
            System.out.println("Rex kills a mob: " + Host.data(host.wolf).getExperience() + " XP");
        }
        // With the own wolf in the crosshair, J opens its screen.
        host.mc.field_71476_x = new EntityRayTraceResult(host.clientWolf);
        System.out.println("J opens: " + host.pressJ().getClass().getSimpleName() + " " + host.render(Host.HEALTH_BOOST));
        host.click(Host.HEALTH_BOOST);
        System.out.println("Chat: " + host.owner.chat);
        System.out.println("Sounds: " + host.server.sounds);
        show("Server", host.wolf);
        show("Client", host.clientWolf);
        System.out.println("Server: max health " + host.wolf.func_110138_aP());
    }

    private static void show(String side, Entity wolf) {
        System.out.println(side + ": level " + Host.data(wolf).getLevel() + ", points " + Host.data(wolf).getTalentPoints()
                + ", talents " + Host.data(wolf).getUnlockedTalents());
    }
}
