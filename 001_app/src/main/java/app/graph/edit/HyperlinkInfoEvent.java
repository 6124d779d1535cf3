/*
 * Swing HyperlinkEvent that also carries a HyperlinkTarget, fixed at construction and read back
 * through getPayload; the static wrap helper only delegates to EventWrapper.wrap.
 */
package app.graph.edit;

import java.net.URL;

import javax.swing.event.HyperlinkEvent;
import javax.swing.text.Element;

/**
 * HyperlinkEvent that also carries a target object.
 */
public class HyperlinkInfoEvent extends HyperlinkEvent {
    /**
     * Not checked for null, so getPayload returns whatever the constructor received.
     */
    private final HyperlinkTarget payload;

    public HyperlinkInfoEvent(Object source, javax.swing.event.HyperlinkEvent.EventType type, URL url, String description, Element element, HyperlinkTarget payload) {
        super(source, type, url, description, element);
        this.payload = payload;
    }

    public HyperlinkTarget getPayload() {
        return payload;
    }

    public static EventWrapper wrap(Object event) {
        return EventWrapper.wrap(event);
    }
}
