package app.reflect;

/**
 * The bounds a layering is handed for its layers; no layer assigner here narrows them.
 */
public class LayerBounds {
}
