/*
 * Supplies element shapes for items, for item pairs and for item views, plus one shared default
 * shape.
 */
package app.graph.edit;

class ViewFactory extends ElementFactory
{
  /**
   * Built once. create() hands back this same instance on every call.
   */
  private final DefaultShape defaultView = new DefaultShape();

  ViewFactory()
  {
    super(null);
  }

  ElementShape createFor(Item item)
  {
    return new ItemShape(item, false);
  }

  ElementShape createBetween(Item item1, Item item2)
  {
    return new PointStateCopier(item1, item2);
  }

  ElementShape createForView(ItemView itemView)
  {
    return new ItemViewShape(itemView, false);
  }

  ElementShape create()
  {
    return defaultView;
  }

}
