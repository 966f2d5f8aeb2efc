package com.miretia.internal.zzb;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;
import java.util.Base64;

/**
 * Performs verification of signatures.
 * <p>
 * The secp256r1 elliptic curve is used with ECDSA using SHA-256.
 */
class SignatureVerifier {
    /**
     * Two length-prefixed blocks, read in order by loadPublicKey as the X and then the Y
     * coordinate of a secp256r1 point. Each prefix is a single byte.
     */
    private static final String PUBLIC_KEY =
            // Base64 of the encoded public key point
            "IGTj5fnJc5wIeoub9ZkjZMpK21mNA1tU5k/ATtPka0lHIGVjywokrgVI3/AKhNmtcsTq+4v/suEbAElXEI2D8EtXAA==";

    /**
     * Returns whether specified payload matches its signature.
     */
    static boolean verifySignature(String payload, String signatureBase64) {
        // Any failure counts as a mismatch: malformed Base64, odd or empty signature length, a bad
        // key or a missing algorithm all return false instead of throwing.
        try {
            ECPublicKey publicKey = loadPublicKey();
            Signature publicSignature = Signature.getInstance("SHA256withECDSA");
            publicSignature.initVerify(publicKey);
            // The verified bytes are the US-ASCII encoding of the payload. Characters outside
            // ASCII are replaced during encoding, so the signer must have used the same bytes.
            publicSignature.update(payload.getBytes(StandardCharsets.US_ASCII));
            byte[] signature = Base64.getDecoder().decode(signatureBase64);
            // The decoded signature is raw r followed by s, while the JCA verifier expects the DER
            // SEQUENCE form.
            byte[] sigBytes = encodeSignature(signature);
            return publicSignature.verify(sigBytes);
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Loads the public key used to verify signatures.
     *
     * @return ECPublicKey used to verify the SHA256withECDSA signature
     */
    private static ECPublicKey loadPublicKey() throws Exception {
        byte[] decoded = Base64.getDecoder().decode(PUBLIC_KEY);
        byte[] rBytes;
        byte[] sBytes;

        // Read the point coordinates as blocks.
        try (DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(decoded))) {
            // The order matters: the first block is used as X and the second as Y, despite the r/s
            // names.
            rBytes = readBlock(dataInputStream);
            sBytes = readBlock(dataInputStream);
        }

        // Generate ECParameterSpec.
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("EC");
        // A throwaway key pair is generated only to get the secp256r1 curve parameters for the key
        // spec.
        keyPairGenerator.initialize(new ECGenParameterSpec("secp256r1"));
        ECPublicKey ecPublicKey = (ECPublicKey) keyPairGenerator.generateKeyPair().getPublic();
        ECParameterSpec spec = ecPublicKey.getParams();

        // BigInteger reads each block as signed big-endian, so a block's first byte must be below
        // 0x80 for a non-negative coordinate.
        ECPoint point = new ECPoint(new BigInteger(rBytes), new BigInteger(sBytes));
        ECPublicKeySpec publicKeySpec = new ECPublicKeySpec(point, spec);
        KeyFactory keyFactory = KeyFactory.getInstance("EC");
        return (ECPublicKey) keyFactory.generatePublic(publicKeySpec);
    }

    /**
     * Read block of data from input stream.
     *
     * @return byte array containing all read bytes.
     */
    private static byte[] readBlock(InputStream inputStream) throws Exception {
        // Read block length.
        int len = inputStream.read();

        // Return null if length byte is equal to 0.
        if (len == 0) return null;

        // Declare a new byte array with the read length value.
        byte[] data = new byte[len];

        // Read length bytes to the data array.
        inputStream.read(data, 0, len);

        // Return data array;
        return data;
    }

    /**
     * Encodes ECDSA signature to be ASN.1 encoded as required by 'SHA256withECDSA'.
     *
     * @param signature signature generated with 'SHA256withECDSA' signature.
     * @return ASN.1 encoded signature.
     */
    static byte[] encodeSignature(byte[] signature) throws IOException {
        if (signature == null) throw new NullPointerException();

        // The input is split into two equal halves, r and s. For example, 64 bytes gives 32 and
        // 32.
        if (signature.length == 0 || signature.length % 2 != 0) {
            throw new IllegalArgumentException();
        }

        // An ASN.1 Signature is on the form: 0x30 <len> 0x02 <len> <r> 0x02 <len> <s>.

        try (ByteArrayOutputStream signatureBytesOutputStream = new ByteArrayOutputStream(signature.length + 8)) {
            // Write SEQUENCE tag.
            signatureBytesOutputStream.write(0x30);

            // Write R and S into temporary array.
            try (ByteArrayOutputStream tempOutputStream = new ByteArrayOutputStream()) {
                // Write r.
                writeInteger(tempOutputStream, Arrays.copyOfRange(signature, 0, signature.length / 2));

                // Write s.
                writeInteger(tempOutputStream, Arrays.copyOfRange(signature, signature.length / 2, signature.length));

                // Save number of bytes in above scoped stream;
                signatureBytesOutputStream.write(tempOutputStream.size());

                // Copy temp array bytes to output stream;
                signatureBytesOutputStream.write(tempOutputStream.toByteArray());
            }

            // The result is 0x30, one length byte, then two INTEGERs. With 32-byte halves whose
            // first bytes are below 0x80, each INTEGER takes 34 bytes, the content 68, and the
            // total 70. The single length byte keeps the content under 128.
            return signatureBytesOutputStream.toByteArray();
        }
    }

    /**
     * Writes signature integer.
     */
    private static void writeInteger(OutputStream outputStream, byte[] bytes) throws IOException {
        outputStream.write(0x02);

        // Java bytes are signed. A first byte of 0x80 or higher would read as negative in DER, so
        // a zero is prepended: 32 bytes starting 0x80 are written as length 33, then 00 80 and the
        // rest.
        if (bytes[0] > 0) {
            // Length.
            outputStream.write((byte) bytes.length);
        } else {
            // Length.
            outputStream.write((byte) (bytes.length + 1));

            // Write zero.
            outputStream.write(0);
        }
        // Value.
        outputStream.write(bytes, 0, bytes.length);
    }
}
