/*
 * Presents the shared AnyscaleConfig as Sodium option storage: reads return that one object, and
 * save delegates to it.
 */
package me.pog5.anyscale.client.config;

import me.pog5.anyscale.client.AnyscaleClient;

import net.caffeinemc.mods.sodium.client.gui.options.storage.OptionStorage;

public class AnyscaleConfigStore implements OptionStorage<AnyscaleConfig> {
    /**
     * Read once at construction, so AnyscaleClient.config must already be set.
     */
    private final AnyscaleConfig config = AnyscaleClient.config;

    @Override
    public AnyscaleConfig getData() {
        return config;
    }

    public void save() {
        config.save();
    }
}
