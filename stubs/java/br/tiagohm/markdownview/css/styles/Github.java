// Stand-in for MarkdownView's Github style sheet (served only by JitPack, not reachable here): the
// base style the app adds its rules to.
package br.tiagohm.markdownview.css.styles;

import br.tiagohm.markdownview.css.InternalStyleSheet;

public class Github extends InternalStyleSheet {
    public Github() {
        addRule("body", "line-height: 1.5", "word-wrap: break-word");
    }
}
