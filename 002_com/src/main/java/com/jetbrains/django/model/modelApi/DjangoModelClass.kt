/*
 * Wraps a PyClass found to be a model. Instances come only from createIfModel, which returns null
 * for other classes. Two wrappers are equal exactly when their PyClass objects are equal, and they
 * hash alike.
 */
package com.jetbrains.django.model.modelApi

import com.jetbrains.django.model.DjangoModel
import com.jetbrains.python.psi.PyClass
import com.jetbrains.python.psi.types.TypeEvalContext

/**
 * A Python class that is a Django model, that is, one that derives from django.db.models.Model.
 */
class DjangoModelClass private constructor(val pyClass: PyClass) {
  override fun equals(other: Any?): Boolean = other is DjangoModelClass && other.pyClass == pyClass

  override fun hashCode(): Int = pyClass.hashCode()

  /**
   * A class without a name prints as the placeholder text.
   */
  override fun toString(): String = pyClass.name ?: "<unnamed model>"

  companion object {
    @JvmStatic
    fun isModelClass(pyClass: PyClass, context: TypeEvalContext?): Boolean = DjangoModel.isDjangoModelDescendant(pyClass, context)

    @JvmStatic
    fun createIfModel(pyClass: PyClass, context: TypeEvalContext?): DjangoModelClass? =
      if (isModelClass(pyClass, context)) DjangoModelClass(pyClass) else null
  }
}
