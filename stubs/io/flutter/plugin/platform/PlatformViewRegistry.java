// Stand-in for Flutter's PlatformViewRegistry (io.flutter.plugin.platform): the factories by view type.
package io.flutter.plugin.platform;

import java.util.HashMap;
import java.util.Map;

public class PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();

    /** Registers factory for viewType; false when the type already has one. */
    public boolean registerViewFactory(String viewType, PlatformViewFactory factory) {
        return factories.putIfAbsent(viewType, factory) == null;
    }

    PlatformViewFactory getFactory(String viewType) {
        return factories.get(viewType);
    }
}
