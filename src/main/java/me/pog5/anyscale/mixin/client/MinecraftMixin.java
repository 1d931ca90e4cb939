/*
 * Hooks class_310.method_1507 just before field_1755 is assigned the incoming screen, sets the
 * scale through method_22683().method_15997, and keeps AnyscaleClient.inventory_open in step for
 * ChatComponentMixin. Qualifying class_465 screens get base_scale times menu_scale, other
 * qualifying screens get base_scale alone, and a null screen restores base_scale. The flag is
 * raised only for class_465 screens with containers_hide_chat on, and cleared on the other two
 * paths.
 */
package me.pog5.anyscale.mixin.client;

import java.util.Objects;

import me.pog5.anyscale.client.AnyscaleClient;
import me.pog5.anyscale.client.config.AnyscaleConfig;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_465;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public class MinecraftMixin {
    // Adjusts the GUI scale whenever the current screen is replaced
    @Inject(method = "method_1507", at = @At(value = "FIELD", target = "Lnet/minecraft/class_310;field_1755:Lnet/minecraft/class_437;", opcode = Opcodes.PUTFIELD))
    public void Anyscale$handleSetScreen(class_437 screen, CallbackInfo ci) {
        float baseScale = AnyscaleConfig.loadOrCreate().base_scale;
        // Because the hook runs before the PUTFIELD, a null field_1755 here means no screen was
        // open, so replacing one screen with another leaves the scale alone; screens titled with
        // the chat_screen.title translation or an empty component are skipped too.
        if (screen != null && class_310.method_1551().field_1755 == null && !screen.method_25440().method_44745(class_2561.method_43471("chat_screen.title")) && !Objects.equals(screen.method_25440(), class_2561.method_43473())) {
            if (screen instanceof class_465) {
                if (AnyscaleConfig.loadOrCreate().containers_hide_chat) {
                    AnyscaleClient.inventory_open = true;
                }

                float scale = AnyscaleConfig.loadOrCreate().menu_scale;
                // For example base_scale 2.0 and menu_scale 0.75 give 1.5.
                class_310.method_1551().method_22683().method_15997(baseScale * scale);
            } else {
                class_310.method_1551().method_22683().method_15997(baseScale);
                AnyscaleClient.inventory_open = false;
            }
        }
        if (screen == null) {
            class_310.method_1551().method_22683().method_15997(baseScale);
            class_310.method_1551().method_15993();
            AnyscaleClient.inventory_open = false;
        }
    }
}
