package com.intellij.scientific.py.tables.api

/** A Python table provider that can build the filter commands of its tables. */
interface PyBuildFilterCommandHelper
