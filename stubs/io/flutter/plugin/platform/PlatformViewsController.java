// Stand-in for the Flutter engine's PlatformViewsController (io.flutter.plugin.platform). The Dart
// side is not in this repository: createView and disposeView do what the engine does when Dart
// opens or closes a platform view.
package io.flutter.plugin.platform;

import android.view.ViewGroup;

public class PlatformViewsController {
    private final PlatformViewRegistry registry = new PlatformViewRegistry();
    private ViewGroup flutterView;
    private int nextViewId;

    public void attachToView(ViewGroup flutterView) {
        this.flutterView = flutterView;
    }

    public PlatformViewRegistry getRegistry() {
        return registry;
    }

    /** Creates a view of a registered type and places its view in the Flutter view. */
    public PlatformView createView(String viewType, Object args) {
        PlatformViewFactory factory = registry.getFactory(viewType);
        if (factory == null) {
            throw new IllegalStateException("No factory for view type " + viewType);
        }
        // Ids count up from 0 here, while the engine takes each id from Dart's request.
        PlatformView view = factory.create(flutterView.getContext(), nextViewId++, args);
        flutterView.addView(view.getView());
        return view;
    }

    public void disposeView(PlatformView view) {
        flutterView.removeView(view.getView());
        view.dispose();
    }
}
