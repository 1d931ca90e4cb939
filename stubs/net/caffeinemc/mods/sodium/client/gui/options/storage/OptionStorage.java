// Stand-in for Sodium's option storage type, which its options screen reads and saves.
package net.caffeinemc.mods.sodium.client.gui.options.storage;

public interface OptionStorage<T> {
    T getData();

    void save();
}
