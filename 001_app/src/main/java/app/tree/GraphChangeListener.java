package app.tree;

import java.util.EventListener;

// A listener for changes of the mirrored hierarchy

public interface GraphChangeListener extends EventListener
{
/**
   Invoked when the mirrored hierarchy has changed.
   @param changes a description of the change
*/
void onChange(ModelChange changes);
}
