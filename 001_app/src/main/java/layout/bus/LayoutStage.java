/*
 * Base for stages that register per-node delegates on a graph around a single layout run.
 * runLayout calls setup, which stores the layouter and graph and runs initialize only for a
 * non-empty graph. initialize creates a node map with graph.J_22, registers it under k.a.A.V.I
 * together with a StageProvider under k.a.A.V.Q, and subclasses then fill the map through
 * applyDelegate. cleanup removes both keys afterwards.
 */
package layout.bus;

import k.a.kx;

abstract class LayoutStage {
    public static final LayoutStage singleLayer = new SingleLayerStage();
    public static final LayoutStage defaultLayer = new DefaultLayerStage();
    public static final LayoutStage fixedSpacing = new FixedSpacingStage();
    public static final LayoutStage splitLayer = new SplitLayerStage();
    public static final LayoutStage bareLayer = new BareLayerStage();
    public static final LayoutStage mirrorLayer = new MirrorLayerStage();
    public static final LayoutStage splitPath = new SplitPathStage();

    protected k.a.A.V layouter;
    protected kx graph;
    protected k.A.T nodeSelector;

    protected LayoutStage() {
    }

    protected void applyDelegate(k.A.e n, k.a.A.Jd delegate) {
        nodeSelector.J(n, delegate);
    }

    /**
     * Sets the delegate on the node and then recurses through its edge list, which starts at J_6
     * and is linked by k_5, into each edge's J_6 end. In this way the node and every node reached
     * below it get the same delegate.
     */
    protected void applyToSubgraph(k.A.e node, k.a.A.Jd delegate) {
        applyDelegate(node, delegate);
        applyToChildren(node, delegate);
    }

    protected void applyToChildren(k.A.e node, k.a.A.Jd delegate) {
        boolean earlyExit = Router.earlyExit;
        k.A.i e = node.J_6();
        for (; e != null; e = e.k_5()) {
            applyToSubgraph(e.J_6(), delegate);
            if (!earlyExit) {
                continue;
            }
            break;
        }
    }

    /**
     * cleanup runs in finally, so both keys are removed even when doLayout throws; layouter and
     * graph are cleared only on a normal return.
     */
    public final void runLayout(k.a.A.V aLayouter, kx theGraph) {
        setup(aLayouter, theGraph);
        try {
            aLayouter.doLayout(graph);
        } finally {
            cleanup(graph);
        }
        layouter = null;
        graph = null;
    }

    protected void initialize() {
        nodeSelector = graph.J_22();
        graph.J(k.a.A.V.I, nodeSelector);
        graph.J(k.a.A.V.Q, new StageProvider(this));
    }

    public void setup(k.a.A.V aLayouter, kx theGraph) {
        graph = theGraph;
        layouter = aLayouter;
        // When p() is 0, initialize is skipped, so no map or provider is registered.
        if (theGraph.p() == 0) {
            return;
        }
        initialize();
    }

    public static void cleanup(k.A.F theGraph) {
        // Only a k.A.T found under V.I is passed back to the graph through J; both keys are then
        // removed whether or not one was found.
        Object obj = theGraph.J(k.a.A.V.I);
        if (obj != null && obj instanceof k.A.T) {
            theGraph.J((k.A.T) obj);
        }
        theGraph.k_11(k.a.A.V.I);
        theGraph.k_11(k.a.A.V.Q);
    }
}
