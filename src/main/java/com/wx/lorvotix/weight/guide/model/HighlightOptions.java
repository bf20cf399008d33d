package com.wx.lorvotix.weight.guide.model;

import android.view.View;

/**
 * What a highlighted spot of a guide page does: a tap on it runs onClickListener and closes the
 * page.
 */
public class HighlightOptions {

    public View.OnClickListener onClickListener;

    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setOnClickListener(View.OnClickListener listener) {
            options.onClickListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
