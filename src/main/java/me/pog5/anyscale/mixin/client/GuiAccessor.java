/*
 * Gives outside code read access to class_329's field_2015 and a way to call its method_1757 with
 * a graphics and objective argument.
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
public interface GuiAccessor {
    @Accessor("field_2015")
    class_355 getPlayerListHud();

    @Invoker("method_1757")
    void invokeRenderScoreboardSidebar(class_332 graphics, class_266 objective);
}
