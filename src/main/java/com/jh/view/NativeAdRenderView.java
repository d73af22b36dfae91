/*
 * Native ad view created through its Builder. render checks that there is a layout and something
 * to show, then builds a horizontal row: the optional media view beside a column of three texts.
 * It puts the row into nativeAdLayout and that layout into this view, then reports success with
 * this view or failure with a message. The builder is kept by reference, so setter calls made
 * after build change what the next render uses.
 */
package com.jh.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lays a native ad's media view beside its title, body and call to action into the native ad
 * layout, and holds that layout as the view the adapter shows.
 */
public class NativeAdRenderView extends FrameLayout {

    public interface RenderListener {
        void onRenderFail(String msg);
        void onRenderSuccess(NativeAdRenderView nativeAdView);
    }

    private final Builder builder;

    private NativeAdRenderView(Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    public void render(RenderListener listener) {
        Builder b = builder;
        // Fails when nativeAdLayout is null, or when media, title, body and call to action are all
        // missing. An empty string counts as missing.
        if (b.nativeAdLayout == null || (b.mediaView == null && TextUtils.isEmpty(b.title)
                && TextUtils.isEmpty(b.desc) && TextUtils.isEmpty(b.ctaText))) {
            listener.onRenderFail("nothing to render");
            return;
        }
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        if (b.mediaView != null) {
            // Media layout type 1 gives the media view the size that was set.
            int w = b.mediaLayoutType == 1 ? b.mediaW : ViewGroup.LayoutParams.WRAP_CONTENT;
            int h = b.mediaLayoutType == 1 ? b.mediaH : ViewGroup.LayoutParams.WRAP_CONTENT;
            row.addView(b.mediaView, new LinearLayout.LayoutParams(w, h));
        }
        LinearLayout texts = new LinearLayout(getContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        // All three TextViews are always added, in the order title, body, call to action. A
        // missing text shows as an empty line.
        for (String text : new String[] {b.title, b.desc, b.ctaText}) {
            TextView view = new TextView(getContext());
            view.setText(text);
            texts.addView(view);
        }
        row.addView(texts);
        // Clearing nativeAdLayout first makes a second render replace the old row instead of
        // adding a new one beside it.
        b.nativeAdLayout.removeAllViews();
        b.nativeAdLayout.addView(row);
        // nativeAdLayout must have no parent other than this view, since a view can be added to
        // only one parent.
        removeAllViews();
        addView(b.nativeAdLayout);
        listener.onRenderSuccess(this);
    }

    /**
     * Every field is optional. Unset ints stay 0, so by default the media view gets wrap-content
     * size.
     */
    public static class Builder {
        private int renderType;
        private FrameLayout nativeAdLayout;
        private View mediaView;
        private String title;
        private String desc;
        private String ctaText;
        private int mediaLayoutType;
        private int mediaH;
        private int mediaW;

        public Builder setRenderType(int renderType) { this.renderType = renderType; return this; }
        public Builder setNativeAdLayout(FrameLayout nativeAdLayout) { this.nativeAdLayout = nativeAdLayout; return this; }
        public Builder setMediaView(View mediaView) { this.mediaView = mediaView; return this; }
        public Builder setTitle(String title) { this.title = title; return this; }
        public Builder setDesc(String desc) { this.desc = desc; return this; }
        public Builder setCtaText(String ctaText) { this.ctaText = ctaText; return this; }
        public Builder setMediaLayoutType(int mediaLayoutType) { this.mediaLayoutType = mediaLayoutType; return this; }
        /**
         * mediaH and mediaW are pixels, as LayoutParams takes them. DisplayUtil.dpToPx converts
         * from dp.
         */
        public Builder setMediaH(int mediaH) { this.mediaH = mediaH; return this; }
        public Builder setMediaW(int mediaW) { this.mediaW = mediaW; return this; }

        public NativeAdRenderView build(Context context) {
            // Passes this builder itself, not a copy.
            return new NativeAdRenderView(context, this);
        }
    }
}
