package k.k;

/**
 * The class of the shape node views, as the GraphML shape serializer loads it by name.
 */
public class vm extends app.graph.edit.vm {
}
