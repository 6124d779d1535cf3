/*
 * Holds the label of one view: its text, a size that setSize may replace after construction, a
 * placement byte, an anchor type, auto-fit and wrap flags, padding, extent, and label model
 * parameters keyed by their model. Setters store values as given, with no range checks.
 */
package app.graph.edit;

/**
 * The label of a view: its text size, its placement and anchor, padding and extent.
 */
public class LabelLayoutCollection {
   private String text;
   private double labelWidth;
   private double labelHeight;
   private byte placement;
   private int anchorType;
   private boolean autoFit;
   private boolean wrapped;
   private double padding;
   private double extent;
   /**
    * Raw map with one parameter per model; putting a second parameter under an equal model
    * replaces the first.
    */
   private final java.util.Map parameters = new java.util.HashMap();

   public LabelLayoutCollection(String text, double labelWidth, double labelHeight) {
      this.text = text;
      this.labelWidth = labelWidth;
      this.labelHeight = labelHeight;
   }

   /** Keeps a label model parameter under its model. */
   public void put(Object model, Object parameter) {
      this.parameters.put(model, parameter);
   }

   /** The label model parameters, by their models. */
   public java.util.Map getParameters() {
      // Returns the live map, not a copy, so changes made through it change this label's
      // parameters.
      return this.parameters;
   }

   public boolean hasText() {
      // False for both a null and an empty text.
      return this.text != null && this.text.length() > 0;
   }

   public double getLabelWidth() {
      return this.labelWidth;
   }

   public double getLabelHeight() {
      return this.labelHeight;
   }

   public void setSize(double width, double height) {
      this.labelWidth = width;
      this.labelHeight = height;
   }

   public byte getPlacement() {
      return this.placement;
   }

   public void setPlacement(byte placement) {
      this.placement = placement;
   }

   public int getAnchorType() {
      return this.anchorType;
   }

   public void setAnchorType(int anchorType) {
      this.anchorType = anchorType;
   }

   public void clearAnchor() {
      // Returns the anchor type to 0, the value a new label starts with.
      this.anchorType = 0;
   }

   public boolean isAutoFit() {
      return this.autoFit;
   }

   public void setAutoFit(boolean autoFit) {
      this.autoFit = autoFit;
   }

   public boolean isWrapped() {
      return this.wrapped;
   }

   public void setWrapped(boolean wrapped) {
      this.wrapped = wrapped;
   }

   public double getPadding() {
      return this.padding;
   }

   public double getExtent() {
      return this.extent;
   }
}
