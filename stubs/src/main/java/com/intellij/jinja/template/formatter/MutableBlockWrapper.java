// Stand-in for the host platform: a formatting block wrapped to be changed.
package com.intellij.jinja.template.formatter;

import com.intellij.formatting.Block;

public interface MutableBlockWrapper extends Block {
  Block getOriginalBlock();
}
