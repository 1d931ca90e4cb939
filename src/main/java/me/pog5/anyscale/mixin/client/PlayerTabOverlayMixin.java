/*
 * Keeps class_355 working when its class_310 has no field_1724 by substituting values at three
 * points: method_48213 returns a one-element list, and inside method_1919 the method_1542 check
 * reports true and the class_638.method_18470 lookup by UUID returns null. Each hook tests the
 * same shadowed field_2155.field_1724 and passes through to the original behaviour whenever it is
 * set.
 */
package me.pog5.anyscale.mixin.client;

import com.google.common.collect.Lists;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_355;
import net.minecraft.class_4874;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_355.class)
public class PlayerTabOverlayMixin {
    /**
     * Shadow of class_355's own final class_310 field, which every hook below reads instead of a
     * global lookup.
     */
    @Shadow
    @Final
    private class_310 field_2155;

    // Without a local player the tab list renders as if in singleplayer
    @Inject(method = "method_48213", at = @At("HEAD"), cancellable = true)
    public void modifySingleplay(CallbackInfoReturnable<List<class_4874>> cir) {
        if (this.field_2155.field_1724 == null) {
            // A mutable list holding one new class_4874 is returned and the original method body
            // is skipped.
            cir.setReturnValue(Lists.newArrayList(new class_4874()));
        }
    }

    @WrapOperation(method = "method_1919", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_310;method_1542()Z"))
    public boolean modifySingleplay(class_310 instance, Operation<Boolean> original) {
        if (this.field_2155.field_1724 == null) {
            return true;
        }
        return original.call(instance);
    }

    @WrapOperation(method = "method_1919", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_638;method_18470(Ljava/util/UUID;)Lnet/minecraft/class_1657;"))
    public class_1657 modifySingleplay(class_638 instance, UUID uuid, Operation<class_1657> original) {
        if (this.field_2155.field_1724 == null) {
            // The UUID lookup is not performed at all in this state.
            return null;
        }
        return original.call(instance, uuid);
    }
}
