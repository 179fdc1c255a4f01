/* Stand-in for Facebook SDK classes under minified names, or of its login module (a sign-in service, not rebuilt here), for library branches that no job reaches. */
package com.facebook.internal;

import java.io.File;
import java.io.FileFilter;

public class k0_2 implements FileFilter {
    public k0_2(int kind) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean accept(File file) {
        throw new UnsupportedOperationException();
    }
}
