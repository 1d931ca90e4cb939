/*
 * Scales parts of the in-game HUD drawn by class_329 using factors from AnyscaleConfig. The player
 * list call inside method_1753 is wrapped in its own push, scale and pop. The sidebar uses
 * scoreboard_scale, while the hotbar, experience bar, status bars, mount health and mount jump bar
 * all use hotbar_scale, so they stay aligned with each other. Two ModifyArg hooks rewrite the x
 * argument that method_1753 passes to method_1754 and method_1752, which recenters those bars in
 * scaled space.
 */
package me.pog5.anyscale.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import me.pog5.anyscale.client.config.AnyscaleConfig;

import net.minecraft.class_1309;
import net.minecraft.class_1316;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_355;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Each HEAD hook calls method_22903, applies its scale, then divides field_2011 and field_2029 by
 * it. The matching TAIL calls method_22909 and restores them, so every pair must stay
 * matched.
 */
@Mixin(class_329.class)
public abstract class InGameHudMixin {
    /**
     * Shadows the target's own method_1734; its result is used only as a null check that gates the
     * two mount hooks.
     */
    @Shadow
    protected abstract class_1309 method_1734();


    @Shadow private int field_2011;
    @Shadow private int field_2029;
    /**
     * A single saved width and height pair is shared by every HEAD/TAIL hook, so each HEAD
     * overwrites it and each TAIL restores whatever the latest HEAD stored.
     */
    @Unique private int Anyscale$savedWidth;
    @Unique private int Anyscale$savedHeight;


    @WrapOperation(method = "method_1753", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_355;method_1919(Lnet/minecraft/class_332;ILnet/minecraft/class_269;Lnet/minecraft/class_266;)V"))
    public void Anyscale$wrapRenderPlayerList(class_355 instance, class_332 context, int scaledWindowWidth, class_269 scoreboard, class_266 objective, Operation<Void> original) {
        // The config is fetched on every call rather than kept in a field.
        AnyscaleConfig config = AnyscaleConfig.loadOrCreate();
        // For example, a width of 427 at scale 1.5 passes (int) 284.67 = 284 as the width.
        var playerListScale = config.playerlist_scale;

        context.method_51448().method_22903();
        // Only x and y are scaled here; z stays at 1, unlike the other hooks, which scale all
        // three axes.
        context.method_51448().method_22905(playerListScale, playerListScale, 1.0f);
        // the list centers itself on the given width, so pass it in scaled space
        original.call(instance, context, (int) (scaledWindowWidth / playerListScale), scoreboard, objective);
        // The pop happens inside the same wrapper, so the scale never reaches anything drawn after
        // the player list.
        context.method_51448().method_22909();
    }

    /// Scoreboard (Sidebar) scaling
    @Inject(method = "method_1757", at = @At("HEAD"))
    private void scoreboardHead(class_332 context, class_266 objective, CallbackInfo ci) {
        // The push comes first so that the TAIL pop discards the scale along with anything
        // method_1757 adds to the matrix.
        context.method_51448().method_22903();
        AnyscaleConfig config = AnyscaleConfig.loadOrCreate();
        float scoreboardScale = config.scoreboard_scale;
        context.method_51448().method_22905(scoreboardScale, scoreboardScale, scoreboardScale);
        // Saving the exact ints is required because the narrowing below truncates: 427 at scale 2
        // becomes 213, and 213 times 2 would not give 427 back.
        Anyscale$savedWidth = field_2011;
        Anyscale$savedHeight = field_2029;
        // convert the screen size into scaled space so vanilla positions stay anchored
        field_2011 *= (1f / scoreboardScale);
        field_2029 *= (1f / scoreboardScale);
    }

    /**
     * Runs before the final return of method_1757 and undoes the push and the width and height
     * change made by scoreboardHead.
     */
    @Inject(method = "method_1757", at = @At("TAIL"))
    private void scoreboardTail(class_332 context, class_266 objective, CallbackInfo ci) {
        context.method_51448().method_22909();
        field_2011 = Anyscale$savedWidth;
        field_2029 = Anyscale$savedHeight;
    }


    // Vanilla hotbar scale + health and stuff
    // if I scale the hotbar background, I also have to scale hotbar health, hunger, xp and item names

    @Inject(method = "method_1759", at = @At("HEAD"))
    private void hotbarBackgroundHead(float tickDelta, class_332 context, CallbackInfo ci) {
        // Uses the same push, scale and divide as the sidebar, but with hotbar_scale. For a width
        // of 480 at scale 2, field_2011 becomes 240 while method_1759 runs, so its center at 120
        // lands on screen pixel 240.
        context.method_51448().method_22903();
        AnyscaleConfig config = AnyscaleConfig.loadOrCreate();
        float hotbarScale = config.hotbar_scale;
        context.method_51448().method_22905(hotbarScale, hotbarScale, hotbarScale);
        Anyscale$savedWidth = field_2011;
        Anyscale$savedHeight = field_2029;
        field_2011 *= (1f / hotbarScale);
        field_2029 *= (1f / hotbarScale);
    }

    @Inject(method = "method_1759", at = @At("TAIL"))
    private void hotbarBackgroundTail(float tickDelta, class_332 context, CallbackInfo ci) {
        context.method_51448().method_22909();
        field_2011 = Anyscale$savedWidth;
        field_2029 = Anyscale$savedHeight;
    }


    /**
     * Also uses hotbar_scale, so the experience bar grows with the hotbar; its x argument has
     * already been rewritten by experienceBarFixXPos.
     */
    @Inject(method = "method_1754", at = @At("HEAD"))
    private void experienceBarHead(class_332 context, int x, CallbackInfo ci) {
        context.method_51448().method_22903();
        AnyscaleConfig config = AnyscaleConfig.loadOrCreate();
        float hotbarScale = config.hotbar_scale;
        context.method_51448().method_22905(hotbarScale, hotbarScale, hotbarScale);
        Anyscale$savedWidth = field_2011;
        Anyscale$savedHeight = field_2029;
        field_2011 *= (1f / hotbarScale);
        field_2029 *= (1f / hotbarScale);
    }

    @Inject(method = "method_1754", at = @At("TAIL"))
    private void experienceBarTail(class_332 context, int x, CallbackInfo ci) {
        context.method_51448().method_22909();
        field_2011 = Anyscale$savedWidth;
        field_2029 = Anyscale$savedHeight;
    }

    // recompute the left edge of the bar (centered, 91 = half its width) in scaled space
    @ModifyArg(method = "method_1753", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_329;method_1754(Lnet/minecraft/class_332;I)V"), index = 1)
    private int experienceBarFixXPos(int original) {
        AnyscaleConfig config = AnyscaleConfig.loadOrCreate();
        float hotbarScale = config.hotbar_scale;
        // Example: a width of 480 at scale 2 gives (int) 240 / 2 - 91 = 29, which is the left edge
        // in scaled space.
        return ((int) (field_2011 * (1f / hotbarScale))) / 2 - 91;
    }



    /**
     * Health and hunger also use hotbar_scale, which keeps them sized and placed with the scaled
     * hotbar.
     */
    @Inject(method = "method_1760", at = @At("HEAD"))
    private void statusBarsHead(class_332 context, CallbackInfo ci) {
        context.method_51448().method_22903();
        AnyscaleConfig config = AnyscaleConfig.loadOrCreate();
        float hotbarScale = config.hotbar_scale;
        context.method_51448().method_22905(hotbarScale, hotbarScale, hotbarScale);
        Anyscale$savedWidth = field_2011;
        Anyscale$savedHeight = field_2029;
        field_2011 *= (1f / hotbarScale);
        field_2029 *= (1f / hotbarScale);
    }

    @Inject(method = "method_1760", at = @At("TAIL"))
    private void statusBarsTail(class_332 context, CallbackInfo ci) {
        context.method_51448().method_22909();
        field_2011 = Anyscale$savedWidth;
        field_2029 = Anyscale$savedHeight;
    }


    @Inject(method = "method_1741", at = @At("HEAD"))
    private void mountHealthHead(class_332 context, CallbackInfo ci) {
        // When method_1734 returns null, the hook returns before pushing or saving, and field_2011
        // and field_2029 are left untouched.
        if (method_1734() == null) {
            return;
        }
        context.method_51448().method_22903();
        AnyscaleConfig config = AnyscaleConfig.loadOrCreate();
        float hotbarScale = config.hotbar_scale;
        context.method_51448().method_22905(hotbarScale, hotbarScale, hotbarScale);
        Anyscale$savedWidth = field_2011;
        Anyscale$savedHeight = field_2029;
        field_2011 *= (1f / hotbarScale);
        field_2029 *= (1f / hotbarScale);
    }

    @Inject(method = "method_1741", at = @At("TAIL"))
    private void mountHealthTail(class_332 context, CallbackInfo ci) {
        context.method_51448().method_22909();
        field_2011 = Anyscale$savedWidth;
        field_2029 = Anyscale$savedHeight;
    }


    @Inject(method = "method_1752", at = @At("HEAD"))
    private void mountJumpBarHead(class_1316 mount, class_332 context, int x, CallbackInfo ci) {
        // Uses the same null gate as mountHealthHead, based on method_1734 rather than on the
        // mount argument.
        if (method_1734() == null) {
            return;
        }
        context.method_51448().method_22903();
        AnyscaleConfig config = AnyscaleConfig.loadOrCreate();
        float hotbarScale = config.hotbar_scale;
        context.method_51448().method_22905(hotbarScale, hotbarScale, hotbarScale);
        Anyscale$savedWidth = field_2011;
        Anyscale$savedHeight = field_2029;
        field_2011 *= (1f / hotbarScale);
        field_2029 *= (1f / hotbarScale);
    }

    /**
     * Restores the pair that mountJumpBarHead saved.
     */
    @Inject(method = "method_1752", at = @At("TAIL"))
    private void mountJumpBarTail(class_1316 mount, class_332 context, int x, CallbackInfo ci) {
        context.method_51448().method_22909();
        field_2011 = Anyscale$savedWidth;
        field_2029 = Anyscale$savedHeight;

    }

    /**
     * Index 2 is the int x of method_1752; it gets the same centered formula as the experience
     * bar.
     */
    @ModifyArg(method = "method_1753", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_329;method_1752(Lnet/minecraft/class_1316;Lnet/minecraft/class_332;I)V"), index = 2)
    private int mountJumpBarFixXPos(int x) {
        AnyscaleConfig config = AnyscaleConfig.loadOrCreate();
        float hotbarScale = config.hotbar_scale;
        return ((int) (field_2011 * (1f / hotbarScale))) / 2 - 91;
    }
}
