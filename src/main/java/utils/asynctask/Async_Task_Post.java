/*
 * Runs one HTTP POST with no body on a background thread and reads the whole reply as UTF-8 text.
 * It passes that text to the listener on the main thread. Any failure, including an HTTP error
 * status, yields null, and then the caller gets no signal at all.
 */
package utils.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import utils.common_functions.Common_Strings;

/**
 * Posts to the url given to execute and hands the answer to the listener, which may be set after
 * execute because the answer arrives later.
 */
public class Async_Task_Post extends AsyncTask<String, Void, String> {

    public interface PostDataDownloadListener {
        void dataDownloadedSuccessfully(String data);
    }

    private PostDataDownloadListener listener;

    public Async_Task_Post(Context context, String hitType, boolean showLoading) {
    }

    public void setPostDataDownloadListener(PostDataDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(Common_Strings.timeout);
            // For an error status, getInputStream throws, which lands in the catch and returns
            // null.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which stops the loop; it cannot return 0
            // with this non-empty buffer.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String data) {
        if (data != null && listener != null) {
            listener.dataDownloadedSuccessfully(data);
        }
    }
}
