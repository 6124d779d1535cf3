// Stand-in for the host platform: the name of an extension point: its extensions are those the plug-in descriptors register.
package com.intellij.openapi.extensions;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ExtensionBean;
import java.util.ArrayList;
import java.util.List;

public final class ExtensionPointName<T> {
  private final String myName;

  public ExtensionPointName(String name) {
    myName = name;
  }

  public static <T> ExtensionPointName<T> create(String name) {
    return new ExtensionPointName<>(name);
  }

  public String getName() {
    return myName;
  }

  @SuppressWarnings("unchecked")
  public List<T> getExtensionList() {
    List<T> result = new ArrayList<>();
    var application = ApplicationManager.getApplication();
    for (ExtensionBean bean : application.extensionBeans(myName)) result.add((T)application.extension(bean));
    return result;
  }

  public T[] getExtensions(T[] array) {
    return getExtensionList().toArray(array);
  }

  public <V extends T> V findExtension(Class<V> instanceOf) {
    for (T extension : getExtensionList()) if (instanceOf.isInstance(extension)) return instanceOf.cast(extension);
    return null;
  }
}
