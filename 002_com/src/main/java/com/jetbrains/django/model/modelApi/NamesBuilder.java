/*
 * Expands one URL name into every fully qualified name that nesting namespaces could give it,
 * joined with colons. buildNames copies the namespace levels and then calls collectNames once from
 * level 0; the recursion walks the levels in order and adds one joined name to the shared result
 * set per combination. For example, levels [[a, b], [c]] and name x give a:c:x and b:c:x.
 */
package com.jetbrains.django.model.modelApi;

import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.ArrayUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

final class NamesBuilder {
  @NotNull
  private final List<List<String>> myParentNamespaces;
  @NotNull
  private final String myUrlName;
  @NotNull
  private final Set<String> myResult;

  @NotNull
  static Set<String> buildNames(@NotNull String urlName,
                                @NotNull List<List<String>> parentNamespaces) {
    NamesBuilder builder = new NamesBuilder(urlName, parentNamespaces);
    // Starting at level 0 with an empty path; with no levels the result is just the URL name.
    builder.collectNames(0);
    return Collections.unmodifiableSet(builder.myResult);
  }

  private NamesBuilder(@NotNull String urlName,
                       @NotNull List<List<String>> parentNamespaces) {
    myParentNamespaces = new ArrayList<List<String>>();
    myResult = new HashSet<String>();
    myUrlName = urlName;
    // The levels are copied into a new list, so later changes to the caller's outer list do not
    // affect the walk.
    myParentNamespaces.addAll(parentNamespaces);
  }

  /**
   * Each call picks one namespace from the current level, so the number of names is the product of
   * the level sizes; an empty level gives no names at all, and repeated combinations collapse in
   * the set.
   */
  private void collectNames(final int currentStep, @NotNull String... pathFromRoot) {
    if (myParentNamespaces.size() > currentStep) {
      for (String namespace : myParentNamespaces.get(currentStep)) {
        collectNames(currentStep + 1, ArrayUtil.append(pathFromRoot, namespace));
      }
    }
    else {
      myResult.add(StringUtil.join(ArrayUtil.append(pathFromRoot, myUrlName), ":"));
    }
  }
}
