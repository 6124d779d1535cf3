/*
 * Declares the index ID and the Python-only input filter that DjangoAdminRegisterModelIndex
 * returns from getName and getInputFilter, and the JvmName fixes the facade class name.
 */
@file:JvmName("DjangoAdminRegisterModelIndexKt")

package com.jetbrains.django.indexing

import com.intellij.util.indexing.DefaultFileTypeSpecificInputFilter
import com.intellij.util.indexing.ID
import com.jetbrains.django.indexing.DjangoAdminRegisterModelIndex.AdminRegisterIndexed
import com.jetbrains.python.PythonFileType
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
val DJANGO_ADMIN_REGISTER_MODEL_INDEX_ID: ID<AdminRegisterIndexed, Void?> =
  ID.create<AdminRegisterIndexed, Void?>("Python.Django.AdminRegister")

/**
 * Admits only files of the Python file type, and the Django facet check happens later in map.
 */
internal val PYTHON_FILE_FILTER: DefaultFileTypeSpecificInputFilter =
  object :
    DefaultFileTypeSpecificInputFilter(
      PythonFileType.INSTANCE
    ) {}
