// Stand-in for the Bazaarvoice SDK's LoadCallDisplay, which no registry here serves: one prepared
// display request; loadAsync runs it on a background thread and reports on the main thread.
package com.bazaarvoice.bvandroidsdk;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LoadCallDisplay<T> {
    private final OkHttpClient client;
    private final Request request;
    private final Class<T> responseType;
    private final Loader<T> loader;

    interface Loader<T> {
        T load() throws BazaarException;
    }

    LoadCallDisplay(Loader<T> loader) {
        this.client = null;
        this.request = null;
        this.responseType = null;
        this.loader = loader;
    }

    LoadCallDisplay(OkHttpClient client, Request request, Class<T> responseType) {
        this.client = client;
        this.request = request;
        this.responseType = responseType;
        this.loader = null;
    }

    public T loadSync() throws BazaarException {
        if (loader != null) {
            return loader.load();
        }
        if (request == null) {
            throw new BazaarException("No Bazaarvoice API URL is set (system property bazaarvoice.api.url)");
        }
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new BazaarException("Request failed with HTTP " + response.code());
            }
            return new Gson().fromJson(response.body().charStream(), responseType);
        } catch (java.io.IOException | RuntimeException e) {
            throw new BazaarException("Request failed", e);
        }
    }

    public void loadAsync(ConversationsDisplayCallback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T result = loadSync();
                main.post(() -> callback.onSuccess(result));
            } catch (BazaarException e) {
                main.post(() -> callback.onFailure(e));
            }
        }).start();
    }
}
