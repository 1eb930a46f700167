/*
 * After each page load in a banner expand dialog's web view, builds a script from the shared
 * provider, runs it in that view, then calls a static helper on the dialog.
 */
package com.mbridge.msdk.mbbanner.common.communication;

import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.mbridge.msdk.mbsignalcommon.webview.WebViewEventListener;
import com.mbridge.msdk.script.provider.JsScriptProvider;

final class BannerExpandDialog$2 extends WebViewEventListener {
    /**
     * Dialog given at construction; passed to the static helper after each page load.
     */
    final BannerExpandDialog bannerExpandDialog;

    BannerExpandDialog$2(BannerExpandDialog dialog) {
        super();
        this.bannerExpandDialog = dialog;
    }

    @Override // com.mbridge.msdk.mbsignalcommon.webview.WebViewEventListener
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        StringBuilder builder = new StringBuilder();
        // The "javascript:" prefix lets the loadUrl branch run the string as script.
        builder.append("javascript:").append(JsScriptProvider.getInstance().getScript());
        // Older WebViews have no evaluateJavascript, so the script goes through loadUrl there
        if (Build.VERSION.SDK_INT <= 19) {
            view.loadUrl(builder.toString());
        } else {
            // The script's result is ignored, since the callback is empty.
            view.evaluateJavascript(builder.toString(), new ValueCallback<String>() {
                @Override
                public final void onReceiveValue(String value) {
                }
            });
        }
        // Runs on both branches right after the script is handed over; with evaluateJavascript,
        // which is asynchronous, the script may not have finished yet.
        BannerExpandDialog.access$30700(this.bannerExpandDialog);
    }
}
