/*
 * Bridges the platform graph API and the bundled library by wrapping: wrap picks an API wrapper
 * for a library object by that object's own class, and unwrap gets the library object back when
 * API calls go down to the library. Each wrap makes a new object, so equality and hashing go by
 * the identity of the wrapped object, not of the wrapper.
 */
package com.intellij.openapi.graph.impl;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.geom.YDimension;
import com.intellij.openapi.graph.impl.layout.AbstractLayoutStageImpl;
import com.intellij.openapi.graph.impl.layout.grouping.FixedGroupLayoutStageImpl;
import com.intellij.openapi.graph.impl.layout.grouping.GroupBoundsCalculatorImpl;
import com.intellij.openapi.graph.impl.layout.grouping.GroupNodeHiderImpl;
import com.intellij.openapi.graph.impl.layout.grouping.GroupingImpl;
import com.intellij.openapi.graph.impl.layout.grouping.GroupingKeysImpl;
import com.intellij.openapi.graph.impl.layout.grouping.InsetsGroupBoundsCalculatorImpl;
import com.intellij.openapi.graph.impl.layout.grouping.IsolatedGroupComponentLayouterImpl;
import com.intellij.openapi.graph.impl.layout.grouping.MinimumSizeGroupBoundsCalculatorImpl;
import com.intellij.openapi.graph.impl.layout.grouping.ParentEdgeAugmentationStageImpl;
import com.intellij.openapi.graph.impl.layout.grouping.RecursiveGroupLayouterImpl;
import com.intellij.openapi.graph.layout.LayoutGraph;

/**
 * The platform graph API over the bundled graph library: each API object wraps a library object,
 * its delegee. wrap gives the API object of a library object for an API type, unwrap the library
 * object of an API object.
 */
public class GraphBase implements Node, Edge, NodeList, EdgeList, Graph, LayoutGraph, YDimension {
   /**
    * The library object behind this wrapper; subclasses keep their own typed reference to it.
    */
   private final Object delegee;

   public GraphBase(Object delegee) {
      this.delegee = delegee;
   }

   public static Object wrap(Object object, Class type) {
      // Null, a request for Object, or an object already of the asked type returns unchanged, so
      // wrapping a GraphBase again as Graph gives back the same wrapper.
      if (object == null || type == Object.class || type.isInstance(object)) {
         return object;
      }
      // The tests run in order and the first match wins, so if one library class extends another
      // listed here, the earlier test decides the wrapper; the requested type plays no part in
      // this choice.
      if (object instanceof app.layout2.P) {
         return new FixedGroupLayoutStageImpl((app.layout2.P)object);
      }
      if (object instanceof app.layout2.GroupNodeHider) {
         return new GroupNodeHiderImpl((app.layout2.GroupNodeHider)object);
      }
      if (object instanceof app.layout2.RecursiveGroupLayouter) {
         return new RecursiveGroupLayouterImpl((app.layout2.RecursiveGroupLayouter)object);
      }
      if (object instanceof app.layout2.ParentEdgeAugmentationStage) {
         return new ParentEdgeAugmentationStageImpl((app.layout2.ParentEdgeAugmentationStage)object);
      }
      if (object instanceof app.layout2.IsolatedGroupComponentLayouter) {
         return new IsolatedGroupComponentLayouterImpl((app.layout2.IsolatedGroupComponentLayouter)object);
      }
      if (object instanceof app.layout2.MinimumSizeGroupBoundsCalculator) {
         return new MinimumSizeGroupBoundsCalculatorImpl((app.layout2.MinimumSizeGroupBoundsCalculator)object);
      }
      if (object instanceof app.layout2.InsetsGroupBoundsCalculator) {
         return new InsetsGroupBoundsCalculatorImpl((app.layout2.InsetsGroupBoundsCalculator)object);
      }
      if (object instanceof app.layout2.GroupBoundsCalculator) {
         return new GroupBoundsCalculatorImpl((app.layout2.GroupBoundsCalculator)object);
      }
      if (object instanceof app.layout2.e) {
         return new GroupingImpl((app.layout2.e)object);
      }
      if (object instanceof app.layout2.J_2) {
         return new GroupingKeysImpl((app.layout2.J_2)object);
      }
      if (object instanceof app.layout.EdgeRouter) {
         return new AbstractLayoutStageImpl((app.layout.EdgeRouter)object);
      }
      // Fallback: a plain GraphBase, which implements Node, Edge, NodeList, EdgeList, Graph,
      // LayoutGraph and YDimension.
      return new GraphBase(object);
   }

   public static Object unwrap(Object object, Class type) {
      // Non-wrappers, null included, pass through unchanged.
      return object instanceof GraphBase ? ((GraphBase)object).delegee : object;
   }

   public boolean equals(Object other) {
      // Two wrappers of the same library object are equal even when made by separate wrap calls or
      // of different wrapper classes.
      return other instanceof GraphBase && ((GraphBase)other).delegee == this.delegee;
   }

   public int hashCode() {
      // Matches equals: the hash is that of the wrapped object's identity, so equal wrappers hash
      // alike.
      return System.identityHashCode(this.delegee);
   }
}
