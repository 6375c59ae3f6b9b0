package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;

import com.brivovel.conch.app.pages.location.bean.PositionInfo;
import com.oversea.proxy.commlib.listener.BackClickListener;
import com.self.proxy.conch.R;

import de.blinkt.openvpn.bean.ServerInfo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Bindings built through the app's table from the real layouts: a set variable reaches its views
 * on the next main-looper turn, or at once through executePendingBindings.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void variablesReachTheirViews() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

        ActivityConnectedTipsBinding tips = ActivityConnectedTipsBinding.inflate(inflater);
        int[] clicked = {0};
        tips.setStatus(new BackClickListener(v -> clicked[0] = v.getId()));
        tips.setServerInfo(new ServerInfo("Japan", "Tokyo", new ArrayList<>()));
        assertFalse(tips.ivThird.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        tips.ivThird.performClick();
        assertEquals(R.id.iv_rate_3, clicked[0]);
        assertEquals("Japan Tokyo", ((ActivityConnectedTipsBindingImpl) tips).mboundView7.getText().toString());

        PositionBinding position = PositionBinding.inflate(inflater);
        PositionInfo info = new PositionInfo();
        info.country = "Germany";
        info.city = "Berlin";
        position.setPositionInfo(info);
        position.executePendingBindings();
        PositionBindingImpl impl = (PositionBindingImpl) position;
        assertEquals("Germany", impl.tvCountry.getText().toString());
        assertEquals("Berlin", impl.tvCity.getText().toString());
    }
}
