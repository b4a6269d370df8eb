/* Stand-in for the object-storage SDK's settings (the SDK is not served here): the timeouts are used. */
package com.qiniu.android.storage;

public final class Configuration {
    final int connectTimeout;
    final int responseTimeout;

    private Configuration(Builder b) {
        connectTimeout = b.connectTimeout;
        responseTimeout = b.responseTimeout;
    }

    public static final class Builder {
        private int connectTimeout = 10;
        private int responseTimeout = 60;

        /**
         * Ignored here, though the SDK uses them for chunked uploads and the URL scheme.
         */
        public Builder chunkSize(int size) { return this; }
        public Builder putThreshhold(int size) { return this; }
        public Builder useHttps(boolean https) { return this; }
        public Builder connectTimeout(int seconds) { connectTimeout = seconds; return this; }
        public Builder responseTimeout(int seconds) { responseTimeout = seconds; return this; }
        public Configuration build() { return new Configuration(this); }
    }
}
