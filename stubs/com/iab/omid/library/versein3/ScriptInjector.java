// Stand-in for the partner build of the IAB Open Measurement SDK (not served by any registry): puts a script into an HTML page, ahead of the page's own scripts.
package com.iab.omid.library.versein3;

import java.util.Locale;

public final class ScriptInjector {

    private ScriptInjector() {
    }

    /**
     * Wraps the script in a script tag and inserts it just after the opening head tag, else just after
     * the opening html tag, else at the very start of the page.
     */
    public static String injectScriptContentIntoHtml(String scriptContent, String html) {
        String tag = "<script type=\"text/javascript\">" + scriptContent + "</script>";
        String lower = html.toLowerCase(Locale.US);
        int at = endOfOpeningTag(html, lower, "<head");
        if (at < 0) {
            at = endOfOpeningTag(html, lower, "<html");
        }
        if (at < 0) {
            at = 0;
        }
        return html.substring(0, at) + tag + html.substring(at);
    }

    private static int endOfOpeningTag(String html, String lower, String tagStart) {
        int from = 0;
        while (true) {
            int start = lower.indexOf(tagStart, from);
            if (start < 0) {
                return -1;
            }
            int after = start + tagStart.length();
            // "<head" must not match "<header".
            if (after < html.length() && (lower.charAt(after) == '>' || Character.isWhitespace(lower.charAt(after)))) {
                int close = html.indexOf('>', after);
                return close < 0 ? -1 : close + 1;
            }
            from = after;
        }
    }
}
