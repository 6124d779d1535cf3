/*
 * Builds the same node, group, label and edge structure as DefaultFactory, but routes it through
 * an EdgeElement: each label, edge and port is wrapped so that it refers back to that element.
 * createGroup returns the EdgeElement rather than the GroupElement, so the node's group slot holds
 * the EdgeElement, which in turn holds the group and the port.
 */
package app.graphml.io;

public class PortFactory implements ElementFactory {
    public GraphElement createNode() {
        NodeElement node = new NodeElement();
        GraphElement group = createGroup(node); 
        node.setGroup(group);
        return node;
    }

    public GraphElement createGroup(GraphElement node) {
        GroupElement group = new GroupElement();
        EdgeElement subject = new EdgeElement(null);
        GraphElement subjectLabel = createLabel(subject);
        GraphElement edge = createEdge(subject);
        group.setEdge(edge);
        group.setLabel(subjectLabel);
        GraphElement port = createPort(subject);
        subject.setGroup(group);
        subject.setPort(port);
        return subject;
    }
                
    public GraphElement createLabel(GraphElement group) {
        LayoutModel layout = new LayoutModel();
        PortModel dataModel = new PortModel();
        LabelDescriptor label = new LabelDescriptor(layout, dataModel);
        // Callers must pass an EdgeElement, as createGroup does, or this cast fails; the factory
        // itself is also handed to the creator.
        EdgeElement labeledElement = (EdgeElement)group;
        return new EdgeCreator(label, labeledElement, this);
    }

    public GraphElement createEdge(GraphElement graph) {
        EdgeElement edge = (EdgeElement)graph;
        EdgeLayoutModel layout = new EdgeLayoutModel();
        LabelModel dataModel = new LabelModel();
        EdgeDescriptor element = new EdgeDescriptor(layout, dataModel);
        return new EdgeWrapper(element, edge);
    }

    public GraphElement createPort(GraphElement edge) {
        EdgeElement edgeElement = (EdgeElement)edge;
        return new PortCreator(edgeElement);
    }
}
