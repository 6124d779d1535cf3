package com.intellij.scientific.tables.api

/** The kinds of data shown as a table, each with the short name of its type and the library that documents it. */
enum class DSTableDataType(val typeDataWithDocumentation: TypeData) {
  /**
   * Short names repeat across libraries (DataFrame in pandas, Polars and PySpark), so the library
   * is needed to tell them apart.
   */
  PANDAS_DATA_FRAME(TypeData("DataFrame", "pandas")),
  PANDAS_SERIES(TypeData("Series", "pandas")),
  POLARS_DATA_FRAME(TypeData("DataFrame", "polars")),
  POLARS_SERIES(TypeData("Series", "polars")),
  NUMPY_ARRAY(TypeData("ndarray", "numpy")),
  NUMPY_RECARRAY(TypeData("recarray", "numpy")),
  EAGER_TENSOR(TypeData("EagerTensor", "tensorflow")),
  RESOURCE_VARIABLE(TypeData("ResourceVariable", "tensorflow")),
  SPARSE_TENSOR(TypeData("SparseTensor", "tensorflow")),
  TORCH_TENSOR(TypeData("Tensor", "torch")),
  PYSPARK_TABLE(TypeData("DataFrame", "pyspark")),
  HF_DATASET(TypeData("Dataset", "datasets"));

  class TypeData(val shortName: String, val library: String)
}
