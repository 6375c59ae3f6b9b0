package ad.report;

public interface ResultCallback {
    /**
     * Receives the fetched value, whether the fetch succeeded and whether it activated new values.
     */
    void onResult(String value, boolean isSuccess, boolean isUpdated);
}
