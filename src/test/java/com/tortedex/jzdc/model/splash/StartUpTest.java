/*
 * Checks the launch path from the splash screen to home. On a first launch the splash asks for
 * agreement; it also checks the overlay permission and the version, then hands on to the advert.
 * The advert's countdown leads to the guide while firstLogin is set, or to home afterwards, and
 * the guide's last page clears that flag. laterLaunch writes the flags a past launch leaves, and
 * each test adjusts the server's advert, version and download address.
 */
package com.tortedex.jzdc.model.splash;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.lanlato.common.utils.PreferencesUtils;
import com.tortedex.jzdc.AppTestCase;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.model.advert.AdvertAcitivity;
import com.tortedex.jzdc.model.guide.GuideActivity;
import com.tortedex.jzdc.model.home.HomeActivity;
import com.tortedex.jzdc.model.webview.WebViewActivity;
import com.tortedex.jzdc.widget.MyRoundProgressView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import androidx.viewpager.widget.ViewPager;

import java.util.HashSet;
import java.util.Set;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** From the launcher to home: agreement, checks, version update, advert and guide. */
public class StartUpTest extends AppTestCase {

    /**
     * With FIRST false the splash skips the agreement, and with firstLogin false the advert leads
     * home instead of to the guide. commit writes the flag at once, before the splash reads it.
     */
    private void laterLaunch() {
        app.getSharedPreferences("com.tortedex", MODE_PRIVATE).edit().putBoolean("FIRST", false).commit();
        PreferencesUtils.putBoolean(app, "firstLogin", false);
    }

    @Test
    public void firstLaunchShowsTheAgreementItsLinksAndGoesOnWhenAgreed() {
        SplashActivity splash = start(SplashActivity.class);
        Dialog agreement = dialog();
        assertTrue(agreement.isShowing());

        // The message TextView is the first child of the dialog's scroll view, and its text
        // carries the links as ClickableSpans.
        TextView message = (TextView) ((android.view.ViewGroup) agreement.findViewById(R.id.sv_message)).getChildAt(0);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(3, links.length);
        // The second of the three links opens the bundled secrecy.html in the web screen.
        links[1].onClick(message);
        Intent page = nextIntent();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("file:///android_asset/secrecy.html", page.getStringExtra("url"));

        click(agreement.findViewById(R.id.tv_confirm));
        waitFor(splash::isFinishing);
        assertFalse(app.getSharedPreferences("com.tortedex", MODE_PRIVATE).getBoolean("FIRST", true));
        AdvertAcitivity advert = next(AdvertAcitivity.class);
        // The advert passed on is the server's, as its title shows.
        assertEquals("年终采购节", ((com.tortedex.jzdc.bean.Advertising) advert.getIntent().getSerializableExtra("advertising")).getTitle());
    }

    @Test
    public void refusingTheAgreementEndsTheApp() {
        SplashActivity splash = start(SplashActivity.class);
        click(dialog().findViewById(R.id.tv_cancel));
        assertTrue(splash.isFinishing());
        assertNull(nextIntent());
    }

    @Test
    public void withoutTheOverlayPermissionThePanelOpensTheSettingsOrGoesOn() {
        // Without the overlay permission, the splash shows its permission panel: tv_open sends the
        // user to the system's overlay settings, and tv_cancel carries on to the advert.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(false);
        laterLaunch();
        SplashActivity splash = start(SplashActivity.class);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.lly_permission).getVisibility());
        click(splash, R.id.tv_open);
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextIntent().getAction());
        click(splash, R.id.tv_cancel);
        waitFor(splash::isFinishing);
        next(AdvertAcitivity.class);
    }

    @Test
    public void laterLaunchGoesStraightHomeWithoutAgreementOrAdvert() {
        laterLaunch();
        // With no advert on the server, the splash goes straight to home.
        server.home.app.advert = null;
        SplashActivity splash = start(SplashActivity.class);
        assertNull(dialog());
        waitFor(splash::isFinishing);
        next(HomeActivity.class);
    }

    @Test
    public void aVersionReplyThatCantBeReadStillGoesOn() {
        laterLaunch();
        server.home.app.advert = null;
        // The version reply now holds only forced, with no version or download address, and
        // start-up must still reach home.
        server.route("api/index/versionUpdate", call -> java.util.Map.of("forced", 0));
        SplashActivity splash = start(SplashActivity.class);
        waitFor(splash::isFinishing);
        next(HomeActivity.class);
    }

    @Test
    public void forcedUpdateHasNoCancelAndInstallsNoForeignPackage() {
        laterLaunch();
        server.home.app.version = "1.0.41";
        // A forced update hides the lly_bottom row that holds cancel. The failed download leaves
        // the progress bar up, closes the dialog, starts nothing and keeps the app on the splash.
        server.home.app.forced = 1;
        SplashActivity splash = start(SplashActivity.class);
        Dialog update = dialog();
        assertEquals(View.GONE, update.findViewById(R.id.lly_bottom).getVisibility());
        click(update.findViewById(R.id.tv_mustupdate));
        waitFor(() -> "更新失败".equals(toast()));
        assertEquals(View.VISIBLE, update.findViewById(R.id.progressbar).getVisibility());
        assertFalse(update.isShowing());
        assertNull(nextIntent());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void optionalUpdateCanBeCancelledAndTheAppGoesOn() {
        laterLaunch();
        server.home.app.version = "1.0.41";
        SplashActivity splash = start(SplashActivity.class);
        Dialog update = dialog();
        assertEquals(View.VISIBLE, update.findViewById(R.id.lly_bottom).getVisibility());
        click(update.findViewById(R.id.tv_cancel));
        assertFalse(update.isShowing());
        waitFor(splash::isFinishing);
        next(AdvertAcitivity.class);
    }

    @Test
    public void aFailedDownloadSaysSo() {
        laterLaunch();
        server.home.app.version = "1.0.41";
        // The download address is changed so that updating ends in the failure toast.
        server.home.app.url = "http://api.example/none/jzdc.apk";
        start(SplashActivity.class);
        click(dialog().findViewById(R.id.tv_update));
        waitFor(() -> "更新失败".equals(toast()));
    }

    @Test
    public void advertCountsDownOnceSkipsOnTapAndItsPictureOpensItsPage() throws InterruptedException {
        // With firstLogin at its default, the finished countdown leads to the guide.
        AdvertAcitivity advert = start(AdvertAcitivity.class, advertIntent());
        waitFor(advert::isFinishing);
        next(GuideActivity.class);

        PreferencesUtils.putBoolean(app, "firstLogin", false);
        advert = start(AdvertAcitivity.class, advertIntent());
        click(advert, R.id.roundview);
        assertTrue(advert.isFinishing());
        next(HomeActivity.class);
        // The countdown runs on its own thread, so real time is slept before settling; a home
        // started a second time by the countdown would appear here as a next intent.
        Thread.sleep(4000);
        settle();
        assertNull("the countdown must not start home again", nextIntent());

        advert = start(AdvertAcitivity.class, advertIntent());
        click(advert, R.id.iv_advert);
        Intent page = nextIntent();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.home.app.advert.get("redirection"), page.getStringExtra("url"));
    }

    @Test
    public void guideHasFourPagesAndTheLastOneOpensHomeForGood() {
        GuideActivity guide = start(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.guide_vp);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        settle();
        // The pager holds only the pages near the current one, so each child with a click listener
        // is clicked instead of one picked by index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                click(pager.getChildAt(i));
            }
        }
        assertFalse(PreferencesUtils.getBoolean(app, "firstLogin", true));
        assertTrue(guide.isFinishing());
        next(HomeActivity.class);
    }

    @Test
    public void leavingTheAdvertEndsItsCountdown() throws InterruptedException {
        // Countdown threads left by earlier screens are noted first, so only the thread this
        // advert starts is watched.
        Set<Thread> earlier = countdowns();
        ActivityController<AdvertAcitivity> advert = Robolectric.buildActivity(AdvertAcitivity.class, advertIntent()).setup();
        Set<Thread> mine = new HashSet<>();
        waitFor(() -> {
            mine.addAll(countdowns());
            mine.removeAll(earlier);
            return !mine.isEmpty();
        });
        advert.pause().stop().destroy();
        Thread countdown = mine.iterator().next();
        countdown.join(1000);
        assertFalse("the countdown must end with its screen", countdown.isAlive());
    }

    /** The threads running an advert's countdown ring. */
    private static Set<Thread> countdowns() {
        // Scans each live thread's stack for a frame of MyRoundProgressView; startsWith also
        // matches its nested and anonymous classes, whose names add a $ suffix. A thread with
        // several such frames is kept once, since out is a set.
        Set<Thread> out = new HashSet<>();
        Thread.getAllStackTraces().forEach((thread, stack) -> {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(MyRoundProgressView.class.getName())) {
                    out.add(thread);
                }
            }
        });
        return out;
    }

    private Intent advertIntent() {
        // The server's advert map goes to JSON through the server's Gson and back into the app's
        // Advertising through the app's own Gson.
        return new Intent(app, AdvertAcitivity.class).putExtra("advertising", com.tortedex.jzdc.utils.GsonUtils.getInstance()
                .fromJson(backend.StandInServer.GSON.toJson(server.home.app.advert), com.tortedex.jzdc.bean.Advertising.class));
    }
}
