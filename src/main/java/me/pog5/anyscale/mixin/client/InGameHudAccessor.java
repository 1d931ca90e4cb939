package me.pog5.anyscale.mixin.client;

import net.minecraft.class_266;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_355;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Lets other code call renderScoreboardSidebar, set scaledWidth and scaledHeight, and read
 * playerListHud on class_329 directly.
 */
@Mixin(class_329.class)
public interface InGameHudAccessor {

    @Invoker("renderScoreboardSidebar")
    void invokeRenderScoreboardSidebar(class_332 context, class_266 objective);
    @Accessor("scaledWidth")
    void setScaledWidth(int scaledWidth);
    @Accessor("scaledHeight")
    void setScaledHeight(int scaledHeight);
    @Accessor("playerListHud")
    class_355 getPlayerListHud();
}
