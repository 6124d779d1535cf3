package app.layout2;

import k.a.Ja;

/**
 * The component layouter that keeps each group with its members in one component.
 */
public class q extends PackedLayout {
   public q(Ja coreLayouter) {
      super(coreLayouter);
   }
}
