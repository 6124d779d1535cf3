// Stand-in for the host platform: how a project is opened.
package com.intellij.ide.impl

class OpenProjectTask
