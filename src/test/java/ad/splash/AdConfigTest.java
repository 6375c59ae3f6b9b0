package ad.splash;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    @Test
    public void keysGivePlaceholdersWhileDefaultsAreOnOrTheKeyIsEmpty() {
        AdConfig config = new AdConfig.ConfigBuilder(null).setSplashKey("real-splash").getConfig();
        assertEquals("YOUR_SPLASH_AD_UNIT_ID", config.getSplashKey());
        config.useDefaults = false;
        assertEquals("YOUR_SPLASH_AD_UNIT_ID", config.getSplashKey());
        assertEquals("YOUR_NATIVE_AD_UNIT_ID", config.getNativeKey());
        config.openKey = "real-open";
        assertEquals("real-open", config.getOpenKey());
    }
}
