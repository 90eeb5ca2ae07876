/*
 * Robolectric shadow of DexFile whose entries() lists the test build's compiled classes from the
 * host disk, so code that walks the app's dex at runtime sees real class names. The constructor
 * ignores its file name. entries() finds the classes root from MainActivity's resource URL, and
 * collect() walks it recursively, turning each top-level class file into a dotted name.
 */
package com.caldanor.iscp.lmsm;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * The device's dex on the host: DBHelper finds its table classes by listing the app's dex, so
 * this lists the app's compiled classes instead.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws URISyntaxException {
        List<String> names = new ArrayList<>();
        URL root = ShadowDexFile.class.getClassLoader().getResource("com/caldanor/iscp/lmsm/MainActivity.class");
        // MainActivity lives in com/caldanor/iscp/lmsm, so five getParentFile calls climb from the
        // file past its four package directories to the classes root.
        File classes = new File(root.toURI()).getParentFile().getParentFile().getParentFile().getParentFile().getParentFile();
        collect(classes, classes.getPath().length() + 1, names);
        return Collections.enumeration(names);
    }

    /**
     * Nested classes are skipped because their file names contain '$', so only top-level names are
     * listed.
     */
    private static void collect(File dir, int prefix, List<String> names) {
        File[] files = dir.listFiles();
        // listFiles gives null when the path cannot be listed, and that branch then adds nothing.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, prefix, names);
            } else if (file.getName().endsWith(".class") && !file.getName().contains("$")) {
                String path = file.getPath();
                // prefix drops the root path and its separator, and 6 is the length of ".class",
                // so root/com/a/B.class becomes com.a.B.
                names.add(path.substring(prefix, path.length() - 6).replace(File.separatorChar, '.'));
            }
        }
    }
}
