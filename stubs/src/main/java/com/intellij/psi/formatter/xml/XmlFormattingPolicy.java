// Stand-in for the host platform: the settings of XML formatting.
package com.intellij.psi.formatter.xml;

public abstract class XmlFormattingPolicy {
}
