/*
 * Maps in both directions between a Django model's class type and the type a query-set method
 * returns. INSTANCE uses the model type as is. TUPLE wraps the model type in a tuple with a bool,
 * and reads the model back from the first class-typed tuple element.
 */
package com.jetbrains.django.codeInsight

import com.jetbrains.python.psi.PyClass
import com.jetbrains.python.psi.impl.PyBuiltinCache
import com.jetbrains.python.psi.types.PyClassType
import com.jetbrains.python.psi.types.PyTupleType

enum class DjangoInstanceReturnType {
  INSTANCE {
    override fun getModelTypeByReturnType(returnType: PyClassType) = returnType.pyClass
    override fun getReturnTypeByModelType(modelType: PyClassType): PyClassType = modelType
  },
  TUPLE {
    override fun getModelTypeByReturnType(returnType: PyClassType): PyClass? {
      // Null unless the return type is a tuple that holds at least one class-typed element.
      return (returnType as? PyTupleType)?.elementTypes?.filterIsInstance<PyClassType>()?.firstOrNull()?.pyClass
    }

    // (instance, created) pair as returned by get_or_create / update_or_create
    override fun getReturnTypeByModelType(modelType: PyClassType): PyClassType {
      // The bool type is taken from the builtin cache for the model class's context.
      return PyTupleType.create(modelType.pyClass, listOf(modelType, PyBuiltinCache.getInstance(modelType.pyClass).boolType)) as PyClassType
    }
  };

  abstract fun getModelTypeByReturnType(returnType: PyClassType): PyClass?
  abstract fun getReturnTypeByModelType(modelType: PyClassType): PyClassType?
}
