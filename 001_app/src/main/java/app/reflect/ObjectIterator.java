package app.reflect;

/**
 * A cursor that can walk a list of objects both ways.
 */
public interface ObjectIterator {
   boolean valid();

   Object current();

   void next();

   void prev();

   void toLast();
}
