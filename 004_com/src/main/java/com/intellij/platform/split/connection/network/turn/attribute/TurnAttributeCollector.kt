/*
 * Pulls typed attributes out of ice4j STUN messages. Each getter looks up one attribute and
 * returns its value, or null (0 for the lifetime) when the attribute is absent or of another type.
 * The exception is getMappedAddress, which throws instead.
 */
package com.intellij.platform.split.connection.network.turn.attribute

import org.ice4j.TransportAddress
import org.ice4j.attribute.Attribute
import org.ice4j.attribute.ErrorCodeAttribute
import org.ice4j.attribute.LifetimeAttribute
import org.ice4j.attribute.NonceAttribute
import org.ice4j.attribute.RealmAttribute
import org.ice4j.attribute.XorMappedAddressAttribute
import org.ice4j.attribute.XorRelayedAddressAttribute
import org.ice4j.message.Message

/** Reads the attributes of STUN/TURN messages. */
object TurnAttributeCollector {
  /** The XOR-MAPPED-ADDRESS of [message]; throws if it has none. */
  fun getMappedAddress(message: Message): TransportAddress =
    (message.getAttribute(Attribute.XOR_MAPPED_ADDRESS) as? XorMappedAddressAttribute)?.getAddress(message.transactionID)
    ?: throw IllegalArgumentException("No mapped address in the message")

  /**
   * Decoded with the message's transaction id, as XOR-RELAYED-ADDRESS requires.
   */
  fun getRelayedAddress(message: Message): TransportAddress? =
    (message.getAttribute(Attribute.XOR_RELAYED_ADDRESS) as? XorRelayedAddressAttribute)?.getAddress(message.transactionID)

  /** The LIFETIME of [message] in seconds, 0 when absent. */
  fun getLifetime(message: Message): Int = (message.getAttribute(Attribute.LIFETIME) as? LifetimeAttribute)?.lifetime ?: 0

  /**
   * The numeric code, such as 401 or 438, held as a Char.
   */
  fun getErrorCode(message: Message): Char? = (message.getAttribute(Attribute.ERROR_CODE) as? ErrorCodeAttribute)?.errorCode

  fun getRealm(message: Message): ByteArray? = (message.getAttribute(Attribute.REALM) as? RealmAttribute)?.realm

  /**
   * TurnClient reads this nonce both to decide on a retry and to carry it out.
   */
  fun getNonce(message: Message): ByteArray? = (message.getAttribute(Attribute.NONCE) as? NonceAttribute)?.nonce
}
