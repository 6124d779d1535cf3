/*
 * Wraps a J_2 delegate behind the GroupingKeys interface and adds no members beyond handing it to
 * GraphBase.
 */
package com.intellij.openapi.graph.impl.layout.grouping;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.grouping.GroupingKeys;

import app.layout2.J_2;

public class GroupingKeysImpl extends GraphBase implements GroupingKeys
{
  private final J_2 _delegee;

  public GroupingKeysImpl(final J_2 delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

}
