// Stand-in for the host platform: the modules of a project.
package com.intellij.openapi.module;

import com.intellij.openapi.project.Project;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ModuleManager {
  private static final Map<Project, ModuleManager> ourManagers = new ConcurrentHashMap<>();
  private final Project myProject;
  private final List<Module> myModules = new ArrayList<>();

  private ModuleManager(Project project) {
    myProject = project;
  }

  public static ModuleManager getInstance(Project project) {
    return ourManagers.computeIfAbsent(project, ModuleManager::new);
  }

  /** The stand-in loads every module, so none is unloaded. */
  public UnloadedModuleDescription getUnloadedModuleDescription(String moduleName) {
    return null;
  }

  public Module[] getModules() {
    return myModules.toArray(Module.EMPTY_ARRAY);
  }

  /** Creates a module of the type; module services are created once and cached, as the host does. */
  public Module newModule(String name, String moduleTypeId) {
    // moduleTypeId is ignored here, while the platform records it as the module's type.
    Module module = new Module() {
      private final Map<Class<?>, Object> myServices = new ConcurrentHashMap<>();

      @Override
      public String getName() {
        return name;
      }

      @Override
      public Project getProject() {
        return myProject;
      }

      @Override
      public boolean isDisposed() {
        return false;
      }

      @Override
      public <T> T getService(Class<T> serviceClass) {
        return serviceClass.cast(myServices.computeIfAbsent(serviceClass, c -> {
          try {
            // Only a constructor taking the Module works here; the platform can also create module
            // services with a no-argument constructor.
            var constructor = c.getDeclaredConstructor(Module.class);
            constructor.setAccessible(true);
            return constructor.newInstance(this);
          }
          catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create the module service " + c.getName(), e);
          }
        }));
      }

      @Override
      public String toString() {
        return "Module: " + name;
      }
    };
    myModules.add(module);
    return module;
  }
}
