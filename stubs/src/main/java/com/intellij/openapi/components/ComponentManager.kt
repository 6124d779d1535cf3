// Stand-in for the host platform: what holds services (the application, a project).
package com.intellij.openapi.components

interface ComponentManager : com.intellij.openapi.util.UserDataHolder
