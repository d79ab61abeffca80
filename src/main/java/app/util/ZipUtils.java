/*
 * Wraps zip4j to build zip archives using deflate at normal level, plus standard zip encryption
 * whenever a password is given. getZipFilePath picks a default archive path next to the source.
 * compressPath, appendToZip and compressTwoFiles each build the same parameters and add entries to
 * the archive at that path. ZipException is printed rather than thrown, and only compressTwoFiles
 * reports failure, by returning null. unzipFile, an instance method, throws ZipException instead.
 */
package app.util;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

/**
 * 两种使用方式：
 *      1.将一个文件或文件夹压缩成zip
 *      2.将一个文件或文件夹和一个已存在的压缩文件压缩为一个zip
 */
public class ZipUtils {

    /**
     * 目标路径为null时，在源文件同级目录下生成同名的zip路径
     */
    public static String getZipFilePath(File sourcePath, String targetZipPath) {
        // A directory /x/log gives /x/log.zip. A file /x/app.txt gives /x/app.zip. Only the last
        // extension is removed, so archive.tar.gz gives archive.tar.zip, and a name with no dot is
        // kept whole.
        if (targetZipPath == null) {
            if (sourcePath.isDirectory()) {
                targetZipPath = sourcePath.getParent() + File.separator + sourcePath.getName() + ".zip";
            } else {
                String fileName = sourcePath.getName();
                int dotIndex = fileName.lastIndexOf(".");
                if (dotIndex >= 0) {
                    fileName = fileName.substring(0, dotIndex);
                }
                targetZipPath = sourcePath.getParent() + File.separator + fileName + ".zip";
            }
        }
        return targetZipPath;
    }

    /*创建文件夹，如果它不存在*/
    private static void ensureDirectory(String outputDirectory) {
        File f;
        // A path ending in the separator is taken as the directory itself. Otherwise the part
        // before the last separator is used, so /a/b/c.zip creates /a/b.
        if (outputDirectory.endsWith(String.valueOf(File.separatorChar))) {
            f = new File(outputDirectory);
        } else {
            f = new File(outputDirectory.substring(0, outputDirectory.lastIndexOf(File.separatorChar)));
        }
        if (!f.exists()) {
            f.mkdirs();
        }
    }

    /**
     * compressSonFile chooses between adding the directory's children at the archive root and
     * adding the directory as a folder entry. A plain file is always added as a single entry.
     */
    public static void compressPath(String sourcePathStr, String targetZipPath, boolean compressSonFile, String password) {
        File sourcePath = new File(sourcePathStr);
        targetZipPath = getZipFilePath(sourcePath, targetZipPath);
        final ZipParameters zipParams = new ZipParameters();
        zipParams.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
        zipParams.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
        // A null password leaves the archive unencrypted.
        if (password != null) {
            zipParams.setEncryptFiles(true);
            zipParams.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
            zipParams.setPassword(password.toCharArray());
        }
        try {
            ZipFile zipfile = new ZipFile(targetZipPath);
            if (sourcePath.isDirectory()) {
                // When compressSonFile is false, the children are added at the archive's root;
                // otherwise the directory itself is added, its children under it.
                if (!compressSonFile) {
                    File[] sonFiles = sourcePath.listFiles();
                    ArrayList<File> filesToAdd = new ArrayList<File>();
                    Collections.addAll(filesToAdd, sonFiles);
                    zipfile.addFiles(filesToAdd, zipParams);
                } else {
                    zipfile.addFolder(sourcePath, zipParams);
                }
            } else {
                zipfile.addFile(sourcePath, zipParams);
            }
        } catch (ZipException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only directories are added here. A source or destFile that is a plain file is skipped
     * without any message, and an empty or null destFile is ignored.
     */
    public static void appendToZip(String sourcePathStr, String destFile, String targetZipPath, String password) {
        File sourcePath = new File(sourcePathStr);
        targetZipPath = getZipFilePath(sourcePath, targetZipPath);
        final ZipParameters zipParams = new ZipParameters();
        zipParams.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
        zipParams.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
        if (password != null) {
            zipParams.setEncryptFiles(true);
            zipParams.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
            zipParams.setPassword(password.toCharArray());
        }
        try {
            ZipFile zipfile = new ZipFile(targetZipPath);
            if (sourcePath.isDirectory()) {
                zipfile.addFolder(sourcePath, zipParams);
            }
            if (!TextUtils.isEmpty(destFile)) {
                File destPath = new File(destFile);
                if (destPath.isDirectory()) {
                    zipfile.addFolder(destPath, zipParams);
                }
            }
        } catch (ZipException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将源文件和目标文件打包成一个包
     *
     * @param srcFilePath 源文件地址
     * @param destFile    目标文件地址
     * @param targetZipPath 若为null，则试图找到与源文件同级目录，名字相同，后缀为zip的文件；若找不到这个文件，这自动创建一个
     * @return 打包文件路径
     */
    public static String compressTwoFiles(String srcFilePath, String destFile, String targetZipPath, String password) {
        File sourceFile = new File(srcFilePath);
        File destFile2 = new File(destFile);
        targetZipPath = getZipFilePath(sourceFile, targetZipPath);
        final ZipParameters zipParams = new ZipParameters();
        zipParams.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
        zipParams.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
        if (password != null) {
            zipParams.setEncryptFiles(true);
            zipParams.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
            zipParams.setPassword(password.toCharArray());
        }
        try {
            ZipFile zipfile = new ZipFile(targetZipPath);
            zipfile.addFile(sourceFile, zipParams);
            zipfile.addFile(destFile2, zipParams);
            return targetZipPath;
        } catch (ZipException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 解压
    public void unzipFile(File zipFilePath, String unzipFilePath, String password) throws ZipException {
        // The archive is checked before anything is created or extracted. A password is needed
        // only when the archive is encrypted, and passing null for an encrypted archive throws
        // NullPointerException at toCharArray.
        ZipFile localZipFile = new ZipFile(zipFilePath);
        if (!localZipFile.isValidZipFile()) {
            throw new ZipException("压缩文件不合法，可能已经损坏！"); // 验证是否是一个压缩文件
        }
        File destDir = new File(unzipFilePath); // 解压目录
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        if (localZipFile.isEncrypted()) { // 是否设置了压缩密码
            localZipFile.setPassword(password.toCharArray());
        }
        localZipFile.extractAll(unzipFilePath); // 解压到该目录
    }
}
