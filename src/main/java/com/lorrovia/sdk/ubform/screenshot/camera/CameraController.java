/*
 * Abstract base for camera backends. It holds the Callback that receives pictures, readiness and
 * errors, and a CameraPreview whose view it exposes. Subclasses implement start, stop, orientation
 * and the support check. After detachPreview clears the preview, getView throws, so callers must
 * stop reading the view once it is detached. The class-wide default aspect ratio is 4:3, taken
 * from the UbAspectRatio cache.
 */
package com.lorrovia.sdk.ubform.screenshot.camera;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CameraController {
	public static final ControllerFactory factory = new ControllerFactory(null);
	
	private static final UbAspectRatio defaultRatio;
	
	private final CameraController.Callback callback;
	
	private CameraPreview preview;
	
	public CameraController(CameraController.Callback callback, CameraPreview preview) {
		Intrinsics.checkNotNullParameter(callback, "callback");
		this.callback = callback;
		this.preview = preview;
	}
	
	protected final CameraController.Callback getCallback() {
		return this.callback;
	}
	
	protected final CameraPreview getPreview() {
		return this.preview;
	}
	
	public final View getView() {
		CameraPreview currentPreview = this.preview;
		Intrinsics.checkNotNull(currentPreview);
		return currentPreview.getView();
	}
	
	public abstract void setOrientation(int orientation);
	
	public abstract boolean isSupported(Context context);
	
	public abstract void start();
	
	public abstract boolean isRunning();
	
	public abstract void stop();
	
	public final void detachPreview() {
		this.preview = (CameraPreview) null;
	}
	
	static {
		// Obtained through the factory, so it is the same cached instance that obtain(4, 3) or
		// obtain(8, 6) returns elsewhere.
		defaultRatio = UbAspectRatio.factory.obtain(4, 3);
	}
	
	public static final UbAspectRatio getDefaultRatio() {
		return defaultRatio;
	}
	
	public static final class ControllerFactory {
		
		private ControllerFactory() {
		}
		
		public ControllerFactory(DefaultConstructorMarker marker) {
			this();
		}
		
		public final UbAspectRatio getDefaultRatio() {
			return CameraController.getDefaultRatio();
		}
	}
	
	public interface Callback {
		void onPictureTaken(byte[] data);
		
		void onReady();
		
		void onError();
	}
}
