package com.dorradex.xxlc.paylib.utils;

/**
 * A Base64 Encoder/Decoder.
 * <p>
 * Decoding ignores whitespace; any other invalid input yields null.
 * </p>
 */
public final class Base64 {
    /** Integer bitmask for signed bit */
    private static final int SIGN = -128;
    /** Pad char */
    private static final char PAD = '=';
    /** Size of the ascii->decode table */
    private static final int ASCII_LIMIT = 128;
    /** Size of the encode table */
    private static final int ENCODE_TABLE_SIZE = 64;
    /** Encoding is done in 24-bit blocks */
    private static final int BITS_PER_BLOCK = 24;
    /**
     * Also the bit count of one leftover byte at the end of the input.
     */
    private static final int BITS_PER_BYTE = 8;
    /**
     * Used as the bit count of a leftover two-byte group, 16 bits, not as a nibble size.
     */
    private static final int NIBBLE_BITS = 16;
    private static final int QUARTET_SIZE = 4;
    private static final boolean DEBUG = false;

    /**
     * Both tables are written only in the static block.
     */
    private static final byte[] DECODE_TABLE;
    private static final char[] ENCODE_TABLE;

    static {
        /* Fill the ascii->decode table with defaults */
        DECODE_TABLE = new byte[ASCII_LIMIT];
        ENCODE_TABLE = new char[ENCODE_TABLE_SIZE];
        // -1 marks characters outside the alphabet, and isBase64 relies on it. '=' keeps -1, so
        // padding is rejected wherever it is decoded as data.
        for (int i = 0; i < ASCII_LIMIT; i++) {
            DECODE_TABLE[i] = -1;
        }

        /* Upper-case letters, lower-case letters and digits */
        for (int i = 90; i >= 65; i--) {
            // ASCII 'A'..'Z' map to 0..25, 'a'..'z' to 26..51, and '0'..'9' to 52..61.
            DECODE_TABLE[i] = (byte) (i - 65);
        }
        for (int i = 122; i >= 97; i--) {
            DECODE_TABLE[i] = (byte) (i - 97 + 26);
        }
        for (int i = 57; i >= 48; i--) {
            DECODE_TABLE[i] = (byte) (i - 48 + 52);
        }

        /* Some special cases */
        DECODE_TABLE[43] = 62;
        // '+' (43) and '/' (47) take 62 and 63, matching ENCODE_TABLE.
        DECODE_TABLE[47] = 63;

        /* Fill the encode table */
        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        for (int i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }
        for (int i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /*
     * Helper methods
     */

    /**
     * Return true if char specified is white space
     *
     * @param ch character
     */
    private static boolean isWhitespace(final char ch) {
        return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
    }

    /**
     * Return true if char specified is the pad char
     *
     * @param ch character
     */
    private static boolean isPad(final char ch) {
        return ch == PAD;
    }

    /**
     * Return true if char specified is an actual Base64 character
     *
     * @param ch character
     */
    private static boolean isBase64(final char ch) {
        // The bound check must come first, because chars at or above 128 would index past
        // DECODE_TABLE.
        return ch < ASCII_LIMIT && DECODE_TABLE[ch] != -1;
    }

    /**
     * Encode bytes as a base64 string
     *
     * @param ba source bytes
     */
    public static String encode(final byte[] ba) {
        if (ba == null) {
            return null;
        }

        final int bitlength = ba.length * BITS_PER_BYTE;
        if (bitlength == 0) {
            return "";
        }

        // Example: 5 bytes is 40 bits, giving triplets 1 and bitmod 16, so 8 chars are output with
        // one '='.
        final int bitmod = bitlength % BITS_PER_BLOCK;
        final int triplets = bitlength / BITS_PER_BLOCK;

        // a trailing group of 1 or 2 bytes needs one more quartet
        final char[] encoded = new char[(bitmod != 0 ? triplets + 1 : triplets) * QUARTET_SIZE];

        int dataIndex = 0;
        int encodedIndex = 0;

        byte b1;
        byte b2;
        byte b3;
        byte lowNibble;
        byte lowBits;
        byte val1;
        byte val2;
        byte val3;

        for (int i = 0; i < triplets; i++) {
            b1 = ba[dataIndex++];
            b2 = ba[dataIndex++];
            b3 = ba[dataIndex++];

            lowNibble = (byte) (b2 & 0x0F);
            lowBits = (byte) (b1 & 0x03);

            // >> sign-extends negative bytes, and the XOR clears the copied bits so the index
            // stays 0..63. For example, b1 = -1 gives 63.
            val1 = (b1 & SIGN) == 0 ? (byte) (b1 >> 2) : (byte) (b1 >> 2 ^ 0xC0);
            // Top 4 bits of b2, 0..15, with the same sign fix using 0xF0.
            val2 = (b2 & SIGN) == 0 ? (byte) (b2 >> 4) : (byte) (b2 >> 4 ^ 0xF0);
            val3 = (b3 & SIGN) == 0 ? (byte) (b3 >> 6) : (byte) (b3 >> 6 ^ 0xFC);

            encoded[encodedIndex++] = ENCODE_TABLE[val1];
            // lowBits << 4 supplies the top two bits of the second 6-bit group.
            encoded[encodedIndex++] = ENCODE_TABLE[val2 | lowBits << 4];
            encoded[encodedIndex++] = ENCODE_TABLE[val3 | lowNibble << 2];
            encoded[encodedIndex++] = ENCODE_TABLE[b3 & 0x3F];
        }

        // One leftover byte yields two chars plus "==", and two leftover bytes yield three chars
        // plus "=".
        if (bitmod == BITS_PER_BYTE) {
            b1 = ba[dataIndex];
            lowBits = (byte) (b1 & 0x03);
            val1 = (b1 & SIGN) == 0 ? (byte) (b1 >> 2) : (byte) (b1 >> 2 ^ 0xC0);
            encoded[encodedIndex++] = ENCODE_TABLE[val1];
            encoded[encodedIndex++] = ENCODE_TABLE[lowBits << 4];
            encoded[encodedIndex++] = PAD;
            encoded[encodedIndex++] = PAD;
        } else if (bitmod == NIBBLE_BITS) {
            b1 = ba[dataIndex];
            b2 = ba[dataIndex + 1];
            lowNibble = (byte) (b2 & 0x0F);
            lowBits = (byte) (b1 & 0x03);
            val1 = (b1 & SIGN) == 0 ? (byte) (b1 >> 2) : (byte) (b1 >> 2 ^ 0xC0);
            val2 = (b2 & SIGN) == 0 ? (byte) (b2 >> 4) : (byte) (b2 >> 4 ^ 0xF0);
            encoded[encodedIndex++] = ENCODE_TABLE[val1];
            encoded[encodedIndex++] = ENCODE_TABLE[val2 | lowBits << 4];
            encoded[encodedIndex++] = ENCODE_TABLE[lowNibble << 2];
            encoded[encodedIndex++] = PAD;
        }

        return new String(encoded);
    }

    /**
     * Decode a base64 string into bytes.
     *
     * @param in_s input string
     */
    public static byte[] decode(final String in_s) {

        if (in_s == null) {
            return null;
        }

        // in_s is untouched, since only this char copy is compacted in place.
        final char[] in_chars = in_s.toCharArray();

        // Just in case we got a whitespace-ful input stream
        int len = stripWhitespace(in_chars);

        // Only non-whitespace characters count, so unpadded input such as "QQ" is rejected.
        if ((len % QUARTET_SIZE) != 0) {
            return null; // should be divisible by four
        }

        final int quadruplets = len / QUARTET_SIZE;

        // Empty or all-whitespace input returns an empty array, not null.
        if (quadruplets == 0) {
            return new byte[0];
        }

        // Every quadruplet, will result in a 3-byte byte array, except the
        // last one, which may decode into 1, 2, or 3 bytes
        final byte[] ret_b = new byte[quadruplets * 3];
        int byte_d_pos = 0;
        int k = 0;

        char i1;
        char i2;
        char i3;
        char i4;

        byte d_temp1;
        byte d_temp2;
        byte d_temp3;
        byte d_temp4;

        // All quadruplets except the very last one.
        // We consume 4 input characters at a time
        int i;
        // '=' is accepted only in the last quartet. Anywhere else it fails isBase64 and the method
        // returns null.
        for (i = 0; i < quadruplets - 1; i++) {
            i1 = in_chars[k++];
            if (!isBase64(i1)) {
                return null;
            }

            i2 = in_chars[k++];
            if (!isBase64(i2)) {
                return null;
            }

            i3 = in_chars[k++];
            if (!isBase64(i3)) {
                return null;
            }

            i4 = in_chars[k++];
            if (!isBase64(i4)) {
                return null;
            }

            d_temp1 = DECODE_TABLE[i1];
            d_temp2 = DECODE_TABLE[i2];
            d_temp3 = DECODE_TABLE[i3];
            d_temp4 = DECODE_TABLE[i4];

            // Decoded values are 0..63 and never negative, so >> adds no sign bits. The groups
            // rejoin as 6+2, 4+4 and 2+6 bits.
            ret_b[byte_d_pos++] = (byte) (d_temp1 << 2 | d_temp2 >> 4);
            ret_b[byte_d_pos++] = (byte) ((d_temp2 & 0x0F) << 4 | d_temp3 >> 2 & 0x0F);
            ret_b[byte_d_pos++] = (byte) (d_temp3 << 6 | d_temp4);
        } // for

        // Process the last quadruplet, which may contain padding
        i1 = in_chars[k++];
        if (!isBase64(i1)) {
            return null;
        }

        i2 = in_chars[k++];
        if (!isBase64(i2)) {
            return null;
        }

        d_temp1 = DECODE_TABLE[i1];
        d_temp2 = DECODE_TABLE[i2];

        i3 = in_chars[k++];
        i4 = in_chars[k++];

        // Four data characters produce three bytes, and ret_b is returned at full size.
        if (isBase64(i3) && isBase64(i4)) {
            d_temp3 = DECODE_TABLE[i3];
            d_temp4 = DECODE_TABLE[i4];
            ret_b[byte_d_pos++] = (byte) (d_temp1 << 2 | d_temp2 >> 4);
            ret_b[byte_d_pos++] = (byte) ((d_temp2 & 0x0F) << 4 | d_temp3 >> 2 & 0x0F);
            ret_b[byte_d_pos++] = (byte) (d_temp3 << 6 | d_temp4);
            return ret_b;
        }

        // "==" leaves one byte. For example, "QQ==" decodes to 65, while "QR==" is rejected
        // because its extra bits are set.
        if (isPad(i3) && isPad(i4)) {
            // last 4 bits of the second character should be zero
            if ((d_temp2 & 0x0F) == 0) {
                // After the loop i equals quadruplets - 1, so i * 3 equals byte_d_pos, the number
                // of bytes already decoded.
                final byte[] tmp = new byte[i * 3 + 1];
                System.arraycopy(ret_b, 0, tmp, 0, i * 3);
                tmp[byte_d_pos] = (byte) (d_temp1 << 2 | d_temp2 >> 4);
                return tmp;
            }
            return null;
        }

        if (isBase64(i3) && isPad(i4)) {
            d_temp3 = DECODE_TABLE[i3];
            // last 2 bits of the third character should be zero
            if ((d_temp3 & 0x03) == 0) {
                final byte[] tmp = new byte[i * 3 + 2];
                System.arraycopy(ret_b, 0, tmp, 0, i * 3);
                tmp[byte_d_pos] = (byte) (d_temp1 << 2 | d_temp2 >> 4);
                tmp[byte_d_pos + 1] = (byte) ((d_temp2 & 0x0F) << 4 | d_temp3 >> 2 & 0x0F);
                return tmp;
            }
        }

        // Reached for '=' before a data char, a char outside the alphabet, or set padding bits.
        return null;
    }

    /**
     * Remove WhiteSpace from MIME containing encoded Base64 data.
     *
     * @param data the char array of base64 data (with WS)
     * @return the new length
     */
    private static int stripWhitespace(final char[] data) {
        // Moves kept chars to the front in order and returns their count. Entries past that count
        // still hold the old contents.
        if (data == null) {
            return 0;
        }

        int ds = data.length;
        int ws = 0;

        for (int i = 0; i < ds; i++) {

            if (!isWhitespace(data[i])) {
                data[ws++] = data[i];
            }
        }

        return ws;
    }

}
