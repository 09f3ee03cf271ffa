/*
 * Places an X5WebView inside a caller-supplied FrameLayout with a progress bar drawn over it. The
 * constructor configures settings, cookies, dark mode and three helpers, then installs
 * PageWebViewClient and ProgressChromeClient. These clients turn WebView callbacks into calls on
 * the optional listener fields and keep the helpers and progress bar in step with loading. Before
 * each request is offered to the resource interceptor, login cookies are copied in for requests to
 * the base URL's host. Owners create it, set listeners, call loadUrl(), forward pause/resume and
 * the back key, and call destroy() last.
 */
package app.util.web;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.tornebex.partyorganize.MyApp;
import com.tornebex.partyorganize.R;
import com.tornebex.partyorganize.util.web.HitResult;
import com.tornebex.partyorganize.widget.BGAProgressBar;
import com.tornebex.partyorganize.widget.X5WebView;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebSettingsExtension;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.network.CacheManager;
import app.util.NightModeUtils;
import app.util.web.helper.ProgressHelper;
import app.util.web.helper.ScrollHelper;
import app.util.web.helper.ViewHelper;

import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import com.tornebex.partyorganize.http.Url;

/**
 * container 持有webView
 */
public class WebContainer {
    public final Activity activity;
    public final ProgressBar progressBar;
    public final FrameLayout container;
    public final ViewHelper viewHelper;
    public final ScrollHelper scrollHelper;
    public final ProgressHelper progressHelper;

    public final String userAgent;
    public final WebView webView;

    /**
     * All listeners are optional. When one is null, the clients use the default WebView behaviour
     * or skip that notification. pageListener, loadListener and resourceInterceptor are assigned
     * directly as public fields.
     */
    public TitleListener titleListener = null;
    public PageListener pageListener = null;
    public LoadListener loadListener = null;
    public HistoryListener historyListener = null;
    public UrlOverrideListener urlOverrideListener = null;
    public ResourceInterceptor resourceInterceptor = null;
    public UploadFileListener uploadListener = null;
    public FileChooserListener fileChooserListener = null;

    /**
     * True from the first progress report below 95 until the first report at or above 95.
     * ProgressChromeClient uses it so the bar fades in and out once per load.
     */
    public boolean loading = false;

    @SuppressLint("SetJavaScriptEnabled")
    public WebContainer(FragmentActivity activity, FrameLayout container, ProgressBar bar) {
        activity.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        this.activity = activity;
        this.container = container;
        container.setBackgroundResource(R.color.color_transparent);    // 替换为透明色背景
        // Runs before the X5WebView is constructed below, so the engine choice applies to that
        // instance.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            QbSdk.forceSysWebView();    // 强制使用系统sdk
        } else {
            QbSdk.unForceSysWebView();    // 使用x5sdk
        }

        webView = new X5WebView(activity);
        webView.setBackgroundResource(R.color.app_bg);
        webView.setBackgroundColor(Color.TRANSPARENT);    //设置背景色
        webView.getBackground().setAlpha(0);    //设置填充透明度 范围：0-255
        container.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With no bar supplied, one is inflated and added after the WebView, so it draws above it
        // at the container's top with the web_progress_height height. The cast requires the layout
        // root to be a BGAProgressBar.
        if (bar == null) {
            this.progressBar = (BGAProgressBar) LayoutInflater.from(activity).inflate(R.layout.view_web_progress, container, false);
            container.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelSize(R.dimen.web_progress_height)));
        } else {
            this.progressBar = bar;
        }
        // Matches the 0–100 percent that onProgressChanged reports.
        progressBar.setMax(100);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        // 禁止越界滚动
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Also applied to getView(), the engine view, which can differ from the wrapper.
        webView.getView().setOverScrollMode(View.OVER_SCROLL_NEVER);

        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setWebViewClient(new PageWebViewClient());

        WebSettings settings = webView.getSettings();
        // Read once, before any setting is changed; nothing in this class changes it afterwards.
        userAgent = settings.getUserAgentString();
        settings.setJavaScriptEnabled(true); // 设置内置浏览器支持JS
        settings.setJavaScriptCanOpenWindowsAutomatically(true);    // 支持通过JS打开新窗口
        settings.setAllowFileAccess(true);  // 允许访问文件
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);  // 设置自适应屏幕
        settings.setSupportZoom(false);  //支持缩放，默认为true。是下面那个的前提。
        settings.setBuiltInZoomControls(false);  // 设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setUseWideViewPort(true); // 将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setAppCacheEnabled(true);  // 开启缓存机制
        settings.setDomStorageEnabled(true);    // DOM storage API
        settings.setGeolocationEnabled(true);   // 地理位置Api
        settings.setAppCacheMaxSize(Long.MAX_VALUE);    // 缓存大小
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Every load bypasses the HTTP cache and goes to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 提高渲染优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 混合模式：https页面不加载http的元素（5.0以上的默认）
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // x5
        IX5WebSettingsExtension ext = webView.getSettingsExtension();
        // The extension can be null, and the page cache capacity is set only when it exists.
        if (ext != null) {
            // 15个缓存
            ext.setPageCacheCapacity(15);
        }

        // 夜间模式
        boolean nightMode = NightModeUtils.isNightMode(activity);
        // Forced dark is used only when the feature is supported and the engine view is a platform
        // WebView. Otherwise setDayOrNight is used, where true means day.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            View view = webView.getView();
            if (view instanceof android.webkit.WebView) {
                android.webkit.WebView systemWebView = (android.webkit.WebView) view;
                if (nightMode) {
                    WebSettingsCompat.setForceDark(systemWebView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
                } else {
                    WebSettingsCompat.setForceDark(systemWebView.getSettings(), WebSettingsCompat.FORCE_DARK_OFF);
                }
            }
        } else {
            if (nightMode) {
                webView.setDayOrNight(false);
            } else {
                webView.setDayOrNight(true);
            }
        }
        viewHelper = new ViewHelper();
        // Each helper is attached here, reset in onPageStarted and given every progress value in
        // onProgressChanged.
        viewHelper.attach(webView);
        scrollHelper = new ScrollHelper();
        scrollHelper.attach(webView);
        progressHelper = new ProgressHelper();
        progressHelper.attach(webView);

        // long click listener with hit type
        this.setLongClickListener(result -> {
            switch (result.getHitType()) {
                case IMAGE_TYPE:
                case IMAGE_ANCHOR_TYPE:
                case SRC_IMAGE_ANCHOR_TYPE:
                    return true;
            }
            return false;
        });
    }

    public static void syncCookies(String url) {
        // TextUtils.isEmpty treats null and "" alike, so both return without touching cookies.
        if (TextUtils.isEmpty(url)) return;
        // 只有目标链接需要同步cookie
        if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(Url.baseUrl).getHost())) return;

        // Reached only when url's host equals the base URL's host. TextUtils.equals also matches
        // two null hosts. The cookies are read from the cache entry of the login endpoint under
        // the base URL, whatever page url is.
        List<Cookie> cookies = CacheManager.CookieCache.getCookies(Url.baseUrl + "AppLogin/AppLoginApi");
        if (cookies == null || cookies.isEmpty()) return;

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // 同名cookie直接覆盖，页面自己设置的cookie保留
        for (Cookie cookie : cookies) {
            // Only name=value is written, so the stored cookie carries no path, expiry or flags of
            // its own, and a same-named cookie for this url is replaced.
            cookieManager.setCookie(url, cookie.name() + "=" + cookie.value());
        }
        // Below Lollipop, CookieSyncManager needs createInstance() before getInstance() can sync.
        // On newer versions, flush() writes the cookies to storage.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(MyApp.Companion.getContext());
            CookieSyncManager.getInstance().sync();
        } else {
            cookieManager.flush();
        }
    }

    /**
     * Passes a null bar, so the constructor inflates and adds its own progress bar.
     */
    public static WebContainer create(FragmentActivity fragmentActivity, FrameLayout frameLayout) {
        return new WebContainer(fragmentActivity, frameLayout, null);
    }

    public WebContainer setTitleListener(TitleListener listener) {
        this.titleListener = listener;
        return this;
    }

    public void goBack() {
        webView.goBack();
    }

    /**
     * Returns true only for the back key when the WebView has history, after stepping back one
     * page. Otherwise it returns false and leaves the key to the caller.
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return false;
    }

    public WebContainer loadUrl(String url) {
        webView.loadUrl(url);
        return this;
    }

    /**
     * Detaches the WebView from its parent first. It then turns JavaScript off, loads blank
     * content, stops loading and clears both clients, so no later callback reaches the listeners
     * before the engine is destroyed. Any exception during teardown is swallowed, and the
     * container cannot load pages afterwards.
     */
    public void destroy() {
        progressBar.clearAnimation();
        // 拔出WebView
        ViewParent parent = webView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(webView);

        }
        try {
            webView.getSettings().setJavaScriptEnabled(false);
            webView.removeAllViews();
            webView.loadDataWithBaseURL(null, "",
                    "text/html", "utf-8", null);
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
        } catch (Exception ignored) {
        }
    }

    public WebContainer setLongClickListener(LongClickListener listener) {
        // Replaces any earlier long-click listener, including the image handler set in the
        // constructor. The hit test is read at the moment of the press. With a null listener the
        // handler still installs and returns false.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult result = WebContainer.this.webView.getHitTestResult();
                HitResult hitResult = new HitResult(result);
                if (listener != null) {
                    return listener.onLongClick(hitResult);
                }
                return false;
            }
        });
        return this;
    }

    public void pause() {
        webView.onPause();
    }

    public void resume() {
        webView.onResume();
    }

    public void reload() {
        webView.reload();
    }

    public WebContainer setHistoryListener(HistoryListener listener) {
        this.historyListener = listener;
        return this;
    }

    public WebContainer setUploadListener(UploadFileListener listener) {
        this.uploadListener = listener;
        return this;
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    @NonNull
    public String getTitle() {
        // A missing title becomes "", so callers never get null.
        String title = webView.getTitle();
        if (title == null) {
            title = "";
        }
        return title;
    }

    @NonNull
    public String getUrl() {
        // A missing URL becomes "", so callers never get null.
        String url = webView.getUrl();
        if (url == null) {
            url = "";
        }
        return url;
    }

    public WebContainer setFileChooserListener(FileChooserListener listener) {
        this.fileChooserListener = listener;
        return this;
    }

    public WebContainer setUrlOverrideListener(UrlOverrideListener listener) {
        this.urlOverrideListener = listener;
        return this;
    }

    public interface TitleListener {
        void onTitleReceived(@NonNull String title);
    }

    public interface LoadListener {
        void onLoadStart();

        void onLoadFinished();

        void onLoadProgress(int percent);
    }

    public interface HistoryListener {
        void onHistoryUpdated(boolean isReload);
    }

    public interface UrlOverrideListener {
        boolean shouldOverrideUrl(String url);
    }

    public interface ResourceInterceptor {
        @Nullable
        WebResourceResponse interceptRequest(@NonNull Uri uri, @Nullable Map<String, String> headers, @Nullable String method);
    }

    public interface UploadFileListener {
        void uploadFile(ValueCallback<Uri> uploadFile, String acceptType, String capture);
    }

    public interface FileChooserListener {
        boolean showFileChooser(com.tencent.smtt.sdk.WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams);
    }

    public interface PageListener {
        void onPageStarted();

        void onPageFinished();
    }

    public interface LongClickListener {

        boolean onLongClick(@NonNull HitResult result);
    }


    /**
     * webView/x5webView client
     */
    public class PageWebViewClient extends WebViewClient {
        /**
         * URL-only variant: the interceptor receives null headers and a null method.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse webResourceResponse = interceptRequest(Uri.parse(url), null, null);
            if (webResourceResponse != null) return webResourceResponse;
            return super.shouldInterceptRequest(view, url);
        }

        /**
         * Shared by every shouldInterceptRequest variant. It copies login cookies for a matching
         * host first, then asks resourceInterceptor. A null result lets the WebView load the
         * resource itself.
         */
        public final WebResourceResponse interceptRequest(@NonNull Uri uri, @Nullable Map<String, String> headers, @Nullable String method) {
            WebContainer.syncCookiesForUrl(uri.toString());
            return (resourceInterceptor == null) ? null : resourceInterceptor.interceptRequest(uri, headers, method);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Both shouldOverrideUrlLoading variants reduce to shouldOverrideUrl with a Uri.
            return shouldOverrideUrl(Uri.parse(url));
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrl(request.getUrl());
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            // A request with no URL skips both the cookie sync and the interceptor.
            if (uri == null) return super.shouldInterceptRequest(view, request);
            WebResourceResponse webResourceResponse = interceptRequest(uri, request.getRequestHeaders(), request.getMethod());
            if (webResourceResponse != null) return webResourceResponse;
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request, Bundle extra) {
            Uri uri = request.getUrl();
            if (uri == null) return super.shouldInterceptRequest(view, request, extra);
            WebResourceResponse webResourceResponse = interceptRequest(uri, request.getRequestHeaders(), request.getMethod());
            if (webResourceResponse != null) return webResourceResponse;
            return super.shouldInterceptRequest(view, request, extra);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The helpers are reset before super and before the listeners, so each page starts
            // from a clean state. The title listener first gets the current URL, or "", as a
            // placeholder title. onReceivedTitle and onPageFinished replace it later.
            viewHelper.reset();
            scrollHelper.reset();
            progressHelper.reset();
            super.onPageStarted(view, url, favicon);
            if (titleListener != null) {
                titleListener.onTitleReceived(getUrl());
            }
            if (pageListener != null) {
                pageListener.onPageStarted();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // After loading, the title listener gets the WebView's title, or "" when it has none.
            super.onPageFinished(view, url);
            if (titleListener != null) {
                titleListener.onTitleReceived(getTitle());
            }
            if (pageListener != null) {
                pageListener.onPageFinished();
            }
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            // Forwards isReload so the listener can tell a reload from a new history entry.
            super.doUpdateVisitedHistory(view, url, isReload);
            if (historyListener != null) {
                historyListener.onHistoryUpdated(isReload);
            }
        }

        public final boolean shouldOverrideUrl(Uri uri) {
            // Without a listener this returns false, so the WebView loads the URL itself. When the
            // listener returns true, the load is stopped.
            return (urlOverrideListener == null) ? false : urlOverrideListener.shouldOverrideUrl(uri.toString());
        }
    }

    /**
     * webChromeClient
     */
    public class ProgressChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Without a listener, super's default applies. With one, its return value tells the
            // WebView whether the listener will deliver a result through valueCallback.
            if (fileChooserListener == null) {
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
            return fileChooserListener.showFileChooser(webView, filePathCallback, fileChooserParams);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            // super runs first, then the listener is given uploadFile to complete.
            super.openFileChooser(uploadFile, acceptType, capture);
            if (uploadListener != null) {
                uploadListener.uploadFile(uploadFile, acceptType, capture);
            }
        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            // Every value goes to the three helpers and to reportProgress. The first value below
            // 95 starts a load by fading the bar in, and the first value at or above 95 ends it.
            // Example: 10, 60, 100 starts and reports 10, reports 60, then reports 100 and
            // finishes. A load whose first report is already 95 or more is reported but never
            // shows the bar.
            super.onProgressChanged(webView, progress);
            viewHelper.setProgress(progress);
            scrollHelper.setProgress(progress);
            progressHelper.setProgress(progress);
            if (progress < 95) {
                if (!loading) {
                    loading = true;
                    startLoading();
                }
                reportProgress(progress);
            } else {
                reportProgress(progress);
                if (loading) {
                    loading = false;
                    finishLoading();
                }
            }
        }

        public final void startLoading() {
            showProgressBar();
            if (loadListener != null) {
                loadListener.onLoadStart();
            }
        }

        /**
         * Updates the bar and then notifies loadListener with the same percent.
         */
        public final void reportProgress(int progress) {
            updateProgress(progress);
            if (loadListener != null) {
                loadListener.onLoadProgress(progress);
            }
        }

        public final void updateProgress(int progress) {
            // Animated progress changes need API 24; older versions jump straight to the value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBar.setProgress(progress, true);
            } else {
                progressBar.setProgress(progress);
            }
        }

        public final void showProgressBar() {
            // Fades the bar in over 200 ms and, as the animation starts, makes it visible and
            // resets it to 0. setListener replaces any listener hideProgressBar left on the same
            // animator.
            progressBar.animate().alpha(1).setDuration(200).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    progressBar.setVisibility(View.VISIBLE);
                    updateProgress(0);
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();
        }

        public final void finishLoading() {
            hideProgressBar();
            if (loadListener != null) {
                loadListener.onLoadFinished();
            }
        }

        public final void hideProgressBar() {
            // Fades the bar out over 200 ms; when the fade ends, the bar is filled to 100 and set
            // to GONE.
            progressBar.animate().alpha(0).setDuration(200).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    updateProgress(100);
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            if (titleListener != null) {
                titleListener.onTitleReceived(title);
            }
        }
    }

    /**
     * Delegates to syncCookies with the same host and login-cookie rules.
     */
    public static void syncCookiesForUrl(String url) {
        WebContainer.syncCookies(url);
    }

    /**
     * These static accessors read or write fields directly and do no checks, so a null container
     * throws NullPointerException.
     */
    public static ResourceInterceptor getResourceInterceptor(WebContainer webContainer) {
        return webContainer.resourceInterceptor;
    }

    public static UrlOverrideListener getUrlOverrideListener(WebContainer webContainer) {
        return webContainer.urlOverrideListener;
    }

    public static PageListener getPageListener(WebContainer webContainer) {
        return webContainer.pageListener;
    }

    public static HistoryListener getHistoryListener(WebContainer webContainer) {
        return webContainer.historyListener;
    }

    public static ViewHelper getViewHelper(WebContainer webContainer) {
        return webContainer.viewHelper;
    }

    public static ScrollHelper getScrollHelper(WebContainer webContainer) {
        return webContainer.scrollHelper;
    }

    public static ProgressHelper getProgressHelper(WebContainer webContainer) {
        return webContainer.progressHelper;
    }

    public static boolean isLoading(WebContainer webContainer) {
        return webContainer.loading;
    }

    /**
     * Returns the value it stored, not the previous one.
     */
    public static boolean setLoading(WebContainer webContainer, boolean loading) {
        webContainer.loading = loading;
        return loading;
    }

    public static LoadListener getLoadListener(WebContainer webContainer) {
        return webContainer.loadListener;
    }

    public static ProgressBar getProgressBar(WebContainer webContainer) {
        return webContainer.progressBar;
    }

    public static UploadFileListener getUploadListener(WebContainer webContainer) {
        return webContainer.uploadListener;
    }

    public static TitleListener getTitleListener(WebContainer webContainer) {
        return webContainer.titleListener;
    }

    public static FileChooserListener getFileChooserListener(WebContainer webContainer) {
        return webContainer.fileChooserListener;
    }

    public static WebView getWebView(WebContainer webContainer) {
        return webContainer.webView;
    }
}
