/*
 * Assembles a tree of XML handlers: a root handler routes the "graph" element to a
 * GraphElementHandler, which routes "node" and "edge" elements to a NodeWriter and an EdgeWriter.
 * Both writers are given that graph handler's nodeMap, and the edge writer also gets its edgeMap.
 */
package app.graphml.io;

import app.graph.edit.GraphModel;

/**
 * Creates the handlers for graph, node and edge elements.
 */
public class GraphWriterFactory implements GraphElementFactory {
    public XmlSink createGraphWriter(GraphModel graph) {
        ElementHandler element = new ElementHandler();
        element.addHandler("graph", (ElementHandler)createGraphBody(graph, element));
        return element;
    }

    public XmlSink createGraphBody(GraphModel graph, XmlSink element) {
        GraphElementHandler result = 
            new GraphElementHandler(graph);
        result.addHandler("node", (ElementHandler)createNodeWriter(graph, result));
        result.addHandler("edge", (ElementHandler)createEdgeWriter(graph, result));
        return result;
    }

    public XmlSink createNodeWriter(GraphModel graph, XmlSink result) {
        // The sink passed in must be a GraphElementHandler, as createGraphBody supplies; any other
        // sink fails this cast.
        GraphElementHandler handler = (GraphElementHandler)result;
        return new NodeWriter(graph, handler.nodeMap);
    }

    public XmlSink createEdgeWriter(GraphModel graph, XmlSink result) {
        GraphElementHandler handler = (GraphElementHandler)result;
        return new EdgeWriter(graph, handler.nodeMap, handler.edgeMap);
    }
}
