// Stand-in for the host platform: a running completion session, which keeps user data.
package com.intellij.codeInsight.completion;

import com.intellij.openapi.util.UserDataHolder;

public interface CompletionProcessEx extends UserDataHolder {
}
