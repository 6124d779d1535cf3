/*
 * Orders the edges at an anchor node using three things for each edge: the int in values for its
 * far end, the rotated side of its port constraint at the anchor's end, and that port's point.
 * configure must run before compare, because compare reads the anchor, side settings and anchor
 * value that configure stores. Edges whose far ends have equal values are ranked by side and port
 * coordinate in compareSides. Edges with different values are ranked by distance from the anchor
 * value.
 */
package app.layout.layering;

import java.util.Comparator;

import app.layout.PortConstraint;

class SideComparator implements Comparator, app.util.ComparatorMarker {
    private app.reflect.Node anchor;
    private int quarter;
    private int offset;
    private int anchorValue;
    private boolean swapped;
    private boolean middleSide;
    private app.reflect.DataProvider values;
    private final PortSideSorter owner;

    SideComparator(PortSideSorter owner, app.reflect.DataProvider values) {
        this.owner = owner;
        this.values = values;
    }

    /**
     * Example: side 6 gives quarter 2, middleSide true, offset 2 and swapped true. Side 1 gives
     * quarter 0, middleSide false, offset 0 and swapped false.
     */
    void configure(app.reflect.Node anchor, int side) {
        this.anchor = anchor;
        this.anchorValue = this.values.getInt(this.anchor);
        this.quarter = side / 3;
        this.middleSide = side > 3 && side < 11;
        this.offset = this.middleSide ? 2 : 0;
        this.swapped = false;
        // With mode 0, sides 0, 3, 5 and 8 leave swapped false, sides 2, 6, 9 and 11 set it, and
        // every other side keeps the false set above.
        switch (side) {
            case 0:
            case 3:
            case 5:
            case 8:
                this.swapped = false;
                if (ControlFlags.mode == 0) break;
            case 2:
            case 6:
            case 9:
            case 11:
                this.swapped = true;
        }
    }

    public int compare(Object a, Object b) {
        int mode = ControlFlags.mode;
        // Swapping the arguments reverses the whole order for the swapped sides.
        if (this.swapped) {
            Object other = b;
            b = a;
            a = other;
        }
        app.reflect.Edge nodeA = (app.reflect.Edge)a;
        app.reflect.Edge nodeB = (app.reflect.Edge)b;
        app.reflect.Node endA;
        int sideA;
        app.geom.Point posA;
        boolean crossA;
        firstEdge: {
            // For an edge leaving the anchor, the far end is its target and the source port gives
            // the side and point. Otherwise the far end is the source and the target port is used.
            if (nodeA.source() == this.anchor) {
                endA = nodeA.target();
                sideA = PortSideAssigner.rotateSide(this.owner.getSourceConstraint(nodeA).getSide(), this.offset);
                posA = PortSideSorter.graphOf(this.owner).getSourcePoint(nodeA);
                crossA = false;
                if (mode == 0) {
                    break firstEdge;
                }
            }
            endA = nodeA.source();
            sideA = PortSideAssigner.rotateSide(this.owner.getTargetConstraint(nodeA).getSide(), this.offset);
            posA = PortSideSorter.graphOf(this.owner).getTargetPoint(nodeA);
            // set when one of quarter and side is 0 and the other 2
            crossA = (this.quarter ^ sideA) == 2 && (this.quarter | sideA) == 2;
        }
        app.reflect.Node endB;
        int sideB;
        app.geom.Point posB;
        boolean crossB;
        secondEdge: {
            if (nodeB.source() == this.anchor) {
                endB = nodeB.target();
                PortConstraint routeB = this.owner.getSourceConstraint(nodeB);
                posB = PortSideSorter.graphOf(this.owner).getSourcePoint(nodeB);
                sideB = PortSideAssigner.rotateSide(routeB.getSide(), this.offset);
                crossB = false;
                if (mode == 0) {
                    break secondEdge;
                }
            }
            endB = nodeB.source();
            sideB = PortSideAssigner.rotateSide(this.owner.getTargetConstraint(nodeB).getSide(), this.offset);
            posB = PortSideSorter.graphOf(this.owner).getTargetPoint(nodeB);
            crossB = (this.quarter ^ sideB) == 2 && (this.quarter | sideB) == 2;
        }
        int valueA = this.values.getInt(endA);
        int valueB = this.values.getInt(endB);
        if (app.util.Comparisons.compare(valueB, valueA) == 0) {
            // A crossing edge sorts before a non-crossing one. The XOR with swapped undoes the
            // argument swap above, so this holds whether or not swapped is set.
            if (crossB != crossA) {
                return crossA ^ this.swapped ? -1 : 1;
            }
            int rank;
            // Equal values are split by side. rank is 1 for middle sides and 2 for other sides
            // when the value is above the anchor's, and 3 when it is not. compareSides uses rank
            // as the point where the side order wraps.
            if (valueA > this.anchorValue) {
                if (this.middleSide) {
                    rank = 1;
                    if (mode == 0) {
                        return this.compareSides(rank, sideA, sideB, this.middleSide, posA, posB);
                    }
                }
                rank = 2;
                if (mode == 0) {
                    return this.compareSides(rank, sideA, sideB, this.middleSide, posA, posB);
                }
            }
            if (this.middleSide) {
                rank = 3;
                if (mode != 0) {
                    rank = 3;
                }
            } else {
                rank = 3;
            }
            return this.compareSides(rank, sideA, sideB, this.middleSide, posA, posB);
        }
        // When values differ, a crossing edge still comes first, before distance is considered.
        if (crossB != crossA) {
            if (crossA ^ this.swapped) {
                return -1;
            }
            return 1;
        }
        // values below the anchor come first by distance, the others follow in descending order
        if (valueA < this.anchorValue) {
            // Example with anchorValue 5: values 3 and 4 give keys 2 and 1, so 4 comes first.
            // Values 6 and 8 give MAX - 6 and MAX - 8, so 8 comes before 6. Any value below 5
            // comes before any value at or above it.
            valueA = this.anchorValue - valueA;
            if (mode != 0) {
                valueA = Integer.MAX_VALUE - valueA;
            }
        } else {
            valueA = Integer.MAX_VALUE - valueA;
        }
        if (valueB < this.anchorValue) {
            valueB = this.anchorValue - valueB;
            if (mode != 0) {
                valueB = Integer.MAX_VALUE - valueB;
            }
        } else {
            valueB = Integer.MAX_VALUE - valueB;
        }
        return app.util.Comparisons.compare(valueA, valueB);
    }

    /**
     * Orders two sides after moving them around a wrap point at rank. On equal sides it compares
     * the port points along an axis chosen by the side. The two branches give opposite orders for
     * tied sides.
     */
    private int compareSides(int rank, int sideA, int sideB, boolean wrapped, app.geom.Point posA, app.geom.Point posB) {
        int mode = ControlFlags.mode;
        // Sides above rank drop by 4, and smaller values sort first. For example, rank 1 turns
        // sides 0, 1, 2, 3 into 0, 1, -2, -1, giving the order 2, 3, 0, 1.
        if (wrapped) {
            if (sideA > rank) {
                sideA -= 4;
            }
            if (sideB > rank) {
                sideB -= 4;
            }
            int diff = app.util.Comparisons.compare(sideA, sideB);
            if (diff == 0) {
                // (4 + sideA) & 3 takes a side shifted by -4 back to its residue 0 to 3. With mode
                // 0, residues 0 to 3 order by ascending x, ascending y, descending x and
                // descending y.
                switch (4 + sideA & 3) {
                    case 0: {
                        diff = app.util.Comparisons.compare(posB.x, posA.x);
                        if (mode == 0) return -diff;
                        diff = app.util.Comparisons.compare(posB.y, posA.y);
                        if (mode == 0) return -diff;
                        diff = app.util.Comparisons.compare(posA.x, posB.x);
                        if (mode == 0) return -diff;
                        diff = app.util.Comparisons.compare(posA.y, posB.y);
                        return -diff;
                    }
                    case 1: {
                        diff = app.util.Comparisons.compare(posB.y, posA.y);
                        if (mode == 0) return -diff;
                        diff = app.util.Comparisons.compare(posA.x, posB.x);
                        if (mode == 0) return -diff;
                        diff = app.util.Comparisons.compare(posA.y, posB.y);
                        return -diff;
                    }
                    case 2: {
                        diff = app.util.Comparisons.compare(posA.x, posB.x);
                        if (mode == 0) return -diff;
                        diff = app.util.Comparisons.compare(posA.y, posB.y);
                        return -diff;
                    }
                }
                diff = app.util.Comparisons.compare(posA.y, posB.y);
                return -diff;
            }
            return diff;
        } else {
            // Sides below rank rise by 4, and larger values sort first. For example, rank 3 turns
            // sides 0, 1, 2, 3 into 4, 5, 6, 3, giving the order 2, 1, 0, 3.
            if (sideA < rank) {
                sideA += 4;
            }
            if (sideB < rank) {
                sideB += 4;
            }
            int diff = app.util.Comparisons.compare(sideB, sideA);
            if (diff != 0) return diff;
            // With mode 0, residues 0 to 3 order by descending x, descending y, ascending x and
            // ascending y, the reverse of the wrapped branch.
            switch (4 + sideA & 3) {
                case 0: {
                    diff = app.util.Comparisons.compare(posB.x, posA.x);
                    if (mode == 0) return diff;
                    diff = app.util.Comparisons.compare(posB.y, posA.y);
                    if (mode == 0) return diff;
                    diff = app.util.Comparisons.compare(posA.x, posB.x);
                    if (mode == 0) return diff;
                    diff = app.util.Comparisons.compare(posA.y, posB.y);
                    return diff;
                }
                case 1: {
                    diff = app.util.Comparisons.compare(posB.y, posA.y);
                    if (mode == 0) return diff;
                    diff = app.util.Comparisons.compare(posA.x, posB.x);
                    if (mode == 0) return diff;
                    diff = app.util.Comparisons.compare(posA.y, posB.y);
                    return diff;
                }
                case 2: {
                    diff = app.util.Comparisons.compare(posA.x, posB.x);
                    if (mode == 0) return diff;
                    diff = app.util.Comparisons.compare(posA.y, posB.y);
                    return diff;
                }
            }
            diff = app.util.Comparisons.compare(posA.y, posB.y);
            return diff;
        }
    }
}
