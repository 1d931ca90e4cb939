package me.pog5.anyscale.client;

import me.pog5.anyscale.client.config.AnyscaleConfig;

import net.fabricmc.api.ClientModInitializer;

public class AnyscaleClient implements ClientModInitializer {
    public static AnyscaleConfig config;
    // Set while a container screen is open and containers_hide_chat is on
    public static boolean inventory_open;

    @Override
    public void onInitializeClient() {
        config = AnyscaleConfig.loadOrCreate();
    }
}
