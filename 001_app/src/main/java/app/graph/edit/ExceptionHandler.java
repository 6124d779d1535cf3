/*
 * Single-method callback that receives a Throwable to handle.
 */
package app.graph.edit;

public interface ExceptionHandler
{

    public abstract void handleException(Throwable throwable);
}
