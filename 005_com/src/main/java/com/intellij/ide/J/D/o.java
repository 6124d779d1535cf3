package com.intellij.ide.J.D;

import com.intellij.ide.J.G;
import com.intellij.ide.J.J.v;
import com.intellij.openapi.project.Project;
import com.intellij.ui.LicensingFacade;
import java.io.File;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The licensed-plug-in set of a launched backend's product: it keeps the product's licence details and the callbacks
 * the licensing framework runs when the host control or the licence data change.
 */
public class o extends R {
  final G descriptor;
  final List<v> plugins;
  final String flsUrl;
  final CompletableFuture<Project> defaultProject;
  final Function2<Project, Boolean, Unit> onHostControlChanged;
  final Function2<Project, LicensingFacade, Unit> onLicensingChanged;
  final File configDir;

  public o(G descriptor, boolean perPluginLicensing, boolean paid, String build, List<?> productPlugins, List<v> plugins,
           String flsUrl, CompletableFuture<Project> defaultProject, Function2<Project, Boolean, Unit> onHostControlChanged,
           long seed, Function2<Project, LicensingFacade, Unit> onLicensingChanged, File configDir) {
    this.descriptor = descriptor;
    this.plugins = plugins;
    this.flsUrl = flsUrl;
    this.defaultProject = defaultProject;
    this.onHostControlChanged = onHostControlChanged;
    this.onLicensingChanged = onLicensingChanged;
    this.configDir = configDir;
  }
}
