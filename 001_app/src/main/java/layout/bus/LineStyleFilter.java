/*
 * Filter that compares one property of an edge's realizer with the option value of the same name.
 * The USE_AS_CRITERIA option chooses which property: LINE_COLOR, TARGET_ARROW or LINE_TYPE.
 */
package layout.bus;

import java.awt.Color;

import k.k.D3;

class LineStyleFilter extends k.p.l {
    private final LineStyleModule owner;
    private final k.k.G0 graph;
    private final k.V.JL options;

    LineStyleFilter(LineStyleModule owner, k.k.G0 graph, k.V.JL options) {
        this.owner = owner;
        this.graph = graph;
        this.options = options;
    }

    public boolean getBool(Object obj) {
        k.k.Gx edge = graph.J_51((k.A.i) obj);
        // Any other criterion falls through to reject every edge, and a null USE_AS_CRITERIA value
        // throws NullPointerException at this first equals call.
        if (options.k_9("USE_AS_CRITERIA").equals("LINE_COLOR")) {
            Color lineColor = (Color) options.k_9("LINE_COLOR");
            Color edgeLineColor = edge.p_4();
            // A null configured value rejects the edge, even when the edge's own property is also
            // null.
            return (lineColor != null && lineColor.equals(edgeLineColor));
        }
        if (options.k_9("USE_AS_CRITERIA").equals("TARGET_ARROW")) {
            k.k.vP targetArrow = (k.k.vP) options.k_9("TARGET_ARROW");
            k.k.vP edgeTargetArrow = edge.p_5();
            return (targetArrow != null && targetArrow.equals(edgeTargetArrow));
        }
        if (options.k_9("USE_AS_CRITERIA").equals("LINE_TYPE")) {
            D3 lineType = (D3) options.k_9("LINE_TYPE");
            D3 edgeLineType = edge.J_21();
            return (lineType != null && lineType.equals(edgeLineType));
        }
        return false;
    }
}
