package app.layout;

/**
 * The costs of crossing a slanted and a vertical obstacle line.
 */
class CrossingValues {
   private final double slanted;
   private final double vertical;

   /**
    * Both costs are fixed here, with no check on sign or range.
    */
   CrossingValues(double slanted, double vertical) {
      this.slanted = slanted;
      this.vertical = vertical;
   }

   double slantedValue() {
      return this.slanted;
   }

   double verticalValue() {
      return this.vertical;
   }
}
