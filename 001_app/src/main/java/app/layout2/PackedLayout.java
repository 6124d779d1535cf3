/*
 * Lays out a grouped graph one component at a time and then places the components. countComponents
 * numbers components in a node map: the members of certain groups get one number per group and the
 * remaining nodes get the last. doLayout hides the whole graph, then unhides one component, runs
 * the inherited layout on it, records bounds around its enclosing group from a later component,
 * resizes that group, and hides the component again. Once everything is visible again, components
 * other than the last are handed to arrange with a target taken from their group's position,
 * snapped to the grid when grid spacing is positive.
 */
package app.layout2;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import app.geom.Connector;
import app.geom.DoubleRectangle;
import app.layout.ComponentLayoutStage;
import app.layout.EdgeRouter;
import app.layout.LayoutGraph2;
import app.reflect.CellList;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.Graph2;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.NodeMap;

public class PackedLayout extends ComponentLayoutStage {
   /**
    * Created by doLayout for the graph being laid out and released at its end; countComponents and
    * markDescendants use it, so they depend on a doLayout in progress.
    */
   private Grouping2 context;
   /**
    * Gives the bounds box of a group and its members; doLayout runs init and refresh with the
    * current layout options before any query.
    */
   private BoxCache boxes = new BoxCache();

   public PackedLayout(EdgeRouter coreLayouter) {
      super(coreLayouter);
   }

   public PackedLayout() {
   }

   /**
    * Fills componentMap and returns the component count. Example: if two listed groups pass the
    * test and their members get 0 and 1, the final pass gives the still-unmarked nodes 2 and the
    * count ends at 3.
    */
   protected int countComponents(LayoutGraph2 graph, NodeMap componentMap) {
      boolean flag = Grouping2.flag;
      // The list from a fresh id is reversed, so groups are numbered in reverse of its order.
      CellList topLevel = this.context.newCellList(this.context.newId());
      topLevel.reverse();
      NodeCursor nodeCursor = graph.nodes();

      while(nodeCursor.ok()) {
         // -1 means not yet in a component; markDescendants only claims nodes still below zero.
         componentMap.setInt(nodeCursor.node(), -1);
         nodeCursor.next();
         if (flag) {
            break;
         }
      }

      int count = 0;
      NodeCursor topCursor = topLevel.nodes();

      int result;
      while(true) {
         if (topCursor.ok()) {
            Node node = topCursor.node();
            result = this.context.isGroup(node) ? 1 : 0;
            if (flag) {
               break;
            }

            // A group gets a number only if childrenOf and edgesOf are both empty and marking,
            // which starts from its members rather than the group node, claims at least one node;
            // count is the next free number.
            if (result != 0 && this.context.childrenOf(node).isEmpty() && this.context.edgesOf(node).isEmpty() && this.markDescendants(graph, node, componentMap, count) > 0) {
               ++count;
            }

            topCursor.next();
            if (!flag) {
               continue;
            }
         }

         // everything not yet assigned forms the last component
         result = this.markDescendants(graph, null, componentMap, count);
         break;
      }

      // An empty final pass adds no component.
      if (result > 0) {
         ++count;
      }

      return count;
   }

   /**
    * Claims still-unassigned members of parent for component, recursing into member groups, and
    * returns how many it newly claimed; claimed nodes are skipped, so no node is counted twice and
    * a group is not revisited.
    */
   int markDescendants(Graph2 graph, Node parent, NodeMap componentMap, int component) {
      boolean flag = Grouping2.flag;
      int marked = 0;
      NodeCursor cursor = this.context.membersOf(parent).nodes();

      int result;
      while(cursor.ok()) {
         Node member = cursor.node();
         result = componentMap.getInt(member);
         if (flag) {
            return result;
         }

         if (result < 0) {
            componentMap.setInt(member, component);
            ++marked;
            if (this.context.isGroup(member)) {
               marked += this.markDescendants(graph, member, componentMap, component);
            }
         }

         cursor.next();
         if (flag) {
            break;
         }
      }

      result = marked;
      return result;
   }

   public void doLayout(LayoutGraph2 graph) {
      boolean flag = Grouping2.flag;
      // An empty graph is left alone and no context is created.
      if (graph.isEmpty()) {
         return;
      }

      this.context = new Grouping2(graph);
      this.boxes.init(this.getLayoutOptions());
      this.boxes.refresh(this.getLayoutOptions());
      NodeMap componentMap = graph.createNodeMap();
      int componentCount = this.countComponents(graph, componentMap);
      // Entry k of these arrays describes component k: its nodes, its edges, its recorded bounds
      // and the group it is placed with.
      CellList[] componentNodes = new CellList[componentCount];
      EdgeList[] componentEdges = new EdgeList[componentCount];
      DoubleRectangle[] componentBounds = new DoubleRectangle[componentCount];
      Node[] componentGroups = new Node[componentCount];
      int index = 0;

      while(true) {
         if (index < componentCount) {
            componentNodes[index] = new CellList();
            componentEdges[index] = new EdgeList();
            ++index;
            if (flag) {
               break;
            }

            if (!flag) {
               continue;
            }
         }

         // sort all edges and nodes into their components and hide them
         EdgeCursor edgeCursor = graph.edges();
         LayoutGraph2 target;
         while(true) {
            if (edgeCursor.ok()) {
               Edge edge = edgeCursor.edge();
               // An edge is filed under its source node's component and is shown only while that
               // component is laid out.
               componentEdges[componentMap.getInt(edge.source())].add(edge);
               target = graph;
               if (flag) {
                  break;
               }

               target.hideEdge(edge);
               edgeCursor.next();
               if (!flag) {
                  continue;
               }
            }

            target = graph;
            break;
         }

         NodeCursor nodeCursor = target.nodes();
         int added;
         while(true) {
            if (nodeCursor.ok()) {
               Node node = nodeCursor.node();
               added = componentNodes[componentMap.getInt(node)].add(node) ? 1 : 0;
               if (flag) {
                  break;
               }

               graph.hideNode(nodeCursor.node());
               nodeCursor.next();
               if (!flag) {
                  continue;
               }
            }

            added = 0;
            break;
         }

         // added is 0 here, so index restarts at 0 for the component loop.
         index = added;
         break;
      }

      NodeCursor restoreCursor = null;
      int restoring;

      components:
      while(true) {
         if (index < componentCount) {
            restoreCursor = componentNodes[index].nodes();
            if (flag) {
               restoring = 1;
               break;
            }

            // lay out this component on its own
            NodeCursor cursor = restoreCursor;
            while(true) {
               if (cursor.ok()) {
                  graph.unhideNode(cursor.node());
                  cursor.next();
                  if (flag) {
                     break;
                  }

                  if (!flag) {
                     continue;
                  }
               }

               EdgeCursor unhideCursor = componentEdges[index].edges();
               while(true) {
                  if (unhideCursor.ok()) {
                     graph.unhideEdge(unhideCursor.edge());
                     unhideCursor.next();
                     if (flag) {
                        break;
                     }

                     if (!flag) {
                        continue;
                     }
                  }

                  // The inherited layout sees only the nodes and edges unhidden just above.
                  super.doLayout(graph);
                  break;
               }

               // graph.nodes() now lists just this component's nodes, searched for a parent whose
               // component number is higher than index.
               cursor = graph.nodes();
               break;
            }

            // find the enclosing group that belongs to a later component
            Node group;
            while(true) {
               found: {
                  if (cursor.ok()) {
                     Node parent = this.context.parentOf(cursor.node());
                     group = parent;
                     if (flag) {
                        break;
                     }

                     // The first such parent ends the search; it is the group this component will
                     // be placed with.
                     if (group != null && componentMap.getInt(parent) > index) {
                        componentGroups[index] = parent;
                        if (!flag) {
                           break found;
                        }
                     }

                     cursor.next();
                     if (!flag) {
                        continue;
                     }
                  }
               }

               // Null when no node has such a parent; then no bounds are recorded and no group is
               // resized.
               group = componentGroups[index];
               break;
            }

            if (group != null) {
               Rectangle graphBounds = graph.getBoundingBox();
               Rectangle2D box = this.boxes.getBounds(graph, componentGroups[index], this.context.membersOf(componentGroups[index]));
               // dx and dy move the box center onto the grid; growing width or height by twice the
               // shift keeps the opposite edge fixed. Example: spacing 10, center x 23 gives dx
               // -3, so x drops by 6 and width grows by 6, putting the center at 20.
               double dx = this.snapToGrid(box.getCenterX()) - box.getCenterX();
               double dy = this.snapToGrid(box.getCenterY()) - box.getCenterY();
               // grow the box symmetrically so its center lies on the grid
               widenX: {
                  if (dx < 0.0D) {
                     box.setFrame(box.getX() + 2.0D * dx, box.getY(), box.getWidth() - 2.0D * dx, box.getHeight());
                     if (!flag) {
                        break widenX;
                     }
                  }

                  if (dx > 0.0D) {
                     box.setFrame(box.getX(), box.getY(), box.getWidth() + 2.0D * dx, box.getHeight());
                  }
               }

               widenY: {
                  if (dy < 0.0D) {
                     box.setFrame(box.getX(), box.getY() + 2.0D * dy, box.getWidth(), box.getHeight() - 2.0D * dy);
                     if (!flag) {
                        break widenY;
                     }
                  }

                  if (dy > 0.0D) {
                     box.setFrame(box.getX(), box.getY(), box.getWidth(), box.getHeight() + 2.0D * dy);
                  }
               }

               // Origin is taken from the widened group box, size from the bounding box of the
               // component just laid out.
               componentBounds[index] = new DoubleRectangle(box.getX(), box.getY(), graphBounds.width, graphBounds.height);
               graph.setSize(componentGroups[index], box.getWidth(), box.getHeight());
            }

            // Hiding the component again keeps it out of the next component's layout.
            EdgeCursor hideCursor = componentEdges[index].edges();
            while(hideCursor.ok()) {
               graph.hideEdge(hideCursor.edge());
               hideCursor.next();
               if (flag) {
                  continue components;
               }

               if (flag) {
                  break;
               }
            }

            NodeCursor hideNodes = componentNodes[index].nodes();
            while(true) {
               if (hideNodes.ok()) {
                  graph.hideNode(hideNodes.node());
                  hideNodes.next();
                  if (flag) {
                     break;
                  }

                  if (!flag) {
                     continue;
                  }
               }

               ++index;
               break;
            }

            if (!flag) {
               continue;
            }
         }

         index = 0;
         restoring = 0;
         break;
      }

      // bring back all nodes
      while(true) {
         // restoring alternates between fetching the cursor of component index and unhiding the
         // nodes it yields.
         if (restoring != 0) {
            NodeCursor cursor = restoreCursor;
            while(true) {
               if (!cursor.ok()) {
                  ++index;
                  break;
               }

               graph.unhideNode(cursor.node());
               cursor.next();
               if (flag) {
                  break;
               }

               if (flag) {
                  ++index;
                  break;
               }
            }

            if (!flag) {
               restoring = 0;
               continue;
            }
         } else if (index < componentCount) {
            restoreCursor = componentNodes[index].nodes();
            restoring = 1;
            continue;
         }

         break;
      }

      // bring back all edges
      int edgeIndex = 0;
      while(edgeIndex < componentCount) {
         EdgeCursor cursor = componentEdges[edgeIndex].edges();
         while(true) {
            if (!cursor.ok()) {
               ++edgeIndex;
               break;
            }

            graph.unhideEdge(cursor.edge());
            cursor.next();
            if (flag) {
               break;
            }

            if (flag) {
               ++edgeIndex;
               break;
            }
         }

         if (flag) {
            break;
         }
      }

      // Without a positive grid spacing the group's location is passed on as is. Starting at
      // componentCount - 2 leaves the last component out of arrange.
      if (this.getGridSpacing() <= 0.0D) {
         int i = componentCount - 2;
         do {
            if (i < 0) {
               // This branch returns early, so it does the same cleanup as the end of the method.
               this.context.release();
               graph.disposeNodeMap(componentMap);
               return;
            }

            Node group = componentGroups[i];
            this.arrange(graph, componentNodes[i], componentEdges[i], graph.getLocation(group), componentBounds[i]);
            --i;
            if (flag) {
               return;
            }
         } while(!flag);
      }

      int i = componentCount - 2;
      while(i >= 0) {
         Node group = componentGroups[i];
         // Only the offset from the recorded origin to the group is snapped. Example: spacing 10,
         // origin x 15 and group x 42 give dx = snap(27) = 30, so x = 45.
         double dx = this.snapToGrid(graph.getX(group) - componentBounds[i].getX());
         double dy = this.snapToGrid(graph.getY(group) - componentBounds[i].getY());
         double x = componentBounds[i].getX() + dx;
         double y = componentBounds[i].getY() + dy;
         this.arrange(graph, componentNodes[i], componentEdges[i], new Connector(x, y), componentBounds[i]);
         --i;
         if (flag) {
            return;
         }

         if (flag) {
            break;
         }
      }

      // Release the context and the component map once placement is done.
      this.context.release();
      graph.disposeNodeMap(componentMap);
   }

   // rounds to the nearest multiple of the grid spacing; no grid leaves the value as is
   private double snapToGrid(double value) {
      double spacing = this.getGridSpacing();
      return spacing == 0.0D ? value : Math.round(value / spacing) * spacing;
   }
}
