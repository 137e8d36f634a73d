/*
 * Checks that XmartCodec.encodeXmartInput output changes with each of its inputs and rejects
 * oversized metadata. It also checks that decodeXmartRes reads a length-prefixed string and
 * rejects a truncated one. Every call goes through the native codec.
 */
package com.huawei.wienerchain.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.huawei.wienerchain.exception.InvalidParameterException;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * XmartCodec through XmartCodecJni and the libxmartscale.so stand-in that the build puts in target/classes.
 */
public class XmartCodecTest {
    private static final byte[] META = {1, 2, 3};

    @Test
    public void encodeDependsOnMetadataFunctionAndArgs() throws Exception {
        // Each comparison changes a single byte or character of one input, so equal output would
        // mean that input was ignored.
        byte[] encoded = XmartCodec.encodeXmartInput(META, "transfer", List.of("alice", "10"));
        assertFalse(Arrays.equals(encoded, XmartCodec.encodeXmartInput(new byte[] {1, 2, 4}, "transfer",
                List.of("alice", "10"))));
        assertFalse(Arrays.equals(encoded, XmartCodec.encodeXmartInput(META, "transfeR", List.of("alice", "10"))));
        assertFalse(Arrays.equals(encoded, XmartCodec.encodeXmartInput(META, "transfer", List.of("alice", "11"))));
    }

    @Test
    public void encodeRejectsOutputThatDoesNotFitTheBuffer() {
        // The test expects InvalidParameterException when 10240 bytes of metadata are encoded with
        // no arguments.
        assertThrows(InvalidParameterException.class,
                () -> XmartCodec.encodeXmartInput(new byte[10240], "transfer", List.of()));
    }

    @Test
    public void decodeReturnsTheDecodedStringAndRejectsBadInput() throws Exception {
        byte[] text = "balance: 10".getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[text.length + 1];
        // The first byte is the byte length shifted left by two: "balance: 10" is 11 bytes, giving
        // 44, and the text follows.
        out[0] = (byte) (text.length << 2);
        System.arraycopy(text, 0, out, 1, text.length);
        assertEquals("balance: 10", XmartCodec.decodeXmartRes(META, out, "query"));
        // Truncated to 5 bytes, the prefix still claims 11 bytes while only 4 follow, which must
        // be rejected.
        assertThrows(InvalidParameterException.class,
                () -> XmartCodec.decodeXmartRes(META, Arrays.copyOf(out, 5), "query"));
    }
}
