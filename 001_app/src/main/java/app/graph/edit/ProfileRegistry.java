package app.graph.edit;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registry of different profile settings.
 */
public final class ProfileRegistry {

  /**
   * The default profile is set up here but never put into the profiles map, so it does not appear
   * in getNames and activate cannot select it by name.
   */
  private final StrategyProfile defaultProfile = new StrategyProfile("DEFAULT");
  Map profiles;

  /** Unmodifiable view on the stored profile names. */
  Set names;

  ProfileRegistry() {
    defaultProfile.bendHandler = new DefaultBendHandler();
    defaultProfile.pathCalculator = new DefaultPathCalculator();
    profiles = new HashMap();
    // This is a live view of the map's keys, so register and unregister show up in it without
    // rebuilding the set.
    names = Collections.unmodifiableSet(profiles.keySet());
  }

  /**
   * Creates a map containing the default strategies for the different roles.
   */
  public Map createDefaultHandlers() {
    // Each call returns new instances. The two keys are exactly the roles that register requires,
    // so the result can be passed to register as it is.
    Map handlers = new HashMap();
    handlers.put(A1.class, new DefaultBendHandler());
    handlers.put(jo.class, new DefaultPathCalculator());
    return handlers;
  }

  /**
   * Registers a new named profile with the given handlers.
   * 
   * @param name the unique name for the profile.
   * @param handlers a map of different handler instances (providing the Role
   *          class as key).
   */
  public void register(String name, Map handlers) {
    // Each role is looked up by its class key. Absent roles stay null, other keys are ignored, and
    // a value of the wrong type throws ClassCastException.
    StrategyProfile newH = new StrategyProfile(name);
    newH.rqHandler = (rQ) handlers.get(rQ.class);
    newH.vlHandler = (VL) handlers.get(VL.class);
    newH.acHandler = (ac) handlers.get(ac.class);
    newH.r4Handler = (r4) handlers.get(r4.class);
    newH.vwHandler = (Vw) handlers.get(Vw.class);
    newH.pathCalculator = (jo) handlers.get(jo.class);
    newH.v2Handler = (V2) handlers.get(V2.class);
    newH.gyHandler = (Gy) handlers.get(Gy.class);
    newH.valueCodec = (G5) handlers.get(G5.class);
    newH.ayHandler = (ay) handlers.get(ay.class);
    newH.bendHandler = (A1) handlers.get(A1.class);
    newH.afHandler = (af) handlers.get(af.class);
    newH.edgePathPainter = (kS) handlers.get(kS.class);
    newH.gmHandler = (Gm) handlers.get(Gm.class);
    newH.jcHandler = (Jc) handlers.get(Jc.class);
    newH.nodeMapper = (Dy) handlers.get(Dy.class);
    // Only the path calculator and bend handler are required; if either is missing, nothing is
    // stored.
    if (newH.pathCalculator == null)
      throw new IllegalArgumentException("Need PathCalculator instance!");
    if (newH.bendHandler == null)
      throw new IllegalArgumentException("Need BendHandler instance!");

    // A name that is already registered has its earlier profile replaced.
    profiles.put(name, newH);
  }

  /**
   * Returns a handler with the given role for the given profile name.
   */
  public Object getHandler(String profile, Class role) {
    // Null is returned for an unknown profile, an unknown role or an unset handler, so a caller
    // cannot tell these cases apart.
    StrategyProfile newH = (StrategyProfile) profiles.get(profile);
    if (newH == null)
      return null;

    // Roles are matched by class identity; a subclass or implementing class passed as the role
    // returns null.
    if (role == rQ.class)
      return newH.rqHandler;
    else if (role == VL.class)
      return newH.vlHandler;
    else if (role == ac.class)
      return newH.acHandler;
    else if (role == r4.class)
      return newH.r4Handler;
    else if (role == Vw.class)
      return newH.vwHandler;
    else if (role == jo.class)
      return newH.pathCalculator;
    else if (role == V2.class)
      return newH.v2Handler;
    else if (role == Gy.class)
      return newH.gyHandler;
    else if (role == G5.class)
      return newH.valueCodec;
    else if (role == ay.class)
      return newH.ayHandler;
    else if (role == A1.class)
      return newH.bendHandler;
    else if (role == af.class)
      return newH.afHandler;
    else if (role == kS.class)
      return newH.edgePathPainter;
    else if (role == Gm.class)
      return newH.gmHandler;
    else if (role == Jc.class)
      return newH.jcHandler;
    else if (role == Dy.class)
      return newH.nodeMapper;
    return null;
  }

  /**
   * @return the default profile.
   */
  StrategyProfile getDefaultProfile() {
    return defaultProfile;
  }

  /**
   * Activates the strategy profile with given name for the given strategies
   * provider.
   * 
   * @param provider the provider providing the strategies.
   * @param profile the name of the profile to activate.
   * @throws IllegalArgumentException if no profile with that name is registered.
   */
  public void activate(StrategyProvider provider, String profile) {
    StrategyProfile newH = (StrategyProfile) profiles.get(profile);
    if (newH == null)
      throw new IllegalArgumentException();
    // Activating the profile that is already active does nothing: nothing is reinstalled and
    // strategiesChanged is not called.
    if (StrategyProvider.getProfile(provider) == newH)
      return;
    StrategyProvider.setProfile(provider, newH);
    // The gm handler is installed after the switch and before listeners are told of the change.
    if (StrategyProvider.getProfile(provider).gmHandler != null) {
      StrategyProvider.getProfile(provider).gmHandler.install(provider);
    }
    provider.strategiesChanged();
  }

  /**
   * Returns unmodifiable set of names of registered profiles.
   */
  public Set getNames() {
    return names;
  }

  /** Unregisters the profile with given name. */
  public void unregister(String profileName) {
    // Unknown names are ignored. A provider already using the removed profile keeps it.
    profiles.remove(profileName);
  }
}
