// Stand-in for the host platform: told of the application's write actions.
package com.intellij.openapi.application

interface ApplicationListener {
  fun writeActionStarted(action: Any) {}
}
