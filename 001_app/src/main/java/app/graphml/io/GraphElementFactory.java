package app.graphml.io;

import app.graph.edit.GraphModel;

/**
 * Makes the handlers that read a graph document into a graph.
 */
public interface GraphElementFactory {
   /**
    * All four methods take the graph that the read elements are put into.
    */
   XmlSink createGraphWriter(GraphModel graph);

   XmlSink createGraphBody(GraphModel graph, XmlSink element);

   XmlSink createNodeWriter(GraphModel graph, XmlSink result);

   XmlSink createEdgeWriter(GraphModel graph, XmlSink result);
}
