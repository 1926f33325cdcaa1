/*
 * Answers ARouter's lookup of class names in a package under Robolectric. It asks the test class
 * loader for every class path root that holds the package's folder, and gathers the names of
 * classes found directly inside it, from directories and jars alike. A set is returned, so a class
 * found under two roots appears once. Subpackages and roots with other URL protocols add nothing.
 */
package com.torronia.merchantclient.testing;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Host stand-in for ARouter's dex listing: on the JVM there are no dex files, so the classes of a package are listed
 * from the class path (directories and jars). ARouter.init finds the generated route tables through it.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName)
            throws IOException, URISyntaxException {
        Set<String> classNames = new HashSet<>();
        String path = packageName.replace('.', '/');
        // Yields one URL per class path entry containing this folder, for example a classes
        // directory and a jar.
        Enumeration<URL> roots = ShadowClassUtils.class.getClassLoader().getResources(path);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol())) {
                // list() gives null when the URL is not a readable directory, which is treated as
                // no files.
                String[] files = new File(root.toURI()).list();
                for (String file : files == null ? new String[0] : files) {
                    if (file.endsWith(".class")) {
                        classNames.add(packageName + "." + file.substring(0, file.length() - 6));
                    }
                }
            } else if ("jar".equals(root.getProtocol())) {
                JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                    String name = entries.nextElement().getName();
                    // For path a/b, "a/b/C.class" passes, while "a/b/c/D.class" has a slash after
                    // the prefix and is skipped.
                    if (name.startsWith(path + "/") && name.endsWith(".class")
                            && name.indexOf('/', path.length() + 1) < 0) {
                        classNames.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        return classNames;
    }
}
