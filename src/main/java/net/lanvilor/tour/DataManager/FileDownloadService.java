/*
 * Downloads a URL to a local file on a new worker thread and, when asked, extracts it as a zip,
 * reporting each step back through a main-looper Handler. A caller fills a DownloadRequest (URL,
 * target path, unzip flags), passes it with a listener to FileDownloader.getInstance, then calls
 * download(context). onDownloadStarted is posted first, then progress while bytes arrive, then
 * either onDownloadCompleted after the write and any extraction, or onDownloadFailed for any
 * exception on the way. The request's fields are read directly by the downloader, so setting them
 * after download starts races with the worker thread.
 */
package net.lanvilor.tour.DataManager;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads one file off the main thread and optionally unzips it. The listener is called on the
 * main thread.
 */
public class FileDownloadService {

    public interface OnDownloadStatusListener {
        void onDownloadStarted();

        void onDownloadProgress(int progress);

        void onDownloadCompleted();

        void onDownloadFailed();
    }

    public static class DownloadRequest {
        private final String url;
        private final String localPath;
        private boolean requiresUnzip;
        /**
         * Only read when requiresUnzip is set; by default the downloaded zip is removed once
         * extraction succeeds.
         */
        private boolean deleteZipAfterExtract = true;
        private String unzipAtFilePath;

        public DownloadRequest(String url, String localPath) {
            this.url = url;
            this.localPath = localPath;
        }

        public boolean isRequiresUnzip() {
            return requiresUnzip;
        }

        public void setRequiresUnzip(boolean requiresUnzip) {
            this.requiresUnzip = requiresUnzip;
        }

        public boolean isDeleteZipAfterExtract() {
            return deleteZipAfterExtract;
        }

        public void setDeleteZipAfterExtract(boolean deleteZipAfterExtract) {
            this.deleteZipAfterExtract = deleteZipAfterExtract;
        }

        /**
         * Without it the zip is extracted into the folder that holds it.
         */
        public void setUnzipAtFilePath(String unzipAtFilePath) {
            this.unzipAtFilePath = unzipAtFilePath;
        }
    }

    public static class FileDownloader {
        private final DownloadRequest request;
        private final OnDownloadStatusListener listener;

        /**
         * Private, so getInstance is the only way in; each call builds a fresh downloader with
         * nothing shared between them.
         */
        private FileDownloader(DownloadRequest request, OnDownloadStatusListener listener) {
            this.request = request;
            this.listener = listener;
        }

        public static FileDownloader getInstance(DownloadRequest request, OnDownloadStatusListener listener) {
            return new FileDownloader(request, listener);
        }

        public void download(Context context) {
            // Every listener call below is posted here rather than made directly, so the listener
            // runs on the main thread in the order the worker queued the calls.
            final Handler main = new Handler(context.getMainLooper());
            new Thread(() -> {
                main.post(listener::onDownloadStarted);
                File zip = new File(request.localPath);
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
                    // Any status other than 200, a 301 redirect or a 204 included, is treated as
                    // failure; the IOException is caught below and becomes onDownloadFailed.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + connection.getResponseCode());
                    }
                    // getContentLength gives -1 when the server sends no length, and then no
                    // progress is posted at all.
                    int length = connection.getContentLength();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zip)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (length > 0) {
                                // done is a long so done * 100 cannot overflow for files over
                                // about 21 MB; e.g. 4096 of 8192 bytes gives 50. Copying it into a
                                // final local gives each posted lambda its own value.
                                final int progress = (int) (done * 100 / length);
                                main.post(() -> listener.onDownloadProgress(progress));
                            }
                        }
                    }
                    if (request.requiresUnzip) {
                        unzip(zip, request.unzipAtFilePath != null ? new File(request.unzipAtFilePath) : zip.getParentFile());
                        if (request.deleteZipAfterExtract) {
                            // Reached only when unzip returned normally, because an exception from
                            // it jumps to the catch; the boolean result of delete is not checked.
                            zip.delete();
                        }
                    }
                    main.post(listener::onDownloadCompleted);
                } catch (Exception e) {
                    // Catches every exception from connecting, writing or extracting, so the
                    // caller sees one failure callback whatever went wrong.
                    main.post(listener::onDownloadFailed);
                }
            }).start();
        }

        /**
         * Creates the target folder first, then writes each entry under it by its entry name.
         * Directory entries only make folders; for file entries the parent folders are made first,
         * since a zip may list a file without a separate entry for its folder.
         */
        private static void unzip(File zip, File folder) throws IOException {
            folder.mkdirs();
            try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
                byte[] buffer = new byte[8192];
                for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                    File file = new File(folder, entry.getName());
                    if (entry.isDirectory()) {
                        file.mkdirs();
                        continue;
                    }
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        // Reading a ZipInputStream returns -1 at the end of the current entry, so
                        // this loop copies one entry and getNextEntry then moves on.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
            }
        }
    }
}
