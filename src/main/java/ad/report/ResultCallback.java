package ad.report;

public interface ResultCallback {
    /**
     * Receives the event name, whether it succeeded and whether it was a repeat.
     */
    void onResult(String eventName, boolean isSuccess, boolean isRepeat);
}
