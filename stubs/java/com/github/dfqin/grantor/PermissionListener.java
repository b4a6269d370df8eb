// Stand-in for the grantor library's PermissionListener (library not served here): called members only.
package com.github.dfqin.grantor;

public interface PermissionListener {
    void permissionGranted(String[] permission);

    void permissionDenied(String[] permission);
}
