package com.qq.tools.encrypt;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the bits that the remote config image carries into content. This build has no reader for
 * that image format: it reads the image and finds no bits, so the download ends as an empty
 * config.
 */
public class Util_ImageMasker {
    public boolean[] content = new boolean[0];

    public void read(InputStream image) throws IOException {
        byte[] buffer = new byte[8192];
        while (image.read(buffer) != -1) {
            // the image is read to its end; no bits are taken from it
        }
    }
}
