// Stand-in for the Flutter engine's DartExecutor (io.flutter.embedding.engine.dart), the app's
// messenger to the Dart side. The Dart side is not in this repository: dartCall plays its calls,
// and sent keeps what the app sends back.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    /** What the app sent to Dart, in order: its calls, and replies to Dart's calls as "reply:..." methods. */
    public final List<Message> sent = new ArrayList<>();
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void send(String channel, MethodCall call) {
        // Flutter's send takes an encoded ByteBuffer and passes it on to Dart; this one takes the
        // decoded call and only records it.
        sent.add(new Message(channel, call.method, call.arguments));
    }

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    /**
     * Delivers a call from Dart to the handler set on channel. As in Flutter, a RuntimeException
     * that the handler throws comes back to Dart as an error reply.
     */
    public void dartCall(String channel, String method, Object arguments) {
        Reply reply = new Reply(channel);
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
            return;
        }
        try {
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        } catch (RuntimeException e) {
            // Flutter replies with e.getMessage() here; this sends String.valueOf(e), so a
            // NullPointerException without a message still reads java.lang.NullPointerException.
            reply.error("error", String.valueOf(e), null);
        }
    }

    /** One message that reached Dart. */
    public static final class Message {
        public final String channel;
        public final String method;
        public final Object arguments;

        Message(String channel, String method, Object arguments) {
            this.channel = channel;
            this.method = method;
            this.arguments = arguments;
        }

        @Override
        public String toString() {
            return channel + " " + method + " " + arguments;
        }
    }

    private final class Reply implements MethodChannel.Result {
        private final String channel;

        Reply(String channel) {
            this.channel = channel;
        }

        @Override
        public void success(Object result) {
            sent.add(new Message(channel, "reply:success", result));
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            sent.add(new Message(channel, "reply:error", errorCode + " " + errorMessage));
        }

        @Override
        public void notImplemented() {
            sent.add(new Message(channel, "reply:notImplemented", null));
        }
    }
}
