/*
 * Loads the Django plugin's SVG icons once, as static constants, through IconManager, using this
 * class's class loader to find the resource paths. Some icons give one path and others give two,
 * the first naming a file under an expui folder. Each icon also passes a fixed integer key and
 * flags value straight to IconManager. The nested LogicalStructure class groups icons under the
 * logicalStructure folder and loads them with the same single-path helper.
 */
package com.jetbrains.django;

import com.intellij.ui.IconManager;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public final class DjangoIcons {
  /**
   * Two paths, so this goes through the four-argument load, which takes the expui file first.
   */
  public static final @NotNull Icon Django = load(
    "icons/com/jetbrains/django/expui/django.svg",
    "icons/com/jetbrains/django/django.svg",
    -2125658587,
    2
  );

  public static final @NotNull Icon DjangoNinja = load(
    "icons/com/jetbrains/django/expui/djangoNinja.svg",
    "icons/com/jetbrains/django/djangoNinja.svg",
    -1910051208,
    2
  );

  /**
   * One path, so only the base file is given and no expui variant is passed.
   */
  public static final @NotNull Icon DjangoStructureComponentView = load(
    "icons/com/jetbrains/django/djangoStructureComponentView.svg",
    -279324207,
    2
  );

  public static final @NotNull Icon DjangoStructureCreateNewApp = load(
    "icons/com/jetbrains/django/djangoStructureCreateNewApp.svg",
    1257801953,
    2
  );

  public static final @NotNull Icon DjangoStructureSidebar = load(
    "icons/com/jetbrains/django/expui/djangoStructureSidebar.svg",
    "icons/com/jetbrains/django/djangoStructureSidebar.svg",
    -1946048499,
    2
  );

  public static final @NotNull Icon DjangoTests = load(
    "icons/com/jetbrains/django/djangoTests.svg",
    -2049378196,
    2
  );

  public static final @NotNull Icon StructureViewDjangoTagIcon = load(
    "icons/com/jetbrains/django/structureViewDjangoTagIcon.svg",
    -1298259427,
    2
  );

  /**
   * Passes the path, key and flags unchanged, with the class loader of DjangoIcons resolving the
   * path.
   */
  private static @NotNull Icon load(final @NotNull String path, int cacheKey, int flags) {
    return IconManager.getInstance().loadRasterizedIcon(
      path,
      DjangoIcons.class.getClassLoader(),
      cacheKey,
      flags
    );
  }

  /**
   * The parameters are taken with the expui path first, but IconManager receives the base path
   * first and the expui path second.
   */
  private static @NotNull Icon load(final @NotNull String expUIPath, final @NotNull String path, int cacheKey, int flags) {
    return IconManager.getInstance().loadRasterizedIcon(
      path,
      expUIPath,
      DjangoIcons.class.getClassLoader(),
      cacheKey,
      flags
    );
  }

  /**
   * Its fields are initialized with the outer class's private single-path load, which a nested
   * class may call.
   */
  public static final class LogicalStructure {
    public static final @NotNull Icon Admin = load(
      "icons/com/jetbrains/django/logicalStructure/admin.svg",
      -2036211854,
      2
    );

    public static final @NotNull Icon ClassAdmin = load(
      "icons/com/jetbrains/django/logicalStructure/classAdmin.svg",
      -1240217532,
      2
    );

    public static final @NotNull Icon ClassForm = load(
      "icons/com/jetbrains/django/logicalStructure/classForm.svg",
      -263239670,
      2
    );

    public static final @NotNull Icon ClassSerializer = load(
      "icons/com/jetbrains/django/logicalStructure/classSerializer.svg",
      -1695589053,
      2
    );

    public static final @NotNull Icon ClassView = load(
      "icons/com/jetbrains/django/logicalStructure/classView.svg",
      1247122528,
      2
    );

    public static final @NotNull Icon DjangoRoot = load(
      "icons/com/jetbrains/django/logicalStructure/djangoRoot.svg",
      957305708,
      2
    );

    public static final @NotNull Icon Endpoints = load(
      "icons/com/jetbrains/django/logicalStructure/endpoints.svg",
      2011575126,
      2
    );

    public static final @NotNull Icon FunctionView = load(
      "icons/com/jetbrains/django/logicalStructure/functionView.svg",
      -349579631,
      2
    );

    public static final @NotNull Icon Model = load(
      "icons/com/jetbrains/django/logicalStructure/model.svg",
      -165625084,
      2
    );

    public static final @NotNull Icon ModelClass = load(
      "icons/com/jetbrains/django/logicalStructure/modelClass.svg",
      1269382042,
      2
    );

    public static final @NotNull Icon ReferencedBy = load(
      "icons/com/jetbrains/django/logicalStructure/referencedBy.svg",
      1926940400,
      2
    );

    public static final @NotNull Icon RelatesTo = load(
      "icons/com/jetbrains/django/logicalStructure/relatesTo.svg",
      1495811982,
      2
    );

    public static final @NotNull Icon Serializer = load(
      "icons/com/jetbrains/django/logicalStructure/serializer.svg",
      -143541803,
      2
    );

    public static final @NotNull Icon SignalFunction = load(
      "icons/com/jetbrains/django/logicalStructure/signalFunction.svg",
      -1271615166,
      2
    );

    public static final @NotNull Icon SignalGroup = load(
      "icons/com/jetbrains/django/logicalStructure/signalGroup.svg",
      -857401245,
      2
    );

    public static final @NotNull Icon StructureLineMark = load(
      "icons/com/jetbrains/django/logicalStructure/structureLineMark.svg",
      -392370855,
      2
    );
  }
}
