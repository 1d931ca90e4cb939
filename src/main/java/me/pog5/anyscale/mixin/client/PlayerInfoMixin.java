/*
 * Short-circuits class_640.method_2955 at its head, returning null while
 * class_310.method_1551().field_1724 is null; otherwise the original method runs unchanged.
 */
package me.pog5.anyscale.mixin.client;

import net.minecraft.class_268;
import net.minecraft.class_310;
import net.minecraft.class_640;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_640.class)
public class PlayerInfoMixin {
    // Without a local player there is no team to look up
    @Inject(method = "method_2955", at = @At("HEAD"), cancellable = true)
    public void getTeam(CallbackInfoReturnable<class_268> cir) {
        if (class_310.method_1551().field_1724 == null) {
            // Setting a return value on the cancellable callback cancels the method, so its body
            // never runs in this state.
            cir.setReturnValue(null);
        }
    }
}
