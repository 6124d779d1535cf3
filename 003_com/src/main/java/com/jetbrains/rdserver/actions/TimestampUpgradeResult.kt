/*
 * Represents the result of upgrading an action timestamp as one of three sealed cases, so a `when`
 * over them can be exhaustive.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.ActionTimestampModel

sealed class TimestampUpgradeResult {
  /**
   * Carries the upgraded timestamp, generic over its model type.
   */
  class Success<T: ActionTimestampModel>(val timestamp: ActionTimestamp<T>) : TimestampUpgradeResult()
  /**
   * Failure and RetryRequest each carry only a message string.
   */
  class Failure(val message: String) : TimestampUpgradeResult()
  class RetryRequest(val message: String) : TimestampUpgradeResult()
}
