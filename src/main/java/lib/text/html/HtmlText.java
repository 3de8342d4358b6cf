/*
 * Starts a chained HTML-to-TextView call by wrapping the markup in a new HtmlTextConfig.
 */
package lib.text.html;

import lib.text.html.config.HtmlTextConfig;

/**
 * 显示 HTML 文字的入口：HtmlText.from(html).into(textView)
 */
public class HtmlText {
    public static HtmlTextConfig from(String html) {
        return new HtmlTextConfig(html);
    }
}
