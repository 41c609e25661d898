/*
 * Builds networking pieces as static methods: an OkHttpClient with a disk cache and timeouts, a
 * Picasso loader that uses that client, a lenient Gson with a ZonedDateTime deserializer, and a
 * Timber-backed ErrorLogger.
 */
package com.torvolio.android.di;

import android.app.Application;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torvolio.android.api.utils.TorvolioDateDeserializer;
import com.torvolio.android.core.ErrorLogger;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class NetworkModule {
    static OkHttpClient provideOkHttpClient(Application application) {
        return NetworkModule.provideCacheClient(application);
    }

    private static OkHttpClient provideCacheClient(Application application) {
        File developerCache = new File(application.getCacheDir(), "http");
        // The cache cap is 50 * 1024 * 1024 = 52,428,800 bytes, kept in an http folder under the
        // app cache directory.
        Cache developerCacheDir = new Cache(developerCache, 50 * 1024 * 1024);
        // Connect, read and write each time out after 30 seconds, so a stalled call fails instead
        // of hanging.
        return new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .cache(developerCacheDir)
                .build();
    }

    static ErrorLogger provideErrorHandler() {
        // The method reference becomes the ErrorLogger, so each reported Throwable is passed to
        // handleError.
        return NetworkModule::handleError;
    }

    private static void handleError(java.lang.Throwable throwable) {
        timber.log.Timber.e(throwable, throwable.getMessage());
    }

    static Gson provideGson() {
        return new GsonBuilder()
                .setLenient()
                .registerTypeAdapter(org.threeten.bp.ZonedDateTime.class, new TorvolioDateDeserializer())
                .create();
    }

    static Picasso providePicasso(Application application, OkHttpClient okHttpClient) {
        // Images download through the given OkHttpClient and share its disk cache and timeouts,
        // while LruCache keeps decoded images in memory.
        return new Picasso.Builder(application)
                .downloader(new OkHttp3Downloader(okHttpClient))
                .memoryCache(new LruCache(application))
                .listener(NetworkModule::logImageLoadError)
                .build();
    }

    private static void logImageLoadError(Picasso picasso, Uri uri, Exception exception) {
        // Picasso calls this when an image fails to load, and the failing Uri goes into the log
        // message.
        timber.log.Timber.e(exception, "Failed to load image: %s", uri);
    }

    static SingleSchedulers provideConfigStore() {
        return SingleSchedulers.INSTANCE;
    }
}
