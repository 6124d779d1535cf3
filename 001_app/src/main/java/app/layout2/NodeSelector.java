/*
 * Node callbacks: accept answers yes or no for a node, visit acts on one.
 */
package app.layout2;

import app.reflect.Node;

interface NodeSelector {
   boolean accept(Node node);

   void visit(Node node);
}
