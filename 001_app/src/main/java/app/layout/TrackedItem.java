package app.layout;

import app.geom.SpatialItem;

/**
 * An item whose contacts are recorded rather than routed around.
 */
class TrackedItem implements SpatialItem {
   private final java.util.List contacts = new java.util.ArrayList();

   void addContact(SpatialItem other) {
      // Duplicates are kept, and contacts stay in the order they were added.
      this.contacts.add(other);
   }

   java.util.List getContacts() {
      return this.contacts;
   }
}
