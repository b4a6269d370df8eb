// Stand-in for the vendor SDK's HttpDownloader (vendor AAR not available): downloads a URL into
// dir/fileName and answers 0, or -1 on failure. Placeholder hosts follow HttpRequestor's routing.
package com.yc.pedometer.dial;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

public class HttpDownloader {
    public static int downloadFile(String url, String dirPath, String fileName) {
        try {
            byte[] data = HttpRequestor.read(new URL(HttpRequestor.route(url)).openStream());
            File dir = new File(dirPath);
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
                out.write(data);
            }
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }
}
