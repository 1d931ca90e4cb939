/*
 * Applies a mixin to class_329 that adds no members or injections.
 */
package me.pog5.anyscale.mixin.client;

import net.minecraft.class_329;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_329.class)
public abstract class GuiMixin {
}
