package app.graph.util;

import app.util.LookupBase;

/**
 * A lookup of boolean values by element.
 */
public abstract class BooleanValueAdapter extends LookupBase {
}
