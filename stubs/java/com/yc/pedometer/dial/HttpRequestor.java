// Stand-in for the vendor SDK's HttpRequestor (vendor AAR not available): a plain form POST.
// The vendor dial host is a placeholder; when the system property "dial.server" is set
// (e.g. http://127.0.0.1:8080) requests go to that host instead, keeping the path.
package com.yc.pedometer.dial;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpRequestor {
    public String doPost(String url, Map params) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Object o : params.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(String.valueOf(e.getKey()), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(route(url)).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        return new String(read(c.getInputStream()), "UTF-8");
    }

    static String route(String url) {
        String server = System.getProperty("dial.server");
        if (server == null || server.isEmpty()) return url;
        URL u;
        try {
            u = new URL(url);
        } catch (Exception e) {
            return url;
        }
        return server + u.getFile();
    }

    static byte[] read(InputStream in) throws Exception {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
