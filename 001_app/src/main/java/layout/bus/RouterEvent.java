package layout.bus;

import java.util.EventObject;

/**
 * Event whose source is a {@link Router}.
 *
 */
public class RouterEvent extends EventObject {
    /**
     * Event kinds; an error event always carries a cause, the others have none.
     */
    public final static short TYPE_NODE = 0;
    public final static short TYPE_EDGE = 1;
    public final static short TYPE_ROUTE = 2;
    public final static short TYPE_ERROR = 3;
    public final static short TYPE_DONE = 4;

    private final short type;
    private final Throwable cause;

    /**
     * Creates an error event.
     *
     * @param source the source
     * @param cause  the cause of this error
     */
    public RouterEvent(Router source, Throwable cause) {
        this(source, TYPE_ERROR, cause);
    }

    /**
     * Constructor with 2 parameters
     *
     * @param source the source
     * @param type   the type of this event
     */
    public RouterEvent(Router source, short type) {
        this(source, type, null);
    }

    private RouterEvent(Router source, short type, Throwable cause) {
        super(source);
        this.type = type;
        this.cause = cause;
    }

    /**
     * Returns the router that is the source of this event.
     *
     * @return the source
     */
    public Router getRouterSource() {
        // Safe cast, because every constructor takes a Router as the source.
        return (Router) super.getSource();
    }

    /**
     * type of this event
     *
     * @return one of TYPE_NODE, TYPE_ROUTE, etc.
     */
    public short getType() {
        return type;
    }

    /**
     * @return the cause of this event - or null if there is none.
     */
    public Throwable getCause() {
        return cause;
    }
}
