/*
 * Runs a full scripted server per test: run feeds console lines to MinecraftServer.run, captures
 * standard out and returns it for text assertions. Each script begins with Alex joining and ends
 * by printing every block of a fixed 6x3x3 region, which the island and swap checks read. The
 * blacklist test also writes config/randomblocks_blacklist.json in the working directory.
 */
package com.example.randomblocks;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;

class RandomBlocksModTest {
    // the output of "join Alex", the lines, and each block of the 6x3x3 island
    static String run(String... lines) {
        var in = new StringBuilder("join Alex\n" + String.join("\n", lines));
        // x runs -3..2, z runs -1..1 and y runs 99..101 with 18 blocks per layer; for example,
        // i=53 gives 2 101 1.
        for (int i = 0; i < 54; i++) in.append("\nblock " + (i % 6 - 3) + " " + (i / 18 + 99) + " " + (i / 6 % 3 - 1));
        var out = new ByteArrayOutputStream();
        var console = System.out;
        System.setOut(new PrintStream(out));
        // The Scanner ends after the last block line, so run returns without needing a stop line.
        try { new MinecraftServer().run(new Scanner(in.toString())); } catch (Exception e) { throw new AssertionError(e); } finally { System.setOut(console); }
        return out.toString();
    }

    static void has(String out, String... texts) { for (String text : texts) assertTrue(out.contains(text), text); }

    static long count(String out, String text) { return out.lines().filter(l -> l.contains(text)).count(); }

    /**
     * True when one of these blocks fills all 54 region lines; the ": minecraft:" prefix skips the
     * items a chest holds.
     */
    static boolean swapped(String out) { return Set.of("grass_block", "dirt", "stone", "sand", "oak_log").stream().anyMatch(b -> count(out, ": minecraft:" + b) == 54); }

    @Test
    void startAndStatus() {
        String out = run("tick 40", "Alex /rb status", "Alex /randomblocks status");
        has(out, "randomblocks:randomblocks_void, title=RandomBlocks Void World, description=Void worlds");
        // The alias and the full name print the same line, and 40 ticks while off still leave 30s
        // left.
        assertEquals(2, count(out, "[Alex] OFF, every 30s, pool 5, 30s left"));
    }

    @Test
    void join() {
        String out = run("look Alex", "/rb start", "join Bea");
        has(out, "[Alex] Run /rb start", "Alex in minecraft:overworld, respawn minecraft:overworld 0 101 0 forced, spawn 0 101 0", "[Bea] Random Blocks:");
        assertEquals(1, count(out, "to begin"));
    }

    @Test
    void island() {
        String out = run("tick", "block -3 102 -1");
        has(out, "-3 102 -1: minecraft:chest holding [minecraft:grass_block, minecraft:stick]", "2 101 1: minecraft:grass_block");
        // The lower two layers, 2 × 18 = 36 positions, are dirt.
        assertEquals(36, count(out, ": minecraft:dirt"));
    }

    @Test
    void timedSwap() {
        assertFalse(swapped(run("/rb setrate 1", "/rb start", "tick 19")));
        // At rate 1, tick 19 leaves the region unchanged and tick 20 swaps it, so 20 ticks make
        // one second.
        assertTrue(swapped(run("/rb setrate 1", "/rb start", "tick 20")));
    }

    @Test
    void bossBar() {
        String out = run("/rb start", "tick 20", "look Alex", "move Alex the_nether", "tick", "look Alex", "/rb status");
        // With 29s of 30 left, 29/30 ≈ 0.96667; only a prefix of the printed float is matched.
        has(out, "Alex sees \"Next change in 29s\" 0.9666", "pool 5, 29s left");
        assertEquals(1, count(out, " sees "));
    }

    @Test
    void setrate() {
        String out = run("/rb start", "tick 40", "/rb setrate 0", "/rb setrate 3601", "/rb setrate x", "/rb status", "/rb setrate 5", "/rb status");
        has(out, "30s, pool 5, 28s left\n[Server] Rate: 5s.\n[Server] ON, every 5s, pool 5, 5s left");
        // The values 0, 3601 and x all fail with the integer argument's message.
        assertEquals(3, count(out, "FAILED: Not an integer"));
    }

    @Test
    void force() {
        assertTrue(swapped(run("tick", "/rb force")));
        has(run("move Alex the_nether", "Alex /rb force"), "[Alex] FAILED: Overworld only.");
    }

    @Test
    void blacklist() throws IOException {
        Path file = Path.of("config/randomblocks_blacklist.json");
        Files.deleteIfExists(file);
        has(run("hold Alex minecraft:stone", "Alex /rb addblacklist", "Alex /rb addblacklist"), "[Alex] minecraft:stone blacklisted.\n[Alex] minecraft:stone is already");
        has(Files.readString(file), "minecraft:stone");
        // A new run loads the saved file, so status starts at pool 4; a bare id gets the
        // minecraft: prefix, and an empty hand and a stick both fail.
        String out = run("/rb status", "hold Alex stone", "Alex /rb removeblacklist", "Alex /rb removeblacklist", "Alex /rb status", "hold Alex", "Alex /rb addblacklist", "hold Alex stick", "Alex /rb removeblacklist");
        has(out, "pool 4, 30s left\n[Alex] minecraft:stone unblacklisted.\n[Alex] minecraft:stone is not blacklisted.\n[Alex] OFF, every 30s, pool 5");
        assertEquals(2, count(out, "[Alex] FAILED: Hold a block."));
        assertEquals("[]", Files.readString(file));
    }
}
