package app.geom;

/**
 * Told of two items that touch.
 */
public interface ContactListener {
   /**
    * The two items come as plain objects; the receiver casts them as it needs.
    */
   void handleContact(Object firstSubject, Object secondSubject);
}
