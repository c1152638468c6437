package com.brirovel.ir.core;

import com.brirovel.ir.components.DocumentDownloader;

/**
 * Runs DocumentDownloader.getCachedFile off the main looper, which that method requires, and writes the result to a
 * static field in TavIrAppHelper.
 */
final class CacheFetchThread extends Thread {
    final String url;

    @Override
    public void run() {
        TavIrAppHelper.cachedFile = DocumentDownloader.getInstance().getCachedFile(url);
    }

    CacheFetchThread(String url) {
        super();
        this.url = url;
    }
}
