/*
 * Drives the message centre through its two pager pages: page 0 lists the signed-in user's
 * messages and page 1 the notices. Each test checks the rows against the lists held by the test
 * server. A test signs in, starts the screen and picks a page with list. It then taps or
 * long-presses rows and checks the intent that was launched or the server's lists afterwards. The
 * paging tests grow the server's data past one page and walk the list to its end. They compare
 * server.served() before and after reaching the last row to show that no request follows the final
 * page.
 */
package com.tortedex.jzdc.model.messagemain;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tortedex.jzdc.AppTestCase;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.adapter.MainPagerAdapter;
import com.tortedex.jzdc.model.orderdetial.OrderDetailActitity;
import com.tortedex.jzdc.model.seleorderdetail.SeleOrderDetailActitity;
import com.tortedex.jzdc.model.webview.WebViewActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.Map;

import backend.Messages.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The message centre: the user's messages and the platform's notices, each paged. */
public class MessageCentreTest extends AppTestCase {

    /**
     * Selects the page on the pager first, then finds the recycler view inside that page's
     * fragment. getView() must already be non-null, so this only works after start has created the
     * activity.
     */
    private static RecyclerView list(MessageMainActivity centre, int page) {
        ViewPager pager = centre.findViewById(R.id.vp_message);
        pager.setCurrentItem(page);
        return ((MainPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.rly_message);
    }

    /** Long-presses the row and confirms the deletion. */
    private void delete(RecyclerView list, int position) {
        // The long-press brings up a confirmation dialog. settle lets the dialog show before its
        // confirm button is looked up.
        row(list, position).findViewById(R.id.ly_message).performLongClick();
        settle();
        click(dialog().findViewById(R.id.tv_confirm));
    }

    /**
     * Fails unless the next launched intent targets the given screen class, then returns that
     * intent's "no" extra.
     */
    private String opened(Class<?> screen) {
        Intent intent = nextIntent();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("no");
    }

    @Test
    public void messagesAreReadOpenTheirOrderAndAreDeletedByLongPress() {
        signIn("13800000001");
        RecyclerView list = list(start(MessageMainActivity.class), 0);
        assertEquals(3, list.getAdapter().getItemCount());
        // Opening the list must mark every message on the server as read, so none is left with
        // read false.
        assertFalse(server.messages.messages.stream().anyMatch(m -> !m.read));
        // Row 2 is the third message. Tapping it must hand its order number to the buyer's order
        // detail screen.
        click(row(list, 2).findViewById(R.id.ly_message));
        assertEquals("JZ2026120300001", opened(OrderDetailActitity.class));

        // Deleting row 0 leaves two rows. The server's first remaining message then has id 2, so
        // the deleted one was the first message.
        delete(list, 0);
        assertEquals("删除成功", toast());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, server.messages.messages.get(0).id);
    }

    @Test
    public void aSellersMessageOpensTheSellersOrder() {
        // With the group set to 5, the same row opens the seller's order detail screen instead of
        // the buyer's.
        signIn("13800000001").setGroup("5");
        click(row(list(start(MessageMainActivity.class), 0), 2).findViewById(R.id.ly_message));
        assertEquals("JZ2026120300001", opened(SeleOrderDetailActitity.class));
    }

    @Test
    public void noticesOpenTheirPage() {
        signIn("13800000001");
        RecyclerView list = list(start(MessageMainActivity.class), 1);
        assertEquals(2, list.getAdapter().getItemCount());
        // Tapping the detail text of row 1 opens the web view with a fixed title and the
        // contentUrl of the second notice on the server.
        click(row(list, 1).findViewById(R.id.tv_tip_detail));
        Intent page = nextIntent();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("公告详情", page.getStringExtra("title"));
        assertEquals(server.messages.notices.get(1).get("contentUrl"), page.getStringExtra("url"));
    }

    @Test
    public void laterNoticesAreHeldSoTheirDetailsOpenAndPagingEnds() {
        // Grows the notices to 15 so they run past the first page. Each added notice gets a title
        // and a page url numbered by its index.
        while (server.messages.notices.size() < 15) {
            int i = server.messages.notices.size();
            server.messages.notices.add(Map.of("title", "公告" + i, "contentUrl", "http://api.example/page/" + i + ".html"));
        }
        signIn("13800000001");
        RecyclerView list = list(start(MessageMainActivity.class), 1);
        // Reaching row 9 pulls in the following page. The wait holds until all 15 notices are
        // rows.
        row(list, 9);
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        settle();
        // Requests are counted before row 14 is reached and the main looper idles a second. Any
        // further page request would raise the count.
        int served = server.served();
        row(list, 14);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        assertEquals("no page past the last", served, server.served());
        // Row 12 came from the second page. Its link must be that notice's own url, showing the
        // later page's data stays matched to its rows.
        click(row(list, 12).findViewById(R.id.tv_tip_detail));
        assertEquals("http://api.example/page/12.html", nextIntent().getStringExtra("url"));
    }

    @Test
    public void laterPagesAreHeldSoTapsAndDeletesHitTheirRowAndPagingEnds() {
        // Replaces the messages with 25 messages for user 1, with ids and order numbers counted
        // from 1. Adapter position p therefore holds message id p + 1, e.g. position 14 holds id
        // 15 with order JZ15.
        server.messages.messages.clear();
        for (int i = 1; i <= 25; i++) {
            Message m = new Message();
            m.id = i;
            m.userId = 1;
            m.orderNo = "JZ" + i;
            m.title = "消息" + i;
            server.messages.messages.add(m);
        }
        signIn("13800000001");
        RecyclerView list = list(start(MessageMainActivity.class), 0);
        // Each wait follows reaching the last loaded row: the count grows from 10 to 20, then from
        // 20 to 25.
        row(list, 9);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        row(list, 19);
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        settle();
        int served = server.served();
        row(list, 24);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        assertEquals("no page past the last", served, server.served());

        click(row(list, 14).findViewById(R.id.ly_message));
        assertEquals("JZ15", opened(OrderDetailActitity.class));
        // Deleting position 21, on the third page, must remove message id 22 on the server. The
        // list then holds 10 rows, so it was reloaded from its first page.
        delete(list, 21);
        assertFalse(server.messages.messages.stream().anyMatch(m -> m.id == 22));
        assertEquals(10, list.getAdapter().getItemCount());
    }
}
