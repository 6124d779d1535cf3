/*
 * A state that tests a graph object, acts on it and picks the next state.
 */
package app.graph.edit;

import app.graph.core.GraphObject;

interface EditState {
    boolean accepts(GraphObject elem);

    void apply(GraphObject elem);

    EditState next(GraphObject elem);
}
