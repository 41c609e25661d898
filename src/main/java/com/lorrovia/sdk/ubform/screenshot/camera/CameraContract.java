/*
 * Defines the two halves of the camera screen's model-view-presenter pairing. The presenter
 * receives permission results, gallery picks and captured pictures. The view carries out the UI
 * changes and navigation that the presenter asks for.
 */
package com.lorrovia.sdk.ubform.screenshot.camera;

import android.net.Uri;

import com.lorrovia.sdk.ubform.screenshot.ImageSource;
import com.lorrovia.sdk.ubform.sdk.BasePresenter;
import com.lorrovia.sdk.ubform.sdk.form.model.FormItem;

import java.io.File;

public interface CameraContract {
	
	public interface CameraContractPresenter extends BasePresenter<CameraContractView> {
		/**
		 * grantResult uses PackageManager codes: 0 means granted and -1 means denied.
		 */
		void onPermissionResult(int grantResult, boolean shouldShowRationale);
		
		void onCameraPermissionResult(int grantResult);
		
		void onGalleryPermissionResult(int grantResult);
		
		void onGalleryRequested();
		
		void setPictureUri(Uri uri);
		
		void onCameraReady();
		
		void savePicture(File file, byte[] data);
	}
	
	interface CameraContractView {
		void openAppSettings();
		
		void showCameraPreview();
		
		void openImage(Uri uri, ImageSource source);
		
		void setGalleryEnabled(boolean enabled);
		
		void checkCameraPermission();
		
		void setCameraEnabled(boolean enabled);
		
		void applyTheme(FormItem theme);
	}
}
