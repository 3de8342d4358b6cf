/*
 * Converts bytes to and from standard Base64 text, which uses the alphabet A–Z, a–z, 0–9, '+' and
 * '/' with '=' padding. A static block fills a 64-entry encode table and a 128-entry decode table,
 * and encode and decode both read these tables. encode packs each 3 bytes into 4 chars and pads a
 * trailing 1 or 2 bytes. decode first squeezes whitespace out in place, then requires a multiple
 * of 4 chars and unpacks the groups, handling the last group separately because it may carry
 * padding. decode reports input it rejects by returning null.
 */
package com.drasalia.utils;

public final class Base64Utils {

    /**
     * Indexed by ASCII char code: each alphabet char maps to its 6-bit value, so 'a' gives 26, and
     * every other char maps to -1.
     */
    private static final byte[] decodeTable = new byte[128];
    /**
     * Maps a 6-bit value to its char, so 27 gives 'b'.
     */
    private static final char[] encodeTable = new char[64];

    static {
        int i;
        int j;
        for (i = 0; i < 128; i++) {
            // -1 marks a char outside the alphabet, and isBase64Char relies on that mark.
            decodeTable[i] = -1;
        }

        for (i = 'Z'; i >= 'A'; i--) {
            decodeTable[i] = (byte) (i - 'A');
        }
        for (i = 'z'; i >= 'a'; i--) {
            decodeTable[i] = (byte) (i - 'a' + 26);
        }
        for (i = '9'; i >= '0'; i--) {
            decodeTable[i] = (byte) (i - '0' + 52);
        }
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        for (i = 0; i <= 25; i++) {
            encodeTable[i] = (char) ('A' + i);
        }
        for (i = 26, j = 0; i <= 51; i++, j++) {
            encodeTable[i] = (char) ('a' + j);
        }
        for (i = 52, j = 0; i <= 61; i++, j++) {
            encodeTable[i] = (char) ('0' + j);
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';

    }

    /**
     * Compacts the non-whitespace chars to the front of the same array and returns how many there
     * are; chars past that count are leftovers that callers must ignore. For example, [Q, space,
     * U] becomes [Q, U, U] and the method returns 2. A null array gives 0.
     */
    private static int stripWhitespace(char[] data) {
        if (data == null) {
            return 0;
        }
        int bytes = 0;
        int i = 0;
        for (int length = data.length; i < length; i++) {
            if (isWhitespace(data[i])) {
                continue;
            }
            data[bytes++] = data[i];

        }
        return bytes;
    }

    private static boolean isBase64Char(char v) {
        // The v < 128 test guards the table index, so a char outside ASCII is rejected rather than
        // used as an index past the table.
        return v < 128 && decodeTable[v] != -1;
    }

    private static boolean isPadding(char c) {
        return c == '=';
    }

    private static boolean isWhitespace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        // stringSize counts bits, so the remainder after the full 24-bit groups is 0, 8 or 16,
        // meaning 0, 1 or 2 trailing bytes. For example, 5 bytes give 40 bits: one full chunk,
        // frontover 16, and 8 output chars.
        int stringSize = data.length * 8;
        if (stringSize == 0) {
            return "";
        }
        int startIndex = 0;
        int index = 0; // the index in the result array where next byte goes
        int frontover = stringSize % 24; // number of bits over in the front
        // chunk
        int fullChunks = stringSize / 24; // number of full 24 bit chunks
        int charCount = fullChunks; // number of 4 char groups in the result
        if (frontover != 0) {
            charCount++;
        }
        char result[] = new char[4 * charCount];
        for (int i = 0; i < fullChunks; i++) {
            // grab 3 bytes at a time.
            byte byte1 = data[startIndex++];
            byte byte2 = data[startIndex++];
            byte byte3 = data[startIndex++];


            byte value1 = (byte) (byte1 & (byte) 0x03);
            byte value2 = (byte) (byte2 & (byte) 0x0f);
            // Java's >> sign-extends a negative byte, and XOR with (byte) 0xc0 clears the copied
            // sign bits, leaving the top 6 bits as a value from 0 to 63. For example, for 0xFF, -1
            // >> 2 is still -1, and XOR with -64 leaves 63, which is '/'.
            byte temp = (byte) ((byte1 & (byte) 0x80) == 0 ? byte1 >> 2
                    : (byte1 >> 2) ^ (byte) 0xc0);


            byte chunk1 = temp;
            // The same sign correction applied to byte2 leaves its top 4 bits as a value from 0 to
            // 15.
            temp = (byte) ((byte2 & (byte) 0x80) == 0 ? byte2 >> 4
                    : (byte2 >> 4) ^ (byte) 0xf0);


            byte chunk2 = (byte) (value1 << 4 | temp);
            value1 = (byte) (value2 << 2);


            // Here 0xfc is an int, so the XOR leaves high bits set, but the byte cast keeps only
            // the low 8. That yields the top 2 bits of byte3; for 0x80, for instance, it gives 2.
            temp = (byte) ((byte3 & (byte) 0x80) == 0 ? byte3 >> 6
                    : (byte3 >> 6) ^ 0xfc);


            byte chunk3 = (byte) (value1 | temp);
            // The low 6 bits of byte3 form the fourth char directly.
            byte chunk4 = (byte) (byte3 & (byte) 0x3f);


            result[index++] = encodeTable[chunk1];
            result[index++] = encodeTable[chunk2];
            result[index++] = encodeTable[chunk3];
            result[index++] = encodeTable[chunk4];
        }
        if (frontover == 8) {
            // one more encoded triplet out. This will be xx==
            byte byte1 = data[startIndex++];


            byte value1 = (byte) (byte1 & (byte) 0x03);


            byte temp = (byte) ((byte1 & (byte) 0x80) == 0 ? byte1 >> 2
                    : (byte1 >> 2) ^ (byte) 0xc0);


            byte chunk1 = temp;
            // chunk2 holds byte1's low 2 bits with four zero bits below them. For example, 'M'
            // (0x4D) gives chunks 19 and 16, so the output is "TQ==".
            byte chunk2 = (byte) (value1 << 4);


            result[index++] = encodeTable[chunk1];
            result[index++] = encodeTable[chunk2];
            result[index++] = '=';
            result[index] = '=';
        } else if (frontover == 16) {
            // two more encoded triplets out. This will be xxx=
            byte byte1 = data[startIndex++];
            byte byte2 = data[startIndex++];


            byte value1 = (byte) (byte1 & (byte) 0x03);
            byte value2 = (byte) (byte2 & (byte) 0x0f);


            byte temp = (byte) ((byte1 & (byte) 0x80) == 0 ? byte1 >> 2
                    : (byte1 >> 2) ^ (byte) 0xc0);

            byte chunk1 = temp;
            temp = (byte) ((byte2 & (byte) 0x80) == 0 ? byte2 >> 4
                    : (byte2 >> 4) ^ (byte) 0xf0);


            byte chunk2 = (byte) (value1 << 4 | temp);
            // chunk3 holds byte2's low 4 bits with two zero bits below them, and decode checks
            // those zero bits.
            byte chunk3 = (byte) (value2 << 2);


            result[index++] = encodeTable[chunk1];
            result[index++] = encodeTable[chunk2];
            result[index++] = encodeTable[chunk3];
            result[index] = '=';
        }
        return new String(result);
    }

    public static byte[] decode(String encoded) {
        if (encoded == null) {
            return null;
        }
        char[] base64Data = encoded.toCharArray();
        // 只留base64的成分
        int len = stripWhitespace(base64Data);
        // The length counts only the chars kept after whitespace is stripped, so a count such as 6
        // is rejected before any group is read.
        if (len % 4 != 0) {
            return null;// 错误的base64编码
        }
        int numberQuadruple = (len / 4);
        // Empty or whitespace-only input decodes to zero bytes.
        if (numberQuadruple == 0) {
            return new byte[0];
        }
        byte decodedData[] = null;
        byte b1 = 0, b2 = 0, b3 = 0, b4 = 0;
        char d1 = 0, d2 = 0, d3 = 0, d4 = 0;
        int i = 0;
        int encodedIndex = 0;
        int dataIndex = 0;
        // The array is sized for full groups; a padded last group returns a shorter copy instead
        // of this array.
        decodedData = new byte[(numberQuadruple) * 3];

        // Every group but the last must be four alphabet chars, and '=' fails isBase64Char, so
        // padding is accepted only in the final group.
        for (; i < numberQuadruple - 1; i++) {
            if (!isBase64Char((d1 = base64Data[dataIndex++]))
                    || !isBase64Char((d2 = base64Data[dataIndex++]))
                    || !isBase64Char((d3 = base64Data[dataIndex++]))
                    || !isBase64Char((d4 = base64Data[dataIndex++]))) {
                return null;// if found "no data" just return null
            }
            b1 = decodeTable[d1];
            b2 = decodeTable[d2];
            b3 = decodeTable[d3];
            b4 = decodeTable[d4];
            decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);// 第一个字节
            decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));// 第二个字节
            decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);// 第三个字节
        }

        // 处理最后一组
        d1 = base64Data[dataIndex++];
        d2 = base64Data[dataIndex++];
        // If either of the first two chars of the last group is outside the alphabet, including
        // '=', control falls through to the final return null.
        if (isBase64Char(d1) && isBase64Char(d2)) {
            b1 = decodeTable[d1];
            b2 = decodeTable[d2];
            d3 = base64Data[dataIndex++];
            d4 = base64Data[dataIndex];
            if (!isBase64Char(d3) || !isBase64Char(d4)) {
                // Check if they are PAD characters
                if (isPadding(d3) && isPadding(d4)) {
                    if ((b2 & 0xf) != 0) {// last 4 bits should be zero
                        return null;// 错误的base64编码
                    }
                    // After i full groups, encodedIndex equals i*3 and one byte is added. Input
                    // "TQ==" alone gives i = 0 and the single byte 19<<2 | 16>>4 = 0x4D.
                    byte[] tmp = new byte[i * 3 + 1];
                    System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                    tmp[encodedIndex] = (byte) (b1 << 2 | b2 >> 4);
                    return tmp;
                } else if (!isPadding(d3) && isPadding(d4)) {
                    b3 = decodeTable[d3];
                    if ((b3 & 0x3) != 0) {// last 2 bits should be zero
                        return null;// 编码错误
                    }

                    byte[] tmp = new byte[i * 3 + 2];
                    System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                    tmp[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
                    tmp[encodedIndex] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
                    return tmp;
                } else {
                    return null;
                }
            } else {
                // No PAD e.g 3cQl
                b3 = decodeTable[d3];
                b4 = decodeTable[d4];
                decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
                decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
                decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);
                return decodedData;
            }
        }
        // Reached when the first or second char of the last group is not an alphabet char.
        return null;
    }

}
