/*
 * Runs the home screen against real tunnel connections to loopback ports. listen() gives a remote
 * that accepts connections and refusing() gives one that refuses them. Tunnel states are observed
 * through the shared text LiveData. Each state is stored together with the connect button's layer,
 * and until()/await() pump the main looper with short sleeps because the tunnel works on other
 * threads. The VPN manager, the position data and the LiveData observers are process-wide
 * singletons, so tearDown stops any tunnel and resets them. The consent result is cleared before
 * each test.
 */
package com.brivovel.conch.app.homedatas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.brivovel.conch.app.pages.location.LocationActivity;
import com.brivovel.conch.app.pages.location.bean.PositionInfo;
import com.brivovel.conch.app.pages.moreset.ConchSetActivity;
import com.brivovel.conch.app.pages.moreset.SetRateUsActivity;
import com.brivovel.conch.app.pages.nodelist.ServerNodesActivity;
import com.brivovel.conch.app.pages.quit.ExitProcessActivity;
import com.brivovel.conch.app.pages.vip.VipNodesActivity;
import com.self.proxy.conch.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import app.base.ui.EventMessage;
import app.location.data.PositionLiveData;
import app.status.TextLiveData;
import app.status.VpnInfoLiveData;
import app.vpn.VpnInfoManager;
import de.blinkt.openvpn.bean.IpInfo;
import de.blinkt.openvpn.bean.ServerInfo;
import de.blinkt.openvpn.bean.VpnDataInfo;

/** Home's connect, disconnect, failure, consent, server switch, region and navigation; the test screen's profile and traffic. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest {
    /**
     * Closed in tearDown. Closing a listener also ends its accept thread, because accept then
     * throws.
     */
    private final List<ServerSocket> listeners = new ArrayList<>();
    /**
     * Written by the accept threads while the test reads it, hence a copy-on-write list.
     */
    private final List<Socket> accepted = new CopyOnWriteArrayList<>();
    /** Each state with the connect button's layer at that moment: 0 idle, 1 connecting, 2 connected. */
    private final List<String> states = new ArrayList<>();
    /**
     * The layer is read when each state arrives, so a record shows the button as it was at that
     * state.
     */
    private final Observer<String> recorder = s -> states.add(s + "/" + layer());
    private ActivityController<HomeScreenActivity> controller;
    private HomeScreenActivity home;

    @Before
    public void setUp() {
        // A null prepare result means consent is already granted, so connects start without the
        // consent screen. Tests that need the screen set an intent instead.
        ShadowVpnService.setPrepareResult(null);
    }

    @After
    public void tearDown() throws Exception {
        // The tunnel is stopped while the recorder is still registered, since await() needs it to
        // see DISCONNECTED. The observer is removed only afterwards.
        if (!VpnInfoManager.getInstance().isDisconnected()) {
            VpnInfoManager.getInstance().stopVpn();
            await("DISCONNECTED");
        }
        TextLiveData.getInstance().removeObserver(recorder);
        PositionLiveData.getInstance().setData(null);
        VpnInfoManager.getInstance().setServerInfo(null);
        // Null when a test never called start(), as in the test-screen test.
        if (controller != null) controller.pause().stop().destroy();
        for (ServerSocket listener : listeners) listener.close();
    }

    /** A port on this machine that accepts and holds connections. */
    private int listen() throws IOException {
        // Port 0 lets the system choose a free port, bound only to loopback.
        ServerSocket listener = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        listeners.add(listener);
        new Thread(() -> {
            try {
                while (true) accepted.add(listener.accept());
            } catch (IOException ignored) {
            }
        }).start();
        return listener.getLocalPort();
    }

    /** A port on this machine that refuses connections. */
    private static int refusing() throws IOException {
        // The socket is bound and closed at once, so nothing listens on the returned port and
        // connects to it are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            return socket.getLocalPort();
        }
    }

    private static ServerInfo server(String country, String city, int... ports) {
        List<IpInfo> ips = new ArrayList<>();
        for (int port : ports) {
            IpInfo ip = new IpInfo();
            ip.ip = "remote 127.0.0.1 " + port;
            ips.add(ip);
        }
        return new ServerInfo(country, city, ips);
    }

    private void start(ServerInfo server) {
        VpnInfoManager.getInstance().setServerInfo(server);
        controller = Robolectric.buildActivity(HomeScreenActivity.class).setup();
        home = controller.get();
        // After home's own observer, so each record sees the button home has just set.
        TextLiveData.getInstance().observeForever(recorder);
        // observeForever hands the recorder the LiveData's current value at once, so that stale
        // state is dropped.
        states.clear();
    }

    private int layer() {
        if (home == null) return -1;
        // The connected layer is checked first, so it wins if both layers are visible. The result
        // is -1 before start().
        return home.binding.btnConnectView.connectedLayer.getVisibility() == View.VISIBLE ? 2
                : home.binding.btnConnectView.connectingLayer.getVisibility() == View.VISIBLE ? 1 : 0;
    }

    private void click(int id) {
        home.findViewById(id).performClick();
    }

    /** Runs the main looper until done holds. */
    private void until(BooleanSupplier done, Supplier<String> failure) throws InterruptedException {
        // 500 rounds with a 20 ms sleep bound the wait to roughly ten seconds before the test
        // fails with the given message.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail(failure.get());
    }

    /** Runs the main looper until the tunnel's last state is the given one. */
    private void await(String state) throws InterruptedException {
        // Only the last state counts, so states passed through on the way do not matter. Matching
        // on state + "/" keeps "DISCONNECTED/..." from passing for "CONNECTED", which a plain
        // contains would allow.
        until(() -> !states.isEmpty() && states.get(states.size() - 1).startsWith(state + "/"), () -> "no " + state + " in " + states);
    }

    /** The page home opened last (after its 100 ms delay), or null. */
    private String opened() {
        // Idling 200 ms gets past home's 100 ms delay. getNextStartedActivity consumes the intent,
        // so each call sees only pages opened since the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent intent = shadowOf(home).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private String location() {
        return home.binding.tvChangeLocation.getText().toString();
    }

    @Test
    public void connectDisconnectAndSwitchServer() throws Exception {
        int port = listen();
        start(server("fr", "Paris", port));
        // A non-null prepare result makes the connect ask for VPN consent first.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        click(R.id.btn_connect_view);
        Intent consent = shadowOf(home).getNextStartedActivityForResult().intent;
        // The consent intent is also first in the plain started list. Taking it here keeps
        // opened() from returning it later.
        assertEquals(consent, shadowOf(home).getNextStartedActivity());
        // Cleared before the result arrives so the connect that follows does not ask again.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(home).receiveResult(consent, Activity.RESULT_OK, null);
        await("CONNECTED");
        // The first state already shows the connecting layer, and the last one shows the connected
        // layer.
        assertEquals("CONNECTING/1", states.get(0));
        assertEquals("CONNECTED/2", states.get(states.size() - 1));
        assertEquals("fr Paris", location());
        // The flag loads asynchronously, so the test polls until a drawable is set.
        until(() -> home.binding.ivHomeFlag.getDrawable() != null, () -> "no flag");
        assertNotEquals(R.drawable.default_flag, shadowOf(home.binding.ivHomeFlag.getDrawable()).getCreatedFromResId());
        // After this first connect, home opens the rate-us page. The later connects below open the
        // connected end page instead.
        assertEquals(SetRateUsActivity.class.getName(), opened());

        click(R.id.btn_connect_view);
        await("DISCONNECTED");
        assertEquals(DisconnectedEndActivity.class.getName(), opened());
        // On disconnect, the location text goes back to the change-location label.
        assertEquals(home.getString(R.string.home_change_location), location());
        assertEquals(0, layer());

        // After that stop, a connect that fails (a server without remotes) shows the fail dialog.
        VpnInfoManager.getInstance().setServerInfo(server("de", "Berlin"));
        states.clear();
        click(R.id.btn_connect_view);
        await("DISCONNECTED");
        // A failed connect opens no end page.
        assertNull(opened());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Restores a reachable server for the next connect.
        VpnInfoManager.getInstance().setServerInfo(server("fr", "Paris", port));

        click(R.id.btn_connect_view);
        await("CONNECTED");
        assertEquals(ConnectedEndActivity.class.getName(), opened());

        // A server picked in a list is stored, then event 102 reconnects home on it.
        int port2 = listen();
        VpnInfoManager.getInstance().setServerInfo(server("it", "Rome", port2));
        states.clear();
        EventBus.getDefault().post(new EventMessage(102));
        await("CONNECTED");
        assertEquals("it Rome", location());
        // The newest accepted socket is on port2, so the new tunnel really reached the new server.
        assertEquals(port2, accepted.get(accepted.size() - 1).getLocalPort());
        assertEquals(ConnectedEndActivity.class.getName(), opened());
    }

    @Test
    public void refusedRemotesShowFailDialogAndTryAgainReconnects() throws Exception {
        ServerInfo server = server("de", "Berlin", refusing(), refusing());
        start(server);
        click(R.id.btn_connect_view);
        // Read right after the click: the count holds the two remotes still to try, and it is 0
        // once both are used up.
        assertEquals(2, VpnInfoManager.ipInfoCount);
        await("DISCONNECTED");
        assertEquals(0, VpnInfoManager.ipInfoCount);
        // One RECONNECTING state is recorded for each of the two refused remotes.
        assertEquals(2, states.stream().filter(s -> s.startsWith("RECONNECTING")).count());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.connect_fail_tips), ((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString());
        assertNull(opened());

        // The retry uses the same ServerInfo object. Replacing the second remote's line in place
        // therefore gives the retry one remote that accepts.
        server.ipInfoList.get(1).ip = "remote 127.0.0.1 " + listen();
        dialog.findViewById(R.id.tv_cancel).performClick();
        await("CONNECTED");
        assertFalse(dialog.isShowing());
        assertEquals("de Berlin", location());
    }

    @Test
    public void refusedConsentShowsToastAndDoesNotConnect() throws Exception {
        start(server("fr", "Paris", listen()));
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        click(R.id.btn_connect_view);
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        // Home asks for consent with request code 1.
        assertEquals(1, asked.requestCode);
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("Permission Deny !! ", toast.getText().toString());
        assertTrue(VpnInfoManager.getInstance().isDisconnected());
        // After a refused consent no tunnel state is ever published.
        assertTrue(states.isEmpty());
    }

    @Test
    public void restrictedRegionAndNavigation() {
        // No connect is made in this test, so the port only fills in the server.
        start(server("fr", "Paris", 1));
        // Set before each tap: the app's own IP lookup may publish its (failed) result meanwhile.
        PositionInfo position = new PositionInfo();
        // Restricted countries and taps pair up by index, so each tap is checked under a different
        // restricted country.
        String[] restricted = {"China", "Hong Kong", "Macao", "Taiwan"};
        int[] taps = {R.id.btn_connect_view, R.id.iv_main_menu, R.id.btn_server, R.id.iv_main_exit};
        for (int i = 0; i < restricted.length; i++) {
            position.country = restricted[i];
            PositionLiveData.getInstance().setData(position);
            click(taps[i]);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The btn_exit_ok button identifies the restricted-region dialog.
            assertTrue(dialog.isShowing() && dialog.findViewById(R.id.btn_exit_ok) != null);
            dialog.dismiss();
            assertNull(opened());
        }
        assertTrue(VpnInfoManager.getInstance().isDisconnected());

        position.country = "France";
        // Ids and pages pair up by index; for example btn_server opens VipNodesActivity and
        // iv_main_menu opens ConchSetActivity.
        int[] ids = {R.id.btn_location, R.id.iv_main_menu, R.id.ll_select_server, R.id.btn_server, R.id.iv_main_exit};
        Class<?>[] pages = {LocationActivity.class, ConchSetActivity.class, ServerNodesActivity.class,
                VipNodesActivity.class, ExitProcessActivity.class};
        for (int i = 0; i < ids.length; i++) {
            PositionLiveData.getInstance().setData(position);
            click(ids[i]);
            assertEquals(pages[i].getName(), opened());
        }
        home.onBackPressed();
        // Back on home does not finish the activity.
        assertFalse(home.isFinishing());
    }

    @Test
    public void testScreenEncryptsAndDecryptsTheProfile() throws Exception {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        test.findViewById(R.id.btn_encrypt).performClick();
        test.findViewById(R.id.btn_decrypt).performClick();
        File vpn = new File(test.getExternalFilesDir(null), "vpn");
        try (InputStream asset = test.getAssets().open("client.ovpn")) {
            byte[] profile = asset.readAllBytes();
            // The encrypted file no longer contains the profile's plain "dev tun" text, and the
            // decrypted copy equals the bundled profile.
            assertFalse(new String(Files.readAllBytes(new File(vpn, "osvpn.os").toPath())).contains("dev tun"));
            assertEquals(new String(profile), new String(Files.readAllBytes(new File(vpn, "newclient.ovpn").toPath())));
        }

        // A remote that sends 50 bytes every 200 ms: the traffic shown rises each second.
        ServerSocket remote = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        listeners.add(remote);
        new Thread(() -> {
            try (Socket socket = remote.accept()) {
                while (true) {
                    socket.getOutputStream().write(new byte[50]);
                    Thread.sleep(200);
                }
            } catch (Exception ignored) {
            }
        }).start();
        List<VpnDataInfo> traffic = new ArrayList<>();
        Observer<VpnDataInfo> counter = traffic::add;
        VpnInfoLiveData.getInstance().observeForever(counter);
        TextLiveData.getInstance().observeForever(recorder);
        VpnInfoManager.getInstance().setServerInfo(server("fr", "Paris", remote.getLocalPort()));
        // Calling onActivityResult with code 1 and RESULT_OK starts the connect just as granted
        // consent would.
        test.onActivityResult(1, Activity.RESULT_OK, null);
        await("CONNECTED");
        // At least two traffic updates are needed to compare the byte counts.
        until(() -> traffic.size() >= 2, () -> "traffic " + traffic);
        VpnInfoLiveData.getInstance().removeObserver(counter);
        // The incoming byte count is above zero and rises between the first two updates.
        assertTrue(traffic.get(0).totalByteIn > 0 && traffic.get(1).totalByteIn > traffic.get(0).totalByteIn);
        // The text view shows the latest update.
        assertEquals("vpnTrafficData:\n" + traffic.get(traffic.size() - 1), test.binding.tvData.getText().toString());
        assertEquals("currentState:CONNECTED", test.binding.tvState.getText().toString());
    }
}
