// Stand-in for the host platform: the formatting block of a template tag pair.
package com.intellij.jinja.template.formatter;

import com.intellij.formatting.Block;

public interface DjangoTagBlock extends Block {
  Block getOpenTag();
}
