package app.option.ui;

/**
 * The environment an editor is created in, handed on to the factories of its parts.
 */
public interface PropertyEnv {
}
