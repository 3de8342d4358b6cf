/*
 * Holds HTML markup and its options until into renders it with Html.fromHtml and sets the result
 * on a TextView; null markup renders as empty text.
 */
package lib.text.html.config;

import android.text.Html;
import android.widget.TextView;

/**
 * HTML 文字的选项：autoFix（默认开）去掉段落标签在末尾留下的空行
 */
public class HtmlTextConfig {
    private final String html;
    private boolean autoFix = true;

    public HtmlTextConfig(String html) {
        this.html = html;
    }

    public HtmlTextConfig setAutoFix(boolean autoFix) {
        this.autoFix = autoFix;
        return this;
    }

    public void into(TextView textView) {
        CharSequence text = Html.fromHtml(html == null ? "" : html);
        int end = text.length();
        // Only trailing whitespace, such as the newlines paragraph tags leave, is cut; with
        // autoFix off the text is set whole.
        while (autoFix && end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        textView.setText(text.subSequence(0, end));
    }
}
