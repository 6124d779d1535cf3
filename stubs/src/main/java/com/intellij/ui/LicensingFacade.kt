// Stand-in for the host platform: the licences the IDE holds; the stand-in holds none.
package com.intellij.ui

class LicensingFacade
