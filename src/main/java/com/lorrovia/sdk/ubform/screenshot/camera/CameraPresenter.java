/*
 * Holds the camera screen's logic between the fragment and its view interface. It maps permission
 * codes to view toggles, keeps a gallery URI until the next onGalleryRequested, and writes
 * captured bytes on its own background thread. attachView must run before savePicture or
 * detachView, because both use the handler it creates. Once detachView clears the view, every view
 * call is skipped.
 */
package com.lorrovia.sdk.ubform.screenshot.camera;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;

import com.lorrovia.sdk.ubform.screenshot.ImageSource;
import com.lorrovia.sdk.ubform.sdk.form.model.FormItem;
import com.lorrovia.sdk.ubform.database.ImageUtils;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class CameraPresenter implements CameraContract.CameraContractPresenter {
	private CameraContract.CameraContractView view;
	private Handler backgroundHandler;
	private final FormItem theme;
	/**
	 * A pending gallery pick; onGalleryRequested consumes it and sets it back to null, so each
	 * pick opens only once.
	 */
	private Uri pictureUri;
	
	public static final CameraContract.CameraContractView getView(CameraPresenter presenter) {
		return presenter.view;
	}
	
	public Uri getPictureUri() {
		return this.pictureUri;
	}
	
	@Override
	public void setPictureUri(Uri uri) {
		this.pictureUri = uri;
	}
	
	/**
	 * Each attach starts a new thread, and detachView quits its looper, so attach and detach calls
	 * must be paired.
	 */
	@Override
	public void attachView(CameraContract.CameraContractView view) {
		Intrinsics.checkNotNullParameter(view, "view");
		this.view = view;
		HandlerThread thread = new HandlerThread("background");
		thread.start();
		this.backgroundHandler = new Handler(thread.getLooper());
	}
	
	@Override
	public void detachView() {
		this.view = (CameraContract.CameraContractView) null;
		Handler handler = this.backgroundHandler;
		if (handler == null) {
			Intrinsics.throwUninitializedPropertyAccessException("backgroundHandler");
		}

		// quitSafely lets tasks that are already due, such as a posted save, finish before the
		// thread ends, and drops tasks scheduled for later.
		handler.getLooper().quitSafely();
	}
	
	@Override
	public void viewInitialized() {
		CameraContract.CameraContractView currentView = this.view;
		if (currentView != null) {
			currentView.applyTheme(this.theme);
		}

	}
	
	/**
	 * With a URI set, for example after a gallery pick, it opens that image as GALLERY and clears
	 * it. Otherwise it falls back to the camera permission check, so the camera starts only when
	 * no pick is waiting.
	 */
	@Override
	public void onGalleryRequested() {
		Uri galleryUri = this.getPictureUri();
		if (galleryUri != null) {
			CameraContract.CameraContractView currentView = this.view;
			if (currentView != null) {
				currentView.openImage(galleryUri, ImageSource.GALLERY);
			}

			this.setPictureUri((Uri) null);
		} else {
			CameraContract.CameraContractView currentView = this.view;
			if (currentView != null) {
				currentView.checkCameraPermission();
			}
		}

	}
	
	@Override
	public void savePicture(final File file, final byte[] data) {
		Intrinsics.checkNotNullParameter(file, "file");
		Intrinsics.checkNotNullParameter(data, "data");
		Handler handler = this.backgroundHandler;
		if (handler == null) {
			Intrinsics.throwUninitializedPropertyAccessException("backgroundHandler");
		}

		// The view is read again after the write, so a detach during the write skips openImage.
		// openImage itself runs on this background thread.
		handler.post(new Runnable() {
			@Override
			public final void run() {
				ImageUtils.saveToFile(data, file);
				CameraContract.CameraContractView currentView = CameraPresenter.getView(CameraPresenter.this);
				if (currentView != null) {
					Uri uri = Uri.fromFile(file);
					Intrinsics.checkNotNullExpressionValue(uri, "Uri.fromFile(file)");
					currentView.openImage(uri, ImageSource.CAMERA);
				}
			}
		});
	}
	
	@Override
	public void onCameraReady() {
		CameraContract.CameraContractView currentView = this.view;
		if (currentView != null) {
			currentView.showCameraPreview();
		}

	}
	
	/**
	 * Only 0, PackageManager.PERMISSION_GRANTED, enables the camera; any other value disables it.
	 */
	@Override
	public void onCameraPermissionResult(int grantResult) {
		CameraContract.CameraContractView currentView = this.view;
		if (currentView != null) {
			currentView.setCameraEnabled(grantResult == 0);
		}

	}
	
	@Override
	public void onGalleryPermissionResult(int grantResult) {
		CameraContract.CameraContractView currentView = this.view;
		if (currentView != null) {
			currentView.setGalleryEnabled(grantResult == 0);
		}

	}
	
	/**
	 * A grant, or a denial for which a rationale can still be shown, does nothing here; callers
	 * act on grants themselves.
	 */
	@Override
	public void onPermissionResult(int grantResult, boolean shouldShowRationale) {
		// Denied permanently: only the app settings can grant it now
		if (grantResult == -1 && !shouldShowRationale) {
			CameraContract.CameraContractView currentView = this.view;
			if (currentView != null) {
				currentView.openAppSettings();
			}
		}

	}
	
	public CameraPresenter(FormItem theme) {
		Intrinsics.checkNotNullParameter(theme, "theme");
		this.theme = theme;
	}
}
