/*
 * Extracts, lists, reads and builds ZIP archives with the java.util.zip streams. Extraction walks
 * entries in order from a ZipInputStream, creating directories and copying each file entry's bytes
 * to disk; the first UnZipFolder passes each entry name through resolveEntry, which throws for
 * paths resolving outside the target folder. ZipFolder opens a ZipOutputStream and hands it to the
 * recursive addToZip, which names entries relative to the folder's parent. UpZip returns a stream
 * whose close also releases the underlying ZipFile.
 */
package com.yc.nadalsdk.utils.open;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

// 解压缩工具类
public class ZipUtils {
    // 解压 ZIP 文件到目录
    public static void UnZipFolder(String zipFile, String targetFolder) throws IOException {
        FileOutputStream outputStream;
        // 打开 ZIP 文件，获取 ZipInputStream
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFile));
        // 用来存放 ZipEntry
        ZipEntry zipEntry;
        // 压缩包内的文件或文件夹名，包含后缀
        String szName;
        // getNextEntry moves the stream to the next entry, and read then returns -1 at that
        // entry's end, so each copy loop writes only the current entry's bytes.
        while ((zipEntry = inZip.getNextEntry()) != null) {
            // 获取文件名称
            szName = zipEntry.getName();
            // 如果是文件夹
            if (zipEntry.isDirectory()) {
                // 获取文件夹名，szName为文件夹名加上后缀『/』默认自动生成，去除末尾『/』相当于去除后缀
                szName = szName.substring(0, szName.length() - 1);
                // resolveEntry throws IOException for a name such as "../x" that lands outside the
                // target, which stops extraction with earlier entries already written.
                File folder = resolveEntry(targetFolder, szName);
                // 创建文件夹
                folder.mkdirs();
            } else {
                // 如果是文件，打开输出流
                File file = resolveEntry(targetFolder, szName);
                // 如果文件不存在，创建文件
                if (!file.exists()) {
                    // Parent directories are created here because a file entry can come before, or
                    // without, an entry for its folder.
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                // FileOutputStream truncates an existing file, so extraction overwrites files
                // already in the target.
                outputStream = new FileOutputStream(file);
                // 定义缓存区
                int len;
                byte[] buffer = new byte[1024];
                // 读取压缩包内的文件流，并写入目标文件
                while ((len = inZip.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                    outputStream.flush();
                }
                outputStream.close();
            }
        }
        inZip.close();
    }

    // 获取压缩包条目在目标目录下的文件，条目必须位于目标目录之内
    private static File resolveEntry(String targetFolder, String szName) throws IOException {
        // Canonical paths resolve ".." and symbolic links before the comparison. The separator
        // appended to the base keeps a sibling such as /data/out2 from matching /data/out, and the
        // second test accepts an entry that resolves to the target folder itself.
        File file = new File(targetFolder + File.separator + szName);
        String basePath = new File(targetFolder + File.separator).getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        if (!filePath.startsWith(basePath) && !(filePath + File.separator).equals(basePath)) {
            throw new IOException("Zip entry is outside of the target folder: " + szName);
        }
        return file;
    }

    // 解压 ZIP 文件到目录，使用指定的名称
    public static void UnZipFolder(String zipFile, String targetFolder, String name) throws IOException {
        FileOutputStream outputStream;
        // 打开 ZIP 文件，获取 ZipInputStream
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFile));
        // 用来存放 ZipEntry
        ZipEntry zipEntry;
        // 解压后使用的名称
        String szName = name;
        // Every file entry is written to targetFolder/name, so with several file entries each
        // later one replaces the earlier content; the entry's own name is never read here.
        while ((zipEntry = inZip.getNextEntry()) != null) {
            // 如果是文件夹
            if (zipEntry.isDirectory()) {
                // 去除名称的最后一个字符
                szName = szName.substring(0, szName.length() - 1);
                File folder = new File(targetFolder + File.separator + szName);
                // 创建文件夹
                folder.mkdirs();
            } else {
                // 如果是文件，打开输出流
                File file = new File(targetFolder + File.separator + szName);
                // 如果文件不存在，创建文件
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                outputStream = new FileOutputStream(file);
                // 定义缓存区
                int len;
                byte[] buffer = new byte[1024];
                // 读取压缩包内的文件流，并写入目标文件
                while ((len = inZip.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                    outputStream.flush();
                }
                outputStream.close();
            }
        }
        inZip.close();
    }

    // 获取压缩包内文件夹/文件列表
    public static List<File> GetFileList(String zipFile, boolean isDirectory, boolean isFile) throws IOException {
        // Nothing is extracted: the File objects are built from entry names alone, as relative
        // paths, and the two flags choose whether directories, files or both are returned.
        List<File> list = new ArrayList<>();
        // 打开 ZIP 文件，获取 ZipInputStream
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFile));
        // 用来存放 ZipEntry
        ZipEntry zipEntry;
        // 压缩包内的文件或文件夹名，包含后缀
        String szName;
        while ((zipEntry = inZip.getNextEntry()) != null) {
            // 获取文件名称
            szName = zipEntry.getName();
            // 如果是文件夹
            if (zipEntry.isDirectory()) {
                // 获取文件夹名，szName为文件夹名加上后缀『/』默认自动生成，去除末尾『/』
                szName = szName.substring(0, szName.length() - 1);
                File folder = new File(szName);
                if (isDirectory) {
                    list.add(folder);
                }
            } else {
                File file = new File(szName);
                if (isFile) {
                    list.add(file);
                }
            }
        }
        inZip.close();
        return list;
    }

    // 读取压缩包内文件流
    public static InputStream UpZip(String zipFile, String fileName) throws IOException {
        // The returned stream owns the ZipFile: closing it also closes the archive, so the caller
        // must close the stream to release the file.
        final ZipFile zipFileArray = new ZipFile(zipFile);
        InputStream input = new FilterInputStream(zipFileArray.getInputStream(zipFileArray.getEntry(fileName))) {
            @Override
            public void close() throws IOException {
                try {
                    super.close();
                } finally {
                    zipFileArray.close();
                }
            }
        };
        return input;
    }

    /**
     * @param folderPath 要压缩的文件夹路径
     * @param zipPath    压缩包的完整路径，包括名称：C:\\ipaCompress.zip 或 /sdcard/ipaCompress.zip
     */
    public static void ZipFolder(String folderPath, String zipPath) {
        // A failure (a missing folder, an unreadable file) reaches the caller as an unchecked
        // exception, so a broken archive is never taken for a finished one.
        try {
            // 1.要生成的压缩文件
            FileOutputStream fileOutputStream = new FileOutputStream(zipPath);
            // Entries are named from the folder's parent, so "/sdcard/logs" yields entries such as
            // "logs/a.txt" with the folder name at the top.
            ZipOutputStream zipOutputStream = new ZipOutputStream(fileOutputStream);
            // 2.取得文件夹下所有文件
            File srcFile = new File(folderPath);
            // 3.对文件夹进行压缩
            addToZip(srcFile.getParent() + File.separator, srcFile.getName(), zipOutputStream);
            // 4.关闭流
            zipOutputStream.finish();
            zipOutputStream.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // 判断文件是否存在
    public static boolean fileIsExists(String strFile) {
        // Any exception while checking, for example from a null path, is reported as false.
        try {
            File f = new File(strFile);
            if (f.exists()) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * @param folderPath 压缩文件夹所在的上级目录
     * @param targetName 要压缩的文件夹或文件名称
     * @param zipStream  压缩输出流
     */
    public static void addToZip(String folderPath, String targetName, ZipOutputStream zipStream) throws IOException {
        // A null stream makes the call a no-op.
        if (zipStream == null) {
            return;
        }
        File targetFile = new File(folderPath + targetName);
        // A file becomes one entry named by its path relative to folderPath and is copied in 4 KB
        // chunks.
        if (targetFile.isFile()) {
            ZipEntry entry = new ZipEntry(targetName);
            FileInputStream fis = new FileInputStream(targetFile);
            zipStream.putNextEntry(entry);
            int len;
            byte[] buffer = new byte[4096];
            while ((len = fis.read(buffer)) != -1) {
                zipStream.write(buffer, 0, len);
            }
            fis.close();
            zipStream.closeEntry();
        } else {
            String fileList[] = targetFile.list();
            // An empty directory gets its own entry ending in the separator so it still appears in
            // the archive; a non-empty one is represented only through its children.
            if (fileList.length <= 0) {
                zipStream.putNextEntry(new ZipEntry(targetName + File.separator));
                zipStream.closeEntry();
            }
            // Each child is added recursively with its name appended to targetName while
            // folderPath stays fixed, so every entry name stays relative.
            for (int i = 0; i < fileList.length; i++) {
                addToZip(folderPath, targetName + File.separator + fileList[i], zipStream);
            }
        }
    }
}
