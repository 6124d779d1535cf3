/*
 * Compares two nodes, cast from Object, by in-degree alone through Ints.compare, so a non-Node
 * argument fails the cast.
 */
package app.ranking;

import app.reflect.Node;
import app.util.Ints;
import java.util.Comparator;

/**
 * Orders nodes by their in-degree.
 */
class RankComparator implements Comparator {
	RankComparator() {
	}

	public int compare(Object o1, Object o2) {
		Node n1 = (Node) o1;
		Node n2 = (Node) o2;
		return Ints.compare(n1.inDegree(), n2.inDegree());
	}

}
