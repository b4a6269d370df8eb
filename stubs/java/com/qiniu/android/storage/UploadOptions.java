/* Stand-in for the object-storage SDK's per-upload options (the SDK is not served here); callers pass none. */
package com.qiniu.android.storage;

public final class UploadOptions {
}
