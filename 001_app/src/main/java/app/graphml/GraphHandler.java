package app.graphml;

import java.io.IOException;
import java.net.URL;

import app.graph.edit.GraphModel;

/**
 * Reads a graph from a file and writes it to one, in one file format.
 */
public abstract class GraphHandler {
   public abstract void read(GraphModel graph, URL url) throws IOException;

   public abstract void write(GraphModel graph, String path) throws IOException;
}
