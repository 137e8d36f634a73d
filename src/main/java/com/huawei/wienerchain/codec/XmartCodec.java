/*
 * Builds xmart contract input by serializing a protobuf XmartContractArgs from metadata, function
 * name and arguments, then passing those bytes to the native scale encoder. The encoder writes
 * into a fixed buffer, and the result is trimmed to the length it reports. Decoding sends
 * metadata, raw output and function name to native code and gets back a string. A zero length or
 * an empty string from native code becomes an InvalidParameterException.
 */
package com.huawei.wienerchain.codec;

import com.google.common.base.Strings;
import com.google.protobuf.ByteString;
import com.huawei.huaweichain.proto.xmart.Xmart;
import com.huawei.wienerchain.exception.InvalidParameterException;

/**
 * Scale codec for xmart contract input and results.
 */
public class XmartCodec {
    /**
     * Fixed output capacity of 10 * 1024 = 10240 bytes, so encoded input must come out shorter
     * than this.
     */
    private static final int MAX_ENCODE_LEN = 10 * 1024;

    /**
     * One shared instance, and creating it loads the native library during XmartCodec class
     * initialization.
     */
    private static final XmartCodecJni CODEC_JNI = new XmartCodecJni();

    public static byte[] encodeXmartInput(
            byte[] metadata, String function, Iterable<String> args) throws InvalidParameterException {
        byte[] xmartArgsBytes = Xmart.XmartContractArgs.newBuilder()
                .setMetadata(ByteString.copyFrom(metadata))
                .setFuncName(function)
                .addAllArgs(args)
                .build().toByteArray();
        return encode(xmartArgsBytes);
    }

    private static byte[] encode(byte[] xmartArgs) throws InvalidParameterException {
        byte[] outBuf = new byte[MAX_ENCODE_LEN];
        int outLen = CODEC_JNI.encodeInput(xmartArgs, outBuf);
        // Zero means the native side failed. A length of 10240 is also rejected, so the longest
        // usable output is 10239 bytes.
        if (outLen == 0 || outLen >= MAX_ENCODE_LEN) {
            throw new InvalidParameterException("scale encode xmart contract input failed, the out len is" + outLen);
        }

        // Copies only the written bytes. For example, outLen 57 returns a 57-byte array taken from
        // the 10240-byte buffer.
        byte[] encodedIn = new byte[outLen];
        System.arraycopy(outBuf, 0, encodedIn, 0, outLen);
        return encodedIn;
    }

    public static String decodeXmartRes(
            byte[] meta, byte[] out, String func) throws InvalidParameterException {
        String decodedOut = CODEC_JNI.decodeRes(meta, out, func);
        // Both null and the empty string count as a failed decode, so callers never receive an
        // empty result.
        if (Strings.isNullOrEmpty(decodedOut)) {
            throw new InvalidParameterException("scale decode xmart contract res failed");
        }
        return decodedOut;
    }
}
