/*
 * Converts between strings and byte arrays by passing them to ByteEncoder with flag 2; RsaUtils
 * inherits these helpers to turn keys and ciphertext into and out of text.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ByteCodec {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static String HEX_DIGITS = "0123456789ABCDEF";

    public static byte[] decodeToBytes(String paramString) throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramString}, null, changeQuickRedirect, true, 1960,
                new Class[]{String.class}, byte[].class);
        // When the PatchProxy hook reports the call as supported, its result replaces the body
        // below.
        if (proxyResult.isSupported) {
            return (byte[]) proxyResult.result;
        }
        // The string is turned into bytes with the platform default charset before decoding.
        return ByteEncoder.decode(paramString.getBytes(), 2);
    }

    public static String encodeToString(byte[] paramArrayOfByte) throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramArrayOfByte}, null, changeQuickRedirect, true,
                1961, new Class[]{byte[].class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The encoded bytes become a String with the platform default charset.
        return new String(ByteEncoder.encode(paramArrayOfByte, 2));
    }
}
