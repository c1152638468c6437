/*
 * Keeps a local copy of each offline document in the app's external files directory, using a
 * singleton whose constructor starts one background worker. Callers set a context and the
 * application, then call wakeUp. The worker loads the offline document list from shared
 * preferences, downloads at most one missing file per pass, and deletes every file in the
 * directory whose name no listed document produces. The file name rule in fileNameFromUrl drives
 * download, lookup and cleanup alike, and a file counts as cached only when it exists and is
 * readable.
 */
package com.brirovel.ir.components;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;

import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.Document;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class DocumentDownloader implements Runnable {
    private Object lock = new Object();
    /**
     * Built at class load, so the worker starts the first time the class is used.
     */
    private static DocumentDownloader instance = new DocumentDownloader();

    private Thread worker;

    private Context context = null;

    /**
     * Static, and run reads shared preferences from it, so it must be set before a pass gets past
     * the storage check.
     */
    public static TAVIRApplication application;

    public static DocumentDownloader getInstance() {
        return instance;
    }

    public DocumentDownloader() {
        worker = new Thread(this);
        worker.start();
    }

    @SuppressWarnings("all")
    private void downloadFile(String remote, File targetFile) {
        // Unreadable for the duration of the download, and every reader here treats an unreadable
        // file as not cached.
        targetFile.setReadable(false);
        try {
            HttpGet httpGet = new HttpGet(remote);
            HttpClient client = new DefaultHttpClient();
            HttpResponse response = client.execute(httpGet);
            // Only a 200 with a body is written; any other status writes nothing and goes on to
            // the readable flag and the finish callback.
            if (response.getStatusLine().getStatusCode() == 200 && response.getEntity() != null) {
                int numRead = 0;
                byte[] buffer = new byte[2048];
                InputStream is = null;

                FileOutputStream fos = null;
                try {
                    is = response.getEntity().getContent();
                    fos = new FileOutputStream(targetFile);
                    while ((numRead = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, numRead);
                    }
                } catch (Exception exception) {
                    // Removes a partial file so the next pass sees it as missing.
                    targetFile.delete();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (Exception ignored) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
            // ozaman handle edelim yine de

            Document document = new Document();
            // A request failure is reported to TavIrAppHelper with false, as a Document carrying
            // only the link.
            document.setDownloadLink(remote);
            TavIrAppHelper.updateOfflineDocument(document, false);
            Log.e("hasError:", "0");
        }
        // Reached on success, on other statuses and on caught failures alike, so
        // onDownloadFinished fires once per call.
        targetFile.setReadable(true);
        TavIrAppHelper.onDownloadFinished();
    }

    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    private File getCacheFile(String url) {
        if (context == null) {
            return null;
        }
        return new File(context.getExternalFilesDir(null), fileNameFromUrl(url));
    }

    /**
     * Takes the text after the last slash, cut at a later question mark: "a/b/report.pdf?v=2"
     * gives "report.pdf". With no slash the index is -1 and the start is 0; a question mark before
     * the last slash is ignored.
     */
    private String fileNameFromUrl(String url) {
        String fileName = null;
        int lastIndexOfSlash = url.lastIndexOf("/");
        int lastIndexOfQuestionMark = url.lastIndexOf("?");
        if (lastIndexOfQuestionMark > lastIndexOfSlash) {
            fileName = url.substring(lastIndexOfSlash + 1, lastIndexOfQuestionMark);
        } else {
            fileName = url.substring(lastIndexOfSlash + 1);
        }
        return fileName;
    }

    public File getCachedFile(String url) {
        // On the main thread this throws before touching the file system.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException("Bunu ayri thread'ten cagiracaktin kanka? Olmuyor boyle...");
        }
        File f = getCacheFile(url);
        if (!f.exists()) {
            return null;
        }
        if (!f.canRead()) {
            return null;
        }
        return f;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setApplication(TAVIRApplication newApplication) {
        application = newApplication;
    }

    @SuppressWarnings("all")
    public boolean isCached(String url) {
        File f = getCacheFile(url);
        if (f == null) {
            return false;
        }
        if (f.exists() && f.canRead()) {
            return true;
        }
        return false;
    }

    public void wakeUp() {
        synchronized (lock) {
            // notify is not stored: a call while the worker is not waiting starts no extra pass.
            lock.notify();
        }
    }

    @Override
    public void run() {
        // Starts true so the first pass waits; afterwards it is false whenever the pass downloaded
        // something, so the next pass starts without waiting.
        boolean waitForWakeUp = true;
        while (true) {
            if (waitForWakeUp) {
                synchronized (lock) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
            // With no context or no mounted storage the loop spins again without waiting, because
            // waitForWakeUp is still false after a download pass.
            if (context == null) {
                continue;
            }

            if (!isExternalStorageMounted()) {
                continue;
            }

            //offline dokumanlarin listesini al
            ArrayList<Document> offlineDocuments = TavIrAppHelper.loadOfflineDocuments(application.getSharedPreferences(TavIrAppHelper.prefsName, Context.MODE_PRIVATE));
            // The loop breaks after the first download, so three missing documents take three
            // passes, and only the fourth finds none and goes back to waiting.
            boolean downloadedSomething = false;
            for (Document document : offlineDocuments) {
                String docUrl = document.getDownloadLink();
                File file = getCacheFile(docUrl);
                if (file != null) {
                    if (!(file.exists() && file.canRead())) {
                        //dosya yok
                        downloadFile(docUrl, file);
                        downloadedSomething = true;
                    }
                }
                if (downloadedSomething) {
                    break;
                }
            }
            //offline listesinde olmayan dosyalari sil

            // onu yapmadan once listeyi al..
            HashMap<String, Object> offlineFileNames = new HashMap<String, Object>();
            // Built from every listed document, downloaded or not; links ending in the same name
            // map to one file.
            for (Document document : offlineDocuments) {
                String filename = fileNameFromUrl(document.getDownloadLink());
                offlineFileNames.put(filename, null);
            }
            // Without the directory nothing is deleted, and the worker goes on as after a pass.
            if (context == null || context.getExternalFilesDir(null) == null
                    || context.getExternalFilesDir(null).listFiles() == null) {
                waitForWakeUp = !downloadedSomething;
                continue;
            }

            File[] files = context.getExternalFilesDir(null).listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (!offlineFileNames.containsKey(files[i].getName())) {
                        //sil
                        files[i].delete();
                    }
                }
            }
            //bir sey indirilmediyse tekrar bekle
            waitForWakeUp = !downloadedSomething;
        }
    }

}
