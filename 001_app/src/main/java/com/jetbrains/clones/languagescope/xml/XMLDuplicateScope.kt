package com.jetbrains.clones.languagescope.xml

/**
 * The duplicates scope of XML files, registered for the duplicates extension point.
 */
class XMLDuplicateScope : BaseXMLDuplicateScope("XML")
