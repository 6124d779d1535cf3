package layout.bus;

/**
 * The owner of the style that gives the selected elements of a graph one look and the others another.
 */
class SelectionStyleModule {
}
