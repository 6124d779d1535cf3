package layout.bus;

/**
 * Listener that is called with a {@link Router}.
 *
 */
public interface RouterListener {
    /**
     * @param router the router
     */
    public void onRouted(Router router);
}
