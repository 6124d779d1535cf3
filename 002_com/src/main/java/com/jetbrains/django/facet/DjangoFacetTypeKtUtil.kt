/*
 * Adds a Django facet with the given configuration to a module, building the modifiable model on
 * the default dispatcher and committing it inside an EDT write action.
 */
package com.jetbrains.django.facet

import com.intellij.facet.FacetManager
import com.intellij.openapi.application.edtWriteAction
import com.intellij.openapi.module.Module
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DjangoFacetTypeKtUtil {
  suspend fun createDjangoFacet(module: Module?, configuration: DjangoFacetConfiguration) {
    withContext(Dispatchers.Default) {
      // A null module throws here before any facet is created.
      val facetManager = FacetManager.getInstance(module!!)
      val model = facetManager.createModifiableModel()
      val facetType = DjangoFacetType.getInstance()
      val facet = facetManager.createFacet(facetType, facetType.defaultFacetName, configuration, null) as DjangoFacet
      model.addFacet(facet)
      edtWriteAction {
        model.commit()
      }
    }
  }
}
