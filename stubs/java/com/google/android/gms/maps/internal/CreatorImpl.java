/*
 * Stand-in for the map renderer that a device's Google Play services package carries (the maps client library,
 * com.google.android.gms:play-services-maps, loads this class from that package; no registry serves it). It hands
 * a MapView a plain blank view and camera updates and marker icons that carry what they were made from; it draws
 * no map and never reports a map ready, so the screens' lists and searches run as they do before a map loads.
 */
package com.google.android.gms.maps.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Hands the maps library a blank FrameLayout as the map view, plus camera-update and marker-icon
 * delegates that only wrap their inputs; unlike the Play services renderer, nothing is drawn,
 * getMap gives null and getMapAsync never calls its callback.
 */
public class CreatorImpl extends Binder implements zzf {

    public CreatorImpl() {
        attachInterface(this, "com.google.android.gms.maps.internal.ICreator");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The renderer in use: the legacy one. */
    @Override
    public int zzd() {
        return 1;
    }

    @Override
    public ICameraUpdateFactoryDelegate zze() {
        return new CameraUpdates();
    }

    /**
     * Map fragments and both street view delegates throw here, where the Play services renderer
     * builds them.
     */
    @Override
    public IMapFragmentDelegate zzf(IObjectWrapper activity) {
        throw new UnsupportedOperationException("no map fragment in this stand-in");
    }

    @Override
    public IMapViewDelegate zzg(IObjectWrapper context, GoogleMapOptions options) {
        return new BlankMapView((Context) ObjectWrapper.unwrap(context));
    }

    @Override
    public IStreetViewPanoramaFragmentDelegate zzh(IObjectWrapper activity) {
        throw new UnsupportedOperationException("no street view in this stand-in");
    }

    @Override
    public IStreetViewPanoramaViewDelegate zzi(IObjectWrapper context, StreetViewPanoramaOptions options) {
        throw new UnsupportedOperationException("no street view in this stand-in");
    }

    @Override
    public com.google.android.gms.internal.maps.zzi zzj() {
        return new MarkerIcons();
    }

    /**
     * Both resource setup calls do nothing in this stub.
     */
    @Override
    public void zzk(IObjectWrapper resources, int version) {
    }

    @Override
    public void zzl(IObjectWrapper resources, int version) {
    }

    static final class BlankMapView implements IMapViewDelegate {
        private final FrameLayout view;

        BlankMapView(Context context) {
            view = new FrameLayout(context);
        }

        @Override public IBinder asBinder() { return null; }
        @Override public IObjectWrapper getView() { return ObjectWrapper.wrap(view); }
        @Override public IGoogleMapDelegate getMap() { return null; }
        @Override public void onCreate(Bundle state) { }
        @Override public void onDestroy() { }
        @Override public void onEnterAmbient(Bundle state) { }
        @Override public void onExitAmbient() { }
        @Override public void onLowMemory() { }
        @Override public void onPause() { }
        @Override public void onResume() { }
        @Override public void onSaveInstanceState(Bundle state) { }
        @Override public void onStart() { }
        @Override public void onStop() { }
        @Override public void getMapAsync(zzar callback) { }
    }

    /**
     * Each update wraps only the value it was made from, dropping padding, size and focus point,
     * and moves no camera.
     */
    static final class CameraUpdates implements ICameraUpdateFactoryDelegate {
        @Override public IBinder asBinder() { return null; }
        @Override public IObjectWrapper newCameraPosition(CameraPosition position) { return ObjectWrapper.wrap(position); }
        @Override public IObjectWrapper newLatLng(LatLng latLng) { return ObjectWrapper.wrap(latLng); }
        @Override public IObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) { return ObjectWrapper.wrap(bounds); }
        @Override public IObjectWrapper newLatLngBoundsWithSize(LatLngBounds bounds, int width, int height, int padding) { return ObjectWrapper.wrap(bounds); }
        @Override public IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) { return ObjectWrapper.wrap(latLng); }
        @Override public IObjectWrapper scrollBy(float x, float y) { return ObjectWrapper.wrap(new float[] {x, y}); }
        @Override public IObjectWrapper zoomBy(float amount) { return ObjectWrapper.wrap(amount); }
        @Override public IObjectWrapper zoomByWithFocus(float amount, int x, int y) { return ObjectWrapper.wrap(amount); }
        @Override public IObjectWrapper zoomIn() { return ObjectWrapper.wrap(1f); }
        @Override public IObjectWrapper zoomOut() { return ObjectWrapper.wrap(-1f); }
        @Override public IObjectWrapper zoomTo(float zoom) { return ObjectWrapper.wrap(zoom); }
    }

    /**
     * Each icon wraps its source (hue, asset, bitmap, file, path or resource id) instead of a
     * decoded descriptor.
     */
    static final class MarkerIcons implements com.google.android.gms.internal.maps.zzi {
        @Override public IBinder asBinder() { return null; }
        @Override public IObjectWrapper zzd() { return ObjectWrapper.wrap("default"); }
        @Override public IObjectWrapper zze(float hue) { return ObjectWrapper.wrap(hue); }
        @Override public IObjectWrapper zzf(String asset) { return ObjectWrapper.wrap(asset); }
        @Override public IObjectWrapper zzg(Bitmap bitmap) { return ObjectWrapper.wrap(bitmap); }
        @Override public IObjectWrapper zzh(String file) { return ObjectWrapper.wrap(file); }
        @Override public IObjectWrapper zzi(String path) { return ObjectWrapper.wrap(path); }
        @Override public IObjectWrapper zzj(int resourceId) { return ObjectWrapper.wrap(resourceId); }
    }
}
