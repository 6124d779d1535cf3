/*
 * Declares the licensing error and question dialogs and the texts and links they are built from,
 * each tied to the ChangeEvent the problem comes from. Some methods show something: plain errors,
 * errors with a wrapped cause, yes/no and option questions, and an ask-and-browse choice that
 * returns an ErrorResult. The rest only compute the titles, descriptions, help texts, subjects and
 * URLs that such dialogs display.
 */
package com.intellij.ide.coroutines;

import com.intellij.ide.dialog.LinkProvider;
import com.intellij.ide.licensing.ErrorWrapper;
import com.intellij.net.session.RecordAccess;

import java.util.List;

/**
 * Shows the licensing errors, expiry warnings and questions, with their help links.
 */
public interface ErrorHandler {
  void showErrorMessage(short resKey, int param1, int param2, ChangeEvent change);

  void showErrorWithCause(short resKey, ChangeEvent change, ErrorWrapper exception, int code, int urlCode);

  List getEntries(long auth, ChangeEvent change, RecordAccess records);

  ErrorResult askAndBrowse(ChangeEvent change, boolean showBrowse, boolean requireOffline, long auth);

  boolean showYesNoDialog(ChangeEvent change, boolean showOffline, long auth, boolean showHelp);

  void showOptionDialog(ChangeEvent change, short optionId, int key1, boolean showHelp, int key2, boolean showCancel);

  String getLink(ChangeEvent change, long linkKey, boolean forceUrl);

  String getHelpText(ChangeEvent change, boolean showOffline, long auth);

  String getHelpUrl(long auth, ChangeEvent change, boolean showOffline);

  String getTitleText(ChangeEvent change, boolean showOffline, long auth);

  String getDescription(ChangeEvent change, boolean showOffline, short reasonId, int key1, int key2);

  LinkProvider getContext(long auth);

  String getUrl(long reasonId, ChangeEvent change);

  String getSubject(short reasonId, int key1, int key2, ChangeEvent change);

  String getTitle(ChangeEvent change, long offlineExitCode);

  String getMessage(short reasonId, ChangeEvent change, int key1, int key2, String link);

  /**
   * Unlike the other getUrl, this one looks a URL up by a name and takes no ChangeEvent.
   */
  String getUrl(String name, long records);
}
