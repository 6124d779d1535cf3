package k.p;

/**
 * A data provider that knows no values; the bus filters and weights give the kinds they know.
 */
public abstract class l extends app.util.DataProviderAdapter implements k.A.k_2 {
}
