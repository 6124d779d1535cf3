// Stand-in for the host platform: reads and writes an inspection's options by their ids.
package com.intellij.codeInspection.options;

import com.intellij.ui.dsl.builder.MutableProperty;

import java.util.HashMap;
import java.util.Map;

public final class OptionController {
  private final Map<String, MutableProperty<?>> myOptions;

  private OptionController(Map<String, MutableProperty<?>> options) {
    myOptions = options;
  }

  public static OptionController empty() {
    return new OptionController(Map.of());
  }

  /** A controller that also binds the option of the id to the property. */
  public OptionController onValue(String bindId, MutableProperty<?> property) {
    Map<String, MutableProperty<?>> options = new HashMap<>(myOptions);
    options.put(bindId, property);
    return new OptionController(options);
  }

  @SuppressWarnings("unchecked")
  public void setOption(String bindId, Object value) {
    MutableProperty<Object> property = (MutableProperty<Object>)myOptions.get(bindId);
    if (property == null) throw new IllegalArgumentException("no option " + bindId);
    property.set(value);
  }
}
