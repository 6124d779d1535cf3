package k.A;

/**
 * A data provider under the name the bus stages read it by.
 */
public interface k_2 extends app.reflect.DataProvider {
}
