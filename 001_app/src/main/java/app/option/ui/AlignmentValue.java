package app.option.ui;

/**
 * A layout direction of a button group; the instances are compared by identity.
 */
final class AlignmentValue {
   /**
    * The owner is not kept, so every instance differs from every other.
    */
   AlignmentValue(Object owner) {
   }
}
