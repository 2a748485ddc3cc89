/*
 * Drives the dog-talent mod end to end through Host, which keeps a server world and a client
 * world. Each world holds Alex and a copy of the wolf Rex, and both wolves share one entity id.
 * JUnit makes a new test instance, and so a new Host, for every method. Changes made on the server
 * are checked on the client copy, and client actions (pressing J, clicking, sending packets) are
 * checked against what the server accepts.
 */
package com.ralbevo.dogtalents;

import static java.util.Arrays.asList;
import static java.util.Collections.singleton;
import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralbevo.dogtalents.capabilities.DogDataProvider;
import com.ralbevo.dogtalents.capabilities.IDogData;
import com.ralbevo.dogtalents.client.gui.TalentTreeScreen;
import com.ralbevo.dogtalents.events.ExperienceHandler;
import com.ralbevo.dogtalents.events.KeyMappingHandler;
import com.ralbevo.dogtalents.network.DogDataSyncPacket;
import com.ralbevo.dogtalents.network.PacketHandler;
import com.ralbevo.dogtalents.network.UnlockTalentPacket;

import java.util.Scanner;
import java.util.UUID;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LootingLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

/** The jobs of ../shared/jobs.md, each through the mod as the stand-in host joins it, then their rules. */
class DogTalentsTest {
    private final Host host = new Host();
    /**
     * rex and clientRex are separate objects, so a value set on one showing up on the other is
     * what proves a sync took place.
     */
    private final IDogData rex = Host.data(host.wolf);
    private final IDogData clientRex = Host.data(host.clientWolf);

    @Test
    void job1LoadsCapabilityChannelKeyAndNames() {
        assertNotNull(DogDataProvider.DOG_DATA);
        assertEquals("dogtalents:main", PacketHandler.INSTANCE.name.toString());
        assertTrue(KeyBinding.REGISTERED.contains(KeyMappingHandler.OPEN_TALENTS));
        rex.setTalentPoints(1);
        PacketHandler.sendToServer(new UnlockTalentPacket(host.wolf.func_145782_y(), "health_boost"));
        assertTrue(rex.hasTalent("health_boost"));
        assertTrue(clientRex.hasTalent("health_boost"));
        // The \\A delimiter makes next() return the whole file as one string.
        String lang = new Scanner(getClass().getResourceAsStream("/assets/dogtalents/lang/en_us.json"), "UTF-8")
                .useDelimiter("\\A").next();
        assertTrue(lang.contains("\"key.dogtalents.open\":") && lang.contains("\"key.categories.dogtalents\":"));
    }

    @Test
    void job2EveryWolfAndNothingElseHasFreshData() {
        IDogData data = Host.data(new WolfEntity(host.server));
        assertEquals(asList(1, 0, 0), asList(data.getLevel(), data.getExperience(), data.getTalentPoints()));
        assertTrue(data.getUnlockedTalents().isEmpty());
        // A living entity that is not a wolf gets no capability, so data() falls through to
        // orElse(null).
        assertNull(Host.data(new LivingEntity(host.server, 20)));
    }

    @Test
    void job3DataComesBackWithASavedWolfAndReplacesItsOwn() {
        rex.setExperience(250);
        rex.setLevel(3);
        rex.setTalentPoints(2);
        rex.unlockTalent("health_boost");
        WolfEntity loaded = new WolfEntity(host.server);
        // This talent must be gone after loading, because reading saved data replaces the wolf's
        // own data rather than merging with it.
        Host.data(loaded).unlockTalent("looting");
        loaded.func_70020_e(host.wolf.func_189511_e(new CompoundNBT()));
        IDogData data = Host.data(loaded);
        assertEquals(asList(250, 3, 2), asList(data.getExperience(), data.getLevel(), data.getTalentPoints()));
        assertEquals(singleton("health_boost"), data.getUnlockedTalents());
    }

    @Test
    void job4KillsLevelTheWolfUpAndTellTheOwner() {
        // A 180-health mob gives 90 XP, short of the 100 that level 2 needs, so no message is sent
        // yet.
        host.kill(host.wolf, 180);
        assertEquals(asList(1, 90), asList(rex.getLevel(), clientRex.getExperience()));
        assertTrue(host.owner.chat.isEmpty());
        // A 20-health mob gives 10 more, and 90 + 10 = 100, so Rex reaches level 2 with one point.
        // The sound and particles play at Rex's position (2, 0, 0), with the particles half a
        // block up.
        host.kill(host.wolf, 20);
        assertEquals(asList(2, 1), asList(rex.getLevel(), rex.getTalentPoints()));
        assertEquals(singletonList("\u00a76Rex leveled up to level 2!"), host.owner.chat);
        assertEquals(singletonList("entity.player.levelup at 2.0 0.0 0.0"), host.server.sounds);
        assertEquals(singletonList("10 happy_villager at 2.0 0.5 0.0"), host.server.particles);
        // XP stays a running total (100, not reset to 0), and all three values reach the client
        // copy.
        assertEquals(asList(2, 1, 100), asList(clientRex.getLevel(), clientRex.getTalentPoints(), clientRex.getExperience()));
    }

    @Test
    void experienceRules() {
        // These are totals, not increments: levels 1, 2 and 5 need 0, 100 and 400 XP.
        assertEquals(asList(0, 100, 400), asList(ExperienceHandler.getXpForLevel(1), ExperienceHandler.getXpForLevel(2),
                ExperienceHandler.getXpForLevel(5)));
        host.kill(host.wolf, 1);
        assertEquals(1, rex.getExperience());
        WolfEntity wild = Host.wolf(host.server, null, 3);
        // An untamed wolf earns nothing, and a kill by the player earns Rex nothing and sends no
        // chat.
        host.kill(wild, 400);
        host.kill(host.owner, 400);
        assertEquals(0, Host.data(wild).getExperience());
        assertTrue(host.owner.chat.isEmpty());
    }

    @Test
    void job5TrackingSyncsTheWolfWholeToThatPlayer() {
        rex.setExperience(120);
        rex.setLevel(2);
        rex.unlockTalent("looting");
        clientRex.unlockTalent("fire_resistance");
        // Tracking sends the whole record, so clientRex's fire_resistance is replaced by the
        // server's looting rather than added to it.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(host.owner, host.wolf));
        assertEquals(asList(120, 2), asList(clientRex.getExperience(), clientRex.getLevel()));
        assertEquals(singleton("looting"), clientRex.getUnlockedTalents());
        CompoundNBT fromClient = new CompoundNBT();
        fromClient.func_74768_a("level", 9);
        // Data sent from the client is not applied: the level 9 is ignored and both copies stay at
        // 2.
        PacketHandler.sendToServer(new DogDataSyncPacket(host.wolf.func_145782_y(), fromClient));
        assertEquals(asList(2, 2), asList(rex.getLevel(), clientRex.getLevel()));
    }

    @Test
    void job6JOpensTheOwnWolfInSightOrNear() {
        host.mc.field_71476_x = new EntityRayTraceResult(host.clientWolf);
        assertTrue(host.pressJ() instanceof TalentTreeScreen);
        // With no crosshair target, J falls back to the owner's wolf if it is near. Rex is 2
        // blocks from Alex here, which counts as near, while 12 blocks does not.
        host.mc.field_71462_r = null;
        host.mc.field_71476_x = null;
        assertTrue(host.pressJ() instanceof TalentTreeScreen);
    }

    @Test
    void jOpensNothingForAnothersWildOrFarWolf() {
        World client = host.mc.field_71441_e;
        PlayerEntity bob = new PlayerEntity(client, "Bob", UUID.randomUUID());
        client.func_217376_c(bob);
        // Bob's wolf and an untamed wolf, each in the crosshair, both leave J with no screen.
        for (PlayerEntity owner : asList(bob, null)) {
            WolfEntity wolf = Host.wolf(client, owner, 1);
            client.func_217376_c(wolf);
            host.mc.field_71476_x = new EntityRayTraceResult(wolf);
            assertNull(host.pressJ());
        }
        host.mc.field_71476_x = null;
        host.clientWolf.func_70107_b(12, 0, 0);
        assertNull(host.pressJ());
    }

    @Test
    void job7TheScreenShowsTheWolfAndItsTree() {
        clientRex.setLevel(2);
        clientRex.setExperience(150);
        clientRex.setTalentPoints(1);
        clientRex.unlockTalent("health_boost");
        host.mc.func_147108_a(new TalentTreeScreen(host.clientWolf));
        // At level 2 the bar counts toward level 3's total of 200 XP. The tooltip lines come from
        // the hovered Health Boost button.
        assertTrue(host.render(Host.HEALTH_BOOST).containsAll(asList("Rex (Level 2)", "150 / 200 XP", "Available Points: 1",
                "\u00a7aHealth Boost", "\u00a7eLooting", "\u00a7eFire Resistance",
                "\u00a76Health Boost", "\u00a77Increases max health by 5 hearts.", "\u00a7aUnlocked")));
    }

    @Test
    void tooltipsNameWhatALockedTalentNeeds() {
        host.mc.func_147108_a(new TalentTreeScreen(host.clientWolf));
        // A fresh wolf has no points, so Looting's tooltip names the talent it requires and Health
        // Boost's names the missing point.
        assertTrue(host.render(Host.LOOTING).containsAll(asList("\u00a77Health Boost", "\u00a77Looting", "\u00a7cRequires Health Boost")));
        assertTrue(host.render(Host.HEALTH_BOOST).contains("\u00a7cNeeds Talent Point"));
    }

    @Test
    void job8ClickingATalentUnlocksItAndTheOpenScreenFollows() {
        // A 200-health mob gives 100 XP, which means level 2 and one point. Setting health to 5
        // makes the unlock's effect on current health visible.
        host.kill(host.wolf, 200);
        host.wolf.func_70606_j(5);
        host.mc.func_147108_a(new TalentTreeScreen(host.clientWolf));
        host.click(Host.HEALTH_BOOST);
        assertEquals(singleton("health_boost"), rex.getUnlockedTalents());
        assertEquals(asList(0, 0), asList(rex.getTalentPoints(), clientRex.getTalentPoints()));
        // Max health rises from 20 to 30 and current health from 5 to 15.
        assertEquals(asList(30f, 15f), asList(host.wolf.func_110138_aP(), host.wolf.func_110143_aJ()));
        // The pickup sound plays at Alex's position (0, 0, 0), not at Rex's.
        assertTrue(host.server.sounds.contains("entity.experience_orb.pickup at 0.0 0.0 0.0"));
        assertTrue(host.render(Host.HEALTH_BOOST).containsAll(asList("\u00a7aHealth Boost", "\u00a7aUnlocked")));
        // Another 100 XP brings the total to 200, which means level 3 and a new point. Looting
        // becomes available once Health Boost is owned.
        host.kill(host.wolf, 200);
        assertTrue(host.render(Host.LOOTING).contains("\u00a7eLooting"));
        host.click(Host.LOOTING);
        assertTrue(rex.hasTalent("looting"));
    }

    @Test
    void lockedTalentsAreNotRequestedAndTheServerRefusesWhatItMust() {
        host.kill(host.wolf, 200);
        host.mc.func_147108_a(new TalentTreeScreen(host.clientWolf));
        // Looting is still locked, so the click unlocks nothing and the point is kept.
        host.click(Host.LOOTING);
        assertEquals(asList(1, 0), asList(rex.getTalentPoints(), rex.getUnlockedTalents().size()));
        ServerPlayerEntity bob = new ServerPlayerEntity(host.server, "Bob", UUID.randomUUID());
        host.server.func_217376_c(bob);
        WolfEntity bobsWolf = Host.wolf(host.server, bob, 3);
        host.server.func_217376_c(bobsWolf);
        Host.data(bobsWolf).setTalentPoints(1);
        // Alex is the sender of client packets, so an unlock for Bob's wolf is refused even though
        // that wolf has a point.
        PacketHandler.sendToServer(new UnlockTalentPacket(bobsWolf.func_145782_y(), "health_boost"));
        assertFalse(Host.data(bobsWolf).hasTalent("health_boost"));
        rex.unlockTalent("health_boost");
        // A talent already owned costs no second point, and with no points left Looting is
        // refused.
        PacketHandler.sendToServer(new UnlockTalentPacket(host.wolf.func_145782_y(), "health_boost"));
        assertEquals(1, rex.getTalentPoints());
        rex.setTalentPoints(0);
        PacketHandler.sendToServer(new UnlockTalentPacket(host.wolf.func_145782_y(), "looting"));
        assertFalse(rex.hasTalent("looting"));
    }

    @Test
    void job9TalentsTakeEffect() {
        rex.unlockTalent("looting");
        rex.unlockTalent("fire_resistance");
        LootingLevelEvent looting = new LootingLevelEvent(new LivingEntity(host.server, 20), new DamageSource(host.wolf, false), 1);
        MinecraftForge.EVENT_BUS.post(looting);
        // The base looting level of 1 becomes 3 when Rex, holding the looting talent, is the
        // killer.
        assertEquals(3, looting.getLootingLevel());
        // post answers true when the event is cancelled: the true-flagged source is blocked for
        // Rex, while the owner's attack is not.
        assertTrue(MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(host.wolf, new DamageSource(null, true))));
        assertFalse(MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(host.wolf, new DamageSource(host.owner, false))));
        rex.unlockTalent("health_boost");
        host.server.func_217376_c(host.wolf);
        // Joining the world twice still gives 30 max health, not 40, because the boost counts
        // once.
        host.server.func_217376_c(host.wolf);
        assertEquals(30, host.wolf.func_110138_aP());
        rex.getUnlockedTalents().clear();
        // With its talents cleared, rejoining drops the boost and max health falls back to 20.
        host.server.func_217376_c(host.wolf);
        assertEquals(20, host.wolf.func_110138_aP());
    }
}
