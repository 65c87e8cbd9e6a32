// Stand-in for what the Flutter tool generates (io.flutter.plugins.GeneratedPluginRegistrant):
// it registers the app's Flutter plugins with the engine. No plugin of the app is known here, so
// it registers none.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
