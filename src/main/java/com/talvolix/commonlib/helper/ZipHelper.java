package com.talvolix.commonlib.helper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public final class ZipHelper {

    private ZipHelper() {
    }

    /**
     * Packs the file or folder at path into the archive zpath; false on any failure.
     */
    public static boolean zip(String path, String zpath) {
        File source = new File(String.valueOf(path));
        if (!source.exists()) return false;
        FileHelper.verifyFile(String.valueOf(zpath));
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zpath))) {
            add(out, source, source.getName());
            return true;
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    private static void add(ZipOutputStream out, File file, String name) throws Exception {
        if (file.isDirectory()) {
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
            File[] files = file.listFiles();
            if (null != files) for (File item : files) add(out, item, name + "/" + item.getName());
        } else {
            out.putNextEntry(new ZipEntry(name));
            try (InputStream in = new FileInputStream(file)) {
                copy(in, out);
            }
            out.closeEntry();
        }
    }

    /**
     * Unpacks the archive at path into the folder target; entries leaving target are refused.
     */
    public static boolean unzip(String path, String target) {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(String.valueOf(path)))) {
            File root = new File(String.valueOf(target)).getCanonicalFile();
            for (ZipEntry entry; null != (entry = in.getNextEntry()); ) {
                File file = new File(root, entry.getName()).getCanonicalFile();
                if (!file.getPath().startsWith(root.getPath())) return false;
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    FileHelper.verifyFile(file);
                    try (OutputStream out = new FileOutputStream(file)) {
                        copy(in, out);
                    }
                }
            }
            return true;
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    private static void copy(InputStream in, OutputStream out) throws Exception {
        byte[] bytes = new byte[8192];
        for (int count; -1 != (count = in.read(bytes)); ) out.write(bytes, 0, count);
    }
}
