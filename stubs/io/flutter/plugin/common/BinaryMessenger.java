// Stand-in for the Flutter engine's BinaryMessenger (io.flutter.plugin.common), which links the
// app's channels to the Dart side. No registry here serves the engine. This stand-in hands method
// calls on as objects instead of encoded bytes.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Sends a call from the app to Dart on the named channel. */
    void send(String channel, MethodCall call);

    /** Sets the handler of Dart's calls on the named channel. */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
