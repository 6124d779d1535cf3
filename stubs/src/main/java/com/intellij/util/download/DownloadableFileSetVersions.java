// Stand-in for the host platform: the versions of a downloadable file set, fetched for a callback.
package com.intellij.util.download;

import java.util.List;

public interface DownloadableFileSetVersions<F extends DownloadableFileSetDescription> {
  void fetchVersions(FileSetVersionsCallback<F> callback);

  abstract class FileSetVersionsCallback<F> {
    public abstract void onSuccess(List<? extends F> versions);

    public void onError(String errorMessage) {
    }
  }
}
