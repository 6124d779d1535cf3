/*
 * Keeps named node-realizer configurations, each built from a map that is keyed by class, and
 * applies them to realizers. createConfig reads one component per known class key into a fresh
 * EditorState. getConfigValue reads a component back through the same class-to-field pairing. The
 * class objects used as keys are loaded lazily and cached in static fields on NodeRealizer, which
 * both methods share. applyConfig and replaceConfig attach a state to a realizer and then run
 * updateRealizer, which visits the realizer, refreshes it and notifies listeners, in that order.
 */
package app.graph.edit;

import app.tree.NodeBounds;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class GenericNodeRealizerRegistry {
    private final EditorState defaultConfig;
    /**
     * Maps each configuration name to its EditorState; a later put under the same name replaces
     * the earlier state.
     */
    Map configs;
    /**
     * This is a read-only live view of the map's keys, so it reflects every later putConfig and
     * removeConfig.
     */
    Set configNames;
    
    private GenericNodeRealizerRegistry() {
        defaultConfig = new EditorState("DEFAULT");
        configs = new HashMap();
        configNames = Collections.unmodifiableSet(configs.keySet());
    }
    
    /**
     * Gives callers a map to fill with components keyed by class before they pass it to putConfig.
     */
    public Map createEmptyMap() {
        return new HashMap();
    }
    
    public void putConfig(String name, Map contents) {
        EditorState state;
        
        // A new EditorState is built on every call, so putting a config again gives it a new
        // identity even when the contents are equal.
        state = createConfig(name, contents);
        configs.put(name, state);
    }
    
    // Returns the component of the named configuration that is stored under the given type.
    public Object getConfigValue(String name, Class cls) {
        EditorState state;
        
        // Returns null for an unknown name, unlike getConfig, which throws.
        state = (EditorState)configs.get(name);
        if (state == null) return null;
        // Each test loads its class key once and caches it in a static field, so later calls only
        // compare references. The key-to-field pairing matches createConfig, so a component stored
        // under a class comes back for that same class.
        if (cls == (NodeRealizer.selectionModelClass != null ? NodeRealizer.selectionModelClass : 
                (NodeRealizer.selectionModelClass = NodeRealizer.loadClass("k.k.De")))) return state.selection;
        if (cls == (NodeRealizer.nodeViewClass != null ? NodeRealizer.nodeViewClass : 
                (NodeRealizer.nodeViewClass = NodeRealizer.loadClass("k.k.rV")))) return state.view;
        if (cls == (NodeRealizer.hotSpotLocatorClass != null ? NodeRealizer.hotSpotLocatorClass : 
                (NodeRealizer.hotSpotLocatorClass = NodeRealizer.loadClass("k.k.JJ")))) return state.viewport;
        if (cls == (NodeRealizer.hotSpotPainterClass != null ? NodeRealizer.hotSpotPainterClass : 
                (NodeRealizer.hotSpotPainterClass = NodeRealizer.loadClass("k.k.Jp")))) return state.controller;
        if (cls == (NodeRealizer.snapFilterClass != null ? NodeRealizer.snapFilterClass : 
                (NodeRealizer.snapFilterClass = NodeRealizer.loadClass("k.k.VV")))) return state.editor;
        if (cls == (NodeRealizer.zoomHandlerClass != null ? NodeRealizer.zoomHandlerClass : 
                (NodeRealizer.zoomHandlerClass = NodeRealizer.loadClass("k.k.Jl")))) return state.zoom;
        if (cls == (NodeRealizer.userDataHandlerClass != null ? NodeRealizer.userDataHandlerClass : 
                (NodeRealizer.userDataHandlerClass = NodeRealizer.loadClass("k.k.a2")))) return state.undoManager;
        if (cls == (NodeRealizer.boundsVisitorClass != null ? NodeRealizer.boundsVisitorClass : 
                (NodeRealizer.boundsVisitorClass = NodeRealizer.loadClass("k.k.G3")))) return state.nodes;
        if (cls == (NodeRealizer.undoManagerClass != null ? NodeRealizer.undoManagerClass : 
                (NodeRealizer.undoManagerClass = NodeRealizer.loadClass("k.k.j6")))) return state.layout;
        if (cls == (NodeRealizer.layoutEngineClass != null ? NodeRealizer.layoutEngineClass : 
                (NodeRealizer.layoutEngineClass = NodeRealizer.loadClass("k.k.aX")))) return state.transformer;
        if (cls == (NodeRealizer.nodeLayerClass != null ? NodeRealizer.nodeLayerClass : 
                (NodeRealizer.nodeLayerClass = NodeRealizer.loadClass("k.k.Jt")))) return state.graph;
        if (cls == (NodeRealizer.nodeBoundsClass != null ? NodeRealizer.nodeBoundsClass : 
                (NodeRealizer.nodeBoundsClass = NodeRealizer.loadClass("k.k.J.I")))) return state.renderer;
        if (cls == (NodeRealizer.editorToolClass != null ? NodeRealizer.editorToolClass : 
                (NodeRealizer.editorToolClass = NodeRealizer.loadClass("k.k.To")))) return state.tool;
        if (cls == (NodeRealizer.nodeVisitorClass != null ? NodeRealizer.nodeVisitorClass : 
                (NodeRealizer.nodeVisitorClass = NodeRealizer.loadClass("k.k.Du")))) return state.clipboard;
        if (cls == (NodeRealizer.drawSurfaceClass != null ? NodeRealizer.drawSurfaceClass : 
                (NodeRealizer.drawSurfaceClass = NodeRealizer.loadClass("k.k.py")))) return state.surface;
        if (cls == (NodeRealizer.gridPainterClass != null ? NodeRealizer.gridPainterClass : 
                (NodeRealizer.gridPainterClass = NodeRealizer.loadClass("k.k.GV")))) return state.grid;
        if (cls == (NodeRealizer.rulerPainterClass != null ? NodeRealizer.rulerPainterClass : 
                (NodeRealizer.rulerPainterClass = NodeRealizer.loadClass("k.k.Gd")))) return state.ruler;
        // A class that matches none of the keys yields null.
        return null;
    }
    
    EditorState getDefaultConfig() {
        return defaultConfig;
    }
    
    EditorState getConfig(String name) {
        EditorState state;
        
        state = (EditorState)configs.get(name);
        // Unknown names fail fast here, so applyConfig never attaches a missing state.
        if (state == null)
            throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + 
                            name + "\"");
        return state;
    }
    
    public void applyConfig(NodeRealizer realizer, String config) {
        EditorState info;
        
        info = getConfig(config);
        // Checks identity only: applying the same state object again does nothing. A state rebuilt
        // by putConfig under the same name is a new object, so applying it does update the
        // realizer.
        if (realizer.config != info) {
            realizer.config = info;
            updateRealizer(realizer);
        }
    }
    
    public Set getConfigNames() {
        return configNames;
    }
    
    public void removeConfig(String config) {
        // Realizers that already hold the removed state keep their reference to it; only the
        // lookup by name goes away.
        configs.remove(config);
    }
    
    static void updateRealizer(NodeRealizer realizer) {
        NodeVisitor visitor;
        
        // The NodeVisitor component runs on the realizer before refresh, so whatever it changes is
        // included in the refresh and the change notification.
        visitor = realizer.config.clipboard;
        if (visitor != null) visitor.visit(realizer);
        realizer.refresh();
        realizer.notifyChanged();
    }
    
    static void replaceConfig(NodeRealizer realizer, String name, Map contents) {
        // The state made here is not registered in the map, so it cannot be found by name
        // afterwards.
        realizer.config = createConfig(name, contents);
        updateRealizer(realizer);
    }
    
    private static EditorState createConfig(String name, Map contents) {
        EditorState info;
        
        info = new EditorState(name);
        // A class key with no entry in the map leaves its field null, and a value of the wrong
        // type makes the cast throw ClassCastException. Each key is cached lazily in the same way
        // as in getConfigValue.
        info.selection = (SelectionModel)contents.get(
                            NodeRealizer.selectionModelClass != null ? NodeRealizer.selectionModelClass : 
                                (NodeRealizer.selectionModelClass = NodeRealizer.loadClass("k.k.De")));
        info.view = (NodeView)contents.get(
                        NodeRealizer.nodeViewClass != null ? NodeRealizer.nodeViewClass : 
                            (NodeRealizer.nodeViewClass = NodeRealizer.loadClass("k.k.rV")));
        info.viewport = (HotSpotLocator)contents.get(
                            NodeRealizer.hotSpotLocatorClass != null ? NodeRealizer.hotSpotLocatorClass : 
                                (NodeRealizer.hotSpotLocatorClass = NodeRealizer.loadClass("k.k.JJ")));
        info.controller = (HotSpotPainter)contents.get(
                            NodeRealizer.hotSpotPainterClass != null ? NodeRealizer.hotSpotPainterClass : 
                                (NodeRealizer.hotSpotPainterClass = NodeRealizer.loadClass("k.k.Jp")));
        info.editor = (SnapFilter)contents.get(
                        NodeRealizer.snapFilterClass != null ? NodeRealizer.snapFilterClass : 
                            (NodeRealizer.snapFilterClass = NodeRealizer.loadClass("k.k.VV")));
        info.zoom = (ZoomHandler)contents.get(
                        NodeRealizer.zoomHandlerClass != null ? NodeRealizer.zoomHandlerClass : 
                            (NodeRealizer.zoomHandlerClass = NodeRealizer.loadClass("k.k.Jl")));
        info.undoManager = (UserDataHandler)contents.get(
                            NodeRealizer.userDataHandlerClass != null ? NodeRealizer.userDataHandlerClass : 
                                (NodeRealizer.userDataHandlerClass = NodeRealizer.loadClass("k.k.a2")));
        info.nodes = (BoundsVisitor)contents.get(
                        NodeRealizer.boundsVisitorClass != null ? NodeRealizer.boundsVisitorClass : 
                            (NodeRealizer.boundsVisitorClass = NodeRealizer.loadClass("k.k.G3")));
        info.layout = (UndoManager)contents.get(
                        NodeRealizer.undoManagerClass != null ? NodeRealizer.undoManagerClass : 
                            (NodeRealizer.undoManagerClass = NodeRealizer.loadClass("k.k.j6")));
        info.transformer = (LayoutEngine)contents.get(
                                NodeRealizer.layoutEngineClass != null ? NodeRealizer.layoutEngineClass : 
                                    (NodeRealizer.layoutEngineClass = NodeRealizer.loadClass("k.k.aX")));
        info.graph = (NodeLayer)contents.get(
                        NodeRealizer.nodeLayerClass != null ? NodeRealizer.nodeLayerClass : 
                            (NodeRealizer.nodeLayerClass = NodeRealizer.loadClass("k.k.Jt")));
        info.renderer = (NodeBounds)contents.get(
                            NodeRealizer.nodeBoundsClass != null ? NodeRealizer.nodeBoundsClass : 
                                (NodeRealizer.nodeBoundsClass = NodeRealizer.loadClass("k.k.J.I")));
        info.tool = (EditorTool)contents.get(
                        NodeRealizer.editorToolClass != null ? NodeRealizer.editorToolClass : 
                            (NodeRealizer.editorToolClass = NodeRealizer.loadClass("k.k.To")));
        info.clipboard = (NodeVisitor)contents.get(
                            NodeRealizer.nodeVisitorClass != null ? NodeRealizer.nodeVisitorClass : 
                                (NodeRealizer.nodeVisitorClass = NodeRealizer.loadClass("k.k.Du")));
        info.surface = (DrawSurface)contents.get(
                            NodeRealizer.drawSurfaceClass != null ? NodeRealizer.drawSurfaceClass : 
                                (NodeRealizer.drawSurfaceClass = NodeRealizer.loadClass("k.k.py")));
        info.grid = (GridPainter)contents.get(
                        NodeRealizer.gridPainterClass != null ? NodeRealizer.gridPainterClass : 
                            (NodeRealizer.gridPainterClass = NodeRealizer.loadClass("k.k.GV")));
        info.ruler = (RulerPainter)contents.get(
                        NodeRealizer.rulerPainterClass != null ? NodeRealizer.rulerPainterClass : 
                            (NodeRealizer.rulerPainterClass = NodeRealizer.loadClass("k.k.Gd")));
        return info;
    }
    
    
    /**
     * Only delegates to the private no-argument constructor.
     */
    GenericNodeRealizerRegistry(SyntheticMarker synthetic) {
        this();
    }
}
