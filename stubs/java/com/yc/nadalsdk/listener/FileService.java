// Stand-in for the vendor SDK's FileService callbacks (vendor AAR not available): file transfer progress.
package com.yc.nadalsdk.listener;

import java.io.File;

public interface FileService {
    interface Callback {
        void onProgress(int progress, int total);

        void onCompleted();

        void onFail(int errorCode, Throwable throwable);
    }

    interface MultiCallback {
        void onFound(String[] fileNames);

        File onStart(String fileName);

        void onProgress(String fileName, int progress, int total);

        void onCompleted(String fileName);

        void onFail(int errorCode, Throwable throwable);
    }
}
