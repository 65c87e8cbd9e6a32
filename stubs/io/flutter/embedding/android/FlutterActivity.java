// Stand-in for Flutter's FlutterActivity (io.flutter.embedding.android): an Activity that creates
// the engine and hands it to configureFlutterEngine. A plain vertical layout stands for the
// Flutter view and holds the platform views.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout flutterView = new LinearLayout(this);
        flutterView.setOrientation(LinearLayout.VERTICAL);
        setContentView(flutterView);
        flutterEngine = new FlutterEngine();
        flutterEngine.getPlatformViewsController().attachToView(flutterView);
        configureFlutterEngine(flutterEngine);
    }

    /**
     * Empty here; Flutter's own FlutterActivity registers the app's generated plugins in this
     * method.
     */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }
}
