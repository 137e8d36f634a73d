/*
 * Loading this class copies libxmartscale.so from the classpath root to a temp file and loads it
 * from there. The two native methods work only after that load succeeds. An IOException is logged
 * and not rethrown.
 */
package com.huawei.wienerchain.codec;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JNI bindings to the native scale codec library.
 */
public class XmartCodecJni {

    private static final Logger logger = LoggerFactory.getLogger(XmartCodecJni.class);

    static {
        String jniLib = "libxmartscale.so";
        URL jniLibUrl = XmartCodecJni.class.getResource("/" + jniLib);
        if (jniLibUrl == null) {
            logger.error("xmart scale lib url is null");
        }
        try {
            assert jniLibUrl != null;
            try (InputStream in = jniLibUrl.openStream()) {
                // createTempFile already creates an empty file, so the copy below needs
                // REPLACE_EXISTING to overwrite it.
                File file = File.createTempFile("libxmartscale", ".so");
                File absoluteFile = file.getAbsoluteFile();
                Path path = absoluteFile.toPath();
                Files.copy(in, path, StandardCopyOption.REPLACE_EXISTING);
                // System.load needs an absolute path, which is why the absolute form of the temp
                // file is used.
                System.load(absoluteFile.getAbsolutePath());
                absoluteFile.deleteOnExit();
            }
        } catch (IOException e) {
            logger.error("create libxmartscale tmp file failed");
        }
    }

    /**
     * Returns the number of bytes written into output, and XmartCodec treats 0 as failure.
     */
    public native int encodeInput(byte[] input, byte[] output);

    public native String decodeRes(byte[] meta, byte[] out, String func);
}
