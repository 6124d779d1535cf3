package app.reflect;

/**
 * Loads the library's resources through the class loader that loaded the library.
 */
public class ResourceLoader {
}
