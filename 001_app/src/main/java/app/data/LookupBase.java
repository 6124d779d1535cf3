package app.data;

/**
 * The lookup base under the name the view helpers use.
 */
public abstract class LookupBase extends app.util.LookupBase {
}
