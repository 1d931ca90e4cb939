// Stand-in for AppleSkin's HUD overlay handler, the target of the mod's (empty) AppleSkin mixin.
package squeek.appleskin.client;

public class HUDOverlayHandler {
}
