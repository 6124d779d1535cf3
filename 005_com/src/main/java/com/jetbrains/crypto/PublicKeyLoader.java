/*
 * A HandlerFactory whose create method reads bytes for a file through a reflectively resolved
 * static method. It pairs those bytes with a TrustedKey built from keyName and a PublicKey taken
 * from a static field. Two seeds for these calls are derived from outputFile by XOR with fixed
 * constants. Any Exception raised while loading is wrapped in CertificateParseException.
 */
package com.jetbrains.crypto;

import com.jetbrains.codeWithMe.model.ReflectionLookup;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PublicKey;

class PublicKeyLoader extends HandlerFactory {
    private static final String keyName;

    static {
        // keyName is decoded in place by XOR-ing each character with 111 XOR a mask that cycles
        // through seven values by position modulo 7.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // a string of at most one character is decoded before the bound is checked
        boolean checkBound = length > 1;
        while (!checkBound || index < length) {
            checkBound = true;
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 1;
                    break;
                case 1:
                    mask = 48;
                    break;
                case 2:
                    mask = 16;
                    break;
                case 3:
                    mask = 80;
                    break;
                case 4:
                    mask = 66;
                    break;
                case 5:
                    mask = 75;
                    break;
                default:
                    mask = 88;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (111 ^ mask));
            index++;
        }
        // Interning shares one String instance with any equal interned literal.
        keyName = new String(chars).intern();
    }

    @Override
    public Pair2 create(String file, String jFileType, long outputFile) throws CertificateParseException {
        try {
            // Each derived seed is outputFile XOR a constant: jFileType1 goes to the byte-reading
            // call and jFileType2 to the TrustedKey.
            long jFileType1 = outputFile ^ 0x2370f48820cdL;
            long jFileType2 = outputFile ^ 0x4b4b98ea36f3L;
            try {
                Object[] args = ReflectionLookup.pack(jFileType1, file);
                Method method = ReflectionLookup.resolveMethod(9073313612379352066L, outputFile);
                byte[] bytes;
                try {
                    // A null target means the resolved method is static.
                    bytes = (byte[]) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                return new Pair2<>(bytes,
                        new TrustedKey(jFileType2, keyName,
                                (PublicKey) ReflectionLookup.resolveField(9073206807195292144L, outputFile).get(null)));
            } catch (Exception e) {
                // Exceptions, including those unwrapped from InvocationTargetException, become
                // CertificateParseException; Errors escape this catch and reach the outer rethrow
                // unchanged.
                throw new CertificateParseException(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
