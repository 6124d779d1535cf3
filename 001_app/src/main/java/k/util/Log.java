package k.util;

/**
 * The library's log under the name the GraphML serializers use.
 */
public final class Log extends app.util.Log {
   /**
    * Never made; the class only lends the inherited members its name.
    */
   private Log() {
   }
}
