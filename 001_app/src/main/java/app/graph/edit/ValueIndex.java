package app.graph.edit;

/**
 * Value index.
 */
final
class ValueIndex {

    /**
     * Pairs a value with an index, letting the index survive when values are sorted or compared.
     */
    private final double value;
    private final int index;

    /**
     * Constructs instance of this class.
     * @param value value.
     * @param index index.
     */
    ValueIndex(double value, int index) {
        this.index = index;
        this.value = value;
    }

    /**
     * Gets value.
     * @return value.
     */
    public double getValue() {
        return value;
    }

    /**
     * Gets index.
     * @return index.
     */
    public int getIndex() {
        return index;
    }
}
