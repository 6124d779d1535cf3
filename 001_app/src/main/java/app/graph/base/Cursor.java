package app.graph.base;

/**
 * Walks a list of objects: current() gives the object, next() moves on.
 */
public interface Cursor {
   /**
    * current may be read only while ok returns true.
    */
   boolean ok();

   Object current();

   void next();
}
