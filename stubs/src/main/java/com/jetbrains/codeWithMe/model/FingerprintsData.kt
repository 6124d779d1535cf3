// Stand-in for the rd protocol models: the project fingerprints.
package com.jetbrains.codeWithMe.model

class FingerprintsData(val fingerprints: List<String>)
