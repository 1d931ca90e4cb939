/*
 * Declares a mixin on HUDOverlayHandler at priority 1055 that adds nothing to it.
 */
package me.pog5.anyscale.mixin.client.appleskin;

import org.spongepowered.asm.mixin.Mixin;

import squeek.appleskin.client.HUDOverlayHandler;

@Mixin(value = HUDOverlayHandler.class, priority = 1055)
public class AppleSkinMixin {
}
