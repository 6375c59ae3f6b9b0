package serverstmp;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.oversea.proxy.commlib.base.BaseWorker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WmProbeTest {
    void run() throws Exception {
        WorkManager wm = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        OneTimeWorkRequest r = new OneTimeWorkRequest.Builder(BaseWorker.class).build();
        wm.enqueue(r);
        long end = System.currentTimeMillis() + 10000;
        WorkInfo.State st = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            WorkInfo info = wm.getWorkInfoById(r.getId()).get();
            st = info == null ? null : info.getState();
            if (st == WorkInfo.State.SUCCEEDED) break;
            Thread.sleep(20);
        }
        assertEquals(WorkInfo.State.SUCCEEDED, st);
    }
    @Test public void a() throws Exception { run(); }
    @Test public void b() throws Exception { run(); }
}
