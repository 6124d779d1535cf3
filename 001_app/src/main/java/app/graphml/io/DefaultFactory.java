/*
 * Builds a fixed tree of graph elements: createNode makes a node and attaches a group from
 * createGroup, which in turn attaches a label from createLabel and an edge from createEdge. Each
 * label and edge gets its own new layout and data models.
 */
package app.graphml.io;

public class DefaultFactory implements ElementFactory {
    public GraphElement createNode() {
        NodeElement node = new NodeElement();
        GraphElement group = createGroup(node); 
        node.setGroup(group);
        return node;
    }

    /**
     * The argument is not read, so the group is built the same way for any input.
     */
    public GraphElement createGroup(GraphElement node) {
        GroupElement group = new GroupElement();
        GraphElement label = createLabel(group);
        GraphElement subject = createEdge(group);
        group.setEdge(subject);
        group.setLabel(label);
        return group;
    }
                
    public GraphElement createLabel(GraphElement group) {
        LayoutModel layout = new LayoutModel();
        PortModel dataModel = new PortModel();
        return new LabelDescriptor(layout, dataModel);
    }

    public GraphElement createEdge(GraphElement graph) {
        EdgeLayoutModel layout = new EdgeLayoutModel();
        LabelModel dataModel = new LabelModel();
        EdgeDescriptor element = new EdgeDescriptor(layout, dataModel);
        return element;
    }
}
