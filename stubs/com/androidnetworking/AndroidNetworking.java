/*
 * Replacement for Fast Android Networking (not served on Maven Central): the download call chain
 * only, doing the download for real (see DownloadRequest).
 */
package com.androidnetworking;

import com.androidnetworking.common.DownloadRequest;

public class AndroidNetworking {

    public static DownloadRequest download(String url, String dirPath, String fileName) {
        return new DownloadRequest(url, dirPath, fileName);
    }
}
