// Stand-in for the host platform: stores named fields as <option name="…" value="…"/> children.
package com.intellij.openapi.util;

import org.jdom.Element;

public final class JDOMExternalizerUtil {
  private JDOMExternalizerUtil() {
  }

  public static void writeField(Element root, String fieldName, String value) {
    root.addContent(new Element("option").setAttribute("name", fieldName).setAttribute("value", value == null ? "" : value));
  }

  public static String readField(Element parent, String fieldName) {
    for (Object child : parent.getChildren("option")) {
      Element option = (Element)child;
      if (fieldName.equals(option.getAttributeValue("name"))) return option.getAttributeValue("value");
    }
    return null;
  }
}
