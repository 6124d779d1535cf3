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

  @SuppressWarnings("unchecked")
  public List<T> getExtensionList() {
    List<T> result = new ArrayList<>();
    var application = ApplicationManager.getApplication();
    for (ExtensionBean bean : application.extensionBeans(myName)) result.add((T)application.extension(bean));
    return result;
  }

  public <V extends T> V findExtension(Class<V> instanceOf) {
    for (T extension : getExtensionList()) if (instanceOf.isInstance(extension)) return instanceOf.cast(extension);
    return null;
  }

  /** The first extension that meets the condition; extensions that fail are skipped. */
  public T findFirstSafe(java.util.function.Predicate<? super T> condition) {
    for (T extension : getExtensionList()) {
      // A failing extension is skipped silently here. The platform logs the error.
      try {
        if (condition.test(extension)) return extension;
      }
      catch (RuntimeException e) {
        // skipped
      }
    }
    return null;
  }
}
