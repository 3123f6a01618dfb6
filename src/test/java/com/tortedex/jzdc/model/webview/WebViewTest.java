/*
 * Checks the web screen through Robolectric's shadow web view. open builds the screen from a
 * title, an address and whether to show the title bar, script calls the page bridge, and back
 * sends a back key press. The tests follow the loaded address, history and progress, and the
 * sign-in round trip, in which a page asks to log in and on return receives the new token through
 * a javascript address. They also cover sharing from a page.
 */
package com.tortedex.jzdc.model.webview;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.tortedex.jzdc.AppTestCase;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.adapter.MainPagerAdapter;
import com.tortedex.jzdc.model.home.HomeActivity;
import com.tortedex.jzdc.model.register.RegisterActivity;
import com.tortedex.jzdc.widget.ShareDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web screen. Robolectric's web view runs no page, so the tests play the engine's part: the
 * page's load and its history, and a page's script calling the jsb bridge from its own thread.
 */
public class WebViewTest extends AppTestCase {
    /**
     * The bridge hands its token to this address once signed in, unlike the other.example page in
     * the sign-in test.
     */
    private static final String PAGE = "http://api.example/page/集众保理.html";

    private ActivityController<WebViewActivity> open(boolean showTitle, String title, String url) {
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("title", title).putExtra("url", url)
                .putExtra("showTitle", showTitle);
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        settle();
        return controller;
    }

    private static ShadowWebView page(WebViewActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.x5webview));
    }

    /** Calls the bridge's method as a page's script does: only annotated ones, on the bridge's thread. */
    private Object script(WebViewActivity web, String name, String... args) throws Exception {
        Object jsb = page(web).getJavascriptInterface("jsb");
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        // Each argument is a String, as a page's script passes them, so a method with other
        // parameter types is not found and getMethod throws.
        Method method = jsb.getClass().getMethod(name, types);
        assertTrue(method.isAnnotationPresent(JavascriptInterface.class));
        Object[] result = new Object[1];
        Exception[] failure = new Exception[1];
        // The call runs on a fresh thread and is joined, as scripts reach the bridge off the main
        // thread; the later settle runs whatever the bridge posts to the main looper.
        Thread bridge = new Thread(() -> {
            try {
                result[0] = method.invoke(jsb, (Object[]) args);
            } catch (Exception e) {
                // invoke wraps what the method throws in InvocationTargetException; it is kept
                // here and rethrown on the test thread.
                failure[0] = e;
            }
        });
        bridge.start();
        bridge.join();
        if (failure[0] != null) {
            throw failure[0];
        }
        settle();
        return result[0];
    }

    private static void back(WebViewActivity web) {
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void aPageLoadsUnderItsTitleWithProgressAndBackGoesBackThroughItsHistory() {
        String finance = "http://h5.mall.example/static/services/finance.html";
        WebViewActivity web = open(true, "集众金融", finance).get();
        ShadowWebView page = page(web);
        assertEquals(finance, page.getLastLoadedUrl());
        assertTrue(((WebView) web.findViewById(R.id.x5webview)).getSettings().getJavaScriptEnabled());
        assertEquals("集众金融", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, web.findViewById(R.id.ry_title_root).getVisibility());

        page.pushEntryToHistory(finance);
        ProgressBar progress = web.findViewById(R.id.progress_web);
        // The screen's chrome client drives the progress bar: at 40 the bar shows 40 and stays
        // visible, at 100 it hides.
        page.getWebChromeClient().onProgressChanged(web.findViewById(R.id.x5webview), 40);
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        page.getWebChromeClient().onProgressChanged(web.findViewById(R.id.x5webview), 100);
        assertEquals(View.GONE, progress.getVisibility());
        page.pushEntryToHistory(PAGE);
        // With two entries in the history, the first back goes back in the page once and the
        // screen stays; the second has nowhere to go and closes the screen.
        back(web);
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        back(web);
        assertTrue(web.isFinishing());

        assertEquals(View.GONE, open(false, "集众服务", PAGE).get().findViewById(R.id.ry_title_root).getVisibility());
    }

    @Test
    public void aPageSignsInThroughTheBridgeAndGetsTheTokenBack() throws Exception {
        ActivityController<WebViewActivity> controller = open(false, "集众保理", PAGE);
        WebViewActivity web = controller.get();
        assertNull(script(web, "getToken"));
        // login returns the address it was given and opens the sign-in screen in login mode.
        assertEquals(PAGE, script(web, "login", PAGE));
        Intent login = nextIntent();
        assertEquals(RegisterActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isLogin", false));

        String token = signIn("13800000001").getToken();
        controller.pause().stop().restart().start().resume();
        settle();
        // On return, the screen loads a javascript address that calls the page's getToken with the
        // new token and the address given to login.
        assertEquals("javascript:getToken('" + token + "','" + PAGE + "')", page(web).getLastLoadedUrl());
        assertEquals(token, script(web, "getToken"));
        script(web, "jsbBack");
        assertTrue(web.isFinishing());

        String other = "http://other.example/page.html";
        ActivityController<WebViewActivity> elsewhere = open(false, "其他", other);
        // Though signed in by now, this page gets no token, and having never called login it gets
        // no javascript call on return.
        assertNull(script(elsewhere.get(), "getToken"));
        elsewhere.pause().stop().restart().start().resume();
        settle();
        assertEquals(other, page(elsewhere.get()).getLastLoadedUrl());
    }

    @Test
    public void theSellersFinancePageGetsTheTokenAndIsToldItAfterSigningInAgain() throws Exception {
        String token = signIn("13800000001").getToken();
        HomeActivity home = start(HomeActivity.class);
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_person);
        settle();
        click(home, R.id.tv_seller);
        ViewPager pages = home.findViewById(R.id.home_vp);
        click(((MainPagerAdapter) pages.getAdapter()).getItem(2).getView().findViewById(R.id.jz_jr));
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, nextIntent()).setup();
        settle();
        WebViewActivity web = controller.get();
        String finance = page(web).getLastLoadedUrl();
        assertEquals(token, script(web, "getToken"));

        script(web, "login", finance);
        // Signing in again makes a new token, and that new one is what the page is told.
        token = signIn("13800000001").getToken();
        controller.pause().stop().restart().start().resume();
        settle();
        assertEquals("javascript:getToken('" + token + "','" + finance + "')", page(web).getLastLoadedUrl());
    }

    @Test
    public void aPagesDetailOpensTheShareDialogWhichSharesToQqOnly() throws Exception {
        WebViewActivity web = open(true, "五孔插座", PAGE).get();
        script(web, "detail", "五孔插座 86型", "集众采购好货", "http://api.example/img/goods-2.png", PAGE);
        Dialog share = dialog();
        assertTrue(share instanceof ShareDialog && share.isShowing());
        for (int id : new int[]{R.id.wechat_tv, R.id.quan_tv, R.id.weibo_tv}) {
            click(share.findViewById(id));
            assertEquals("功能开发中", toast());
        }
        click(share.findViewById(R.id.qq_tv));
        // QQ sharing goes through a chooser wrapping a send intent whose text is the title, a
        // newline, then the page address.
        Intent chooser = nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("五孔插座 86型\n" + PAGE, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("分享成功", toast());
        click(share.findViewById(R.id.cancel_tv));
        assertFalse(share.isShowing());

        click(web, R.id.share_tv);
        // share_tv shows the same dialog object again, so the screen keeps and reuses it.
        assertTrue(share.isShowing());
    }
}
