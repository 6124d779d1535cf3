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
 * The licensed-plug-in set of a launched backend whose licence comes with one of its plug-ins: it keeps the product's licence
 * details and the callbacks the licensing framework runs when the host control or the licence data change.
 */
public class w extends o {
  public w(G descriptor, boolean perPluginLicensing, String build, List<v> plugins, String flsUrl,
           CompletableFuture<Project> defaultProject, Function2<Project, Boolean, Unit> onHostControlChanged, long seed,
           Function2<Project, LicensingFacade, Unit> onLicensingChanged, File configDir) {
    super(descriptor, perPluginLicensing, perPluginLicensing, build, List.of(), plugins, flsUrl, defaultProject, onHostControlChanged,
          seed, onLicensingChanged, configDir);
  }
}
