// Stand-in for the JCEF library: load events of the browser, with their error codes.
package org.cef.handler;

public interface CefLoadHandler {
  enum ErrorCode {
    /**
     * JCEF's ErrorCode lists many more codes than these five.
     */
    ERR_NONE(0), ERR_FAILED(-2), ERR_ABORTED(-3), ERR_FILE_NOT_FOUND(-6), ERR_TIMED_OUT(-7);

    private final int code;

    ErrorCode(int code) {
      this.code = code;
    }

    public static ErrorCode findByCode(int code) {
      for (ErrorCode value : values()) if (value.code == code) return value;
      return ERR_FAILED;
    }
  }
}
