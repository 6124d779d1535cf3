package k.V;

/**
 * An option set under the name the bus modules use: <code>k_9</code> reads an option.
 */
public class JL extends app.option.OptionSet {
   public JL(String name) {
      super(name);
   }

   public Object k_9(String key) {
      return this.get(key);
   }
}
