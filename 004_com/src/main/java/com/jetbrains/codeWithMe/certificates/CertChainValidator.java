package com.jetbrains.codeWithMe.certificates;

import com.intellij.platform.split.connection.SplitConnectionHelper;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.io.ByteArrayInputStream;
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

  @NotNull
  public final CertificateVerifier validate(byte[] certBytes, Collection<byte[]> caCerts, boolean checkValidityPeriod) throws IteratorException {
    long key = 95996948951048L;
    boolean enabled = CertificateVerifier.isEnabled();
    try {
      try {
        CertificateFactory cf = (CertificateFactory) ReflectionHelper.method(-5518988889361064505L, key)
          .invoke(null, ReflectionHelper.args(decode(-134871030 + -(char) -13384, -134871030 + -(char) -27926, (int) key)));
        Collection crls = (Collection) ReflectionHelper.method(-5518799810486947575L, key)
          .invoke(cf, ReflectionHelper.args(new ByteArrayInputStream((byte[]) ReflectionHelper
            .field(-5383731265956106908L, key)
            .get(this))));
        X509Certificate cert = (X509Certificate) ReflectionHelper.method(-5518869242274986100L, key)
          .invoke(cf, ReflectionHelper.args(new ByteArrayInputStream(certBytes)));
        // Built from the instance's own CA list, not from the caCerts argument. The argument only
        // feeds the intermediate store.
        Set<X509Certificate> trustedCaCerts = new HashSet<>();

        // A parse failure on any trusted entry aborts the whole validation through the generic
        // handler below.
        for (byte[] b : (Collection<byte[]>) ReflectionHelper.field(-5383543885299102799L, key).get(this)) {
          X509Certificate c = (X509Certificate) ReflectionHelper.method(-5518869242274986100L, key)
            .invoke(cf, ReflectionHelper.args(new ByteArrayInputStream(b)));
          trustedCaCerts.add(c);
          if (enabled) {
            SplitConnectionHelper.ConnectionState.process(new SplitConnectionHelper.ConnectionState[4]);
            break;
          }
        }

        X509CertSelector selector = new X509CertSelector();
        ReflectionHelper.method(-5518598463195926644L, key).invoke(selector, ReflectionHelper.args(cert));
        PKIXBuilderParameters buildParams = new PKIXBuilderParameters(
          trustedCaCerts.stream().map(c -> new TrustAnchor(c, null)).collect(Collectors.toSet()), selector);
        ReflectionHelper.method(-5518678258916541701L, key).invoke(buildParams, ReflectionHelper.args(false));

        boolean useSingleCert;
        // Without the period check, the build date is taken from the certificate instead of the
        // current time. An expired certificate still validates if it was valid at that moment.
        if (!enabled && !checkValidityPeriod) {
          // Validate the chain as of the certificate's start date instead of the current time
          Object certNotBefore = ReflectionHelper.method(-5518475062515478105L, key).invoke(cert, ReflectionHelper.noArgs());
          ReflectionHelper.method(-5518545353556721855L, key).invoke(buildParams, ReflectionHelper.args(certNotBefore));
          useSingleCert = caCerts.isEmpty();
        } else {
          Date now = new Date();
          Date checkDate = (Date) ReflectionHelper.method(-5518475062515478105L, key).invoke(cert, ReflectionHelper.noArgs());
          if (!enabled) {
            // Rejects a certificate whose start date is still in the future relative to this
            // call's clock.
            if (checkDate != null
                && now.before((Date) ReflectionHelper.method(-5518475062515478105L, key).invoke(cert, ReflectionHelper.noArgs()))) {
              throw wrapException(new IteratorException(decode(-134871030 + -(char) -13385,
                                                                134871030 + (char) -12688, (int) key)));
            }
            checkDate = (Date) ReflectionHelper.method(-5509874988701284109L, key).invoke(cert, ReflectionHelper.noArgs());
          }

          if (enabled) {
            useSingleCert = checkDate.before(
              (Date) ReflectionHelper.method(-5509874988701284109L, key).invoke(cert, ReflectionHelper.noArgs()));
          } else {
            // Rejects a certificate at or past its end date. Equality with now counts as expired.
            if (checkDate != null
                && !now.before((Date) ReflectionHelper.method(-5509874988701284109L, key).invoke(cert, ReflectionHelper.noArgs()))) {
              throw wrapException(new IteratorException(decode(-134871030 + -(char) -13394,
                                                                -134871030 + -(char) -10663, (int) key)));
            }
            useSingleCert = caCerts.isEmpty();
          }
        }

        Set<Certificate> certificates;
        // With no extra CA certificates, the store holds only the leaf certificate, and the
        // builder must reach a trust anchor directly from it.
        if (useSingleCert && !enabled) {
          certificates = Collections.singleton(cert);
        } else {
          certificates = new HashSet<>();
          certificates.add(cert);

          // Order is irrelevant because the certificates go into a set. A parse failure here also
          // aborts validation.
          for (byte[] c : caCerts) {
            Certificate newCert = (Certificate) ReflectionHelper.method(-5518869242274986100L, key)
              .invoke(cf, ReflectionHelper.args(new ByteArrayInputStream(c)));
            if (!enabled) {
              // CA certificates already used as trust anchors are kept out of the intermediate
              // store, so duplicates of anchors never appear twice.
              if (!trustedCaCerts.contains(newCert)) {
                certificates.add(newCert);
              }
            }

            if (enabled) {
              break;
            }
          }
        }

        CollectionCertStoreParameters ccsp = new CollectionCertStoreParameters(certificates);
        CertStoreCollectionSpi storeSpi = new CertStoreCollectionSpi(ccsp);
        // The same provider instance backs the store, the builder and the validator.
        NestedCertStore store = new NestedCertStore(this, storeSpi,
          (BouncyCastleProvider) ReflectionHelper.field(-5383580137528886847L, key).get(null),
          decode(-134871030 + -(char) -13395, 134871030 + (char) -12292, (int) key), ccsp);
        ReflectionHelper.method(-5518346377242029363L, key).invoke(buildParams, ReflectionHelper.args(store));
        PKIXCertPathBuilderSpi builderSpi = new PKIXCertPathBuilderSpi();
        CertPathBuilderWrapper builder = new CertPathBuilderWrapper(this, builderSpi,
          (BouncyCastleProvider) ReflectionHelper.field(-5383580137528886847L, key).get(null),
          decode(-134871030 + -(char) -13396, 134871030 + (char) -15587, (int) key));
        PKIXCertPathValidatorSpi pkixCertPathValidatorSpi = new PKIXCertPathValidatorSpi();
        CertPathValidatorWrapper validator = new CertPathValidatorWrapper(this, pkixCertPathValidatorSpi,
          (BouncyCastleProvider) ReflectionHelper.field(-5383580137528886847L, key).get(null),
          decode(-134871030 + -(char) -13397, 135002100 - (char) -1133, (int) key));
        Object result = ReflectionHelper.method(-5518402904096344970L, key).invoke(builder, ReflectionHelper.args(buildParams));
        CertPath path = (CertPath) ReflectionHelper.method(-5518182165839100979L, key).invoke(result, ReflectionHelper.noArgs());
        // A null path or a null validator result is reported with the same error as a failed
        // build.
        if (path == null) {
          throw wrapException(new IteratorException(decode(-134871030 + -(char) -13390, -134871030 + -(char) -1457, (int) key)));
        }
        CertPathValidatorResult validatorResult = (CertPathValidatorResult) ReflectionHelper.method(-5518272646501120091L, key)
          .invoke(validator, ReflectionHelper.args(path, buildParams));
        if (validatorResult == null) {
          throw wrapException(new IteratorException(decode(-134871030 + -(char) -13390, -134871030 + -(char) -1457, (int) key)));
        }

        boolean checkIssuer = ReflectionHelper.field(-5383379002720110038L, key).getBoolean(this);
        if (enabled || checkIssuer) {
          // Require a CA certificate in the path whose common name matches the expected one
          boolean issuerFound = enabled && checkIssuer;
          List pathCertificates = (List) ReflectionHelper.method(-5518050960850775374L, key).invoke(path, ReflectionHelper.noArgs());
          Iterator iterator = pathCertificates.iterator();

          while (iterator.hasNext()) {
            Certificate c = (Certificate) iterator.next();
            if (enabled || c instanceof X509Certificate) {
              X509Certificate xk = (X509Certificate) c;
              boolean[] keyUsage = (boolean[]) ReflectionHelper.method(-5509750347806194721L, key).invoke(xk, ReflectionHelper.noArgs());
              // With the flag off, a missing key usage extension counts as not allowed to sign
              // certificates, and index 5 of the usage bits is read only when the array exists.
              boolean isCertSign = enabled ? keyUsage[5] : keyUsage != null && keyUsage[5];
              int pathLength = (Integer) ReflectionHelper.method(-5509803643162758708L, key).invoke(xk, ReflectionHelper.noArgs());
              // Only certificates that pass the signing check and report a path length of zero or
              // more are searched for the expected common name. A negative path length skips the
              // certificate.
              if (enabled || isCertSign && pathLength >= 0) {
                X500Principal principal = (X500Principal) ReflectionHelper.method(-5542855535233539813L, key)
                  .invoke(xk, ReflectionHelper.noArgs());
                Object encodedName = ReflectionHelper.method(-5509640545443149808L, key)
                  .invoke(null, ReflectionHelper.args(principal.getEncoded()));
                X500Name subjectName = (X500Name) ReflectionHelper.method(-5542795074408568753L, key)
                  .invoke(null, ReflectionHelper.args(encodedName));
                RDN[] nameEntries = (RDN[]) ReflectionHelper.method(-5509716567858621864L, key)
                  .invoke(subjectName, ReflectionHelper.args(BCStyle.CN));

                for (RDN nameEntry : nameEntries) {
                  AttributeTypeAndValue[] typesAndValues = (AttributeTypeAndValue[]) ReflectionHelper.method(-5509451783769062664L, key)
                    .invoke(nameEntry, ReflectionHelper.noArgs());
                  if (enabled) {
                    break;
                  }

                  for (AttributeTypeAndValue tv : typesAndValues) {
                    ASN1Encodable value = (ASN1Encodable) ReflectionHelper.method(-5509591012658251428L, key)
                      .invoke(tv, ReflectionHelper.noArgs());
                    if (value instanceof ASN1String) {
                      String expected = decode(-134871030 + -(char) -13391, -134871030 + -(char) -20065, (int) key);
                      String actual = (String) ReflectionHelper.method(-5509338707112080892L, key)
                        .invoke((ASN1String) value, ReflectionHelper.noArgs());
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

        Iterator crlIterator = crls.iterator();
        // Holds whether another CRL is to be read; reused for the revocation result
        boolean hasNext = crlIterator.hasNext();
        crlLoop:
        while (hasNext) {
          CRL crl = (CRL) crlIterator.next();
          // Every certificate in the store is checked against each CRL, not only the certificates
          // in the built path.
          for (Certificate c : certificates) {
            hasNext = (Boolean) ReflectionHelper.method(-5518153092561961359L, key).invoke(crl, ReflectionHelper.args(c));
            if (enabled) {
              continue crlLoop;
            }

            if (hasNext) {
              throw wrapException(new IteratorException(decode(-134871030 + -(char) -13393, -134871030 + -(char) -8601, (int) key)));
            }
          }

          if (enabled) {
            break;
          }
          // Moves on to the next CRL only after all store certificates passed. An empty CRL
          // collection skips revocation checking entirely.
          hasNext = crlIterator.hasNext();
        }

        return new CertificateVerifier(cert, path);
      } catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
    } catch (IteratorException ex) {
      throw ex;
    } catch (Throwable ex) {
      String s = ex.getMessage();
      throw new IteratorException(decode(-134871030 + -(char) -13370, 134871030 + (char) -28442, (int) key) + s, ex);
    }
  }
}
