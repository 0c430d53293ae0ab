/*
 * Turns message text into styled, clickable text and builds auto-login links for the web site.
 * isHtml tests for markup. parseHtml converts with Html.fromHtml and replaces every URLSpan with a
 * ClickableSpan that, on click, either fires an ACTION_VIEW deep link or opens the URL in
 * NewWebViewActivity. isDeeplinkHost makes that choice, and search links also pass through
 * mayBeAddAutoLoginUrl, which embeds the stored auth and upec tokens. Hosts, tokens and the build
 * flavour all come from the ImRegister app instance.
 */
package com.valderix.network.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.activity.NewWebViewActivity;
import com.valderix.im4a.utils.FontCache;

import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;

public abstract class HtmlUtils {

    /**
     * Matches a paired tag with content, a self-closing tag, or a named entity such as "&amp;".
     * DOTALL lets content between paired tags span line breaks.
     */
    public static final Pattern htmlPattern = Pattern.compile(
            "(\\<\\w+((\\s+\\w+(\\s*\\=\\s*(?:\".*?\"|'.*?'|[^'\"\\>\\s]+))?)+\\s*|\\s*)\\>.*\\</\\w+\\>)|(\\<\\w+((\\s+\\w+(\\s*\\=\\s*(?:\".*?\"|'.*?'|[^'\"\\>\\s]+))?)+\\s*|\\s*)/\\>)|(&[a-zA-Z][a-zA-Z0-9]+;)",
            Pattern.DOTALL);

    /**
     * Uses find, so one tag or entity anywhere is enough: text holding only &lt; counts as HTML,
     * while &#39; does not, because the entity branch needs a letter plus at least one more letter
     * or digit. Null or empty text gives false.
     */
    public static boolean isHtml(final String message) {
        boolean ret = false;
        if (!TextUtils.isEmpty(message)) {
            ret = htmlPattern.matcher(message).find();
        }
        return ret;
    }

    /**
     * Null or empty input comes back unchanged. The cast below relies on Html.fromHtml returning a
     * SpannableStringBuilder.
     */
    public static CharSequence parseHtml(final Context context, final String message) {
        if (TextUtils.isEmpty(message)) {
            return message;
        }
        // Newlines become <br> first because fromHtml treats raw newlines as ordinary whitespace
        // and would merge the lines.
        SpannableStringBuilder spanned = (SpannableStringBuilder) Html
                .fromHtml(message.replace("\n","<br>"));

        // Strips every trailing newline, such as the one a message ending in a line break
        // produces, so no blank line shows at the end.
        if (!TextUtils.isEmpty(spanned)) {
            while (spanned.length() > 0 && spanned.charAt(spanned.length() - 1) == '\n')
                spanned = spanned.delete(spanned.length() - 1, spanned.length());
        }

        URLSpan[] urlSpans = spanned.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            final int start = spanned.getSpanStart(urlSpan);
            final int end = spanned.getSpanEnd(urlSpan);
            spanned.removeSpan(urlSpan);
            spanned.setSpan(new ClickableSpan() {

                @Override public void onClick(View widget) {
                    try {
                        String url = urlSpan.getURL();
                        Context context = widget.getContext();
                        // Links to the deeplink host are turned into "valderix:" URIs and sent to
                        // the app's own intent filters. Any other link opens in
                        // NewWebViewActivity.
                        if (isDeeplinkHost(url)) {
                            // Search links get the flavour's app-scheme prefix plus the full link
                            // URL, the exact shape that mayBeAddAutoLoginUrl splits on to recover
                            // the target path.
                            if (url.contains("d2d/posts/search")) {
                                if (ImRegister.getAppInstance().getBuildFlavour().equalsIgnoreCase("raven")) {
                                    url = "valderix://beta.medsite.example:8443/url/" + url;
                                } else {
                                    url = "valderix://www.medsite.example/url/" + url;
                                }

                                url = mayBeAddAutoLoginUrl(null, url);
                            } else {
                                // Other deep-link hosts keep their host and path and only swap the
                                // http or https scheme for the app scheme; after the first swap
                                // the second check cannot match.
                                if (url.startsWith("http:")) url = url.replaceFirst("http:", "valderix:");
                                if (url.startsWith("https:")) url = url.replaceFirst("https:", "valderix:");
                            }

                            Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            context.startActivity(launchIntent);
                        } else {
                            Intent intent = new Intent(context, NewWebViewActivity.class);
                            intent.putExtra("url", url);
                            context.startActivity(intent);
                        }
                    } catch (Exception ex){
                        ex.printStackTrace();
                    }
                }

                // The base implementation is not called, so the link keeps the surrounding text
                // colour instead of the link colour, drawn in the medium font without underline,
                // loaded with parseHtml's context rather than the clicked view's.
                @Override public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setTypeface(FontCache.get("fonts/Roboto-Medium.ttf", context));
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return spanned;
    }

    /**
     * Matches the configured deep-link host or any subdomain of it, ignoring case: with configured
     * H, both H and m.H match, but a host ending in the letters of H without a dot before them
     * does not. A configured host:port matches only a URL naming that port, since getPort is -1
     * when none is given. Empty configuration, a null URL or a hostless URL gives false.
     */
    private static boolean isDeeplinkHost(String url) {
        String deeplinkHost = ImRegister.getAppInstance().getHostForDeeplink();
        if (TextUtils.isEmpty(deeplinkHost) || url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        if (host.equalsIgnoreCase(deeplinkHost)
                || host.toLowerCase().endsWith("." + deeplinkHost.toLowerCase())) {
            return true;
        }
        int port = uri.getPort();
        return port != -1 && (host + ":" + port).equalsIgnoreCase(deeplinkHost);
    }

    /**
     * Turns a prefixed search link into a login URL carrying the auth and upec tokens and the
     * target path, then prefixes that again with the app scheme. The target is whatever follows
     * the flavour's host, /url/ and the https site root: in the default flavour, a link to the
     * site's /d2d/posts/search?q=x gives targetUrl /d2d/posts/search?q=x. Any exception, including
     * a split with no second element, returns url unchanged.
     */
    public static String mayBeAddAutoLoginUrl(final Context context, String url) {
        String finalUrl = url;
        try {

            if (finalUrl.contains("http:")) {
                finalUrl = finalUrl.replace("http:", "https:");
            }
            Map<String, String> webLoginCredentials = ImRegister.getAppInstance().getWebLoginCredentials();
            String authToken = webLoginCredentials.get("auth_token");
            String upecToken = webLoginCredentials.get("upec_token");

            String scheme = "https";
            HttpUrl autoLoginUrl;
            if (ImRegister.getAppInstance().getBuildFlavour().equalsIgnoreCase("raven")) {
                autoLoginUrl = new HttpUrl.Builder()
                        .scheme(scheme)
                        .port(8443)
                        .host("beta.medsite.example")
                        .addPathSegment("taccess")
                        .addPathSegment("login")
                        .addQueryParameter("at", authToken)
                        .addQueryParameter("upec", upecToken)
                        .addQueryParameter("targetUrl", finalUrl.split("beta.medsite.example:8443/url/https://beta.medsite.example:8443")[1])
                        .addQueryParameter("met", "true")
                        .build();
            } else {
                autoLoginUrl = new HttpUrl.Builder()
                        .scheme(scheme)
                        .host("www.medsite.example")
                        .addPathSegment("taccess")
                        .addPathSegment("login")
                        .addQueryParameter("at", authToken)
                        .addQueryParameter("upec", upecToken)
                        .addQueryParameter("targetUrl", finalUrl.split("www.medsite.example/url/https://www.medsite.example")[1])
                        .addQueryParameter("met", "true")
                        .build();
            }

            String linkUrl;
            if (ImRegister.getAppInstance().getBuildFlavour().equalsIgnoreCase("raven")) {
                linkUrl = "valderix://beta.medsite.example/url/" + autoLoginUrl.toString();
            } else {
                linkUrl = "valderix://www.medsite.example/url/" + autoLoginUrl.toString();
            }

            return linkUrl;
        } catch (Exception ex) {
            ex.printStackTrace();
            return url;
        }
    }

    /**
     * Passes url whole as targetUrl, which HttpUrl percent-encodes as a query value, and returns
     * the plain https login URL without the app-scheme prefix. Port 8443 is added only for the
     * exact, case-sensitive flavour name raven.
     */
    public static String addAutoLoginUrl(final Context context, String url) {
        Map<String, String> webLoginCredentials = ImRegister.getAppInstance().getWebLoginCredentials();
        String authToken = webLoginCredentials.get("auth_token");
        String upecToken = webLoginCredentials.get("upec_token");

        String scheme = "https";
        boolean isRaven = ImRegister.getAppInstance().getBuildFlavour().equals("raven");
        String host = isRaven ? "beta.medsite.example" : "www.medsite.example";
        HttpUrl.Builder builder = new HttpUrl.Builder()
                .scheme(scheme)
                .host(host);
        if (isRaven) {
            builder.port(8443);
        }
        HttpUrl autoLoginUrl = builder
                .addPathSegment("taccess")
                .addPathSegment("login")
                .addQueryParameter("at", authToken)
                .addQueryParameter("upec", upecToken)
                .addQueryParameter("targetUrl",url)
                .addQueryParameter("met", "true")
                .build();

        return autoLoginUrl.toString();
    }
}
