// Stand-in for the ad SDK's banner ad (com.bytedance.sdk.openadsdk.TTNativeExpressAd). Its view is
// a placeholder: a solid box of the accepted width with the word 广告 and a close mark ×.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTNativeExpressAd {
    private static final String[] DISLIKE_REASONS = {"不感兴趣", "看过了", "广告太多"};

    private final MediationBaseManager mediationManager;
    private LinearLayout view;
    private ExpressAdInteractionListener listener;
    private Activity dislikeActivity;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, AdSlot slot, MediationBaseManager mediationManager) {
        this.mediationManager = mediationManager;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(12 * density);
        view = new LinearLayout(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                Math.round(slot.acceptedWidth * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        TextView label = text(context, "广告", padding);
        view.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView close = text(context, "×", padding);
        close.setOnClickListener(v -> showDislike());
        view.addView(close);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, 0);
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Render success and show both fire as soon as the view is attached, with the
                // accepted size passed back unchanged, so a height of 0 is reported as 0. The
                // library renders only when render() is called and reports the size it rendered.
                if (listener != null) {
                    listener.onRenderSuccess(v, slot.acceptedWidth, slot.acceptedHeight);
                    listener.onAdShow(v, 0);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private static TextView text(Context context, String text, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(18);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeActivity = activity;
        dislikeCallback = callback;
    }

    /** The choice of a dislike reason, opened by a tap on ×. */
    private void showDislike() {
        TTAdDislike.DislikeInteractionCallback callback = dislikeCallback;
        if (callback == null) {
            return;
        }
        // A plain dialog with a fixed list of reasons takes the place of the library's own dislike
        // dialog.
        new AlertDialog.Builder(dislikeActivity)
                .setItems(DISLIKE_REASONS, (d, which) -> callback.onSelected(which, DISLIKE_REASONS[which], false))
                .setNegativeButton("取消", (d, which) -> d.cancel())
                .setOnCancelListener(d -> callback.onCancel())
                .show();
        callback.onShow();
    }

    public View getExpressAdView() {
        return view;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    /** Releases the ad: its view and listeners are dropped. */
    public void destroy() {
        view = null;
        listener = null;
        dislikeActivity = null;
        dislikeCallback = null;
    }
}
