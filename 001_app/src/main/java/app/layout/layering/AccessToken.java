package app.layout.layering;

/**
 * Handed to the constructors that only the sorting classes are meant to call.
 */
final class AccessToken {
}
