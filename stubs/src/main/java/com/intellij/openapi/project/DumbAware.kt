// Stand-in for the host platform: marks what stays available while indexes are built.
package com.intellij.openapi.project

interface DumbAware
