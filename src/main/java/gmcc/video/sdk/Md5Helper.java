/*
 * Computes the MD5 message digest incrementally. updateRange feeds bytes, processes each complete
 * 64-byte block at once and keeps any remainder in a pending buffer. digest pads that remainder,
 * appends the bit length and returns 16 bytes. The chaining state, pending buffer, its offset and
 * the processed byte count are shared mutable fields, so an instance holds one message at a time.
 * digest resets the instance afterward, so it can start a new message without an explicit reset.
 * md5, md5Upper and md5Hex run the whole sequence for a string.
 */
package gmcc.video.sdk;

public class Md5Helper {
    /**
     * Starting chaining values; reset copies them element by element into state, so state never
     * shares this array.
     */
    private static final int[] INITIAL_STATE = new int[]{0x67452301, 0xefcdab89, 0x98badcfe, 0x10325476};
    /**
     * Pending bytes of an incomplete block, or null when none are pending. When non-null it is 64
     * bytes long and holds bufferOffset meaningful bytes, 1 to 63 after updateRange.
     */
    private byte[] buffer;
    private int bufferOffset;
    /**
     * Bytes already folded into state as whole blocks; digest adds the pending count before it
     * writes the bit length.
     */
    private long byteCount;
    private int[] state = new int[4];

    public Md5Helper() {
        reset();
    }

    /**
     * readIntBE reads words big-endian, and swapping bytes here yields the little-endian word MD5
     * uses: bytes 01 02 03 04 read as 0x01020304 and become 0x04030201. The result is a new array,
     * so the caller's words are left unchanged.
     */
    private int[] reverseWordBytes(int[] srcWords) {
        int[] words = new int[16];
        for (int i = 0; i < 16; i++) {
            words[i] = reverseBytes(srcWords[i]);
        }
        return words;
    }

    /**
     * Adds the round function of the other three words, the message word and the round constant to
     * a, rotates left by s and adds b. All sums wrap modulo 2^32 through int overflow.
     */
    private int stepF(int a, int b, int c, int d, int x, int s, int t) {
        int stepA = a + func_f(b, c, d) + x + t;
        int stepB = rotateLeft(stepA, s) + b;

        return stepB;
    }

    /**
     * Same shape as stepF, using func_g.
     */
    private int stepG(int a, int b, int c, int d, int x, int s, int t) {
        int stepA = a + func_g(b, c, d) + x + t;
        int stepB = rotateLeft(stepA, s) + b;

        return stepB;
    }

    /**
     * Same shape as stepF, using func_h.
     */
    private int stepH(int a, int b, int c, int d, int x, int s, int t) {
        int stepA = a + func_h(b, c, d) + x + t;
        int stepB = rotateLeft(stepA, s) + b;

        return stepB;
    }

    /**
     * Same shape as stepF, using func_i.
     */
    private int stepI(int a, int b, int c, int d, int x, int s, int t) {
        int stepA = a + func_i(b, c, d) + x + t;
        int stepB = rotateLeft(stepA, s) + b;

        return stepB;
    }

    /**
     * Processes one 64-byte block given as 16 words read big-endian. Four rounds of 16 steps each
     * rotate which of a, b, c, d is updated, and the results are added to the previous state
     * rather than replacing it.
     */
    public void processBlock(int[] srcWords) {
        int a = state[0];
        int b = state[1];
        int c = state[2];
        int d = state[3];

        int[] M = reverseWordBytes(srcWords);

        a = stepF(a, b, c, d, M[0], 7, 0xd76aa478);/* 1st */
        d = stepF(d, a, b, c, M[1], 12, 0xe8c7b756);/* 2nd */
        c = stepF(c, d, a, b, M[2], 17, 0x242070db);/* 3rd */
        b = stepF(b, c, d, a, M[3], 22, 0xc1bdceee);/* 4th */
        a = stepF(a, b, c, d, M[4], 7, 0xf57c0faf);/* 5th */
        d = stepF(d, a, b, c, M[5], 12, 0x4787c62a);/* 6th */
        c = stepF(c, d, a, b, M[6], 17, 0xa8304613);/* 7th */
        b = stepF(b, c, d, a, M[7], 22, 0xfd469501);/* 8th */
        a = stepF(a, b, c, d, M[8], 7, 0x698098d8);/* 9th */
        d = stepF(d, a, b, c, M[9], 12, 0x8b44f7af);/* 10th */
        c = stepF(c, d, a, b, M[10], 17, 0xffff5bb1);/* 11th */
        b = stepF(b, c, d, a, M[11], 22, 0x895cd7be);/* 12th */
        a = stepF(a, b, c, d, M[12], 7, 0x6b901122);/* 13th */
        d = stepF(d, a, b, c, M[13], 12, 0xfd987193);/* 14th */
        c = stepF(c, d, a, b, M[14], 17, 0xa679438e);/* 15th */
        b = stepF(b, c, d, a, M[15], 22, 0x49b40821);/* 16th */

        /* Round 2 */
        a = stepG(a, b, c, d, M[1], 5, 0xf61e2562);/* 17th */
        d = stepG(d, a, b, c, M[6], 9, 0xc040b340);/* 18th */
        c = stepG(c, d, a, b, M[11], 14, 0x265e5a51);/* 19th */
        b = stepG(b, c, d, a, M[0], 20, 0xe9b6c7aa);/* 20th */
        a = stepG(a, b, c, d, M[5], 5, 0xd62f105d);/* 21th */
        d = stepG(d, a, b, c, M[10], 9, 0x2441453);/* 22nd */
        c = stepG(c, d, a, b, M[15], 14, 0xd8a1e681);/* 23th */
        b = stepG(b, c, d, a, M[4], 20, 0xe7d3fbc8);/* 24th */
        a = stepG(a, b, c, d, M[9], 5, 0x21e1cde6);/* 25th */
        d = stepG(d, a, b, c, M[14], 9, 0xc33707d6);/* 26th */
        c = stepG(c, d, a, b, M[3], 14, 0xf4d50d87);/* 27th */
        b = stepG(b, c, d, a, M[8], 20, 0x455a14ed);/* 28th */
        a = stepG(a, b, c, d, M[13], 5, 0xa9e3e905);/* 29th */
        d = stepG(d, a, b, c, M[2], 9, 0xfcefa3f8);/* 30th */
        c = stepG(c, d, a, b, M[7], 14, 0x676f02d9);/* 31th */
        b = stepG(b, c, d, a, M[12], 20, 0x8d2a4c8a);/* 32nd */

        /* Round 3 */
        a = stepH(a, b, c, d, M[5], 4, 0xfffa3942);/* 33rd */
        d = stepH(d, a, b, c, M[8], 11, 0x8771f681);/* 34th */
        c = stepH(c, d, a, b, M[11], 16, 0x6d9d6122);/* 35th */
        b = stepH(b, c, d, a, M[14], 23, 0xfde5380c);/* 36th */
        a = stepH(a, b, c, d, M[1], 4, 0xa4beea44);/* 37th */
        d = stepH(d, a, b, c, M[4], 11, 0x4bdecfa9);/* 38th */
        c = stepH(c, d, a, b, M[7], 16, 0xf6bb4b60);/* 39th */
        b = stepH(b, c, d, a, M[10], 23, 0xbebfbc70);/* 40th */
        a = stepH(a, b, c, d, M[13], 4, 0x289b7ec6);/* 41th */
        d = stepH(d, a, b, c, M[0], 11, 0xeaa127fa);/* 42nd */
        c = stepH(c, d, a, b, M[3], 16, 0xd4ef3085);/* 43rd */
        b = stepH(b, c, d, a, M[6], 23, 0x4881d05);/* 44th */
        a = stepH(a, b, c, d, M[9], 4, 0xd9d4d039);/* 45th */
        d = stepH(d, a, b, c, M[12], 11, 0xe6db99e5);/* 46th */
        c = stepH(c, d, a, b, M[15], 16, 0x1fa27cf8);/* 47th */
        b = stepH(b, c, d, a, M[2], 23, 0xc4ac5665);/* 48th */

        /* Round 4 */
        a = stepI(a, b, c, d, M[0], 6, 0xf4292244);/* 49th */
        d = stepI(d, a, b, c, M[7], 10, 0x432aff97);/* 50th */
        c = stepI(c, d, a, b, M[14], 15, 0xab9423a7);/* 51th */
        b = stepI(b, c, d, a, M[5], 21, 0xfc93a039);/* 52nd */
        a = stepI(a, b, c, d, M[12], 6, 0x655b59c3);/* 53rd */
        d = stepI(d, a, b, c, M[3], 10, 0x8f0ccc92);/* 54th */
        c = stepI(c, d, a, b, M[10], 15, 0xffeff47d);/* 55th */
        b = stepI(b, c, d, a, M[1], 21, 0x85845dd1);/* 56th */
        a = stepI(a, b, c, d, M[8], 6, 0x6fa87e4f);/* 57th */
        d = stepI(d, a, b, c, M[15], 10, 0xfe2ce6e0);/* 58th */
        c = stepI(c, d, a, b, M[6], 15, 0xa3014314);/* 59th */
        b = stepI(b, c, d, a, M[13], 21, 0x4e0811a1);/* 60th */
        a = stepI(a, b, c, d, M[4], 6, 0xf7537e82);/* 61th */
        d = stepI(d, a, b, c, M[11], 10, 0xbd3af235);/* 62nd */
        c = stepI(c, d, a, b, M[2], 15, 0x2ad7d2bb);/* 63th */
        b = stepI(b, c, d, a, M[9], 21, 0xeb86d391);/* 64th */

        // Zeroes only the local swapped copy; the caller's srcWords still hold the block.
        for (int i=0; i<M.length; i++) M[i] = 0;

        // Adding instead of assigning chains this block to all earlier ones, and the additions
        // wrap on overflow.
        state[0] += a;
        state[1] += b;
        state[2] += c;
        state[3] += d;

    }

    /**
     * Restores the starting chaining values and drops any pending bytes and count, which discards
     * a partly fed message.
     */
    public void reset() {
        for (int i=0; i<state.length; i++) {
            state[i] = INITIAL_STATE[i];
        }

        buffer = null;
        bufferOffset = 0;
        byteCount = 0;
    }

    /**
     * Pads the pending bytes, appends the bit length, processes the last
     * block and resets the state.
     *
     * @return the digest.
     */
    public byte[] digest() {
        int[] M = new int[16];
        // Counts the pending bytes before padding is appended, so the length written later covers
        // message bytes only.
        byteCount += bufferOffset;
        if (buffer != null) {
            buffer[bufferOffset++] = (byte) 0x80;
            // If writing the 0x80 marker leaves more than 56 bytes used, the 8-byte length no
            // longer fits. This block is then zero-filled and processed, and a fresh zeroed block
            // carries the length. For example, 60 pending bytes become 61 and force the extra
            // block, while 55 become 56 and fit exactly.
            if (bufferOffset > 56) {
                while (bufferOffset < 64) {
                    buffer[bufferOffset++] = 0;
                }

                int offset = 0;
                for (int i = 0; i < 16; ++i) {
                    M[i] = readIntBE(buffer, offset);
                    offset += 4;
                }

                processBlock(M);

                buffer = new byte[64];
                bufferOffset = 0;
            }

        } else {
            // No pending bytes, from an empty message or a length that is a multiple of 64, means
            // the marker starts a new block at offset 0.
            buffer = new byte[64];
            bufferOffset = 0;
            buffer[bufferOffset++] = (byte) 0x80;
        }

        // Zero-fills up to byte 56 and leaves the last 8 bytes for the bit length written
        // little-endian next; a 3-byte message puts 24 there.
        while (bufferOffset < 56) {
            buffer[bufferOffset++] = 0;
        }

        /* append tail bits */
        writeLongLE(byteCount * 8L, buffer, bufferOffset);

        int offset = 0;
        for (int i = 0; i < 16; ++i) {
            M[i] = readIntBE(buffer, offset);
            offset += 4;
        }

        processBlock(M);

        byte[] digest = new byte[16];
        // Serializes the state little-endian word by word, so the first state word supplies digest
        // bytes 0 to 3, low byte first.
        for (int i = 0; i < 4; ++i) {
            writeIntLE(state[i], digest, i * 4);
        }

        // After this reset, a second digest call with no updates returns the digest of the empty
        // message.
        reset();
        return digest;
    }

    public void update(byte[] msg) {
        updateRange(msg, 0, msg.length);
    }

    /**
     * Bytes join the pending buffer until it would reach 64. Once the buffer fills, that block is
     * processed, whole 64-byte blocks are then read straight from msg, and only the final
     * remainder under 64 bytes is copied into a new buffer.
     */
    public void updateRange(byte[] msg, int startIndex, int length) {
        int offset = startIndex;
        int[] M = new int[16];

        // complete pending block
        if (buffer != null) {
            // If the new bytes still leave the block short, they are only appended: 10 pending
            // plus 20 new gives 30 pending, and nothing is hashed.
            if (bufferOffset + length < 64) {
                System.arraycopy(msg, startIndex, buffer, bufferOffset, length);
                bufferOffset += length;
                return;

            } else {
                // Takes just enough bytes to fill the block (50 pending take 14), and offset moves
                // past them so the loop below starts on unused input.
                int deltaLen = buffer.length - bufferOffset;
                System.arraycopy(msg, startIndex, buffer, bufferOffset, deltaLen);
                offset += deltaLen;

                // This local shadows the field and only walks the buffer; the field is set from
                // the remainder further down.
                int bufferOffset = 0;
                for (int i = 0; i < 16; ++i) {
                    M[i] = readIntBE(buffer, bufferOffset);
                    bufferOffset += 4;
                }

                processBlock(M);
                byteCount += 64;
            }
        }

        // dmax is the count of unread input bytes; each pass consumes 64 and recomputes it.
        int dmax = startIndex + length - offset;
        while (dmax >= 64) {
            for (int i = 0; i < 16; i++) {
                M[i] = readIntBE(msg, offset);
                offset += 4;
            }

            processBlock(M);
            byteCount += 64;
            dmax = startIndex + length - offset;
        }

        // The leftover count becomes the pending offset. Zero leaves buffer null, which digest
        // treats as no pending bytes.
        bufferOffset = dmax;
        if (bufferOffset > 0) {
            buffer = new byte[64];
            System.arraycopy(msg, offset, buffer, 0, bufferOffset);

        } else {
            buffer = null;
        }

    }

    /**
     * 小写十六进制 MD5，SecurePrefs 用它生成存储键
     */
    public static String md5(String s) {
        return md5Hex(s);
    }

    public static String md5Upper(String s) {
        return md5Hex(s).toUpperCase();
    }

    public static String md5Hex(String s) {
        Md5Helper md5 = new Md5Helper();
        // String.getBytes with no argument uses the platform default charset, so non-ASCII text is
        // hashed in that encoding.
        md5.update(s.getBytes());
        byte[] digest = md5.digest();
        return toHex(digest);
    }

    /*
     * returns an integer from 4 bytes of a byte array.
     */
    public static int readIntBE(byte[] buffer, int offset) {
        // Masking each byte prevents sign extension, so byte 0x80 contributes 0x80 and not
        // 0xFFFFFF80.
        int b0 = buffer[offset] & 0xFF;
        int b1 = buffer[offset + 1] & 0xFF;
        int b2 = buffer[offset + 2] & 0xFF;
        int b3 = buffer[offset + 3] & 0xFF;
        return b0 << 24 | b1 << 16 | b2 << 8 | b3;
    }

    public static void writeIntLE(int value, byte[] buffer, int offsetBytes) {
        // The least significant byte goes to the lowest index, so 0x12345678 is stored as 78 56 34
        // 12.
        buffer[offsetBytes + 3] = (byte) ((value >>> 24) & 0xFF);
        buffer[offsetBytes + 2] = (byte) ((value >>> 16) & 0xFF);
        buffer[offsetBytes + 1] = (byte) ((value >>> 8) & 0xFF);
        buffer[offsetBytes] = (byte) (value & 0xFF);
    }

    public static void writeLongLE(long value, byte[] buffer, int offsetBytes) {
        // Emits 8 bytes, lowest first; >>> shifts in zeros, so a negative value still yields
        // exactly its 8 bytes.
        for (int i = 0; i < 8; i++) {
            buffer[offsetBytes + i] = (byte) (value & 0xFF);
            value >>>= 8;
        }
    }

    /**
     * Returns a value that is equal to {@code n} with its bits
     * rotated left {@code d} positions. {@code Rol(n, d)} is equivalent to
     * {@code ror(n, 32 - d)}.
     */
    public static int rotateLeft(final int n, int d) {
        // Java masks int shift counts to 5 bits, so when d reduces to 0 the right shift by 32
        // returns n and the result is n. The steps in this class use shifts 4 to 23.
        d %= 32;
        return (n << d) | (n >>> (32 - d));
    }

    /**
     * Returns a hex String representation for the {@code digest} byte array.
     */
    public static String toHex(byte[] digest) {
        StringBuilder sb = new StringBuilder();
        for (int i=0; i<digest.length; i++) {
            // %02x on a Byte prints negative values in unsigned form, so -1 gives "ff", and each
            // byte always gives two lowercase digits.
            sb.append(String.format("%02x", digest[i]));
        }
        return sb.toString();
    }

    /**
     * Returns the value that is equal to {@code value} with its bytes swapped.
     * E.g. 0x12345678 --> 0x78563412
     */
    public static int reverseBytes(final int value) {
        return  (value << 24)
                | (value >>> 24)
                | ((value >>> 8) & 0xFF00)
                | ((value << 8) & 0xFF0000);
    }

    /**
     * For each bit, takes y where x is 1 and z where x is 0.
     */
    private int func_f(int x, int y, int z) {
        return (x & y) | (~x & z);
    }

    /**
     * For each bit, takes x where z is 1 and y where z is 0.
     */
    private int func_g(int x, int y, int z) {
        return (x & z) | (y & ~z);
    }

    /**
     * Bitwise parity of the three words.
     */
    private int func_h(int x, int y, int z) {
        return x ^ y ^ z;
    }

    private int func_i(int x, int y, int z) {
        return y ^ (x | ~z);
    }


}
