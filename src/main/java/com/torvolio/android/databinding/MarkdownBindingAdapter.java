package com.torvolio.android.databinding;

import android.view.View;

import br.tiagohm.markdownview.MarkdownView;

import kotlin.text.StringsKt;

public final class MarkdownBindingAdapter {
    public static final Companion Companion = new Companion();

    public static final void renderMarkdown(MarkdownView markdownView, String markdown) {
        Companion.renderMarkdown(markdownView, markdown);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Null markdown, or text flagged by n.a, hides the view (8 is View.GONE); otherwise a
         * style sheet is built on every call.
         */
        public final void renderMarkdown(MarkdownView markdownView, String markdown) {
            CharSequence charSequence = markdown;
            boolean isBlank = charSequence == null || StringsKt.isBlank(charSequence);
            if (!isBlank) {
                br.tiagohm.markdownview.css.InternalStyleSheet styleSheet = new br.tiagohm.markdownview.css.styles.Github();
                // Font faces point at files bundled in the app's assets folder.
                styleSheet.addFontFace("Teko", "", "", "", "url('file:///android_asset/teko_semibold.ttf')");
                styleSheet.addFontFace("Teko-Light", "", "", "", "url('file:///android_asset/teko_light.ttf')");
                styleSheet.addRule("body", "margin-top: 0px", "margin-bottom: 0px", "padding-left: 20px", "padding-left: 20px", "padding-top: 16px", "padding-bottom: 16px");
                styleSheet.addRule("h1", "font-size: 28px", "font-family: Teko", "text-align: center", "text-transform: uppercase", "font-weight:bold", "font-stretch:condensed", "margin-left: 0px", "margin-right: 0px", "margin-top: 0px", "margin-bottom: 0px", "padding: 0px");
                styleSheet.addRule("h2", "text-align: center", "font-family: Teko-Light");
                styleSheet.addRule("h3", "text-align: center");
                styleSheet.addRule("h4", "text-align: center");
                // A null view is tolerated on both paths and then nothing happens.
                if (markdownView != null) {
                    markdownView.addStyleSheet(styleSheet);
                    markdownView.loadMarkdown(markdown);
                    return;
                }
                return;
            }
            if (markdownView != null) {
                markdownView.setVisibility(View.GONE);
            }
        }
    }
}
