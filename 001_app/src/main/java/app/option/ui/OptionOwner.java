package app.option.ui;

/**
 * Listens to the properties of an option through a weak listener.
 */
class OptionOwner {
   final ListenerHost propertySupport;

   /**
    * The given host is kept as it is, so every holder of it shares the same one.
    */
   OptionOwner(ListenerHost propertySupport) {
      this.propertySupport = propertySupport;
   }
}
