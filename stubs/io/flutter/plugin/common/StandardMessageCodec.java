// Stand-in for Flutter's StandardMessageCodec (io.flutter.plugin.common). The stand-in engine
// hands values on as objects, so the codec encodes nothing; it only names the format.
package io.flutter.plugin.common;

public class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
