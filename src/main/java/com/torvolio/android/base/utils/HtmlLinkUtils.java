/*
 * Puts HTML into a TextView so that each link calls a listener instead of opening a URL.
 * setHtmlWithLinks parses the HTML and finds every URLSpan. It hands each one to replaceUrlSpan,
 * which swaps it for a ClickableSpan carrying the same range and flags. The listener then receives
 * both the href and the visible link text.
 */
package com.torvolio.android.base.utils;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

public final class HtmlLinkUtils {
    public interface LinkActionListener {
        void performAction(String url, String linkText);
    }

    // Swaps the URLSpan for a ClickableSpan that reports the URL and link text to the listener.
    public static void replaceUrlSpan(LinkActionListener handler, SpannableStringBuilder strBuilder, URLSpan span) {
        final URLSpan span1 = span;
        int start = strBuilder.getSpanStart(span1);
        int end = strBuilder.getSpanEnd(span1);
        int flags = strBuilder.getSpanFlags(span1);
        // The link text is copied now, so later edits to the builder do not change what the click
        // reports.
        char[] linkText = new char[end - start];
        strBuilder.getChars(start, end, linkText, 0);
        // The original flags are reused so the new span behaves the same when text is inserted at
        // its edges.
        strBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                handler.performAction(span1.getURL(), new String(linkText));
            }
        }, start, end, flags);
        // The URLSpan is removed after the replacement is added. Otherwise both spans would react
        // to a tap.
        strBuilder.removeSpan(span1);
    }

    public static void setHtmlWithLinks(LinkActionListener handler, TextView view, String html) {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // The span array is taken before the loop, so replacing spans while iterating does not
        // affect which ones are visited.
        URLSpan[] spans = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : spans) {
            replaceUrlSpan(handler, strBuilder, span);
        }
        view.setText(strBuilder);
        // Without LinkMovementMethod, the TextView would not deliver taps to the ClickableSpans.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
