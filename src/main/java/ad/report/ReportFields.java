package ad.report;

/**
 * Supplies the placement, scene and format names used to tag a report.
 */
public interface ReportFields {
    String getPlacementName();

    String getSceneName();
    String getAdFormat();
}
