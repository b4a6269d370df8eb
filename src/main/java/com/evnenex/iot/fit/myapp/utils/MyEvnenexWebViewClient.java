/*
 * Steers a WebView's navigation, page lifecycle and certificate errors. A URL is first offered to
 * other apps as an intent, or to a market search for the intent's package. Failing that, it is
 * reloaded in place when it equals the URL last reported by onPageStarted, or left to default
 * handling. After each page, automatic image loading is switched back on and a script wires every
 * img element to a page object named imageListener. Certificate errors are let through only when
 * the certificate's SHA-256 digest equals the pinned value.
 */
package com.evnenex.iot.fit.myapp.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class MyEvnenexWebViewClient extends WebViewClient {
    /**
     * Case-insensitive match for http, https or file followed by "://", or for inline, data, about
     * or javascript followed by a colon. Such URLs stay in the WebView unless some app filters on
     * them with both an authority and a path.
     */
    private static final Pattern ACCEPTED_URI_SCHEMA = Pattern.compile("(?i)((?:http|https|file):\\/\\/|(?:inline|data|about|javascript):)(.*)");

    /**
     * Hex text of the pinned certificate's SHA-256 digest, turned into bytes by hexToBytes. It
     * must stay lowercase, because the parser's digit table has only lowercase letters.
     */
    private static final String SSLSTRING = "cff287caf71c511956a6f43b18912ebb1d9c0d1c9f8e97e65b0d1f63a131bbab";

    private WebSettings settings;
    private Activity mActivity;
    private Object mActivityOrFragment;
    /**
     * Null until the first page starts; afterwards it holds the URL of the page most recently
     * started.
     */
    private String mStartUrl = null;

    public MyEvnenexWebViewClient(WebSettings settings, Activity activity) {
        super();
        this.settings = settings;
        mActivity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (checkUrlLoading(url)) {
            return true;
        }
        if (!TextUtils.isEmpty(url) && mStartUrl != null && TextUtils.equals(url, mStartUrl)) {
            view.loadUrl(url);
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Returns true only when an external activity was started. Text that Intent.parseUri rejects
     * gives false. An intent that no activity resolves and that names no package keeps the URL in
     * the WebView. If it names a package, a market search is launched. If that launch throws, the
     * method carries on with the market intent in place of the parsed one.
     */
    private boolean checkUrlLoading(String url) {
        Intent intent = null;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return false;
        }
        Activity activity = getActivity();
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            String packageName = intent.getPackage();
            if (packageName == null) {
                return false;
            } else {
                // No installed app handles the intent: search for its package in the market
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pname:" + packageName));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                try {
                    activity.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // With CATEGORY_BROWSABLE added and the component and selector cleared, only activities
        // that declare themselves browsable can match, and the URI cannot name a particular
        // component.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        // A web-style URL with no handler whose filter has both an authority and a path returns
        // false, so the WebView loads it itself.
        if (ACCEPTED_URI_SCHEMA.matcher(url).matches() && !isSpecializedHandlerAvailable(intent)) {
            return false;
        }
        try {
            // Request code -1 asks for no result. startActivityIfNeeded returns false when the
            // best match is this activity itself, and the URL then stays in the WebView.
            if (activity.startActivityIfNeeded(intent, -1)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private Activity getActivity() {
        return mActivity;
    }

    /**
     * Queries every activity that can take the intent, with the filter it matched. A handler
     * counts only if that filter declares at least one data authority and at least one data path,
     * so scheme-only filters are skipped. A null or empty list gives false.
     */
    private boolean isSpecializedHandlerAvailable(Intent intent) {
        PackageManager pm = getActivity().getPackageManager();
        List<ResolveInfo> handlers = pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        if (handlers == null || handlers.size() == 0) {
            return false;
        }
        for (ResolveInfo resolveInfo : handlers) {
            IntentFilter filter = resolveInfo.filter;
            if (filter == null) {
                continue;
            }
            if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) {
                continue;
            }
            return true;
        }
        return false;
    }

    protected boolean showCustomLoading() {
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!settings.getLoadsImagesAutomatically()) {
            settings.setLoadsImagesAutomatically(true);
        }
        addImageClickListener(view);
    }

    @Override
    public void onPageStarted(WebView mWebView, String url, Bitmap favicon) {
        super.onPageStarted(mWebView, url, favicon);
        mStartUrl = url;
    }


    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        if (error.getPrimaryError() == android.net.http.SslError.SSL_DATE_INVALID ||
                error.getPrimaryError() == android.net.http.SslError.SSL_EXPIRED ||
                error.getPrimaryError() == android.net.http.SslError.SSL_INVALID ||
                error.getPrimaryError() == android.net.http.SslError.SSL_UNTRUSTED) {
            if (isSSLCertOk(error.getCertificate(), SSLSTRING)) {
                handler.proceed();
            }
        }
    }

    /**
     * Loads a javascript: URL that loops over all img elements. For each one it suppresses the
     * default click action and passes its src at once to window.imageListener.readImageUrl. It
     * also makes a click call openImage with that image's src, so the page must expose an
     * imageListener object with both methods.
     */
    private void addImageClickListener(WebView webView) {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{"
                + "objs[i].addEventListener('click',function(e){e.preventDefault();});"
                + "window.imageListener.readImageUrl(objs[i].src); "
                + "  objs[i].onclick=function(){  "
                + " window.imageListener.openImage(this.src);   "
                + " }  " +
                "}" +
                "})()");
    }

    /**
     * Gets the DER bytes by saving the SslCertificate to a Bundle and reading the x509-certificate
     * entry. It parses them as X.509, hashes the encoding with SHA-256 and compares the hash with
     * the pin byte for byte. A missing bundle or missing bytes gives false, and so does any parse
     * or digest exception. A null pin also fails, because Arrays.equals with a non-null digest is
     * false.
     */
    private static boolean isSSLCertOk(SslCertificate sslc, String sslString) {
        byte[] pinbyte = hexToBytes(sslString);

        Bundle bundle = SslCertificate.saveState(sslc);
        if (bundle != null) {
            byte[] bytes = bundle.getByteArray("x509-certificate");
            if (bytes != null) {
                try {
                    CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
                    Certificate ca = certFactory.generateCertificate(new ByteArrayInputStream(bytes));
                    MessageDigest md = MessageDigest.getInstance("SHA-256");
                    byte[] digest = md.digest(((X509Certificate) ca).getEncoded());
                    return Arrays.equals(digest, pinbyte);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Reads two characters per byte, high nibble first. For example, "a1" gives (10 << 4) | 1 =
     * 161, stored as byte 0xA1. Null, empty or blank input gives null. An odd trailing character
     * is dropped, because the length is halved with integer division.
     */
    public static byte[] hexToBytes(String hexString) {
        if (hexString == null || hexString.trim().length() == 0) {
            return null;
        }

        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] byt = new byte[length];
        for (int i = 0; i < length; i++) {
            int h = "0123456789abcdef".indexOf(hexChars[i * 2]) << 4;
            int l = "0123456789abcdef".indexOf(hexChars[i * 2 + 1]);
            if (h == -1 || l == -1) {
                return null;
            }
            byt[i] = (byte) (h | l);
        }
        return byt;
    }
}
