// Stand-in for MarkdownView's StyleSheet (served only by JitPack, not reachable here): CSS that a
// MarkdownView puts in its page.
package br.tiagohm.markdownview.css;

public interface StyleSheet {
    String toCss();
}
