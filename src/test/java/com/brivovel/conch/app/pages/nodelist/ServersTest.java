/*
 * Tests the server-list pages, the config fetch and the ping worker under Robolectric, with
 * RetrofitClient aimed at a MockWebServer. The server's dispatcher records every request as method
 * and path, and serves queued config bodies only to paths under the config prefix. setUp clears
 * the three list LiveData singletons, sets a current server whose host cannot resolve, and
 * registers the test on EventBus so that posted event codes land in events; tearDown undoes the
 * bus registration and the property. server, config and info build the JSON and ServerInfo inputs,
 * and row, text and resId lay out a RecyclerView and read values from its rows.
 */
package com.brivovel.conch.app.pages.nodelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.brivovel.conch.app.homedatas.worker.PingDelayTimeWorker;
import com.brivovel.conch.app.pages.vip.VipNodesActivity;
import com.self.proxy.conch.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVpnService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.base.ui.BaseRecyclerAdapter;
import app.base.ui.EventMessage;
import app.server.livedata.BusyServerListLiveData;
import app.server.livedata.FreeServerListLiveData;
import app.server.livedata.VipServerListLiveData;
import app.serverlist.RemoteNodesScheduler;
import app.vpn.VpnInfoManager;
import commlib.net.client.RetrofitClient;
import de.blinkt.openvpn.bean.IpInfo;
import de.blinkt.openvpn.bean.ServerInfo;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Server config fetch, server and VIP lists, and ping delays, against a local MockWebServer. */
@RunWith(RobolectricTestRunner.class)
public class ServersTest {
    /**
     * Compared against entries in requests, which the dispatcher records as the method, a space
     * and the path.
     */
    private static final String CONFIG_REQUEST = "POST /ruoyi-admin/vpn/server/vpnList";
    private final MockWebServer web = new MockWebServer();
    /** Config responses in turn; other requests (the app's start-up IP lookup) get 404. */
    private final Queue<MockResponse> configs = new ConcurrentLinkedQueue<>();
    /**
     * Copy-on-write, because MockWebServer's threads add entries while the test thread reads them.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * The code of each EventMessage received while registered, in arrival order; the tests check
     * only membership.
     */
    public final List<Integer> events = new ArrayList<>();
    /**
     * Read by server() for every generated entry, so it is set in setUp before any test builds a
     * config.
     */
    private String dead;

    @Subscribe
    public void onEvent(EventMessage event) {
        events.add(event.getWhat());
    }

    @Before
    public void setUp() throws Exception {
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request.getMethod() + " " + request.getPath());
                // Only paths under the config prefix take a queued body; poll gives null once the
                // queue is empty, and that case also falls through to 404.
                MockResponse config = request.getPath().startsWith("/ruoyi-admin/") ? configs.poll() : null;
                return config != null ? config : new MockResponse().setResponseCode(404);
            }
        });
        web.start();
        System.setProperty(RetrofitClient.SERVER_URL, web.url("/").toString());
        // Nulling the singletons makes each test start from empty lists rather than ones a
        // previous test filled.
        BusyServerListLiveData.instance = null;
        FreeServerListLiveData.instance = null;
        VipServerListLiveData.instance = null;
        // A name under the reserved .invalid domain never resolves, so pings to it fail and rows
        // built on it are unreachable.
        dead = "nohost.invalid";
        // The current server, as home has it when a list opens.
        VpnInfoManager.getInstance().setServerInfo(info("DE", "Berlin", dead));
        // Registered after the current server is set, so anything that step posts is not recorded.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        System.clearProperty(RetrofitClient.SERVER_URL);
        web.shutdown();
    }

    @Test
    public void serverListShowsRowsAndTapSwitchesServer() throws Exception {
        // Config with two busy servers and one free one and no VIP list; the Berlin entry matches
        // the current server from setUp.
        configs.add(new MockResponse().setBody(config(server("US", "Dallas", 120) + "," + server("DE", "Berlin", 450),
                server("XX", "Nowhere", 80), "")));
        ServerNodesActivity activity = Robolectric.buildActivity(ServerNodesActivity.class).setup().get();
        // Waits for the fetch to fill both adapters: two busy rows and one free row.
        waitUntil(() -> activity.busyAdapter.getItemCount() == 2 && activity.freeAdapter.getItemCount() == 1);
        // At least one recorded request must be the config POST.
        assertTrue(requests.contains(CONFIG_REQUEST));

        View dallas = row(activity.binding.rvList, 0);
        View berlin = row(activity.binding.rvList, 1);
        // rvList shows the busy servers and rvLove the free ones, each in config order.
        View nowhere = row(activity.binding.rvLove, 0);
        assertEquals("US Dallas", text(dallas, R.id.tv_country_city));
        // The delay reads as the speed followed by "ms", so 120 gives "120ms".
        assertEquals("120ms", text(dallas, R.id.tv_delay_time));
        assertEquals(Color.parseColor("#32B16C"), ((TextView) dallas.findViewById(R.id.tv_delay_time)).getCurrentTextColor());
        // Speeds of 120 and 450 must give the two different color literals checked here.
        assertEquals(Color.parseColor("#FF9800"), ((TextView) berlin.findViewById(R.id.tv_delay_time)).getCurrentTextColor());
        assertEquals("XX Nowhere", text(nowhere, R.id.tv_country_city));
        // The "XX" entry shows default_flag, read from the drawable's resource id.
        assertEquals(R.drawable.default_flag, resId(nowhere, R.id.iv_flag));
        ImageView flag = dallas.findViewById(R.id.iv_flag);
        // The Dallas flag arrives on a later main-looper turn, so it is polled rather than read at
        // once.
        waitUntil(() -> flag.getDrawable() != null);
        // Only the row whose server matches the current Berlin one shows the selected mark; the
        // others show the unselected shape.
        assertEquals(R.drawable.server_list_select, resId(berlin, R.id.iv_select_status));
        assertEquals(R.drawable.shape_server_list_unselect, resId(dallas, R.id.iv_select_status));

        // Event 102 must not have arrived before the tap.
        assertFalse(events.contains(102));
        ShadowVpnService.setPrepareResult(null); // VPN consent already given
        // With consent already given, a tap switches at once: the very same ServerInfo object
        // becomes current, event 102 is posted and the page finishes.
        dallas.performClick();
        assertSame(activity.busyAdapter.getItems().get(0), VpnInfoManager.getInstance().getServerInfo());
        assertTrue(events.contains(102));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedFetchAppliesCachedConfig() throws Exception {
        configs.add(new MockResponse().setBody(config(server("US", "Dallas", 120), "", "")));
        // The first fetch gets a good config, the second a failure body; once the queue is empty,
        // later config calls get 404.
        configs.add(new MockResponse().setBody("{\"code\":500,\"success\":false}"));
        // Round 0 succeeds, round 1 gets the failure body and round 2 runs with the server shut
        // down; every round must still give Dallas, so failed fetches must leave the list holding
        // the config from round 0.
        for (int i = 0; i < 3; i++) {
            if (i == 2) {
                web.shutdown();
            }
            // Cleared each round, so the wait sees only a value this round's fetch sets.
            BusyServerListLiveData.instance = null;
            RemoteNodesScheduler.enqueueFetch();
            waitUntil(() -> BusyServerListLiveData.getInstance().getValue() != null);
            assertEquals("Dallas", BusyServerListLiveData.getInstance().getValue().get(0).city);
        }
        // Only rounds 0 and 1 reached the server; round 2 could not connect, so it left no record.
        assertEquals(2, Collections.frequency(requests, CONFIG_REQUEST));
    }

    @Test
    public void vipListPickSwitchesServerAfterConsent() throws Exception {
        // Only VIP entries: Tokyo at 80 and Singapore at 500.
        configs.add(new MockResponse().setBody(config("", "", server("JP", "Tokyo", 80) + "," + server("SG", "Singapore", 500))));
        VipNodesActivity activity = Robolectric.buildActivity(VipNodesActivity.class).setup().get();
        waitUntil(() -> activity.adapter.getItemCount() == 2);
        View singapore = row(activity.binding.recycleVipServer, 1);
        assertEquals("SG Singapore", text(singapore, R.id.tv_country_city));
        assertEquals("500ms", text(singapore, R.id.tv_delay_time));

        // Without VPN consent the pick asks for it (request code 1) and switches once it is given.
        singapore.performClick();
        // The consent request is the next activity started for result; the result delivered below
        // replies to this intent.
        ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, ask.requestCode);
        assertFalse(events.contains(102));
        // Until consent returns, the current server is still Berlin from setUp.
        assertEquals("Berlin", VpnInfoManager.getInstance().getServerInfo().city);
        // Delivering RESULT_OK completes the pick: the tapped row's object becomes current, event
        // 102 is posted and the page finishes.
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, null);
        assertSame(activity.adapter.getItems().get(1), VpnInfoManager.getInstance().getServerInfo());
        assertTrue(events.contains(102));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pingStoresDelayOfReachableServers() throws Exception {
        // The loopback host answers pings; the .invalid host never resolves.
        ServerInfo up = info("US", "Dallas", "127.0.0.1");
        ServerInfo down = info("DE", "Berlin", dead);
        // The busy list is filled before the work is enqueued, because its two servers are the
        // ones whose speeds are checked below.
        BusyServerListLiveData.getInstance().setData(Arrays.asList(up, down));
        WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .enqueue(OneTimeWorkRequest.from(PingDelayTimeWorker.class));
        // After event 105 arrives, the speeds are read straight off the two objects placed in the
        // list.
        waitUntil(() -> events.contains(105));
        assertTrue(up.speed > 0 && up.speed < 300);
        // An unreachable server must end at exactly 300, while a reachable one must measure above
        // 0 and below 300.
        assertEquals(300, down.speed);
    }

    @Test
    public void rowTapReachesTheItemClickListenerWhenEnabled() {
        List<String> taps = new ArrayList<>();
        // The adapter's bindItem does nothing, so only the row-click wiring is tested, with item
        // clicks turned on.
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>() {
            @Override public int getItemLayout(int viewType) { return R.layout.layer_server_item; }
            @Override public void bindItem(int position, View itemView, String item) { }
            @Override public boolean isItemClickEnabled() { return true; }
        };
        adapter.setItems(Arrays.asList("a", "b"));
        adapter.setItemClickListener((item, view, position) -> taps.add(item + " " + position));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // A tap on the second row must reach the listener once, with item "b" at position 1.
        row(list, 1).performClick();
        assertEquals(Arrays.asList("b 1"), taps);
    }

    /**
     * Every entry's only IP line names the dead host, and the speed goes in as a bare JSON number.
     */
    private String server(String country, String city, long speed) {
        return "{\"country\":\"" + country + "\",\"city\":\"" + city + "\",\"speed\":" + speed
                + ",\"ipInfoList\":[{\"ip\":\"remote " + dead + " 1194\"}]}";
    }

    /**
     * Each argument is a comma-joined run of entries for the frequent, locations or vipList array;
     * an empty string gives an empty array, so config("", "", x) yields only VIP servers.
     */
    private static String config(String busy, String free, String vip) {
        return "{\"code\":200,\"success\":true,\"result\":{\"frequent\":[" + busy + "],\"locations\":[" + free
                + "],\"vipList\":[" + vip + "]}}";
    }

    /**
     * Builds a ServerInfo whose one IpInfo line names the given host.
     */
    private static ServerInfo info(String country, String city, String host) {
        IpInfo ip = new IpInfo();
        ip.ip = "remote " + host + " 1194";
        return new ServerInfo(country, city, Arrays.asList(ip));
    }

    /**
     * Measures and lays out at a fixed 1080 by 1920 so the layout manager creates views for the
     * rows that fit; without a layout pass, findViewByPosition returns null.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int resId(View row, int id) {
        // Gives the resource id Robolectric recorded when the drawable was created from a
        // resource.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Runs the main looper (and its frames) until the condition holds; work and HTTP run on their own threads. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            // idleFor also moves the paused clock on by 20 ms, so delayed posts run as well as
            // ready ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
