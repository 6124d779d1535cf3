/*
 * Builds a file-based index of Django admin registrations in Python files, where each registered
 * model becomes one key and the index stores no values. map skips files without a Django facet or
 * that are not a PyFile. It then merges records from two sources: register decorators that
 * DjangoAdminClass parses from top-level classes, and register calls parsed from the whole file.
 * Each record holds the registration kind, the admin class name, the model name and the text
 * offsets of both references. IndexKeyDescriptor hashes and serializes these fields in a fixed
 * order that read must follow.
 */
package com.jetbrains.django.indexing

import com.intellij.util.asSafely
import com.intellij.util.indexing.DataIndexer
import com.intellij.util.indexing.FileBasedIndex
import com.intellij.util.indexing.FileContent
import com.intellij.util.indexing.ID
import com.intellij.util.indexing.ScalarIndexExtension
import com.intellij.util.io.KeyDescriptor
import com.jetbrains.django.facet.DjangoFacet
import com.jetbrains.django.indexing.DjangoAdminRegisterModelIndex.AdminRegisterIndexed
import com.jetbrains.django.model.modelApi.DjangoAdminClass
import com.jetbrains.python.psi.PyFile
import java.io.DataInput
import java.io.DataOutput
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
class DjangoAdminRegisterModelIndex :
  ScalarIndexExtension<AdminRegisterIndexed>(),
  DataIndexer<AdminRegisterIndexed, Void?, FileContent> {
  /**
   * The key strings are what save writes and read matches back, so renaming one leaves stored
   * entries unreadable until the index version changes.
   */
  enum class RegisterType(val key: String) {
    DECORATOR("decorator"),
    FUNCTION_CALL("function_call")
  }

  /**
   * The whole record is the index key, so the offsets keep two registrations of the same model in
   * one file as separate keys.
   */
  @ApiStatus.Internal
  data class AdminRegisterIndexed(
    val registerType: RegisterType,
    val modelAdminClassName: String?,
    val registeredModelName: String,
    val modelReferenceOffset: Int,
    val modelAdminReferenceOffset: Int
  )

  override fun getName(): ID<AdminRegisterIndexed, Void?> = DJANGO_ADMIN_REGISTER_MODEL_INDEX_ID

  override fun getInputFilter(): FileBasedIndex.InputFilter = PYTHON_FILE_FILTER

  override fun dependsOnFileContent(): Boolean = true

  override fun getIndexer(): DataIndexer<AdminRegisterIndexed, Void?, FileContent> = this

  override fun getKeyDescriptor(): KeyDescriptor<AdminRegisterIndexed> = IndexKeyDescriptor

  /**
   * Raise this whenever the key fields or their serialized order change, so that stored index data
   * is rebuilt.
   */
  override fun getVersion(): Int = 2

  override fun map(inputData: FileContent): Map<AdminRegisterIndexed, Void?> {
    if (!DjangoFacet.isPresent(inputData.psiFile)) return emptyMap()
    val pyFile = inputData.psiFile.asSafely<PyFile>() ?: return emptyMap()
    // Keys from the two sources never collide because their registerType differs, so the plus
    // simply unions them.
    return processClassesWithDecorators(pyFile) + processRegisterCalls(pyFile)
  }

  private fun processClassesWithDecorators(pyFile: PyFile): Map<AdminRegisterIndexed, Void?> {
    val topLevelClasses = pyFile.topLevelClasses
    val path = pyFile.virtualFile.path
    // The match ignores case, so a path such as app/Admin/site.py qualifies, while register calls
    // are collected whatever the path.
    val isFilePathContainsAdminWord: Boolean = path.contains("admin", true)
    if (!isFilePathContainsAdminWord) return emptyMap()

      // Only the last component of a qualified reference is kept, so models.Book is indexed as
      // Book, and references without a qualified name are dropped.
      return topLevelClasses.flatMap { pyClass ->
          DjangoAdminClass.parseRegisterDecoratorsFromClass(pyClass).mapNotNull { modelReferenceExpression ->
            modelReferenceExpression.asQualifiedName()?.lastComponent?.let { modelName ->
              AdminRegisterIndexed(
                RegisterType.DECORATOR,
                pyClass.name,
                modelName,
                modelReferenceExpression.textOffset,
                pyClass.textOffset
              ) to null
            }
          }
        }.toMap()
  }

  private fun processRegisterCalls(pyFile: PyFile): Map<AdminRegisterIndexed, Void?> {
      val parsedRegisterExpressions = DjangoAdminClass.parseRegisterCallsFromFile(pyFile)

      // A call that lists two models yields two keys that share the same admin name and offset.
      return parsedRegisterExpressions.flatMap { (models, admin) ->
        models.mapNotNull { modelReferenceExpression ->
          modelReferenceExpression.name?.let { modelName ->
            AdminRegisterIndexed(
              RegisterType.FUNCTION_CALL,
              admin?.name,
              modelName,
              modelReferenceExpression.textOffset,
              admin?.textOffset ?: -1,
            ) to null
          }
        }
      }.toMap()
  }

  private object IndexKeyDescriptor : KeyDescriptor<AdminRegisterIndexed> {
    /**
     * Combines the same fields that equals compares, so equal keys hash alike, and uses the enum's
     * key string so the value does not depend on object identity.
     */
    override fun getHashCode(value: AdminRegisterIndexed): Int {
      var result = value.registerType.key.hashCode()
      result = 31 * result + (value.modelAdminClassName?.hashCode() ?: 0)
      result = 31 * result + value.registeredModelName.hashCode()
      result = 31 * result + value.modelReferenceOffset.hashCode()
      result = 31 * result + value.modelAdminReferenceOffset.hashCode()
      return result
    }

    override fun isEqual(val1: AdminRegisterIndexed?, val2: AdminRegisterIndexed?): Boolean = val1 == val2

    /**
     * Field order here must match read exactly.
     */
    override fun save(out: DataOutput, value: AdminRegisterIndexed) {
      out.writeUTF(value.registerType.key)
      // A missing model admin class name is stored as an empty string
      out.writeUTF(value.modelAdminClassName ?: "")
      out.writeUTF(value.registeredModelName)
      out.writeInt(value.modelReferenceOffset)
      out.writeInt(value.modelAdminReferenceOffset)
    }

    override fun read(input: DataInput): AdminRegisterIndexed {
      val registerTypeKey = input.readUTF()
      // An unrecognized key throws instead of falling back to a default type.
      val registerType = RegisterType.entries.find { it.key == registerTypeKey } ?: error("Unknown register type")
      val modelAdminClassName = input.readUTF().takeIf { it.isNotEmpty() }
      val registeredModelName = input.readUTF()
      val modelOffset = input.readInt()
      val modelAdminOffset = input.readInt()
      return AdminRegisterIndexed(
        registerType,
        modelAdminClassName,
        registeredModelName,
        modelOffset,
        modelAdminOffset
      )
    }
  }
}
