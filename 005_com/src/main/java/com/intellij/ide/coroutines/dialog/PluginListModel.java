/*
 * Declares the model a licence dialog reads and updates: the root plug-in and its descriptor, the
 * plug-ins listed for a change source, and each plug-in's resolved ClientState. It also holds the
 * user's confirmation, through confirm and applyConfirmed. applyLicense returns the ClientState
 * that follows from giving a plug-in a licence.
 */
package com.intellij.ide.coroutines.dialog;

import com.intellij.ide.coroutines.ChangeEvent;
import com.intellij.ide.coroutines.ClientState;
import com.intellij.ide.coroutines.PluginLicense;
import com.intellij.ide.dialog.ActionKey;

import java.util.Collection;

/**
 * The model a licence dialog shows: the licensed plug-ins, their licences and what the user confirmed.
 */
public interface PluginListModel {
  boolean confirm(long key);

  void applyConfirmed(long key);

  boolean isEnabled(long key);

  ChangeEvent getRootPlugin(long key);

  ActionKey getLicenseInfo(long key);

  ChangeEvent getPluginDescriptor(short keyHigh, int keyMiddle, int keyLow);

  Collection getPluginsList(long key);

  ClientState resolveStatus(short keyHigh, int keyMiddle, ChangeEvent event, int keyLow);

  boolean isPluginEnabled(long key, ChangeEvent event);

  Collection getPluginsFor(ChangeEvent event, short keyHigh, int keyMiddle, int keyLow);

  ClientState applyLicense(long key, ChangeEvent event, PluginLicense license);

  String getPluginTitle(ChangeEvent event);

  void disablePluginTree(long key, ChangeEvent event);

  void updatePluginState(boolean force, long key);
}
