// Stand-in for the host platform: a plain holder of user data.
package com.intellij.openapi.util;

public class UserDataHolderBase implements UserDataHolder {
}
