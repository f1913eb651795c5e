/*
 * Adds a datapack folder bundled inside this mod's own file to the server-data pack repository. On
 * each pack-finder event for server data, it finds the folder, wraps it as a pack at the top
 * position and registers it as an extra repository source.
 */
package com.example.randomblocks;

import java.nio.file.Path;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.forgespi.locating.IModFile;

@Mod.EventBusSubscriber(modid = RandomBlocksMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class DatapackRegistrar {
    @SubscribeEvent
    public static void add(AddPackFindersEvent e) {
        // Pack finders also run for client resources, and this pack holds only server data.
        if (e.getPackType() != PackType.SERVER_DATA) return;

        IModFile modFile = ModList.get().getModFileById(RandomBlocksMod.MODID).getFile();
        // The path is resolved inside the mod's own file, so the folder ships with the mod.
        Path datapackPath = modFile.findResource("datapacks/randomblocks_void");

        // The supplier builds a fresh resources object for the given id each time the repository
        // opens the pack.
        Pack.ResourcesSupplier supplier = id -> new PathPackResources(id, datapackPath, false);

        Pack pack = Pack.m_245429_(
                RandomBlocksMod.MODID + ":randomblocks_void",
                Component.m_237113_("RandomBlocks Void World"),
                true,
                supplier,
                PackType.SERVER_DATA,
                Pack.Position.TOP,
                PackSource.f_10528_
        );

        // Nothing is registered if no pack was produced.
        if (pack != null) {
            e.addRepositorySource(c -> c.accept(pack));
        }
    }
}
