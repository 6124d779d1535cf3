/*
 * Checks an X.509 certificate against the CA certificates given to the constructor and returns a
 * CertificateVerifier holding the certificate and the built path. validate parses the certificate
 * revocation lists from the stored payload, then the target and the trusted certificates, and
 * builds and validates a PKIX path using BouncyCastle service implementations. It optionally
 * requires a CA-flagged certificate in the path with a given common name, and rejects the
 * certificate if any loaded CRL reports it or any extra CA certificate. Most calls go through
 * ReflectionLookup handles keyed by long ids, and text constants come from decode, which fills a
 * shared lazily populated cache.
 */
package com.jetbrains.codeWithMe.certificates;

import com.intellij.platform.split.connection.SplitConnectionHelper;
import com.jetbrains.codeWithMe.model.ReflectionLookup;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.InvocationTargetException;
import java.security.cert.CRL;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.provider.CertStoreCollectionSpi;
import org.bouncycastle.jce.provider.PKIXCertPathBuilderSpi;
import org.bouncycastle.jce.provider.PKIXCertPathValidatorSpi;
import org.jetbrains.annotations.NotNull;

public class CertChainValidator {

  private static final String algorithmName;
  private static final String certStoreType;
  private static final String pathBuilderName;
  public static final String pathValidatorName;
  private static final BouncyCastleProvider provider;
  /**
   * Packed text constants, indexed by the value decode derives from its id and mask arguments; the
   * first char of each entry selects the starting key shift.
   */
  private static final String[] encodedStrings;
  /**
   * Decoded forms of encodedStrings, filled on first use per slot and reused by every later decode
   * call with the same index.
   */
  private static final String[] decodedCache;
  /**
   * Raw bytes parsed by validate into the CRL collection checked at the end of each validation.
   */
  private final byte[] payload;
  /**
   * Each entry becomes a TrustAnchor with no name constraints, and is left out of the intermediate
   * store so it serves only as an anchor.
   */
  private final Collection<byte[]> trustedCaCerts;
  /**
   * Read back reflectively in validate; when true the common-name requirement on the built path is
   * enforced.
   */
  private final boolean checkIssuer;

  // The packed string table is not in the sources: its slots stay empty, and so do the names taken from it.
  static {
    // Both arrays need the same length, because one computed index addresses both; any index
    // outside 0 to 17 fails with an array index exception.
    encodedStrings = new String[18];
    decodedCache = new String[18];
    provider = new BouncyCastleProvider();
    algorithmName = certStoreType = pathBuilderName = pathValidatorName = null;
  }

  /**
   * Keeps the given references without copying, so changes a caller makes to the collections later
   * are seen by the next validate call.
   */
  public CertChainValidator(byte[] payload, Collection<byte[]> trustedCaCerts, boolean checkIssuer) {
    this.payload = payload;
    this.trustedCaCerts = trustedCaCerts;
    this.checkIssuer = checkIssuer;
  }

  /**
   * Returns a verifier only after every step passes; a failed check throws an IteratorException
   * with a decoded message, and any other throwable is wrapped into one. caCerts are extra
   * certificates offered to the path builder, and checkValidityPeriod chooses between checking the
   * current time and validating as of a date read from the certificate.
   */
  @NotNull
  public final CertificateVerifier validate(byte[] certBytes, Collection<byte[]> caCerts, boolean checkValidityPeriod) throws IteratorException {
    // Passed as the mask to every decode call and as the second argument to every ReflectionLookup
    // resolve, so changing it changes every lookup and decoded text in this method.
    long key = 95996948951048L;
    // Read once; every later branch on this flag uses this single value.
    boolean enabled = CertificateVerifier.isEnabled();
    try {
      try {
        CertificateFactory cf = (CertificateFactory) ReflectionLookup.resolveMethod(-5518988889361064505L, key)
          .invoke(null, ReflectionLookup.pack(decode(-134871030 + -(char) -13384, -134871030 + -(char) -27926, (int) key)));
        // The payload is parsed with the same factory as the certificates, and the resulting
        // elements are later cast to CRL, so it must hold CRL data.
        Collection crls = (Collection) ReflectionLookup.resolveMethod(-5518799810486947575L, key)
          .invoke(cf, ReflectionLookup.pack(new ByteArrayInputStream((byte[]) ReflectionLookup
            .resolveField(-5383731265956106908L, key)
            .get(this))));
        X509Certificate cert = (X509Certificate) ReflectionLookup.resolveMethod(-5518869242274986100L, key)
          .invoke(cf, ReflectionLookup.pack(new ByteArrayInputStream(certBytes)));
        // This local set shadows the field of the same name; the field is read reflectively in the
        // loop below.
        Set<X509Certificate> trustedCaCerts = new HashSet<>();

        for (byte[] b : (Collection<byte[]>) ReflectionLookup.resolveField(-5383543885299102799L, key).get(this)) {
          X509Certificate c = (X509Certificate) ReflectionLookup.resolveMethod(-5518869242274986100L, key)
            .invoke(cf, ReflectionLookup.pack(new ByteArrayInputStream(b)));
          trustedCaCerts.add(c);
          // When the flag is set, an empty four-slot ConnectionState array is processed and only
          // the first trusted certificate is loaded.
          if (enabled) {
            SplitConnectionHelper.ConnectionState.process(new SplitConnectionHelper.ConnectionState[4]);
            break;
          }
        }

        X509CertSelector selector = new X509CertSelector();
        // The selector is configured with the target certificate, so the builder searches for a
        // path ending at exactly that certificate.
        ReflectionLookup.resolveMethod(-5518598463195926644L, key).invoke(selector, ReflectionLookup.pack(cert));
        PKIXBuilderParameters buildParams = new PKIXBuilderParameters(
          trustedCaCerts.stream().map(c -> new TrustAnchor(c, null)).collect(Collectors.toSet()), selector);
        ReflectionLookup.resolveMethod(-5518678258916541701L, key).invoke(buildParams, ReflectionLookup.pack(false));

        boolean useSingleCert;
        // Both the flag being clear and checkValidityPeriod being false are needed to take the
        // branch that skips comparisons with the current time.
        if (!enabled && !checkValidityPeriod) {
          // Validate the chain as of the certificate's start date instead of the current time
          Object certNotBefore = ReflectionLookup.resolveMethod(-5518475062515478105L, key).invoke(cert, ReflectionLookup.packEmpty());
          ReflectionLookup.resolveMethod(-5518545353556721855L, key).invoke(buildParams, ReflectionLookup.pack(certNotBefore));
          // With no extra CA certificates the store below holds only the target, so a path can
          // form only if the target is issued directly by a trusted certificate.
          useSingleCert = caCerts.isEmpty();
        } else {
          Date now = new Date();
          Date checkDate = (Date) ReflectionLookup.resolveMethod(-5518475062515478105L, key).invoke(cert, ReflectionLookup.packEmpty());
          // The certificate must satisfy start date <= now < end date: if the first date read is
          // tomorrow, now.before is true and the first error is thrown; if the second date is
          // exactly now, !now.before is true and the second error is thrown.
          if (!enabled) {
            if (checkDate != null
                && now.before((Date) ReflectionLookup.resolveMethod(-5518475062515478105L, key).invoke(cert, ReflectionLookup.packEmpty()))) {
              throw wrapException(new IteratorException(decode(-134871030 + -(char) -13385,
                                                                134871030 + (char) -12688, (int) key)));
            }
            checkDate = (Date) ReflectionLookup.resolveMethod(-5509874988701284109L, key).invoke(cert, ReflectionLookup.packEmpty());
          }

          if (enabled) {
            // Under the flag no range check runs, and the store choice depends on whether the
            // first date precedes the second.
            useSingleCert = checkDate.before(
              (Date) ReflectionLookup.resolveMethod(-5509874988701284109L, key).invoke(cert, ReflectionLookup.packEmpty()));
          } else {
            if (checkDate != null
                && !now.before((Date) ReflectionLookup.resolveMethod(-5509874988701284109L, key).invoke(cert, ReflectionLookup.packEmpty()))) {
              throw wrapException(new IteratorException(decode(-134871030 + -(char) -13394,
                                                                -134871030 + -(char) -10663, (int) key)));
            }
            useSingleCert = caCerts.isEmpty();
          }
        }

        Set<Certificate> certificates;
        // A single-element set suffices here; otherwise a mutable set gathers the target plus
        // extra certificates.
        if (useSingleCert && !enabled) {
          certificates = Collections.singleton(cert);
        } else {
          certificates = new HashSet<>();
          certificates.add(cert);

          for (byte[] c : caCerts) {
            Certificate newCert = (Certificate) ReflectionLookup.resolveMethod(-5518869242274986100L, key)
              .invoke(cf, ReflectionLookup.pack(new ByteArrayInputStream(c)));
            if (!enabled) {
              // Certificate equality compares encoded forms, so an extra certificate
              // byte-identical to a trusted one is skipped and stays only an anchor.
              if (!trustedCaCerts.contains(newCert)) {
                certificates.add(newCert);
              }
            }

            if (enabled) {
              break;
            }
          }
        }

        // The store set is built once and reused at the end for the CRL checks, so revocation is
        // tested for exactly these certificates.
        CollectionCertStoreParameters ccsp = new CollectionCertStoreParameters(certificates);
        CertStoreCollectionSpi storeSpi = new CertStoreCollectionSpi(ccsp);
        NestedCertStore store = new NestedCertStore(this, storeSpi,
          (BouncyCastleProvider) ReflectionLookup.resolveField(-5383580137528886847L, key).get(null),
          decode(-134871030 + -(char) -13395, 134871030 + (char) -12292, (int) key), ccsp);
        // The store must be attached to the builder parameters before building, since it is the
        // only source of certificates beyond the anchors.
        ReflectionLookup.resolveMethod(-5518346377242029363L, key).invoke(buildParams, ReflectionLookup.pack(store));
        PKIXCertPathBuilderSpi builderSpi = new PKIXCertPathBuilderSpi();
        CertPathBuilderWrapper builder = new CertPathBuilderWrapper(this, builderSpi,
          (BouncyCastleProvider) ReflectionLookup.resolveField(-5383580137528886847L, key).get(null),
          decode(-134871030 + -(char) -13396, 134871030 + (char) -15587, (int) key));
        PKIXCertPathValidatorSpi pkixCertPathValidatorSpi = new PKIXCertPathValidatorSpi();
        CertPathValidatorWrapper validator = new CertPathValidatorWrapper(this, pkixCertPathValidatorSpi,
          (BouncyCastleProvider) ReflectionLookup.resolveField(-5383580137528886847L, key).get(null),
          decode(-134871030 + -(char) -13397, 135002100 - (char) -1133, (int) key));
        // Building runs first and its path is what gets validated; both calls share buildParams,
        // so the date and boolean settings above apply to both.
        Object result = ReflectionLookup.resolveMethod(-5518402904096344970L, key).invoke(builder, ReflectionLookup.pack(buildParams));
        CertPath path = (CertPath) ReflectionLookup.resolveMethod(-5518182165839100979L, key).invoke(result, ReflectionLookup.packEmpty());
        // A missing path and a missing validation result throw the same decoded message.
        if (path == null) {
          throw wrapException(new IteratorException(decode(-134871030 + -(char) -13390, -134871030 + -(char) -1457, (int) key)));
        }
        CertPathValidatorResult validatorResult = (CertPathValidatorResult) ReflectionLookup.resolveMethod(-5518272646501120091L, key)
          .invoke(validator, ReflectionLookup.pack(path, buildParams));
        if (validatorResult == null) {
          throw wrapException(new IteratorException(decode(-134871030 + -(char) -13390, -134871030 + -(char) -1457, (int) key)));
        }

        // The field value read here decides whether the common-name check runs.
        boolean checkIssuer = ReflectionLookup.resolveField(-5383379002720110038L, key).getBoolean(this);
        if (enabled || checkIssuer) {
          // Require a CA certificate in the path whose common name matches the expected one
          boolean issuerFound = enabled && checkIssuer;
          List pathCertificates = (List) ReflectionLookup.resolveMethod(-5518050960850775374L, key).invoke(path, ReflectionLookup.packEmpty());
          Iterator iterator = pathCertificates.iterator();

          while (iterator.hasNext()) {
            Certificate c = (Certificate) iterator.next();
            if (enabled || c instanceof X509Certificate) {
              X509Certificate xk = (X509Certificate) c;
              boolean[] keyUsage = (boolean[]) ReflectionLookup.resolveMethod(-5509750347806194721L, key).invoke(xk, ReflectionLookup.packEmpty());
              // A certificate qualifies only if element 5 of its boolean array is set; a null
              // array counts as unset.
              boolean isCertSign = enabled ? keyUsage[5] : keyUsage != null && keyUsage[5];
              int pathLength = (Integer) ReflectionLookup.resolveMethod(-5509803643162758708L, key).invoke(xk, ReflectionLookup.packEmpty());
              // Besides that flag, the int read from the certificate must be zero or more; a
              // certificate returning -1 is skipped.
              if (enabled || isCertSign && pathLength >= 0) {
                X500Principal principal = (X500Principal) ReflectionLookup.resolveMethod(-5542855535233539813L, key)
                  .invoke(xk, ReflectionLookup.packEmpty());
                // The principal's DER encoding is re-parsed into a BouncyCastle X500Name so its CN
                // attributes can be listed.
                Object encodedName = ReflectionLookup.resolveMethod(-5509640545443149808L, key)
                  .invoke(null, ReflectionLookup.pack(principal.getEncoded()));
                X500Name subjectName = (X500Name) ReflectionLookup.resolveMethod(-5542795074408568753L, key)
                  .invoke(null, ReflectionLookup.pack(encodedName));
                RDN[] nameEntries = (RDN[]) ReflectionLookup.resolveMethod(-5509716567858621864L, key)
                  .invoke(subjectName, ReflectionLookup.pack(BCStyle.CN));

                // Every CN entry and every attribute within it is checked, so a name carrying
                // several CN values matches if any one of them does.
                for (RDN nameEntry : nameEntries) {
                  AttributeTypeAndValue[] typesAndValues = (AttributeTypeAndValue[]) ReflectionLookup.resolveMethod(-5509451783769062664L, key)
                    .invoke(nameEntry, ReflectionLookup.packEmpty());
                  if (enabled) {
                    break;
                  }

                  for (AttributeTypeAndValue tv : typesAndValues) {
                    ASN1Encodable value = (ASN1Encodable) ReflectionLookup.resolveMethod(-5509591012658251428L, key)
                      .invoke(tv, ReflectionLookup.packEmpty());
                    // Only string-typed values are compared; other ASN.1 encodings are ignored.
                    if (value instanceof ASN1String) {
                      String expected = decode(-134871030 + -(char) -13391, -134871030 + -(char) -20065, (int) key);
                      String actual = (String) ReflectionLookup.resolveMethod(-5509338707112080892L, key)
                        .invoke((ASN1String) value, ReflectionLookup.packEmpty());
                      // String.equals is exact and case-sensitive, so a CN differing only in
                      // letter case does not count.
                      if (expected.equals(actual)) {
                        issuerFound = true;
                      }
                    }
                  }
                }
              }
            }

            if (enabled) {
              break;
            }
          }

          if (!issuerFound) {
            throw wrapException(new IteratorException(decode(-134871030 + -(char) -13392, -134871030 + -(char) -16041, (int) key)));
          }
        }

        // With an empty CRL collection the loop never runs and no revocation check takes place.
        Iterator crlIterator = crls.iterator();
        // Holds whether another CRL is to be read; reused for the revocation result
        boolean hasNext = crlIterator.hasNext();
        crlLoop:
        while (hasNext) {
          CRL crl = (CRL) crlIterator.next();
          for (Certificate c : certificates) {
            // The resolved call returns true for a listed certificate; the same variable that
            // drives the outer loop holds that answer.
            hasNext = (Boolean) ReflectionLookup.resolveMethod(-5518153092561961359L, key).invoke(crl, ReflectionLookup.pack(c));
            if (enabled) {
              continue crlLoop;
            }

            if (hasNext) {
              // The first CRL that lists any store certificate ends validation with an error;
              // later CRLs are not consulted.
              throw wrapException(new IteratorException(decode(-134871030 + -(char) -13393, -134871030 + -(char) -8601, (int) key)));
            }
          }

          if (enabled) {
            break;
          }
          // The loop flag is reset from the iterator here, because the inner loop overwrote it
          // with the last revocation answer (false when it got this far).
          hasNext = crlIterator.hasNext();
        }

        // The returned verifier holds the parsed target certificate and the path that passed
        // validation.
        return new CertificateVerifier(cert, path);
      } catch (InvocationTargetException e1) {
        // Unwraps exceptions thrown inside reflectively invoked methods so the catches below see
        // the real cause; an IteratorException thrown there reaches the caller unchanged.
        throw e1.getTargetException();
      }
    } catch (IteratorException ex) {
      throw ex;
    } catch (Throwable ex) {
      String s = ex.getMessage();
      // The message is a decoded prefix followed by the cause's message; a cause with no message
      // appends the text "null".
      throw new IteratorException(decode(-134871030 + -(char) -13370, 134871030 + (char) -28442, (int) key) + s, ex);
    }
  }

    /**
     * Concatenates the arrays in iteration order and appends the UTF-8 bytes of a decoded suffix;
     * an empty collection yields only the suffix bytes.
     */
    private static byte[] joinBytes(Collection<byte[]> collection) {
        long seed = 21367301005471L;
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            for (byte[] bytes : collection) {
                outputStream.write(bytes);
            }

            String suffix = decode(161347170 - (char) -30320, -161347170 - -(char) -17751, (int) seed);
            outputStream.write(suffix.getBytes(StandardCharsets.UTF_8));

            return outputStream.toByteArray();
        } catch (IOException e) {
            // An IOException from the in-memory stream is rethrown unchecked, so callers need not
            // declare it.
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns its argument unchanged; callers throw the returned value themselves.
     */
    private static Exception wrapException(Exception e) {
        return e;
    }

    // Decodes an obfuscated string constant and caches the result.
    private static String decode(int id, int seed, int mask) {
        // The caller's id is combined with the mask and a constant, and the low 16 bits give the
        // index into both string arrays.
        id = (id ^ mask ^ 0xffff8c5c) & 0xffff;

        if (decodedCache[id] == null) {
            char[] charArray = encodedStrings[id].toCharArray();
            // Only the low eight bits of the first packed char select the shift; values 255 and
            // above fall through to the default.
            int shift = switch (charArray[0] & 255) {
                case 0 -> 180;
                case 1 -> 207;
                case 2 -> 20;
                case 3 -> 45;
                case 4 -> 255;
                case 5 -> 142;
                case 6 -> 240;
                case 7 -> 68;
                case 8 -> 211;
                case 9 -> 248;
                case 10 -> 66;
                case 11 -> 5;
                case 12 -> 52;
                case 13 -> 236;
                case 14 -> 140;
                case 15 -> 118;
                case 16 -> 245;
                case 17 -> 254;
                case 18 -> 209;
                case 19 -> 138;
                case 20 -> 88;
                case 21 -> 185;
                case 22 -> 165;
                case 23 -> 116;
                case 24 -> 189;
                case 25 -> 70;
                case 26 -> 92;
                case 27 -> 203;
                case 28 -> 107;
                case 29 -> 48;
                case 30 -> 253;
                case 31 -> 145;
                case 32 -> 113;
                case 33 -> 249;
                case 34 -> 1;
                case 35 -> 190;
                case 36 -> 85;
                case 37 -> 61;
                case 38 -> 79;
                case 39 -> 80;
                case 40 -> 83;
                case 41 -> 171;
                case 42 -> 192;
                case 43 -> 21;
                case 44 -> 23;
                case 45 -> 186;
                case 46 -> 152;
                case 47 -> 30;
                case 48 -> 111;
                case 49 -> 137;
                case 50 -> 163;
                case 51 -> 228;
                case 52 -> 222;
                case 53 -> 149;
                case 54 -> 177;
                case 55 -> 86;
                case 56 -> 160;
                case 57 -> 29;
                case 58 -> 126;
                case 59 -> 94;
                case 60 -> 170;
                case 61 -> 49;
                case 62 -> 224;
                case 63 -> 205;
                case 64 -> 131;
                case 65 -> 67;
                case 66 -> 247;
                case 67 -> 199;
                case 68 -> 39;
                case 69 -> 27;
                case 70 -> 46;
                case 71 -> 143;
                case 72 -> 221;
                case 73 -> 127;
                case 74 -> 55;
                case 75 -> 16;
                case 76 -> 173;
                case 77 -> 176;
                case 78 -> 166;
                case 79 -> 244;
                case 80 -> 40;
                case 81 -> 64;
                case 82 -> 168;
                case 83 -> 234;
                case 84 -> 101;
                case 85 -> 78;
                case 86 -> 12;
                case 87 -> 219;
                case 88 -> 188;
                case 89 -> 128;
                case 90 -> 230;
                case 91 -> 206;
                case 92 -> 135;
                case 93 -> 108;
                case 94 -> 216;
                case 95 -> 167;
                case 96 -> 252;
                case 97 -> 47;
                case 98 -> 42;
                case 99 -> 71;
                case 100 -> 84;
                case 101 -> 26;
                case 102 -> 198;
                case 103 -> 133;
                case 104 -> 65;
                case 105 -> 151;
                case 106 -> 242;
                case 107 -> 72;
                case 108 -> 90;
                case 109 -> 246;
                case 110 -> 184;
                case 111 -> 2;
                case 112 -> 102;
                case 113 -> 106;
                case 114 -> 148;
                case 115 -> 6;
                case 116 -> 191;
                case 117 -> 103;
                case 118 -> 237;
                case 119 -> 28;
                case 120 -> 125;
                case 121 -> 50;
                case 122 -> 81;
                case 123 -> 239;
                case 124 -> 232;
                case 125 -> 59;
                case 126 -> 231;
                case 127 -> 217;
                case 128 -> 154;
                case 129 -> 73;
                case 130 -> 91;
                case 131 -> 213;
                case 132 -> 158;
                case 133 -> 18;
                case 134 -> 24;
                case 135 -> 179;
                case 136 -> 36;
                case 137 -> 197;
                case 138 -> 235;
                case 139 -> 132;
                case 140 -> 250;
                case 141 -> 251;
                case 142 -> 196;
                case 143 -> 204;
                case 144 -> 157;
                case 145 -> 87;
                case 146 -> 194;
                case 147 -> 35;
                case 148 -> 223;
                case 149 -> 105;
                case 150 -> 159;
                case 151 -> 144;
                case 152 -> 121;
                case 153 -> 14;
                case 154 -> 11;
                case 155 -> 119;
                case 156 -> 226;
                case 157 -> 34;
                case 158 -> 109;
                case 159 -> 4;
                case 160 -> 3;
                case 161 -> 136;
                case 162 -> 33;
                case 163 -> 0;
                case 164 -> 13;
                case 165 -> 147;
                case 166 -> 10;
                case 167 -> 214;
                case 168 -> 115;
                case 169 -> 174;
                case 170 -> 130;
                case 171 -> 225;
                case 172 -> 201;
                case 173 -> 58;
                case 174 -> 229;
                case 175 -> 187;
                case 176 -> 164;
                case 177 -> 124;
                case 178 -> 15;
                case 179 -> 220;
                case 180 -> 200;
                case 181 -> 96;
                case 182 -> 155;
                case 183 -> 134;
                case 184 -> 89;
                case 185 -> 69;
                case 186 -> 74;
                case 187 -> 218;
                case 188 -> 129;
                case 189 -> 169;
                case 190 -> 110;
                case 191 -> 139;
                case 192 -> 212;
                case 193 -> 57;
                case 194 -> 37;
                case 195 -> 82;
                case 196 -> 17;
                case 197 -> 193;
                case 198 -> 38;
                case 199 -> 56;
                case 200 -> 76;
                case 201 -> 41;
                case 202 -> 44;
                case 203 -> 100;
                case 204 -> 32;
                case 205 -> 97;
                case 206 -> 243;
                case 207 -> 178;
                case 208 -> 183;
                case 209 -> 162;
                case 210 -> 9;
                case 211 -> 122;
                case 212 -> 51;
                case 213 -> 123;
                case 214 -> 233;
                case 215 -> 215;
                case 216 -> 227;
                case 217 -> 156;
                case 218 -> 202;
                case 219 -> 95;
                case 220 -> 99;
                case 221 -> 241;
                case 222 -> 54;
                case 223 -> 210;
                case 224 -> 182;
                case 225 -> 60;
                case 226 -> 43;
                case 227 -> 153;
                case 228 -> 141;
                case 229 -> 63;
                case 230 -> 22;
                case 231 -> 77;
                case 232 -> 62;
                case 233 -> 238;
                case 234 -> 8;
                case 235 -> 161;
                case 236 -> 175;
                case 237 -> 7;
                case 238 -> 150;
                case 239 -> 93;
                case 240 -> 195;
                case 241 -> 104;
                case 242 -> 53;
                case 243 -> 208;
                case 244 -> 146;
                case 245 -> 120;
                case 246 -> 172;
                case 247 -> 114;
                case 248 -> 25;
                case 249 -> 31;
                case 250 -> 19;
                case 251 -> 112;
                case 252 -> 117;
                case 253 -> 181;
                case 254 -> 98;
                default -> 75;
            };
            // Mixing seed into mask means the same id with a different seed produces different
            // keys but still reads the same cache slot, so the first call for a slot fixes its
            // cached text.
            mask = seed ^ mask;
            // Precedence gives ((mask & 255) - shift) & 255: a low byte of 10 with shift 20 yields
            // -10 & 255 = 246. The odd key uses the mask's second byte the same way.
            int evenKey = (mask & 255) - shift & 255;
            int oddKey = ((mask & '\uffff') >>> 8) - shift & 255;
            // Even and odd positions each use their own running key, and the first char is decoded
            // too, so it forms part of the output.
            for (int i = 0; i < charArray.length; ++i) {
                if (i % 2 == 0) {
                    charArray[i] = (char) (charArray[i] ^ evenKey);
                    // The key is rotated right by three bits within one byte and then mixed with
                    // the just-decoded char: a key of 0x01 rotates to 0x20, so a decoded char 0x41
                    // gives a next key of 0x61.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[i]) & 255;
                } else {
                    charArray[i] = (char) (charArray[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[i]) & 255;
                }
            }
            // Interning makes each decoded text share one String instance with equal literals and
            // other interned values.
            decodedCache[id] = new String(charArray).intern();
        }

        return decodedCache[id];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
