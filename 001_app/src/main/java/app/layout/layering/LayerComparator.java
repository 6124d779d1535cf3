/*
 * Orders edges for the enclosing EdgeSorter using a chain of keys read from its arrays: source
 * node level, port order, flag, target node level, weight, then span. Each key is checked only
 * when all earlier keys tie.
 */
package app.layout.layering;

import app.reflect.Edge;
import app.util.Comparators;

import java.util.Comparator;

class LayerComparator implements Comparator {

  private final EdgeSorter outer;

  LayerComparator(final EdgeSorter sorter) {
    this.outer = sorter;
  }

  public int compare(Object arg0, Object arg1) {
    Edge edge0 = (Edge) arg0;
    Edge edge1 = (Edge) arg1;

    int s0 = outer.nodeLevels[edge0.source().index()];
    int t0 = outer.nodeLevels[edge1.source().index()];
    int sl = Comparators.compare(s0, t0);
    if (sl != 0) {
      return sl;
    }

    int edge0Id = edge0.index();
    int edge1Id = edge1.index();
    int portsDiff = Comparators.compare(outer.portOrder[edge0Id], outer.portOrder[edge1Id]);
    if (portsDiff != 0) {
      return portsDiff;
    }

    int d0 = outer.flags[edge0Id];
    int d1 = outer.flags[edge1Id];
    // Edges with a positive flag sort before edges without one. Two positive flags compare
    // numerically, so 2 comes before 5. Two non-positive flags tie and fall through to the next
    // key.
    if (d0 > 0) {
      if (d1 > 0) {
        return Comparators.compare(d0, d1);
      } else {
        return -1;
      }
    } else if (d1 > 0) {
      return 1;
    }

    int s = edge0.target().index();
    int t = edge1.target().index();
    int tl = Comparators.compare(outer.nodeLevels[s],
            outer.nodeLevels[t]);
    if (tl != 0) {
      return tl;
    }

    int wDiff = Comparators.compare(outer.weights[edge0Id], outer.weights[edge1Id]);
    if (wDiff != 0) {
      return wDiff;
    }

    d0 = outer.spans[edge0Id];
    d1 = outer.spans[edge1Id];
    // Spans follow the same rule as flags, but a tie here ends the chain with 0.
    if (d0 > 0) {
      if (d1 > 0) {
        return Comparators.compare(d0, d1);
      } else {
        return -1;
      }
    } else if (d1 > 0) {
      return 1;
    }
    return 0;
  }
}
