package app.layout2;

import k.a.Ja;

/**
 * The component layouter that keeps each group with its members in one component.
 */
public class IsolatedGroupComponentLayouter extends PackedLayout {
   /**
    * Only passes the core layouter on; all behaviour comes from PackedLayout.
    */
   public IsolatedGroupComponentLayouter(Ja coreLayouter) {
      super(coreLayouter);
   }
}
