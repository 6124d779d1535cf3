/*
 * Computes an integer rank for each node by growing a tree of tight edges from the graph's first
 * node, where an edge is tight when ranks[from] - ranks[to] equals its minimum length. expandTree
 * pulls tight neighbours of queued nodes into the tree. adjustSlack shifts all tree nodes by the
 * smallest positive slack to an outside node. The two alternate until the heap empties or time
 * runs out. Retired nodes are logged in pending between shifts, and a final replay gives them the
 * shifts they missed.
 */
package app.ranking;

import app.reflect.CellList;
import app.reflect.Edge;
import app.reflect.Graph2;
import app.reflect.ListCell;
import app.reflect.Node;
import app.util.NodeHeap;
import java.util.ArrayList;
import java.util.List;

/**
 * Assign an initial ranking to the nodes of the given graph.
 */
class RankAssigner {
	/** The tight tree. */
	private CellList treeNodes;
	/** The cell associated with each node. */
	private ListCell[] nodeCells;
	/** Nodes that left the tree, interleaved with the rank shifts applied after them. */
	private List pending;
	/** Number of nodes moved to the pending list. */
	private int count;
	/** Current assigned rankings. */
	private int ranks[];
	/** Minimum length of each edge. */
	private int minLengths[];
	/** Heap of fringe nodes. */
	private NodeHeap heap;
	/** Node stamps. */
	private int[] stamps;
	/** Current stamp. */
	private int stamp;

	/** Create rank assigner. */
	public RankAssigner() {
	}

	/**
	 * Initialize ranks for given graph.
	 */
	public int assignRanks(Graph2 graph, int[] ranks, int[] minLengths, long maxTimeMs) {
		long startTime = System.currentTimeMillis();
		long nowTime;
		int comp;
		Options opt = Options.of(graph);
		int pendingIndex, rank, minRank, maxRank;

		this.nodeCells = new ListCell[graph.nodeCount()];
		this.treeNodes = new CellList();
		this.ranks = ranks;
		this.minLengths = minLengths;
		this.stamps = new int[graph.nodeCount()];
		this.stamp = 0;
		this.heap = new NodeHeap(this.nodeCells.length);
		pending = new ArrayList(graph.nodeCount() * 2);

		count = 0;
		Node initialNode = graph.firstNode();
		int initialIndex = initialNode.index();
		heap.push(initialNode);
		nodeCells[initialIndex] = treeNodes.cellFor(initialNode);
		while (!heap.isEmpty()) {
			nowTime = System.currentTimeMillis();
			// Once elapsed time reaches maxTimeMs the loop stops, but the ranks reached so far are
			// still replayed and normalised below.
			comp = (nowTime - startTime < maxTimeMs) ? -1 : (nowTime - startTime == maxTimeMs) ? 0 : 1;
			if (comp >= 0) {
				break;
			}
			opt.reset();
			expandTree();
			// Retired nodes are counted in count, not in treeNodes.size(), so once both together
			// cover every node there is no slack left to close.
			if (treeNodes.size() + count < graph.nodeCount()) {
				adjustSlack();
			}
		}
		rank = 0;
		// replay the log backwards, accumulating the shifts each node missed
		for (pendingIndex = this.pending.size() - 1; pendingIndex >= 0; pendingIndex--) {
			Object pendingElement = this.pending.get(pendingIndex);
			// For a log [A, 3, B, -2], the backward pass adds -2 to B and 3 + -2 = 1 to A, so each
			// node gets the sum of the shifts logged after it.
			if (pendingElement instanceof Integer) {
				rank += ((Integer) pendingElement).intValue();
			} else {
				this.ranks[((Node) pendingElement).index()] += rank;
			}
		}
		// With ranks {-2, 0, 3} the ranks become {0, 2, 5} and the method returns 3 - (-2) + 1 =
		// 6.
		minRank = Integer.MAX_VALUE;
		maxRank = 0;
		pendingIndex = this.ranks.length - 1;
		while (pendingIndex >= 0) {
			minRank = Math.min(minRank, this.ranks[pendingIndex]);
			maxRank = Math.max(maxRank, this.ranks[pendingIndex]);
			pendingIndex--;
		}
		for (pendingIndex = ranks.length - 1; pendingIndex >= 0; pendingIndex--) {
			ranks[pendingIndex] -= minRank;
		}
		this.nodeCells = null;
		this.treeNodes = null;
		this.pending = null;
		this.minLengths = null;
		this.heap = null;
		this.ranks = null;
		return maxRank - minRank + 1;
	}

	/**
	 * Initialize ranks for given graph.
	 */
	public int assignRanks(Graph2 graph, int[] ranks, int[] minLengths) {
		// Elapsed time never reaches Long.MAX_VALUE, so ranking runs until the heap is empty.
		return assignRanks(graph, ranks, minLengths, Long.MAX_VALUE);
	}

	/**
	 * Shift the ranks of the tree nodes by the smallest positive slack
	 * so that the fringe nodes at that slack become tight.
	 */
	private void adjustSlack() {
		int minSlack = Integer.MAX_VALUE;
		boolean outFlag = true;
		ListCell cell;
		int slack0, slack1;
		Node node, next;

		this.stamp++;
		cell = treeNodes.firstCell();
		while (cell != null) {
			node = (Node) cell.element();
			boolean outAllTight = true;
			for (Edge out = node.firstOut(); out != null; out = out.nextOut()) {
				next = out.to();
				if (this.nodeCells[next.index()] == null) {
					outAllTight = false;
					// Ranks fall along edges, and only a positive slack toward a node outside the
					// tree is a candidate.
					slack0 = this.ranks[node.index()] - this.ranks[next.index()] - this.minLengths[out.id()];
					if (0 < slack0) {
						if (slack0 < minSlack) {
							minSlack = slack0;
							// A smaller slack discards the earlier candidates, and bumping the
							// stamp lets nodes marked under the old minimum be offered again.
							this.heap.clear();
							this.stamp++;
							this.heap.offer(next);
							this.stamps[next.index()] = this.stamp;
							outFlag = true;
						}
						// Ties are gathered only from the direction the current minimum came from,
						// because out-edges close by lowering tree ranks and in-edges by raising
						// them.
						if (outFlag && slack0 == minSlack && this.stamps[next.index()] < this.stamp) {
							this.heap.offer(next);
							this.stamps[next.index()] = this.stamp;
						}
					}
				}
			}
			boolean inAllTight = true;
			for (Edge in = node.firstIn(); in != null; in = in.nextIn()) {
				next = in.from();
				if (this.nodeCells[next.index()] == null) {
					inAllTight = false;
					slack1 = ranks[next.index()] - ranks[node.index()] - minLengths[in.id()];
					if (0 < slack1) {
						if (slack1 < minSlack) {
							minSlack = slack1;
							this.heap.clear();
							this.stamp += 1;
							this.heap.offer(next);
							this.stamps[next.index()] = this.stamp;
							outFlag = false;
						}
						if (!outFlag && slack1 == minSlack && this.stamps[next.index()] < this.stamp) {
							this.heap.offer(next);
							this.stamps[next.index()] = this.stamp;
						}
					}
				}
			}
			// A tree node with no neighbour outside the tree is retired and logged before this
			// round's shift.
			if (outAllTight && inAllTight) {
				this.pending.add(node);
				this.count++;
				this.treeNodes.pushCell(this.nodeCells[node.index()]);
			}
			cell = cell.next();
		}
		// A tree node at rank 5 with an out-edge to rank 2 and length 1 gets shift -2; an in-edge
		// from rank 9 with length 1 gives shift +3.
		if (outFlag) minSlack = -minSlack;
		int slack = minSlack;
		this.pending.add(new Integer(slack));
		cell = this.treeNodes.firstCell();
		while (cell != null) {
			this.ranks[((Node) cell.element()).index()] += slack;
			cell = cell.next();
		}
		// The size is read once because each popped node gets a cell and is offered back, so it
		// stays queued for expandTree.
		int heapSize = this.heap.size();
		while (heapSize > 0) {
			node = (Node) this.heap.pop();
			this.nodeCells[node.index()] = this.treeNodes.cellFor(node);
			this.heap.offer(node);
			heapSize--;
		}
	}

	/**
	 * Expand the tight tree.
	 */
	private void expandTree() {
		while (!this.heap.isEmpty()) {
			boolean allTight = true;
			Node node = (Node) this.heap.pop();
			int id = node.index();
			for (Edge in = node.firstIn(); in != null; in = in.nextIn()) {
				Node prev = in.from();
				if (this.nodeCells[prev.index()] == null) {
					if (this.ranks[prev.index()] - this.ranks[id] - this.minLengths[in.id()] == 0) {
						this.heap.offer(prev);
						this.nodeCells[prev.index()] = this.treeNodes.cellFor(prev);
					} else {
						allTight = false;
					}
				}
			}
			for (Edge out = node.firstOut(); out != null; out = out.nextOut()) {
				Node next = out.to();
				if (nodeCells[next.index()] == null) {
					if (this.ranks[id] - this.ranks[next.index()] - this.minLengths[out.id()] == 0) {
						this.heap.offer(next);
						this.nodeCells[next.index()] = this.treeNodes.cellFor(next);
					} else {
						allTight = false;
					}
				}
			}
			// allTight holds only if every outside neighbour was tight and so already pulled in,
			// which leaves the node nothing outside and retires it.
			if (allTight) {
				pending.add(node);
				this.count++;
				this.treeNodes.pushCell(nodeCells[id]);
			}
		}
	}
}
