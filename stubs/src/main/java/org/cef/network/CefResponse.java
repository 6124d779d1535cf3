// Stand-in for the JCEF library: the response the browser is given.
package org.cef.network;

import java.util.HashMap;
import java.util.Map;
import org.cef.handler.CefLoadHandler;

/**
 * Plain fields here, whereas JCEF's CefResponse is abstract, made by create() and backed by native
 * code.
 */
public class CefResponse {
  private CefLoadHandler.ErrorCode error = CefLoadHandler.ErrorCode.ERR_NONE;
  private int status;
  private String statusText;
  private String mimeType;
  private final Map<String, String> headers = new HashMap<>();

  public CefLoadHandler.ErrorCode getError() { return error; }
  public void setError(CefLoadHandler.ErrorCode error) { this.error = error; }
  public int getStatus() { return status; }
  public void setStatus(int status) { this.status = status; }
  public String getStatusText() { return statusText; }
  public void setStatusText(String statusText) { this.statusText = statusText; }
  public String getMimeType() { return mimeType; }
  public void setMimeType(String mimeType) { this.mimeType = mimeType; }

  public void setHeaderMap(Map<String, String> headerMap) {
    headers.clear();
    headers.putAll(headerMap);
  }
}
