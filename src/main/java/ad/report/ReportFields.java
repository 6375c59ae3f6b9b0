package ad.report;

/**
 * Supplies the remote-config keys of the ad switches and the server list, and the ad switches
 * used until a config has been applied.
 */
public interface ReportFields {
    String getAdOpenConfigKey();

    String getServerConfigKey();
    String getDefaultAdOpenConfig();
}
