// Stand-in for the host platform: the presentations of actions during an update (no part asks it for one).
package com.intellij.openapi.actionSystem.impl

class PresentationFactory
