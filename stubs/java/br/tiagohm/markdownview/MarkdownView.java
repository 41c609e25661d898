// Stand-in for MarkdownView (br.tiagohm.markdownview, served only by JitPack, not reachable here): a
// WebView that shows the markdown text, HTML-escaped with its line breaks kept, under the style
// sheets added to it; the markdown itself is not rendered.
package br.tiagohm.markdownview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import br.tiagohm.markdownview.css.StyleSheet;

import java.util.ArrayList;
import java.util.List;

public class MarkdownView extends WebView {
    private final List<StyleSheet> styleSheets = new ArrayList<>();
    private String markdown;

    public MarkdownView(Context context) {
        super(context);
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarkdownView addStyleSheet(StyleSheet styleSheet) {
        if (styleSheet != null && !styleSheets.contains(styleSheet)) {
            styleSheets.add(styleSheet);
        }
        return this;
    }

    public void loadMarkdown(String text) {
        markdown = text;
        StringBuilder html = new StringBuilder("<html><head><style>\n");
        for (StyleSheet styleSheet : styleSheets) {
            html.append(styleSheet.toCss());
        }
        html.append("</style></head><body><div style=\"white-space: pre-wrap\">")
                .append(TextUtils.htmlEncode(text == null ? "" : text))
                .append("</div></body></html>");
        loadDataWithBaseURL("file:///android_asset/", html.toString(), "text/html", "UTF-8", null);
    }
}
