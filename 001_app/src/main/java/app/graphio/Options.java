package app.graphio;

import app.graph.edit.EventWrapper;
import app.graph.edit.GraphModel;
import app.option.OptionSet;

/**
 * A file input or output of a view's graph: its id and name, its options, and the run that
 * applies the options and does the input or output.
 */
public abstract class Options {
   private final String id;
   private final String name;
   private final String description;
   private OptionSet optionSet;
   private EventWrapper view;
   private boolean supportsSelection = true;

   protected Options(String id, String name, String description) {
      this.id = id;
      this.name = name;
      this.description = description;
   }

   /**
    * The id serves as the name and the description too.
    */
   protected Options(String id) {
      this(id, id, id);
   }

   public String getName() {
      return this.name;
   }

   /**
    * Built once, on the first call, by createOptions; later calls return that same set.
    */
   public OptionSet getOptionSet() {
      if (this.optionSet == null) {
         this.optionSet = this.createOptions();
      }
      return this.optionSet;
   }

   protected OptionSet createOptions() {
      return new OptionSet(this.id);
   }

   protected void applyOptions() {
   }

   protected abstract void performIo();

   /** Applies the options and does the input or output for the graph of a view. */
   public void start(EventWrapper view) {
      // The view is set first so that applyOptions and performIo can reach its graph, and the
      // options exist before they are applied.
      this.view = view;
      this.getOptionSet();
      this.applyOptions();
      this.performIo();
   }

   public void setView(EventWrapper view) {
      this.view = view;
   }

   public EventWrapper getGraphView() {
      return this.view;
   }

   /**
    * Needs a view, from start or setView, or this fails on null.
    */
   public GraphModel getGraphModel() {
      return this.view.getGraph();
   }

   public void setSupportsSelection(boolean supportsSelection) {
      this.supportsSelection = supportsSelection;
   }

   /** Whether a problem of the run is told to the log: each is. */
   protected boolean shouldReport(Throwable problem) {
      return true;
   }
}
