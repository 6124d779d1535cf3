package com.jetbrains.cert.verify;

import com.intellij.ide.coroutines.ApplicationContext;
import com.intellij.transport.udp.ReceiveTimeoutException;
import com.jetbrains.crypto.Pair2;
import com.jetbrains.crypto.ReflectiveHolder;
import com.jetbrains.J.k.J.J.k.keys.RsaKeyParameters;
import com.jetbrains.codeWithMe.model.ReflectionLookup;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.Signature;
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
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class CertChainVerifier {
    private final Pair2 verifier;
    private static String sessionTag;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Splits the encoded source into chunks and unmasks each chunk into the string table.
    static {
        String[] decoded = new String[8];
        int count = 0;
        String source = "";
        int sourceLength = ""
                .length();
        char chunkLength = '\u0005';
        setSessionTag(null);
        int offset = -1;
        decodeAll: while (true) {
            int seed = 51;
            offset++;
            String chunk = source.substring(offset, offset + chunkLength);
            int stage = -1;
            while (true) {
                int currentStage = stage;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int position = 0;
                int limit = charCount;
                char[] buffer = chars;
                int chunkSeed = seed;
                int checkEnd;
                if (charCount <= 1) {
                    checkEnd = 0;
                } else {
                    checkEnd = 1;
                }
                while (true) {
                    if (checkEnd != 0) {
                        if (limit <= position) {
                            String value = new String(buffer).intern();
                            switch (currentStage) {
                                case 0:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < sourceLength) {
                                        chunkLength = source.charAt(offset);
                                        break;
                                    }
                                    encodedStrings = decoded;
                                    decodedStrings = new String[8];
                                    break decodeAll;
                                default:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < sourceLength) {
                                        chunkLength = source.charAt(offset);
                                        continue decodeAll;
                                    }
                                    source = "";
                                    sourceLength = ""
                                            .length();
                                    chunkLength = 'P';
                                    offset = -1;
                                    break;
                            }
                            seed = 83;
                            offset++;
                            chunk = source.substring(offset, offset + chunkLength);
                            stage = 0;
                            break;
                        }
                        checkEnd = 0;
                        continue;
                    }
                    int mixSeed = chunkSeed;
                    char[] target = buffer;
                    int index = position;
                    while (true) {
                        char current = target[index];
                        int xorKey;
                        switch (position % 7) {
                            case 0:
                                xorKey = 71;
                                break;
                            case 1:
                                xorKey = 88;
                                break;
                            case 2:
                                xorKey = 27;
                                break;
                            case 3:
                                xorKey = 78;
                                break;
                            case 4:
                                xorKey = 15;
                                break;
                            case 5:
                                xorKey = 61;
                                break;
                            default:
                                xorKey = 62;
                                break;
                        }
                        target[index] = (char) (current ^ (mixSeed ^ xorKey));
                        position++;
                        if (chunkSeed != 0) {
                            checkEnd = 1;
                            break;
                        }
                        mixSeed = chunkSeed;
                        target = buffer;
                        index = chunkSeed;
                    }
                }
            }
        }
    }

    public CertChainVerifier(Pair2 pair2) {
        this.verifier = pair2;
    }

    @NotNull
    protected Object loadCertificate(short byte2, int byte3, int byte4) throws Exception {
        try {
            long key = (long) byte2 << 48 | (long) byte3 << 32 >>> 16 | (long) byte4 << 48 >>> 48;
            Object[] factoryArgs = ReflectionLookup.pack(decode(-1937476740 - 8131, -1937476740 - 14740, (int) key));
            Method factoryMethod = ReflectionLookup.resolveMethod(5004881208081951707L, key);
            Object factory;
            try {
                factory = factoryMethod.invoke(null, factoryArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object holder = ReflectionLookup.resolveField(5003516185340726639L, key).get(this);
            Object[] streamArgs = ReflectionLookup.pack(new ByteArrayInputStream((byte[]) ReflectionLookup.resolveField(5144758838235928566L, key).get(holder)));
            Method generateMethod = ReflectionLookup.resolveMethod(5005044564915925392L, key);
            try {
                return (Certificate) generateMethod.invoke(factory, streamArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    public final Object verify(long key, byte[] certificate, Collection chain, boolean externalSession) throws Exception {
        try {
            long anchorKey = key ^ 0x43e733a45e65L;
            int anchorHigh = (int) (anchorKey >>> 48);
            int anchorMiddle = (int) (anchorKey << 16 >>> 32);
            int anchorLow = (int) (anchorKey << 48 >>> 48);
            long signerKey = key ^ 0x30dc617cc0a3L;
            long rsaParamsKey = key ^ 0x34981afeb1e4L;
            long rsaCheckKey = key ^ 0x304c315369d9L;
            long resultKey = key ^ 0x55acc2b25060L;
            Object[] factoryArgs = ReflectionLookup.pack(decode(-1088405280 - 13059, 1088405280 + 13423, (int) key));
            Method factoryMethod = ReflectionLookup.resolveMethod(1950528225233139134L, key);
            CertificateFactory createdFactory;
            try {
                createdFactory = (CertificateFactory) factoryMethod.invoke(null, factoryArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            CertificateFactory factory = createdFactory;
            Object holder = ReflectionLookup.resolveField(1951550206780805898L, key).get(this);
            Object[] crlArgs = ReflectionLookup.pack(new ByteArrayInputStream((byte[]) ReflectionLookup.resolveField(1802025797873696572L, key).get(holder)));
            Method crlMethod = ReflectionLookup.resolveMethod(1950198282437532016L, key);
            Collection generatedCrls;
            try {
                generatedCrls = (Collection) crlMethod.invoke(factory, crlArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Collection crls = generatedCrls;
            Object[] leafArgs = ReflectionLookup.pack(new ByteArrayInputStream(certificate));
            Method parseMethod = ReflectionLookup.resolveMethod(1950127240611393525L, key);
            Object parsedLeaf;
            try {
                parsedLeaf = parseMethod.invoke(factory, leafArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            X509Certificate leaf = (X509Certificate) parsedLeaf;
            Set certificates = new HashSet<>();
            certificates.add(leaf);
            String currentTag = getSessionTag();
            boolean valid = false;
            String tag = currentTag;
            int failureCode = 0;
            try {
                Object[] anchorArgs = ReflectionLookup.pack((short) anchorHigh, anchorMiddle, anchorLow);
                Method anchorMethod = ReflectionLookup.resolveMethod(1951475484108392032L, key);
                Object anchorResult;
                try {
                    anchorResult = anchorMethod.invoke(this, anchorArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                X509Certificate trustedRoot = (X509Certificate) anchorResult;
                X509CertSelector selector = new X509CertSelector();
                Object[] selectorArgs = ReflectionLookup.pack(leaf);
                Method selectorMethod = ReflectionLookup.resolveMethod(1950278682846824437L, key);
                try {
                    selectorMethod.invoke(selector, selectorArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                PKIXBuilderParameters parameters = new PKIXBuilderParameters(Collections.singleton(new TrustAnchor(trustedRoot,
                        null)), selector);
                configured: {
                    PKIXBuilderParameters target;
                    Object value;
                    applyValue: {
                        readValue: {
                            Exception failure;
                            try {
                                target = parameters;
                                value = tag;
                                if (key < 0L) {
                                    break applyValue;
                                }
                                if (value != null) {
                                    break readValue;
                                }
                                try {
                                    Object[] revocationArgs = ReflectionLookup.pack(false);
                                    Method revocationMethod = ReflectionLookup.resolveMethod(1950200005028549250L, key);
                                    try {
                                        revocationMethod.invoke(target, revocationArgs);
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                    if (!externalSession) {
                                        target = parameters;
                                        break readValue;
                                    }
                                    break configured;
                                } catch (Exception ex) {
                                    failure = ex;
                                }
                            } catch (Exception ex) {
                                try {
                                    throw asIs(ex);
                                } catch (Exception inner) {
                                    failure = inner;
                                }
                            }
                            throw asIs(failure);
                        }
                        Object[] valueArgs = ReflectionLookup.packEmpty();
                        Method valueMethod = ReflectionLookup.resolveMethod(1950982114665265630L, key);
                        try {
                            value = valueMethod.invoke(leaf, valueArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    }
                    Object[] applyArgs = ReflectionLookup.pack(value);
                    Method applyMethod = ReflectionLookup.resolveMethod(1950911808058742584L, key);
                    try {
                        applyMethod.invoke(target, applyArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                Iterator chainIterator = chain.iterator();
                buildPath: while (true) {
                    Object builder;
                    createBuilder: {
                        addStore: {
                            if (chainIterator.hasNext()) {
                                byte[] encoded = (byte[]) chainIterator.next();
                                do {
                                    try {
                                        Object[] chainArgs = ReflectionLookup.pack(new ByteArrayInputStream(encoded));
                                        Method chainParseMethod = ReflectionLookup.resolveMethod(1950127240611393525L, key);
                                        Certificate intermediate;
                                        try {
                                            intermediate = (Certificate) chainParseMethod.invoke(factory, chainArgs);
                                        } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                        }
                                        certificates.add(intermediate);
                                        builder = tag;
                                        if (key <= 0L) {
                                            break createBuilder;
                                        }
                                        if (builder != null) {
                                            break addStore;
                                        }
                                        if (tag == null) {
                                            continue buildPath;
                                        }
                                    } catch (Exception ex) {
                                        throw asIs(ex);
                                    }
                                } while (key <= 0L);
                            }
                            Object[] storeArgs = ReflectionLookup.pack(decode(-1088405280 - 13058, -1088405280 - -11640, (int) key),
                                    new CollectionCertStoreParameters(certificates));
                            Method storeMethod = ReflectionLookup.resolveMethod(1951699319192587956L, key);
                            Object store;
                            try {
                                store = storeMethod.invoke(null, storeArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            Object[] addStoreArgs = ReflectionLookup.pack(store);
                            Method addStoreMethod = ReflectionLookup.resolveMethod(1951135041807874740L, key);
                            try {
                                addStoreMethod.invoke(parameters, addStoreArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                        }
                        Object[] builderArgs = ReflectionLookup.pack(decode(-1088405280 - 13057, -1088405280 - -110, (int) key));
                        Method builderMethod = ReflectionLookup.resolveMethod(1951624405693294726L, key);
                        try {
                            builder = builderMethod.invoke(null, builderArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    }
                    Object[] buildArgs = ReflectionLookup.pack(parameters);
                    Method buildMethod = ReflectionLookup.resolveMethod(1951050421006031887L, key);
                    Object buildResult;
                    try {
                        buildResult = buildMethod.invoke(builder, buildArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    Object[] pathArgs = ReflectionLookup.packEmpty();
                    Method pathMethod = ReflectionLookup.resolveMethod(1950706526690306996L, key);
                    CertPath path;
                    try {
                        path = (CertPath) pathMethod.invoke(buildResult, pathArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    Exception pathFailure;
                    checkPath: {
                        boolean validated;
                        try {
                            Object validator = path;
                            if (key >= 0L) {
                                if (validator == null) {
                                    break;
                                }
                                try {
                                    Object[] validatorArgs = ReflectionLookup.pack(decode(-1088405280 - 13064, -1088405280 - -10153, (int) key));
                                    Method validatorMethod = ReflectionLookup.resolveMethod(1951284980304937726L, key);
                                    try {
                                        validator = validatorMethod.invoke(null, validatorArgs);
                                    } catch (InvocationTargetException inner) {
                                        throw inner.getTargetException();
                                    }
                                } catch (Exception ex) {
                                    pathFailure = ex;
                                    break checkPath;
                                }
                            }
                            try {
                                Object[] validateArgs = ReflectionLookup.pack(path, parameters);
                                Method validateMethod = ReflectionLookup.resolveMethod(1950656280878215132L, key);
                                try {
                                    validated = (CertPathValidatorResult) validateMethod.invoke(validator, validateArgs) != null;
                                } catch (InvocationTargetException inner) {
                                    throw inner.getTargetException();
                                }
                            } catch (Exception ex) {
                                pathFailure = ex;
                                break checkPath;
                            }
                        } catch (Exception ex) {
                            try {
                                throw asIs(ex);
                            } catch (Exception inner) {
                                pathFailure = inner;
                                break checkPath;
                            }
                        }
                        valid = validated;
                        Object[] certificatesArgs = ReflectionLookup.packEmpty();
                        Method certificatesMethod = ReflectionLookup.resolveMethod(1950839487979731659L, key);
                        List pathCertificates;
                        try {
                            pathCertificates = (List) certificatesMethod.invoke(path, certificatesArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        List checkedCertificates;
                        try {
                            checkedCertificates = pathCertificates;
                            if (tag == null) {
                                if (checkedCertificates == null) {
                                    break;
                                }
                                checkedCertificates = pathCertificates;
                            }
                        } catch (Exception ex) {
                            throw asIs(ex);
                        }
                        if (!checkedCertificates.isEmpty()) {
                            // Each certificate's signature is checked against the key of the next one; the trust anchor ends the list.
                            List ordered = new ArrayList<>(pathCertificates);
                            ordered.add(trustedRoot);
                            X509Certificate issued = null;
                            Iterator orderedIterator = ordered.iterator();
                            String loopTag;
                            do {
                                if (!orderedIterator.hasNext()) {
                                    break;
                                }
                                Certificate next = (Certificate) orderedIterator.next();
                                X509Certificate issuer = X509Certificate.class.cast(next);
                                checkLink: {
                                    Object keySource;
                                    castKey: {
                                        readKey: {
                                            Exception issuerFailure;
                                            useIssuer: {
                                                firstCertificate: {
                                                    Exception stepFailure;
                                                    try {
                                                        if (key < 0L || tag != null) {
                                                            break;
                                                        }
                                                        try {
                                                            keySource = issued;
                                                            if (key >= 0L) {
                                                                if (tag == null) {
                                                                    if (keySource == null) {
                                                                        break firstCertificate;
                                                                    }
                                                                    break useIssuer;
                                                                }
                                                                break readKey;
                                                            }
                                                            break castKey;
                                                        } catch (Exception ex) {
                                                            stepFailure = ex;
                                                        }
                                                    } catch (Exception ex) {
                                                        try {
                                                            throw asIs(ex);
                                                        } catch (Exception inner) {
                                                            stepFailure = inner;
                                                        }
                                                    }
                                                    throw asIs(stepFailure);
                                                }
                                                issued = issuer;
                                                try {
                                                    loopTag = tag;
                                                    if (key < 0L) {
                                                        continue;
                                                    }
                                                    if (loopTag == null) {
                                                        break checkLink;
                                                    }
                                                } catch (Exception ex) {
                                                    issuerFailure = ex;
                                                    throw asIs(issuerFailure);
                                                }
                                            }
                                            try {
                                                keySource = issuer;
                                                break readKey;
                                            } catch (Exception ex) {
                                                issuerFailure = ex;
                                            }
                                            throw asIs(issuerFailure);
                                        }
                                        Object[] keyArgs = ReflectionLookup.packEmpty();
                                        Method keyMethod = ReflectionLookup.resolveMethod(1975550492982060583L, key);
                                        Object keyOwner = keySource;
                                        try {
                                            keySource = keyMethod.invoke(keyOwner, keyArgs);
                                        } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                        }
                                    }
                                    PublicKey issuerKey = (PublicKey) keySource;
                                    Object[] algorithmArgs = ReflectionLookup.packEmpty();
                                    Method algorithmMethod = ReflectionLookup.resolveMethod(1951251518000118144L, key);
                                    String algorithm;
                                    try {
                                        algorithm = (String) algorithmMethod.invoke(issued, algorithmArgs);
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                    Object[] signerArgs = ReflectionLookup.pack(signerKey, algorithm);
                                    Method signerMethod = ReflectionLookup.resolveMethod(1956542040576013718L, key);
                                    Pair2 signer;
                                    try {
                                        signer = (Pair2) signerMethod.invoke(null, signerArgs);
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                    verifySignature: {
                                        Object signatureSource;
                                        useSignature: {
                                            lookupSignature: {
                                                boolean signatureValid;
                                                storeResult: {
                                                    checkRsa: {
                                                        Exception rsaFailure;
                                                        try {
                                                            signatureSource = signer;
                                                            if (key <= 0L) {
                                                                break useSignature;
                                                            }
                                                            if (signatureSource == null) {
                                                                break lookupSignature;
                                                            }
                                                            try {
                                                                signatureValid = issuerKey instanceof RSAPublicKey;
                                                                if (tag == null) {
                                                                    if (signatureValid) {
                                                                        break checkRsa;
                                                                    }
                                                                    break lookupSignature;
                                                                }
                                                                break storeResult;
                                                            } catch (Exception ex) {
                                                                rsaFailure = ex;
                                                            }
                                                        } catch (Exception ex) {
                                                            try {
                                                                throw asIs(ex);
                                                            } catch (Exception inner) {
                                                                rsaFailure = inner;
                                                            }
                                                        }
                                                        throw asIs(rsaFailure);
                                                    }
                                                    RSAPublicKey modulusKey = RSAPublicKey.class.cast(issuerKey);
                                                    Object[] modulusArgs = ReflectionLookup.packEmpty();
                                                    Method modulusMethod = ReflectionLookup.resolveMethod(1956691304517843604L, key);
                                                    BigInteger keyModulus;
                                                    try {
                                                        keyModulus = (BigInteger) modulusMethod.invoke(modulusKey, modulusArgs);
                                                    } catch (InvocationTargetException ex) {
                                                        throw ex.getTargetException();
                                                    }
                                                    RSAPublicKey exponentKey = RSAPublicKey.class.cast(issuerKey);
                                                    Object[] exponentArgs = ReflectionLookup.packEmpty();
                                                    Method exponentMethod = ReflectionLookup.resolveMethod(1956345390966992409L, key);
                                                    BigInteger keyExponent;
                                                    try {
                                                        keyExponent = (BigInteger) exponentMethod.invoke(exponentKey, exponentArgs);
                                                    } catch (InvocationTargetException ex) {
                                                        throw ex.getTargetException();
                                                    }
                                                    RsaKeyParameters rsaParameters = new RsaKeyParameters(false,
                                                            rsaParamsKey, keyModulus, keyExponent);
                                                    Object[] tbsArgs = ReflectionLookup.packEmpty();
                                                    Method tbsMethod = ReflectionLookup.resolveMethod(1951419359946494413L, key);
                                                    byte[] signedData;
                                                    try {
                                                        signedData = (byte[]) tbsMethod.invoke(issued, tbsArgs);
                                                    } catch (InvocationTargetException ex) {
                                                        throw ex.getTargetException();
                                                    }
                                                    Object[] signatureBytesArgs = ReflectionLookup.packEmpty();
                                                    Method signatureBytesMethod = ReflectionLookup.resolveMethod(1951355197056951921L, key);
                                                    byte[] signatureBytes;
                                                    try {
                                                        signatureBytes = (byte[]) signatureBytesMethod.invoke(issued, signatureBytesArgs);
                                                    } catch (InvocationTargetException ex) {
                                                        throw ex.getTargetException();
                                                    }
                                                    Object[] rsaCheckArgs = ReflectionLookup.pack(signer, rsaCheckKey, rsaParameters, signedData, signatureBytes);
                                                    Method rsaCheckMethod = ReflectionLookup.resolveMethod(1956289877768528405L, key);
                                                    try {
                                                        signatureValid = (Boolean) rsaCheckMethod.invoke(null, rsaCheckArgs);
                                                    } catch (InvocationTargetException ex) {
                                                        throw ex.getTargetException();
                                                    }
                                                }
                                                valid = signatureValid;
                                                if (key < 0L || tag == null) {
                                                    break verifySignature;
                                                }
                                            }
                                            Object[] signatureArgs = ReflectionLookup.pack(algorithm);
                                            Method signatureMethod = ReflectionLookup.resolveMethod(1918897674439063819L, key);
                                            try {
                                                signatureSource = signatureMethod.invoke(null, signatureArgs);
                                            } catch (InvocationTargetException ex) {
                                                throw ex.getTargetException();
                                            }
                                        }
                                        Signature signature = (Signature) signatureSource;
                                        Object[] initArgs = ReflectionLookup.pack(issuerKey);
                                        Method initMethod = ReflectionLookup.resolveMethod(1952146541576443219L, key);
                                        try {
                                            initMethod.invoke(signature, initArgs);
                                        } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                        }
                                        Object[] tbsArgs = ReflectionLookup.packEmpty();
                                        Method tbsMethod = ReflectionLookup.resolveMethod(1951419359946494413L, key);
                                        byte[] signedData;
                                        try {
                                            signedData = (byte[]) tbsMethod.invoke(issued, tbsArgs);
                                        } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                        }
                                        Object[] updateArgs = ReflectionLookup.pack(signedData);
                                        Method updateMethod = ReflectionLookup.resolveMethod(1918778757497538440L, key);
                                        try {
                                            updateMethod.invoke(signature, updateArgs);
                                        } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                        }
                                        Object[] signatureBytesArgs = ReflectionLookup.packEmpty();
                                        Method signatureBytesMethod = ReflectionLookup.resolveMethod(1951355197056951921L, key);
                                        byte[] signatureBytes;
                                        try {
                                            signatureBytes = (byte[]) signatureBytesMethod.invoke(issued, signatureBytesArgs);
                                        } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                        }
                                        Object[] verifyArgs = ReflectionLookup.pack(signatureBytes);
                                        Method verifyMethod = ReflectionLookup.resolveMethod(1918716990529011707L, key);
                                        try {
                                            valid = (Boolean) verifyMethod.invoke(signature, verifyArgs);
                                        } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                        }
                                    }
                                    boolean linkValid;
                                    linkChecked: {
                                        keepValid: {
                                            rejectKey: {
                                                Exception selfCheckFailure;
                                                selfCheckThrown: {
                                                    Exception rsaTypeFailure;
                                                    rsaTypeThrown: {
                                                        Exception typeFailure;
                                                        typeThrown: {
                                                            Exception validFailure;
                                                            try {
                                                                linkValid = valid;
                                                                if (tag != null) {
                                                                    break linkChecked;
                                                                }
                                                                try {
                                                                    if (linkValid) {
                                                                        try {
                                                                            linkValid = issuerKey instanceof RSAPublicKey;
                                                                            if (tag == null) {
                                                                                try {
                                                                                    if (linkValid) {
                                                                                        try {
                                                                                            RSAPublicKey exponentKey = RSAPublicKey.class
                                                                                                    .cast(issuerKey);
                                                                                            Object[] exponentArgs = ReflectionLookup.packEmpty();
                                                                                            Method exponentMethod = ReflectionLookup.resolveMethod(1956345390966992409L, key);
                                                                                            Object keyExponent;
                                                                                            try {
                                                                                                keyExponent = exponentMethod.invoke(exponentKey, exponentArgs);
                                                                                            } catch (InvocationTargetException ex) {
                                                                                                throw ex.getTargetException();
                                                                                            }
                                                                                            RSAPublicKey modulusKey = RSAPublicKey.class
                                                                                                    .cast(issuerKey);
                                                                                            Object[] modulusArgs = ReflectionLookup.packEmpty();
                                                                                            Method modulusMethod = ReflectionLookup.resolveMethod(1956691304517843604L, key);
                                                                                            Object keyModulus;
                                                                                            try {
                                                                                                keyModulus = modulusMethod.invoke(modulusKey, modulusArgs);
                                                                                            } catch (InvocationTargetException ex) {
                                                                                                throw ex.getTargetException();
                                                                                            }
                                                                                            Object[] checkArgs = ReflectionLookup.pack(keyExponent, keyModulus);
                                                                                            Method checkMethod = ReflectionLookup.resolveMethod(1952099294334896132L, key);
                                                                                            Supplier check;
                                                                                            try {
                                                                                                check = (Supplier) checkMethod.invoke(null,
                                                                                                        checkArgs);
                                                                                            } catch (InvocationTargetException ex) {
                                                                                                throw ex.getTargetException();
                                                                                            }
                                                                                            linkValid = (Boolean) check.get();
                                                                                            if (tag != null) {
                                                                                                break linkChecked;
                                                                                            }
                                                                                            if (!linkValid) {
                                                                                                break rejectKey;
                                                                                            }
                                                                                        } catch (Exception ex) {
                                                                                            selfCheckFailure = ex;
                                                                                            break selfCheckThrown;
                                                                                        }
                                                                                    }
                                                                                    break keepValid;
                                                                                } catch (Exception ex) {
                                                                                    rsaTypeFailure = ex;
                                                                                    break rsaTypeThrown;
                                                                                }
                                                                            }
                                                                            break linkChecked;
                                                                        } catch (Exception ex) {
                                                                            typeFailure = ex;
                                                                            break typeThrown;
                                                                        }
                                                                    }
                                                                    break keepValid;
                                                                } catch (Exception ex) {
                                                                    validFailure = ex;
                                                                }
                                                            } catch (Exception ex) {
                                                                try {
                                                                    throw asIs(ex);
                                                                } catch (Exception inner) {
                                                                    validFailure = inner;
                                                                }
                                                            }
                                                            try {
                                                                throw asIs(validFailure);
                                                            } catch (Exception ex) {
                                                                typeFailure = ex;
                                                            }
                                                        }
                                                        try {
                                                            throw asIs(typeFailure);
                                                        } catch (Exception ex) {
                                                            rsaTypeFailure = ex;
                                                        }
                                                    }
                                                    try {
                                                        throw asIs(rsaTypeFailure);
                                                    } catch (Exception ex) {
                                                        selfCheckFailure = ex;
                                                    }
                                                }
                                                throw asIs(selfCheckFailure);
                                            }
                                            valid = false;
                                            failureCode = 1;
                                        }
                                        linkValid = valid;
                                    }
                                    if (!linkValid) {
                                        break;
                                    }
                                    issued = issuer;
                                }
                                loopTag = tag;
                            } while (loopTag == null);
                        }
                        break;
                    }
                    throw asIs(pathFailure);
                }
            } catch (Exception ex) {
                valid = false;
                failureCode = 2;
            }
            Exception reportFailure;
            checkRevocation: {
                try {
                    if (key < 0L || !valid) {
                        break checkRevocation;
                    }
                } catch (Exception ex) {
                    try {
                        throw asIs(ex);
                    } catch (Exception inner) {
                        reportFailure = inner;
                        throw asIs(reportFailure);
                    }
                }
                // Every collected certificate is checked against every CRL before the result is created.
                Iterator crlIterator = crls.iterator();
                nextCrl: while (true) {
                    boolean hasNext = crlIterator.hasNext();
                    readCrl: while (true) {
                        Object current = null;
                        int exhausted;
                        if (hasNext) {
                            current = crlIterator.next();
                            exhausted = 0;
                        } else {
                            exhausted = 1;
                        }
                        checkCrl: while (true) {
                            if (exhausted != 0) {
                                try {
                                    Object[] resultArgs = ReflectionLookup.pack(resultKey, leaf);
                                    Method resultMethod = ReflectionLookup.resolveMethod(1906212134917890822L, key);
                                    try {
                                        current = (ReflectiveHolder) resultMethod.invoke(null, resultArgs);
                                    } catch (InvocationTargetException inner) {
                                        throw inner.getTargetException();
                                    }
                                    if (key >= 0L) {
                                        if (ApplicationContext.getInstance() != null) {
                                            setSessionTag("");
                                        }
                                        return current;
                                    }
                                } catch (Exception ex) {
                                    throw asIs(ex);
                                }
                                exhausted = 0;
                                continue;
                            }
                            CRL crl = (CRL) current;
                            Iterator certificateIterator = certificates.iterator();
                            nextCertificate: while (true) {
                                hasNext = certificateIterator.hasNext();
                                while (true) {
                                    Object checked = null;
                                    int finished;
                                    if (hasNext) {
                                        checked = certificateIterator.next();
                                        finished = 0;
                                    } else {
                                        finished = 1;
                                    }
                                    while (true) {
                                        if (finished != 0) {
                                            checked = tag;
                                            if (key > 0L) {
                                                if (checked != null) {
                                                    exhausted = 1;
                                                    continue checkCrl;
                                                }
                                                continue nextCrl;
                                            }
                                            finished = 0;
                                            continue;
                                        }
                                        Object[] revokedArgs = ReflectionLookup.pack((Certificate) checked);
                                        Method revokedMethod = ReflectionLookup.resolveMethod(1950801019901597192L, key);
                                        try {
                                            hasNext = (Boolean) revokedMethod.invoke(crl, revokedArgs);
                                        } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                        }
                                        if (tag != null) {
                                            continue readCrl;
                                        }
                                        try {
                                            if (key < 0L) {
                                                break;
                                            }
                                            if (hasNext) {
                                                throw new SilentFailure(this, decode(-1088405280 - 13061, -1088405280 - 883, (int) key));
                                            }
                                        } catch (Exception ex) {
                                            throw asIs(ex);
                                        }
                                        if (tag == null) {
                                            continue nextCertificate;
                                        }
                                        finished = 1;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String codeSuffix;
            try {
                codeSuffix = failureCode > 0 ? decode(-1088405280 - 13063, 1088405280 + 11626, (int) key) + failureCode + "" : "";
            } catch (Exception ex) {
                reportFailure = ex;
                throw asIs(reportFailure);
            }
            throw new VerificationFailedException(this, decode(-1088405280 - 13062, 1088405280 + 7386, (int) key) + codeSuffix);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Self-check of the big-integer arithmetic on a random value.
    private static Supplier<Boolean> modPowCheck(BigInteger exponent, BigInteger modulus) {
        return () -> {
            try {
                long lookupKey = 113127576340953L;
                long powKey = lookupKey ^ 0x32a83193ba12L;
                String currentTag = getSessionTag();
                Object[] lengthArgs = ReflectionLookup.packEmpty();
                Method lengthMethod = ReflectionLookup.resolveMethod(-8452707858387241792L, lookupKey);
                int bitLength;
                try {
                    bitLength = (Integer) lengthMethod.invoke(modulus, lengthArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                BigInteger sample = new BigInteger(Math.max(bitLength >> 1, 128), new Random());
                String tag = currentTag;
                boolean matches;
                done: {
                    mismatch: {
                        compare: {
                            ReceiveTimeoutException failure;
                            try {
                                Object[] firstArgs = ReflectionLookup.pack(sample);
                                Method firstMethod = ReflectionLookup.resolveMethod(-8452813177387536566L, lookupKey);
                                Object first;
                                try {
                                    first = firstMethod.invoke(modulus, firstArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                Object[] secondArgs = ReflectionLookup.pack(modulus);
                                Method secondMethod = ReflectionLookup.resolveMethod(-8449267231784911319L, lookupKey);
                                Object second;
                                try {
                                    second = secondMethod.invoke(first, secondArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                Object[] equalsArgs = ReflectionLookup.pack(second);
                                Method equalsMethod = ReflectionLookup.resolveMethod(-8448879590260266742L, lookupKey);
                                try {
                                    matches = (Boolean) equalsMethod.invoke(sample, equalsArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                if (tag != null) {
                                    break compare;
                                }
                                if (!matches) {
                                    break mismatch;
                                }
                            } catch (ReceiveTimeoutException ex) {
                                try {
                                    throw asIs(ex);
                                } catch (ReceiveTimeoutException inner) {
                                    failure = inner;
                                    throw asIs(failure);
                                }
                            }
                            try {
                                Object[] powArgs = ReflectionLookup.pack(exponent, modulus);
                                Method powMethod = ReflectionLookup.resolveMethod(-8453162773321173438L, lookupKey);
                                Object expected;
                                try {
                                    expected = powMethod.invoke(sample, powArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                Object[] manualArgs = ReflectionLookup.pack(sample, powKey, exponent, modulus);
                                Method manualMethod = ReflectionLookup.resolveMethod(-8453196985533816187L, lookupKey);
                                Object actual;
                                try {
                                    actual = manualMethod.invoke(null, manualArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                Object[] compareArgs = ReflectionLookup.pack(actual);
                                Method compareMethod = ReflectionLookup.resolveMethod(-8448879590260266742L, lookupKey);
                                try {
                                    matches = (Boolean) compareMethod.invoke(expected, compareArgs);
                                    break compare;
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                            } catch (ReceiveTimeoutException ex) {
                                failure = ex;
                            }
                            throw asIs(failure);
                        }
                        try {
                            if (tag != null) {
                                break done;
                            }
                            if (matches) {
                                matches = true;
                                break done;
                            }
                        } catch (ReceiveTimeoutException ex) {
                            throw asIs(ex);
                        }
                    }
                    matches = false;
                }
                return matches;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        };
    }

    // Square-and-multiply over the bits of the exponent.
    private static Object powMod(BigInteger base, long key, BigInteger exponent, BigInteger modulus) {
        try {
            String tag = getSessionTag();
            Object result;
            haveStart: {
                nonTrivial: {
                    ReceiveTimeoutException failure;
                    try {
                        result = (BigInteger) ReflectionLookup.resolveField(3507727153367289500L, key).get(null);
                        if (key >= 0L) {
                            if (tag != null) {
                                break haveStart;
                            }
                            Object[] modulusArgs = ReflectionLookup.pack(modulus);
                            Method modulusMethod = ReflectionLookup.resolveMethod(3507669068371890968L, key);
                            Object start = result;
                            try {
                                result = modulusMethod.invoke(start, modulusArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                        }
                        boolean trivial = (Boolean) result;
                        if (!trivial) {
                            break nonTrivial;
                        }
                    } catch (ReceiveTimeoutException ex) {
                        try {
                            throw asIs(ex);
                        } catch (ReceiveTimeoutException inner) {
                            failure = inner;
                            throw asIs(failure);
                        }
                    }
                    try {
                        return (BigInteger) ReflectionLookup.resolveField(3507278623555216834L, key).get(null);
                    } catch (ReceiveTimeoutException ex) {
                        failure = ex;
                    }
                    throw asIs(failure);
                }
                result = (BigInteger) ReflectionLookup.resolveField(3507727153367289500L, key).get(null);
            }
            Object accumulator = result;
            Object[] reduceArgs = ReflectionLookup.pack(modulus);
            Method reduceMethod = ReflectionLookup.resolveMethod(3507211814520685627L, key);
            BigInteger power;
            try {
                power = (BigInteger) reduceMethod.invoke(base, reduceArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            while (true) {
                BigInteger remaining = exponent;
                Object[] compareArgs = ReflectionLookup.pack(ReflectionLookup.resolveField(3507278623555216834L, key).get(null));
                Method compareMethod = ReflectionLookup.resolveMethod(3507425782071511422L, key);
                int comparison;
                try {
                    comparison = (Integer) compareMethod.invoke(remaining, compareArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                int stop;
                if (comparison > 0) {
                    stop = 0;
                } else {
                    stop = 1;
                }
                while (true) {
                    Object current;
                    if (stop == 0) {
                        int bitArg;
                        shift: {
                            ReceiveTimeoutException failure;
                            try {
                                current = exponent;
                                if (tag != null) {
                                    return current;
                                }
                                bitArg = 0;
                                if (tag != null) {
                                    break shift;
                                }
                            } catch (ReceiveTimeoutException ex) {
                                try {
                                    throw asIs(ex);
                                } catch (ReceiveTimeoutException inner) {
                                    failure = inner;
                                    throw asIs(failure);
                                }
                            }
                            multiply: {
                                try {
                                    Object[] bitArgs = ReflectionLookup.pack(bitArg);
                                    Method bitMethod = ReflectionLookup.resolveMethod(3507384312064814947L, key);
                                    boolean bitSet;
                                    try {
                                        bitSet = (Boolean) bitMethod.invoke(current, bitArgs);
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                    if (!bitSet) {
                                        break multiply;
                                    }
                                } catch (ReceiveTimeoutException ex) {
                                    failure = ex;
                                    throw asIs(failure);
                                }
                                Object factor = accumulator;
                                Object[] productArgs = ReflectionLookup.pack(power);
                                Method productMethod = ReflectionLookup.resolveMethod(3504773284445974706L, key);
                                Object product;
                                try {
                                    product = productMethod.invoke(factor, productArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                Object[] productModArgs = ReflectionLookup.pack(modulus);
                                Method productModMethod = ReflectionLookup.resolveMethod(3507211814520685627L, key);
                                try {
                                    accumulator = (BigInteger) productModMethod.invoke(product, productModArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                            }
                            current = exponent;
                            bitArg = 1;
                        }
                        Object[] shiftArgs = ReflectionLookup.pack(bitArg);
                        Method shiftMethod = ReflectionLookup.resolveMethod(3504677847926755996L, key);
                        BigInteger shifted;
                        try {
                            shifted = (BigInteger) shiftMethod.invoke(current, shiftArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        exponent = shifted;
                        Object[] squareArgs = ReflectionLookup.pack(power);
                        Method squareMethod = ReflectionLookup.resolveMethod(3504773284445974706L, key);
                        Object square;
                        try {
                            square = squareMethod.invoke(power, squareArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        Object[] squareModArgs = ReflectionLookup.pack(modulus);
                        Method squareModMethod = ReflectionLookup.resolveMethod(3507211814520685627L, key);
                        BigInteger reduced;
                        try {
                            reduced = (BigInteger) squareModMethod.invoke(square, squareModArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        power = reduced;
                        if (tag != null) {
                            stop = 1;
                            continue;
                        }
                        break;
                    }
                    if (key >= 0L) {
                        current = accumulator;
                        return current;
                    }
                    stop = 0;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void setSessionTag(String sessionTag) {
        CertChainVerifier.sessionTag = sessionTag;
    }

    public static String getSessionTag() {
        return sessionTag;
    }

    private static Exception asIs(Exception exception) {
        return exception;
    }

    // Decodes and caches the string whose slot is derived from the first and last argument.
    private static String decode(int id, int mask, int key) {
        int index = (id ^ key ^ 0x15ad) & 0xffff;
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0: shift = 70; break;
                case 1: shift = 42; break;
                case 2: shift = 252; break;
                case 3: shift = 168; break;
                case 4: shift = 79; break;
                case 5: shift = 130; break;
                case 6: shift = 57; break;
                case 7: shift = 95; break;
                case 8: shift = 54; break;
                case 9: shift = 239; break;
                case 10: shift = 180; break;
                case 11: shift = 198; break;
                case 12: shift = 183; break;
                case 13: shift = 14; break;
                case 14: shift = 249; break;
                case 15: shift = 150; break;
                case 16: shift = 157; break;
                case 17: shift = 1; break;
                case 18: shift = 31; break;
                case 19: shift = 11; break;
                case 20: shift = 60; break;
                case 21: shift = 29; break;
                case 22: shift = 65; break;
                case 23: shift = 158; break;
                case 24: shift = 85; break;
                case 25: shift = 177; break;
                case 26: shift = 16; break;
                case 27: shift = 5; break;
                case 28: shift = 22; break;
                case 29: shift = 193; break;
                case 30: shift = 91; break;
                case 31: shift = 82; break;
                case 32: shift = 185; break;
                case 33: shift = 132; break;
                case 34: shift = 171; break;
                case 35: shift = 237; break;
                case 36: shift = 203; break;
                case 37: shift = 247; break;
                case 38: shift = 184; break;
                case 39: shift = 141; break;
                case 40: shift = 101; break;
                case 41: shift = 129; break;
                case 42: shift = 94; break;
                case 43: shift = 106; break;
                case 44: shift = 146; break;
                case 45: shift = 127; break;
                case 46: shift = 63; break;
                case 47: shift = 87; break;
                case 48: shift = 10; break;
                case 49: shift = 33; break;
                case 50: shift = 213; break;
                case 51: shift = 61; break;
                case 52: shift = 138; break;
                case 53: shift = 72; break;
                case 54: shift = 103; break;
                case 55: shift = 125; break;
                case 56: shift = 178; break;
                case 57: shift = 191; break;
                case 58: shift = 145; break;
                case 59: shift = 139; break;
                case 60: shift = 114; break;
                case 61: shift = 159; break;
                case 62: shift = 81; break;
                case 63: shift = 23; break;
                case 64: shift = 144; break;
                case 65: shift = 69; break;
                case 66: shift = 227; break;
                case 67: shift = 21; break;
                case 68: shift = 142; break;
                case 69: shift = 123; break;
                case 70: shift = 153; break;
                case 71: shift = 24; break;
                case 72: shift = 32; break;
                case 73: shift = 50; break;
                case 74: shift = 155; break;
                case 75: shift = 137; break;
                case 76: shift = 204; break;
                case 77: shift = 53; break;
                case 78: shift = 219; break;
                case 79: shift = 165; break;
                case 80: shift = 121; break;
                case 81: shift = 205; break;
                case 82: shift = 217; break;
                case 83: shift = 228; break;
                case 84: shift = 248; break;
                case 85: shift = 186; break;
                case 86: shift = 77; break;
                case 87: shift = 118; break;
                case 88: shift = 89; break;
                case 89: shift = 187; break;
                case 90: shift = 222; break;
                case 91: shift = 154; break;
                case 92: shift = 44; break;
                case 93: shift = 126; break;
                case 94: shift = 253; break;
                case 95: shift = 194; break;
                case 96: shift = 128; break;
                case 97: shift = 49; break;
                case 98: shift = 189; break;
                case 99: shift = 109; break;
                case 100: shift = 136; break;
                case 101: shift = 230; break;
                case 102: shift = 179; break;
                case 103: shift = 151; break;
                case 104: shift = 28; break;
                case 105: shift = 245; break;
                case 106: shift = 234; break;
                case 107: shift = 36; break;
                case 108: shift = 47; break;
                case 109: shift = 160; break;
                case 110: shift = 111; break;
                case 111: shift = 147; break;
                case 112: shift = 196; break;
                case 113: shift = 195; break;
                case 114: shift = 201; break;
                case 115: shift = 93; break;
                case 116: shift = 25; break;
                case 117: shift = 43; break;
                case 118: shift = 210; break;
                case 119: shift = 84; break;
                case 120: shift = 0; break;
                case 121: shift = 200; break;
                case 122: shift = 167; break;
                case 123: shift = 102; break;
                case 124: shift = 4; break;
                case 125: shift = 216; break;
                case 126: shift = 236; break;
                case 127: shift = 110; break;
                case 128: shift = 48; break;
                case 129: shift = 218; break;
                case 130: shift = 140; break;
                case 131: shift = 96; break;
                case 132: shift = 131; break;
                case 133: shift = 90; break;
                case 134: shift = 117; break;
                case 135: shift = 108; break;
                case 136: shift = 143; break;
                case 137: shift = 35; break;
                case 138: shift = 223; break;
                case 139: shift = 251; break;
                case 140: shift = 62; break;
                case 141: shift = 124; break;
                case 142: shift = 188; break;
                case 143: shift = 39; break;
                case 144: shift = 240; break;
                case 145: shift = 74; break;
                case 146: shift = 133; break;
                case 147: shift = 176; break;
                case 148: shift = 38; break;
                case 149: shift = 166; break;
                case 150: shift = 20; break;
                case 151: shift = 233; break;
                case 152: shift = 226; break;
                case 153: shift = 75; break;
                case 154: shift = 58; break;
                case 155: shift = 37; break;
                case 156: shift = 232; break;
                case 157: shift = 15; break;
                case 158: shift = 246; break;
                case 159: shift = 55; break;
                case 160: shift = 19; break;
                case 161: shift = 78; break;
                case 162: shift = 122; break;
                case 163: shift = 88; break;
                case 164: shift = 13; break;
                case 165: shift = 225; break;
                case 166: shift = 59; break;
                case 167: shift = 214; break;
                case 168: shift = 97; break;
                case 169: shift = 229; break;
                case 170: shift = 242; break;
                case 171: shift = 255; break;
                case 172: shift = 149; break;
                case 173: shift = 115; break;
                case 174: shift = 12; break;
                case 175: shift = 51; break;
                case 176: shift = 192; break;
                case 177: shift = 170; break;
                case 178: shift = 56; break;
                case 179: shift = 71; break;
                case 180: shift = 135; break;
                case 181: shift = 172; break;
                case 182: shift = 8; break;
                case 183: shift = 152; break;
                case 184: shift = 46; break;
                case 185: shift = 182; break;
                case 186: shift = 221; break;
                case 187: shift = 206; break;
                case 188: shift = 105; break;
                case 189: shift = 224; break;
                case 190: shift = 162; break;
                case 191: shift = 244; break;
                case 192: shift = 30; break;
                case 193: shift = 17; break;
                case 194: shift = 83; break;
                case 195: shift = 207; break;
                case 196: shift = 73; break;
                case 197: shift = 52; break;
                case 198: shift = 7; break;
                case 199: shift = 120; break;
                case 200: shift = 202; break;
                case 201: shift = 116; break;
                case 202: shift = 64; break;
                case 203: shift = 99; break;
                case 204: shift = 163; break;
                case 205: shift = 3; break;
                case 206: shift = 173; break;
                case 207: shift = 190; break;
                case 208: shift = 68; break;
                case 209: shift = 208; break;
                case 210: shift = 250; break;
                case 211: shift = 241; break;
                case 212: shift = 112; break;
                case 213: shift = 215; break;
                case 214: shift = 197; break;
                case 215: shift = 6; break;
                case 216: shift = 98; break;
                case 217: shift = 199; break;
                case 218: shift = 175; break;
                case 219: shift = 220; break;
                case 220: shift = 40; break;
                case 221: shift = 212; break;
                case 222: shift = 2; break;
                case 223: shift = 161; break;
                case 224: shift = 34; break;
                case 225: shift = 243; break;
                case 226: shift = 119; break;
                case 227: shift = 86; break;
                case 228: shift = 254; break;
                case 229: shift = 9; break;
                case 230: shift = 238; break;
                case 231: shift = 92; break;
                case 232: shift = 181; break;
                case 233: shift = 107; break;
                case 234: shift = 174; break;
                case 235: shift = 67; break;
                case 236: shift = 164; break;
                case 237: shift = 26; break;
                case 238: shift = 41; break;
                case 239: shift = 148; break;
                case 240: shift = 235; break;
                case 241: shift = 209; break;
                case 242: shift = 18; break;
                case 243: shift = 76; break;
                case 244: shift = 113; break;
                case 245: shift = 104; break;
                case 246: shift = 211; break;
                case 247: shift = 27; break;
                case 248: shift = 100; break;
                case 249: shift = 45; break;
                case 250: shift = 80; break;
                case 251: shift = 66; break;
                case 252: shift = 231; break;
                case 253: shift = 156; break;
                case 254: shift = 169; break;
                default: shift = 134; break;
            }
            int base = shift;
            int combined;
            int evenKey = ((combined = mask ^ key) & 0xff) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((combined & 0xffff) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int position = 0; position < chars.length; position++) {
                int parity = position % 2;
                char current = chars[position];
                if (parity == 0) {
                    chars[position] = (char) (current ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
