/*
 * Groups two axes and two ranges so that a single scale factor reaches all four: applyScale passes
 * the same value to each part. The one-argument constructor builds the x axis as a LinearAxis from
 * its flag and takes the default objects for the other three parts. The static accessors give the
 * parts to other classes in the package.
 */
package app.graph.edit;

import app.graph.scale.Axis;
import app.graph.scale.ScaleTarget;

final class AxisScaleSet implements ScaleTarget {

  private final Range2 xRange;
  private final Axis yAxis;
  private final Axis xAxis;
  private final Range2 yRange;
  public AxisScaleSet(final boolean b) {
    this(new LinearAxis(b), AxisDefaults.DEFAULT_AXIS
        , RangeDefaults.DEFAULT_RANGE, RangeDefaults.ALT_RANGE);
  }
  public AxisScaleSet(final Axis xAxis, final Axis yAxis, final Range2 xRange
      , final Range2 yRange) {
    super();
    this.xAxis = xAxis;
    this.yAxis = yAxis;
    this.xRange = xRange;
    this.yRange = yRange;
  }
  public void applyScale(final double scale) {
    xAxis.applyScale(scale);
    yAxis.applyScale(scale);
    xRange.applyScale(scale);
    yRange.applyScale(scale);
  }
  static Axis xAxisOf(final AxisScaleSet set) {
    return set.xAxis;
  }
  static Axis yAxisOf(final AxisScaleSet set) {
    return set.yAxis;
  }
  static Range2 xRangeOf(final AxisScaleSet set) {
    return set.xRange;
  }
  static Range2 yRangeOf(final AxisScaleSet set) {
    return set.yRange;
  }
}
