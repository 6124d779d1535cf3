package app.graph.edit;

/**
 * Adds the setup and compose tasks to the plan.
 */
final class PlanStep implements Task {

    private final ExecutionPlan plan;

    /**
     * Constructs instance of this class.
     *
     * @param plan plan to extend.
     */
    private PlanStep(ExecutionPlan plan) {
        this.plan = plan;
    }

    /**
     * Executes task.
     *
     * @return true if complete.
     */
    public boolean run() {
        // Setup is queued before compose, so it runs first when the plan's tasks run in list
        // order.
        plan.tasks.add(new SetupTask(plan));
        plan.tasks.add(new ComposeTask(plan, ExecutionPlan.getComposition(plan)));
        // Always reports completion; the queued tasks do the work.
        return true;
    }
}
