/*
 * Exposes class_329 internals through Mixin: an invoker for method_1757, which takes a class_332
 * and a class_266, setters for field_2011 and field_2029, and a getter for field_2015.
 */
package me.pog5.anyscale.mixin.client;

import net.minecraft.class_266;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_355;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_329.class)
public interface InGameHudAccessor {

    @Invoker("method_1757")
    void invokeRenderScoreboardSidebar(class_332 context, class_266 objective);
    @Accessor("field_2011")
    void setScaledWidth(int scaledWidth);
    @Accessor("field_2029")
    void setScaledHeight(int scaledHeight);
    @Accessor("field_2015")
    class_355 getPlayerListHud();
}
