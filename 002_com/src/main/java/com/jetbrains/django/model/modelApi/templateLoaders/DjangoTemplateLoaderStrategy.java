/*
 * Decides which template loaders apply to a project. getLoaders always reads the old
 * TEMPLATE_LOADERS style settings, which fall back to the defaults when nothing is configured. For
 * Django below 1.8 that is the answer. From 1.8 on, the newer engine settings are added, and the
 * old loaders are kept only when they were configured explicitly.
 */
package com.jetbrains.django.model.modelApi.templateLoaders;

import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;
import com.intellij.openapi.util.Pair;
import com.intellij.openapi.vfs.VirtualFile;
import com.jetbrains.django.codeInsight.DjangoSettingsPy;
import com.jetbrains.django.model.modelApi.DjangoModelApi;
import com.jetbrains.django.model.modelApi.templates.PyTemplateEngineSettings;
import com.jetbrains.django.util.DjangoCoreUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;

public final class DjangoTemplateLoaderStrategy {

  private DjangoTemplateLoaderStrategy() {}

  /**
   * Only these shared instances can be selected by name from the old settings.
   */
  private static final DjangoTemplateLoader[] LOADERS = { DjangoFileSystemTemplateLoader.INSTANCE, DjangoAppTemplateLoader.INSTANCE };
  private static final DjangoTemplateLoader[] DEFAULT_LOADERS = LOADERS;

  @NotNull
  public static List<DjangoTemplateLoader> getLoaders(@NotNull DjangoModelApi djangoModelApi) {

    final Pair<Boolean, List<DjangoTemplateLoader>> oldPre18Style = getLoadersOldPre18Style(djangoModelApi);
    final List<DjangoTemplateLoader> oldStyleLoaders = oldPre18Style.second;
    // The old-style result is computed first, because from 1.8 on it still decides whether the
    // defaults were used.
    if (!djangoModelApi.isDjangoPackageMatches(DjangoCoreUtil.createRequirementAtLeast(1,8), true)) {
      return oldStyleLoaders;
    }
    final Set<DjangoTemplateLoader> result = new HashSet<DjangoTemplateLoader>();

    final boolean oldLoadersReturnedByDefault = oldPre18Style.first;
    // Defaults are dropped here so that, when the old settings are empty, only the engine settings
    // choose the loaders.
    if (!oldLoadersReturnedByDefault) {
      result.addAll(oldStyleLoaders);
    }
    result.addAll(getLoadersNewStyle(djangoModelApi));

    // The set drops repeats of the same instance, so the returned order is not fixed.
    return new ArrayList<DjangoTemplateLoader>(result);
  }

  @NotNull
  private static List<DjangoTemplateLoader> getLoadersNewStyle(@NotNull DjangoModelApi djangoModelApi) {
    final List<PyTemplateEngineSettings> dicts = PyTemplateEngineSettings.getSettings(djangoModelApi.getDjangoModule());

    // The app loader is used when any engine entry enables app directories.
    final boolean hasAppDirs = dicts.stream().anyMatch(o -> o.isAppDirs());
    // Directories from all engine entries are merged into one set; a new filesystem loader with
    // that fixed set is created only when the set is not empty.
    final Set<VirtualFile> dirs = Sets.newHashSet(Iterables.concat(dicts.stream().map(o -> o.getDirs()).collect(Collectors.toSet())));

    List<DjangoTemplateLoader> result = new ArrayList<DjangoTemplateLoader>();
    if (hasAppDirs) {
      result.add(DjangoAppTemplateLoader.INSTANCE);
    }
    if (!dirs.isEmpty()) {
      result.add(new DjangoFileSystemTemplateLoader(dirs));
    }
    return result;
  }

  /**
   * First element is true when no loaders are configured and the defaults are returned.
   */
  @NotNull
  private static Pair<Boolean, List<DjangoTemplateLoader>>  getLoadersOldPre18Style(@NotNull DjangoModelApi djangoModelApi) {
    List<String> loaderNames = DjangoSettingsPy.getTemplateLoaders(djangoModelApi.getDjangoModule());
    if (loaderNames.isEmpty()) {
      // No names configured: true flags that the full default array is returned.
      return Pair.create(true, Arrays.asList(DEFAULT_LOADERS));
    }
    List<DjangoTemplateLoader> result = new ArrayList<DjangoTemplateLoader>();
    for (String loaderName : loaderNames) {
      // Each configured name adds every loader that lists it; names matching no loader are
      // skipped, and a repeated name adds the same loader again.
      for (DjangoTemplateLoader loader : LOADERS) {
        if (loader.getOldPre18LoaderNames().contains(loaderName)) {
          result.add(loader);

        }
      }
    }
    return Pair.create(false, result);
  }

}
