package layout.bus;

/**
 * Gives the layouter the stage that set up its run.
 */
class StageProvider extends k.p.l {
   private final LayoutStage stage;

   StageProvider(LayoutStage stage) {
      this.stage = stage;
   }

   /**
    * Any key, null included, gives the same stage.
    */
   public Object get(Object key) {
      return this.stage;
   }
}
