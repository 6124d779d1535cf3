// Stand-in for the host platform: the start of a build.
package com.intellij.build.events

interface StartBuildEvent : BuildEvent
