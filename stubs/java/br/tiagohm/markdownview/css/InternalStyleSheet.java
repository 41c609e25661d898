// Stand-in for MarkdownView's InternalStyleSheet (served only by JitPack, not reachable here): CSS
// rules and font faces written into the page.
package br.tiagohm.markdownview.css;

public class InternalStyleSheet implements StyleSheet {
    private final StringBuilder css = new StringBuilder();

    public void addFontFace(String name, String stretch, String style, String weight, String src) {
        css.append("@font-face {font-family: '").append(name).append("';");
        if (!stretch.isEmpty()) css.append(" font-stretch: ").append(stretch).append(';');
        if (!style.isEmpty()) css.append(" font-style: ").append(style).append(';');
        if (!weight.isEmpty()) css.append(" font-weight: ").append(weight).append(';');
        css.append(" src: ").append(src).append(";}\n");
    }

    public void addRule(String selector, String... declarations) {
        css.append(selector).append(" {").append(String.join("; ", declarations)).append(";}\n");
    }

    @Override
    public String toCss() {
        return css.toString();
    }
}
