/*
 * Runs one of two background jobs chosen by an int. Type 0 asks a YcbtSdkManager to reconnect to
 * its saved address. Any other type computes a CRC16 over an ImageTransferManager's file, fills
 * that manager's fileInfo (random-access handle, length, crc) and then calls onFileReady. Read
 * failures are posted to the manager's handler as a TransferErrorTask, and an unusable path goes
 * to onError instead.
 */
package com.evnenex.devices.ycbtsdk;

import com.jieli.jl_rcsp.util.CryptoUtil;

import transfer.ImageTransferManager;
import transfer.TransferErrorTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import bt.util.PrefixedLog;
import logging.LogFormat;

public final class FileCrcRunnable implements Runnable {
    /**
     * Selects the job in run(). The target must be the matching manager type, or the cast in run()
     * throws ClassCastException.
     */
    public final int type;
    public final Object target;
    public FileCrcRunnable(Object obj,int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (type){
            case 0:
                YcbtSdkManager.runTimeChange((YcbtSdkManager) target);
                break;
            default:
                ImageTransferManager vttImgTransferManagerImpl = (ImageTransferManager) target;
                File file = new File(vttImgTransferManagerImpl.filePath);
                // Missing paths, directories and zero-length files are rejected up front, so the
                // CRC loop never runs on empty input.
                if (file.exists() && !file.isDirectory() && file.length() != 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    FileInputStream inputStream = null;
                    // Running CRC seed. It starts at 0 and is fed back into each CRC16 call, so
                    // the chunks chain into one checksum over the whole file.
                    short s = 0;
                    long len = 0;
                    try {
                        vttImgTransferManagerImpl.fileInfo.randomAccessFile = new RandomAccessFile(file, "r");
                        vttImgTransferManagerImpl.fileInfo.fileLength = (int) file.length();
                        inputStream = new FileInputStream(file);
                        long available = inputStream.available();
                        byte[] bArr = new byte[2048];
                        while (true) {
                            int read = inputStream.read(bArr);
                            if (read == -1) {
                                break;
                            }
                            // Copies only the bytes actually read, so a short final read does not
                            // feed stale buffer bytes into the CRC; a 5000-byte file is read as
                            // 2048, 2048, then 904.
                            byte[] bArr2 = new byte[read];
                            System.arraycopy(bArr, 0, bArr2, 0, read);
                            s = CryptoUtil.CRC16(bArr2, s);
                            len += (long) read;
                        }
                        long currentTimeMillis2 = System.currentTimeMillis();
                        vttImgTransferManagerImpl.fileInfo.crc = s;
                        PrefixedLog.error(vttImgTransferManagerImpl.tag, LogFormat.format("[countFileCrc] Take data time = %d, file len = %d, file size = %d, data size = %d, crc = %x, %d", Long.valueOf(currentTimeMillis2 - currentTimeMillis), Integer.valueOf(vttImgTransferManagerImpl.fileInfo.fileLength), Long.valueOf(available), Long.valueOf(len), Short.valueOf(s), Short.valueOf(s)));
                        // If the two differ, the byte count actually streamed replaces
                        // File.length(), so fileLength matches the data the CRC covered.
                        if (vttImgTransferManagerImpl.fileInfo.fileLength != len) {
                            vttImgTransferManagerImpl.fileInfo.fileLength = (int) len;
                        }
                        vttImgTransferManagerImpl.onFileReady();
                    } catch (Exception e) {
                        e.printStackTrace();
                        vttImgTransferManagerImpl.handler.post(new TransferErrorTask(vttImgTransferManagerImpl, e));
                    } finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                } else {
                    vttImgTransferManagerImpl.onError(4097, LogFormat.format("Path is invalid. path = " + vttImgTransferManagerImpl.filePath));
                }
                break;
        }
    }
}
