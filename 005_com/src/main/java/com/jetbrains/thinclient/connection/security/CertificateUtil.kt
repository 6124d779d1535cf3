package com.jetbrains.thinclient.connection.security

import java.security.cert.X509Certificate

/** Reads the host certificate's extensions. */
object CertificateUtil {
  /** The text value of the extension [oid] (a DER octet string holding a DER string), or an empty text where it is absent. */
  fun getExtensionValue(certificate: X509Certificate, oid: String): String {
    val octets = certificate.getExtensionValue(oid) ?: return ""
    val inner = derContent(octets)
    return String(derContent(inner), Charsets.UTF_8)
  }

  // the content of one DER element: tag, length (short or long form), content
  private fun derContent(der: ByteArray): ByteArray {
    // Short form: 0x05 means five content bytes from offset 2. Long form: 0x82 0x01 0x00 means two
    // length bytes giving 256, with content from offset 4.
    var length = der[1].toInt() and 0xff
    var offset = 2
    if (length and 0x80 != 0) {
      val count = length and 0x7f
      length = 0
      repeat(count) { length = (length shl 8) or (der[offset++].toInt() and 0xff) }
    }
    return der.copyOfRange(offset, offset + length)
  }
}
