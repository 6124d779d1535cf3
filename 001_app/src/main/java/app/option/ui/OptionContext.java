package app.option.ui;

/**
 * The context an option is shown in, handed to the renderers that want it.
 */
public interface OptionContext {
}
