// Stand-in for NeoForge's RegisterGuiLayersEvent (stubs/): collects the HUD layers in draw order.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** The time to add HUD layers. */
public class RegisterGuiLayersEvent extends Event implements IModBusEvent {
    /**
     * Starts empty, without NeoForge's vanilla HUD layers below.
     */
    private final Map<ResourceLocation, LayeredDraw.Layer> layers = new LinkedHashMap<>();

    /** Adds a layer drawn after every other, so on top of them. */
    public void registerAboveAll(ResourceLocation id, LayeredDraw.Layer layer) {
        if (layers.putIfAbsent(id, layer) != null) throw new IllegalArgumentException("Layer already registered: " + id);
    }

    /** The layers by id, in draw order. */
    public Map<ResourceLocation, LayeredDraw.Layer> getLayers() {
        return layers;
    }
}
