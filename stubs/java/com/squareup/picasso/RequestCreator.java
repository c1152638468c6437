// Stand-in for Picasso's RequestCreator (com.squareup.picasso): one image request; into(ImageView) shows the placeholder,
// fetches and decodes the picture off the main thread, then sets it, or the error image, on the main thread.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RequestCreator {

    private final Picasso picasso;
    private final String url;
    private final int resourceId;
    private int placeholderId;
    private int errorId;

    RequestCreator(Picasso picasso, String url, int resourceId) {
        this.picasso = picasso;
        this.url = url;
        this.resourceId = resourceId;
    }

    public RequestCreator placeholder(int placeholderId) {
        this.placeholderId = placeholderId;
        return this;
    }

    public RequestCreator error(int errorId) {
        this.errorId = errorId;
        return this;
    }

    public void into(final ImageView view) {
        picasso.targets.put(view, this);
        view.setImageResource(resourceId != 0 ? resourceId : placeholderId);
        if (resourceId != 0) return;
        final Handler main = new Handler(Looper.getMainLooper());
        Thread worker = new Thread(() -> {
            Bitmap bitmap = fetch();
            main.post(() -> {
                if (picasso.targets.get(view) != this) return;
                picasso.targets.remove(view);
                if (bitmap != null) view.setImageBitmap(bitmap);
                else if (errorId != 0) view.setImageResource(errorId);
            });
        });
        worker.setDaemon(true);
        worker.start();
    }

    private Bitmap fetch() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
