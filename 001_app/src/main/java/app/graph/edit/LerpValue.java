package app.graph.edit;

/**
 * Linear interpolation helper between two scalar endpoints.
 */
final class LerpValue implements Range2 {
    private final double start;
    private final double end;
    /**
     * Starts at 0, so currentValue returns start until applyScale is called.
     */
    private double t = 0.0D;

    public LerpValue(double start, double end) {
        this.start = start;
        this.end = end;
    }

    public void applyScale(double t) {
        this.t = t;
    }

    /**
     * t=0 gives start and t=1 gives end. For example, start 2, end 6 and t 0.25 give 3; t is not
     * clamped.
     */
    public double currentValue() {
        return (1.0D - this.t) * this.start + this.t * this.end;
    }

    public double currentValueCopy() {
        return (1.0D - this.t) * this.start + this.t * this.end;
    }
}
