/*
 * Holds the Django facet settings and persists them to and from a JDOM element: root path,
 * settings and manage script paths, a tracked-file pattern, a test-runner flag and environment
 * variables. It also provides the editor tab. readExternal routes each field through its setter,
 * so absent fields keep or restore their defaults. Environment variables travel as one XStream XML
 * string of the map. The root folder is kept both as a slash-normalized path and as a cached
 * VirtualFile; the path is used whenever the cache is missing or invalid.
 */
package com.jetbrains.django.facet;

import com.intellij.facet.FacetConfiguration;
import com.intellij.facet.ui.FacetEditorContext;
import com.intellij.facet.ui.FacetEditorTab;
import com.intellij.facet.ui.FacetValidatorsManager;
import com.intellij.openapi.util.InvalidDataException;
import com.intellij.openapi.util.JDOMExternalizerUtil;
import com.intellij.openapi.util.WriteExternalException;
import com.intellij.openapi.util.io.FileUtil;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.openapi.vfs.VirtualFile;
import com.jetbrains.django.util.VirtualFileUtil;
import com.jetbrains.django.util.XStreamTools;
import com.jetbrains.python.psi.PyUtil;
import com.thoughtworks.xstream.XStream;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.jdom.Element;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DjangoFacetConfiguration implements FacetConfiguration {
  private static final String ATTR_ROOT_FOLDER = "rootFolder";
  private static final String ATTR_SETTINGS = "settingsModule";
  private static final String ATTR_TRACK_FILES_PATTERN = "trackFilePattern";
  private static final String ATTR_MANAGE = "manageScript";
  private static final String DO_NOT_USER_TEST_RUNNER = "doNotUseTestRunner";
  private static final String ATTR_ENV = "environment";

  /**
   * Stored with forward slashes; null when never set, and "" after the root folder file is
   * cleared.
   */
  private String myProjectRootPath;
  private String mySettingsFilePath = "settings.py";
  private String myManageFilePath = "manage.py";
  private String myTrackFilePattern = "migrations";
  private boolean myDoNotUseTestRunner = false;

  /**
   * Cached root directory, written only by setProjectRootFolderFile; getProjectRootFolderFile
   * prefers it while it is still valid.
   */
  private VirtualFile myProjectRootFolderFile;
  /**
   * Same map instance for the object's lifetime; setEnvVariables refills it, and the getter hands
   * out a read-only view.
   */
  @NotNull private final Map<String, String> myEnvVariables = new HashMap<>();

  @Override
  public FacetEditorTab[] createEditorTabs(FacetEditorContext facetEditorContext,
                                           FacetValidatorsManager facetValidatorsManager) {
    return new FacetEditorTab[]{new DjangoFacetTab(this, facetEditorContext)};
  }

  @Override
  public void readExternal(Element element) throws InvalidDataException {
    setProjectRootPath(JDOMExternalizerUtil.readField(element, ATTR_ROOT_FOLDER));
    setSettingsFilePath(JDOMExternalizerUtil.readField(element, ATTR_SETTINGS));
    setTrackFilePattern(JDOMExternalizerUtil.readField(element, ATTR_TRACK_FILES_PATTERN));
    setManageFilePath(JDOMExternalizerUtil.readField(element, ATTR_MANAGE));
    final String doNotUseTestRunner = JDOMExternalizerUtil.readField(element, DO_NOT_USER_TEST_RUNNER);
    // parseBoolean gives false for a missing field or any text other than "true" (any case).
    myDoNotUseTestRunner = Boolean.parseBoolean(doNotUseTestRunner);
    final String envAsString = JDOMExternalizerUtil.readField(element, ATTR_ENV);
    // A missing or empty environment field leaves the current variables untouched.
    if (!StringUtil.isEmpty(envAsString)) {
      // Decodes the XML that writeExternal produced; the variables are replaced only when
      // PyUtil.as yields a non-null map.
      @SuppressWarnings("unchecked") final Map<String, String> envAsMap = PyUtil.as(createXStream().fromXML(envAsString), Map.class);
      if (envAsMap != null) {
        setEnvVariables(envAsMap);
      }
    }
  }

  @NotNull
  public String getTrackFilePattern() {
    return myTrackFilePattern;
  }

  public void setTrackFilePattern(final String filePattern) {
    // Null keeps the current pattern, which starts as "migrations".
    if (filePattern != null) myTrackFilePattern = filePattern;
  }

  @Override
  public void writeExternal(Element element) throws WriteExternalException {
    JDOMExternalizerUtil.writeField(element, ATTR_ROOT_FOLDER, getProjectRootPath());
    JDOMExternalizerUtil.writeField(element, ATTR_SETTINGS, mySettingsFilePath);
    JDOMExternalizerUtil.writeField(element, ATTR_MANAGE, myManageFilePath);
    // The whole map becomes one XML string, decoded again in readExternal.
    JDOMExternalizerUtil.writeField(element, ATTR_ENV, createXStream().toXML(myEnvVariables));
    JDOMExternalizerUtil.writeField(element, DO_NOT_USER_TEST_RUNNER, Boolean.toString(myDoNotUseTestRunner));
    JDOMExternalizerUtil.writeField(element, ATTR_TRACK_FILES_PATTERN, myTrackFilePattern);
  }

  @NotNull
  private static XStream createXStream() {
    // Reading and writing both use this same setup with Map as the root class, so their formats
    // match.
    return XStreamTools.createWithRootClass(Map.class, null);
  }

  public String getProjectRootPath() {
    return myProjectRootPath;
  }

  public void setProjectRootPath(@Nullable final String projectRootPath) {
    // E.g. "C:\work\mysite" becomes "C:/work/mysite"; null stays null.
    myProjectRootPath = projectRootPath == null ? null : FileUtil.toSystemIndependentName(projectRootPath);
  }

  public boolean doNotUseTestRunner() {
    return myDoNotUseTestRunner;
  }

  public void setDoNotUseTestRunner(boolean doNotUseTestRunner) {
    myDoNotUseTestRunner = doNotUseTestRunner;
  }

  @NotNull
  public String getSettingsFilePath() {
    return mySettingsFilePath;
  }

  public void setSettingsFilePath(@Nullable final String settingsFilePath) {
    // Null restores the "settings.py" default, which the @NotNull getter relies on.
    mySettingsFilePath = settingsFilePath == null ? "settings.py" : settingsFilePath;
  }

  @NotNull
  public String getManageFilePath() {
    return myManageFilePath;
  }

  public void setManageFilePath(@Nullable final String manageFilePath) {
    // Null restores the "manage.py" default.
    myManageFilePath = manageFilePath == null ? "manage.py" : manageFilePath;
  }

  @Nullable
  public String getProjectName() {
    final VirtualFile root = getProjectRootFolderFile();
    // Last path segment of the root, e.g. a root at "/work/mysite" gives "mysite".
    return root != null ? root.getName() : null;
  }

  @Nullable
  public VirtualFile getProjectRootFolderFile() {
    if (myProjectRootFolderFile != null && myProjectRootFolderFile.isValid()) {
      return myProjectRootFolderFile;
    }
    // With no usable cache, the file is resolved from the stored path each call and not cached.
    if (StringUtil.isEmpty(myProjectRootPath)) return null;
    return VirtualFileUtil.findFile(myProjectRootPath);
  }

  public void setProjectRootFolderFile(final VirtualFile projectRootFolderFile) {
    myProjectRootFolderFile = projectRootFolderFile;
    // A null folder stores "" rather than null; the empty path then makes getProjectRootFolderFile
    // return null.
    setProjectRootPath(projectRootFolderFile == null ? "" : projectRootFolderFile.getPath());
  }

  public void setEnvVariables(@NotNull final Map<String, String> envVariables) {
    // Clear, then copy, so the old entries are replaced rather than merged.
    myEnvVariables.clear();
    myEnvVariables.putAll(envVariables);
  }

  @NotNull
  public Map<String, String> getEnvVariables() {
    // Read-only view that reflects later setEnvVariables calls.
    return Collections.unmodifiableMap(myEnvVariables);
  }
}
