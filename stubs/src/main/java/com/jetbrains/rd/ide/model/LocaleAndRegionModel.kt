// Stand-in for the rd protocol models: the client's locale and region.
package com.jetbrains.rd.ide.model

class LocaleAndRegionModel(val locale: String, val region: String)
