package app.graph.edit;

import java.awt.geom.Line2D;

/**
 * Takes the lines of a snap result one by one.
 */
public interface LineConsumer {
   void accept(Line2D line);
}
