package k.v;

/**
 * A routing as it was run: the information and policy it ran with.
 */
public class N {
   /**
    * Both are fixed at construction, and the getters give them back as given.
    */
   private final U info;
   private final k.k.A5 policy;

   public N(U info, k.k.A5 policy) {
      this.info = info;
      this.policy = policy;
   }

   public U getInfo() {
      return this.info;
   }

   public k.k.A5 getPolicy() {
      return this.policy;
   }
}
