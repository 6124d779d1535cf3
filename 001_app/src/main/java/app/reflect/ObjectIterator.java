package app.reflect;

/**
 * A cursor that can walk a list of objects both ways.
 */
public interface ObjectIterator {
   boolean valid();

   /** The same as valid. */
   default boolean ok() {
      return this.valid();
   }

   Object current();

   void next();

   void prev();

   /**
    * Moves to the last element so prev can walk back.
    */
   void toLast();
}
