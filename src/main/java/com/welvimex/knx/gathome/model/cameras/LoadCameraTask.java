package com.welvimex.knx.gathome.model.cameras;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens an MJPEG camera URL over HTTP with Basic authentication and hands the body, wrapped in an
 * MjpegInputStream, to the response callback on the UI thread. A failed load gives a null stream;
 * a refused login (HTTP 401) first calls the error callback, from the loading thread, so what it
 * posts to the UI thread comes before the response (the caller may cancel the task from it).
 */
public class LoadCameraTask extends AsyncTask<String, Void, MjpegInputStream> {

    private static final String TAG = "LoadCameraTask";
    private static final int CONNECT_TIMEOUT_MS = 10000;
    private static final int READ_TIMEOUT_MS = 10000;

    public interface OnResponse {
        void onResponse(MjpegInputStream response);
    }

    public interface OnError {
        void onError(Error error);
    }

    private final OnResponse onResponse;
    private final OnError onError;
    private final String login;
    private final String password;

    /**
     * This is written on the loading thread and read by stopRequest on the caller's thread.
     */
    private volatile HttpURLConnection connection;

    public LoadCameraTask(OnResponse onResponse, OnError onError, String login, String password) {
        this.onResponse = onResponse;
        this.onError = onError;
        this.login = login;
        this.password = password;
    }

    @Override
    protected MjpegInputStream doInBackground(String... urls) {
        try {
            // Only the first URL is used. A non-HTTP URL fails the cast, and the RuntimeException
            // catch below turns that into a null result.
            HttpURLConnection c = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection = c;
            c.setConnectTimeout(CONNECT_TIMEOUT_MS);
            c.setReadTimeout(READ_TIMEOUT_MS);
            if (!TextUtils.isEmpty(login)) {
                // A null password is sent as an empty one.
                String credentials = login + ":" + (password != null ? password : "");
                // NO_WRAP keeps the encoded value free of line breaks, which a header value cannot
                // contain.
                c.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(credentials.getBytes("UTF-8"), Base64.NO_WRAP));
            }
            // This sends the request and blocks for up to the connect and read timeouts.
            int status = c.getResponseCode();
            if (status == HttpURLConnection.HTTP_UNAUTHORIZED) {
                c.disconnect();
                if (onError != null) {
                    onError.onError(new Error("Camera authentication failed (HTTP 401)"));
                }
                return null;
            }
            if (status != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, "HTTP " + status + " from " + c.getURL().getHost());
                c.disconnect();
                return null;
            }
            // The connection is kept open for the stream; stopRequest is what disconnects it.
            return new MjpegInputStream(c.getInputStream());
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Camera request failed: " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(MjpegInputStream result) {
        if (onResponse != null) {
            onResponse.onResponse(result);
        }
    }

    /**
     * Closes the HTTP connection, which also ends a stream already handed out.
     */
    public void stopRequest() {
        // After cancel, AsyncTask does not call onPostExecute, so onResponse is not called.
        cancel(true);
        HttpURLConnection c = connection;
        if (c != null) {
            // disconnect can block on the network, so it runs on its own thread instead of the
            // caller's.
            new Thread(c::disconnect, TAG).start();
        }
    }
}
