/*
 * Tests SignatureVerifier: encoding a 64-byte raw signature as DER, rejecting other lengths and
 * null, and returning false for signatures that do not verify.
 */
package com.miretia.internal.zzb;

import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Base64;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

class SignatureVerifierTest {
    @Test
    void encodesRawSignatureAsDer() throws Exception {
        byte[] raw = new byte[64];
        Arrays.fill(raw, (byte) 0x11);
        // A first byte of 0x80 has its high bit set, so DER puts a zero byte before r. s starts
        // with 0x01 and needs none.
        raw[0] = (byte) 0x80;
        raw[32] = 0x01;

        byte[] der = SignatureVerifier.encodeSignature(raw);

        // In DER, r takes 2 + 1 + 32 = 35 bytes and s takes 2 + 32 = 34. That makes a sequence
        // body of 69 (0x45) bytes, and the 2 header bytes bring the total to 71.
        assertEquals(71, der.length);
        assertArrayEquals(new byte[] {0x30, 0x45, 0x02, 0x21, 0x00, (byte) 0x80}, Arrays.copyOf(der, 6));
        assertArrayEquals(Arrays.copyOfRange(raw, 0, 32), Arrays.copyOfRange(der, 5, 37));
        assertArrayEquals(new byte[] {0x02, 0x20, 0x01}, Arrays.copyOfRange(der, 37, 40));
        assertArrayEquals(Arrays.copyOfRange(raw, 32, 64), Arrays.copyOfRange(der, 39, 71));
    }

    @Test
    void rejectsOddEmptyAndNullSignatures() {
        assertThrows(IllegalArgumentException.class, () -> SignatureVerifier.encodeSignature(new byte[63]));
        assertThrows(IllegalArgumentException.class, () -> SignatureVerifier.encodeSignature(new byte[0]));
        assertThrows(NullPointerException.class, () -> SignatureVerifier.encodeSignature(null));
    }

    @Test
    void refusesSignaturesTheMakerDidNotMake() {
        // Text that is not Base64 and a well-formed 64-byte signature the verifier never made both
        // give false rather than an exception.
        assertFalse(SignatureVerifier.verifySignature("payload", "not base64!"));
        byte[] forged = new byte[64];
        Arrays.fill(forged, (byte) 0x42);
        assertFalse(SignatureVerifier.verifySignature("payload", Base64.getEncoder().encodeToString(forged)));
    }
}
