package app.graph.edit;

/**
 * An edge view whose strategies come from the active profile of the registry.
 */
public class StrategyProvider extends Item {
   /**
    * Null until setProfile is called; the edge has no profile to read strategies from before that.
    */
   private StrategyProfile profile;

   public StrategyProvider(GraphModel graph, app.reflect.Edge edge) {
      super(graph, edge);
   }

   static StrategyProfile getProfile(StrategyProvider provider) {
      return provider.profile;
   }

   static void setProfile(StrategyProvider provider, StrategyProfile profile) {
      provider.profile = profile;
   }

   /** Called when the profile changed; the strategies are read from it when used, so nothing is kept. */
   public void strategiesChanged() {
   }
}
