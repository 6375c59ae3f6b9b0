package ad.wrap;

/**
 * Compile-time constants for this library build; debug is fixed to false whatever
 * AdWrapper.debugMode holds.
 */
public final class AdBuildConfig {
  /**
   * This field indicates whether the code is packaged for testing or debugging. This can be used as
   * an additional safety net for accidentally leaving debugging code in your live app.
   */
  public static final boolean debug = false;
public static final String applicationId = "com.ad.adwraplib";
public static final String buildType = "release";
public static final String versionName = "1.0";
public static final int versionCode = 1;
}
