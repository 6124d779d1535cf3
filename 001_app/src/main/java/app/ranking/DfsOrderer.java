package app.ranking;

import app.reflect.CellList;
import app.reflect.Edge;
import app.reflect.Graph2;
import app.reflect.Node;
import app.reflect.NodeCursor;

/**
 * Ordering the nodes for a graph according to
 * a depth-first search.
 */
class DfsOrderer {
	private static final byte UNSEEN = 0;
	private static final byte ON_STACK = -1;
	private static final byte DONE = -2;

	private static final int NO_INDEX = -1;
	private static final int VISITING = -2;
	private static final int SKIPPED = -3;

	/** next index to assign. */
	private int nextIndex;

	/** Cannot construct. */
	private DfsOrderer() {
	}

	/**
	 * Assign each node an order index.
	 *
	 * @param index array into which the indices are placed
	 */
	private void assignOrder(Graph2 graph, int[] index) {
		int i;
		Node node;

		for (i = graph.nodeCount() - 1; i >= 0; i--) {
			index[i] = NO_INDEX;
		}
		// Each stack frame belongs to a distinct node marked VISITING, so the depth never exceeds
		// the node count.
		Edge[] stack = new Edge[graph.nodeCount()];
		this.nextIndex = 0;
		NodeCursor nodes = graph.nodes();
		// start from the first node whose mark is zero
		while (nodes.ok()) {
			node = nodes.node();
			if (node.mark() == 0) {
				visitIndex(node, stack, index);
				break;
			}
			nodes.next();
		}
		for (nodes = graph.nodes(); nodes.ok(); nodes.next()) {
			node = nodes.node();
			if (index[node.index()] == NO_INDEX) visitIndex(node, stack, index);
		}
	}

	/**
	 * Return a collection containing the nodes of
	 * the graph in depth-first postorder.
	 */
	private CellList collectOrder(Graph2 graph) {
		Node node;
		CellList order = new CellList();
		byte[] state = new byte[graph.nodeCount()];
		Edge[] stack = new Edge[graph.nodeCount()];
		NodeCursor nodes = graph.nodes();
		// start from the first node whose mark is zero
		while (nodes.ok()) {
			node = nodes.node();
			if (node.mark() == 0) {
				visitCollect(node, stack, state, order);
				break;
			}
			nodes.next();
		}
		for (nodes = graph.nodes(); nodes.ok(); nodes.next()) {
			node = nodes.node();
			if (state[node.index()] == 0) visitCollect(node, stack, state, order);
		}
		return order;
	}

	/**
	 * Visit a node in the dfs based on the traversal
	 * of its edges.
	 */
	private void visitIndex(Node node, Edge[] stack, int[] index) {
		int k0, k1;
		Edge inEdge, nextEdge;
		Node prevNode;
		k0 = -1;
		if (node.inDegree() == 0) {
			index[node.index()] = this.nextIndex++;
			return;
		}
		index[node.index()] = VISITING;
		k0++;
		stack[k0] = node.firstIn();
		while (k0 >= 0) {
			inEdge = stack[k0];
			prevNode = inEdge.from();
			k1 = prevNode.index();
			// Only unnumbered predecessors are entered; a VISITING one closes a cycle and is
			// passed over, so cycles terminate.
			if (index[k1] == NO_INDEX) {
				// A source node is numbered at once without a frame; continue re-reads the same
				// edge, which now advances.
				if (prevNode.inDegree() == 0) {
					index[k1] = this.nextIndex++;
					continue;
				}
				index[k1] = VISITING;
				k0++;
				stack[k0] = prevNode.firstIn();
				continue;
			}
			nextEdge = inEdge.nextIn();
			if (nextEdge == null) {
				// The frame's own node is numbered after all its in-edges, giving predecessors
				// lower indices.
				index[inEdge.to().index()] = this.nextIndex++;
				k0--;
				continue;
			}
			stack[k0] = nextEdge;
		}
	}

	/**
	 * Visit a node in the dfs, collecting the nodes in postorder.
	 */
	private void visitCollect(Node node, Edge[] stack, byte[] state, CellList order) {
		int k0, k1;
		Edge inEdge, nextEdge;
		Node prevNode;
		k0 = -1;
		if (node.inDegree() == 0) {
			state[node.index()] = DONE;
			order.add(node);
			return;
		}
		state[node.index()] = ON_STACK;
		k0++;
		stack[k0] = node.firstIn();
		while (k0 >= 0) {
			inEdge = stack[k0];
			prevNode = inEdge.from();
			k1 = prevNode.index();
			// State 0 is UNSEEN; ON_STACK predecessors are passed over the same way as in
			// visitIndex.
			if (state[k1] == 0) {
				if (prevNode.inDegree() == 0) {
					state[k1] = DONE;
					order.add(prevNode);
					continue;
				}
				state[k1] = ON_STACK;
				k0++;
				stack[k0] = prevNode.firstIn();
				continue;
			}
			nextEdge = inEdge.nextIn();
			if (nextEdge == null) {
				state[inEdge.to().index()] = DONE;
				order.add(inEdge.to());
				k0--;
				continue;
			}
			stack[k0] = nextEdge;
		}
	}
}
