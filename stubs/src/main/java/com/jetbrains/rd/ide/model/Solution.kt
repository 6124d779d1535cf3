// Stand-in for the rd protocol models: the solution (the project as the protocol shows it).
package com.jetbrains.rd.ide.model

class Solution {
  val solutionLifecycle: SolutionLifecycle = SolutionLifecycle()
}
