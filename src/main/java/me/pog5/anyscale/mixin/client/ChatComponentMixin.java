/*
 * Wraps the method_1814 call inside class_338.method_1805 so the scale comes from config, and the
 * original call is never made.
 */
package me.pog5.anyscale.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import me.pog5.anyscale.client.AnyscaleClient;
import me.pog5.anyscale.client.config.AnyscaleConfig;

import net.minecraft.class_338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = class_338.class, priority = 1050)
public class ChatComponentMixin {
    // Replaces the chat scale; a scale of zero hides the chat while a container is open
    @WrapOperation(method = "method_1805", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_338;method_1814()D"))
    public double Anyscale$spoofChatScale(class_338 instance, Operation<Double> original) {
        // inventory_open is raised by MinecraftMixin only while containers_hide_chat is on;
        // checking the option again here means turning it off takes effect even if the flag is
        // still set.
        if (AnyscaleClient.inventory_open && AnyscaleClient.config.containers_hide_chat) {
            return 0.0D;
        }
        // Goes through AnyscaleConfig.loadOrCreate() on every call rather than the shared
        // AnyscaleClient.config read just above.
        return AnyscaleConfig.loadOrCreate().chat_scale;
    }
}
