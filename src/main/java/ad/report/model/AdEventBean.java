/*
 * Mutable value object for one reported ad event: constructors fill the event group, id and
 * optional property fields, chainable setters change them in place, and toString gives the text
 * ReportManager logs.
 */
package ad.report.model;

public class AdEventBean {
    public String event;
    public String eventId;

    /**
     * Both property fields stay null unless set through a constructor or setter.
     */
    public String privateProperty;
    public String propertyResults;

    public String adType;

    public AdEventBean(String event, String eventId) {
        this.event = event;
        this.eventId = eventId;
    }

    public AdEventBean(String event, String eventId, String privateProperty, String propertyResults) {
        this.event = event;
        this.eventId = eventId;
        this.privateProperty = privateProperty;
        this.propertyResults = propertyResults;
    }

    public AdEventBean(String event, String eventId, String privateProperty) {
        this.event = event;
        this.eventId = eventId;
        this.privateProperty = privateProperty;
    }

    /**
     * Each setter returns this, so calls can be chained, and changes the same instance rather than
     * a copy.
     */
    public AdEventBean setAdType(String adType) {
        this.adType = adType;
        return this;
    }

    public AdEventBean setEvent(String event) {
        this.event = event;
        return this;
    }

    public AdEventBean setEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    public AdEventBean setPrivateProperty(String privateProperty) {
        this.privateProperty = privateProperty;
        return this;
    }

    public AdEventBean setPropertyResults(String propertyResults) {
        this.propertyResults = propertyResults;
        return this;
    }

    @Override
    public String toString() {
        // Unset fields print as the text null; eventId is labelled event_id.
        return "AdEventBean{" +
                "event='" + event + '\'' +
                ", event_id='" + eventId + '\'' +
                ", privateProperty='" + privateProperty + '\'' +
                ", propertyResults='" + propertyResults + '\'' +
                ", adType='" + adType + '\'' +
                '}';
    }
}
