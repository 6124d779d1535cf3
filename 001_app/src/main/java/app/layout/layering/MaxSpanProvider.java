package app.layout.layering;

import app.reflect.DataProvider;
import app.reflect.Node;

/**
 * Delegates to another data provider, except that {@link #getDouble(Object)} returns at least
 * the value computed by the enclosing {@link SpanCalculator}.
 */
final class MaxSpanProvider implements DataProvider {

  private final SpanCalculator outer;
  DataProvider delegate;
  boolean inverted;

  MaxSpanProvider(final SpanCalculator calculator, DataProvider delegate, boolean inverted) {
    this.outer = calculator;
    this.delegate = delegate;
    this.inverted = inverted;
  }

  public Object get(Object dataHolder) {
    return delegate.get(dataHolder);
  }

  public boolean getBool(Object dataHolder) {
    return delegate.getBool(dataHolder);
  }

  /**
   * Only the double value is raised to the computed span; the other accessors pass the delegate's
   * values through unchanged.
   */
  public double getDouble(Object dataHolder) {
    // The cast requires every key passed here to be a Node.
    return Math.max(delegate.getDouble(dataHolder), outer.computeSpan((Node) dataHolder, inverted));
  }

  public int getInt(Object dataHolder) {
    return delegate.getInt(dataHolder);
  }
}
