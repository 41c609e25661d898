/*
 * Base for the view that shows the camera image. Subclasses supply the view, the surface and the
 * rotation handling, while this class keeps the last size passed to setSize and a surface-change
 * listener. The listener starts as a no-op, so notifySurfaceChanged can be called before anyone
 * registers one, and setOnSurfaceChanged rejects null.
 */
package com.lorrovia.sdk.ubform.screenshot.camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class CameraPreview {
	private Function0<Unit> onSurfaceChanged;
	
	private int width;

	private int height;
	
	public abstract View getView();
	
	public abstract Class<?> getViewClass();
	
	public abstract boolean isAvailable();
	
	public abstract Surface getSurface();
	
	/**
	 * Both of these default to null; a subclass overrides whichever one its view type provides.
	 */
	public SurfaceTexture getSurfaceTexture() {
		return (SurfaceTexture) null;
	}
	
	public SurfaceHolder getSurfaceHolder() {
		return (SurfaceHolder) null;
	}
	
	public abstract void setDisplayRotation(int rotation);
	
	public final void setOnSurfaceChanged(Function0<Unit> onSurfaceChanged) {
		Intrinsics.checkNotNullParameter(onSurfaceChanged, "onSurfaceChanged");
		this.onSurfaceChanged = onSurfaceChanged;
	}
	
	protected final void notifySurfaceChanged() {
		this.onSurfaceChanged.invoke();
	}
	
	public final int getWidth() {
		return this.width;
	}

	public final int getHeight() {
		return this.height;
	}
	
	public void onSurfaceSizeChanged(int width, int height) {
	}
	
	public final void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
	
	public CameraPreview() {
		this.onSurfaceChanged = (Function0) NoopSurfaceAction.instance;
	}
}
