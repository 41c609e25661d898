/*
 * Hosts the camera screen. It inflates the layout, wires the capture, gallery, placeholder, close
 * and permission buttons, and forwards permission and lifecycle events to a CameraPresenter built
 * from the theme argument. The presenter calls back through the CameraContractView methods to
 * toggle the preview, the gallery thumbnail and the denied message, and to hand a chosen or
 * captured image URI to the host UbScreenshotActivity. Views and the presenter are set in
 * onViewCreated; lifecycle methods that read them earlier throw an uninitialized-property
 * exception.
 */
package com.lorrovia.sdk.ubform.screenshot.camera;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorrovia.sdk.ubform.R;
import com.lorrovia.sdk.ubform.screenshot.ImageSource;
import com.lorrovia.sdk.ubform.screenshot.UbScreenshotActivity;
import com.lorrovia.sdk.ubform.screenshot.camera.view.UbCameraView;
import com.lorrovia.sdk.ubform.screenshot.camera.view.UbGalleryThumbnailView;
import com.lorrovia.sdk.ubform.sdk.form.model.FormItem;
import com.lorrovia.sdk.ubform.utils.ext.FileUtils;
import com.lorrovia.sdk.ubform.utils.ext.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CameraFragment extends Fragment implements CameraContract.CameraContractView {
	/**
	 * Creates a bare instance; the caller must add arguments holding a parcelable FormItem under
	 * args_theme before the view is created, because onViewCreated requires it.
	 */
	public static final CameraFragment.CameraFragmentFactory factory = new CameraFragment.CameraFragmentFactory(null);
	
	/**
	 * Every capture is written under this one name, resolved to a file by
	 * FileUtils.getPictureFile.
	 */
	private final String fileName = "acme_picture.jpg";
	
	/**
	 * Assigned in onViewCreated; each read goes through a check that throws if it is still unset.
	 */
	private CameraContract.CameraContractPresenter presenter;
	
	private UbCameraView ubCameraView;
	
	private UbGalleryThumbnailView galleryButton;
	
	/**
	 * Shown instead of the camera while camera permission is missing; toggled together with the
	 * camera in setCameraEnabled.
	 */
	private View deniedContainer;
	
	/**
	 * Shown in place of the gallery thumbnail while storage permission is missing; tapping it
	 * requests that permission.
	 */
	private ImageView galleryPlaceholderButton;
	
	private ImageView captureButton;
	
	/**
	 * These static accessors let the anonymous listeners read private fields, and they throw
	 * rather than return null when the field is not yet set.
	 */
	public static final CameraContract.CameraContractPresenter getPresenter(CameraFragment fragment) {
		CameraContract.CameraContractPresenter currentPresenter = fragment.presenter;
		if (currentPresenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("presenter");
		}
		return currentPresenter;
	}
	
	public static final String getFileName(CameraFragment fragment) {
		return fragment.fileName;
	}
	
	public static final UbCameraView getUbCameraView(CameraFragment fragment) {
		UbCameraView cameraView = fragment.ubCameraView;
		if (cameraView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("ubCameraView");
		}
		return cameraView;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		return inflater.inflate(R.layout.ub_fragment_camera, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		FragmentActivity activity = this.requireActivity();
		Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
		// FLAG_FULLSCREEN
		activity.getWindow().addFlags(1024);
		View galleryView = view.findViewById(R.id.ub_button_gallery);
		Intrinsics.checkNotNullExpressionValue(galleryView, "view.findViewById(R.id.ub_button_gallery)");
		UbGalleryThumbnailView gallery = (UbGalleryThumbnailView) galleryView;
		this.galleryButton = gallery;
		if (gallery == null) {
			Intrinsics.throwUninitializedPropertyAccessException("galleryButton");
		}

		gallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View clicked) {
				// Goes through the presenter's onCameraReady, which calls showCameraPreview; that
				// method asks UbScreenshotActivity to open its gallery.
				CameraFragment.getPresenter(CameraFragment.this).onCameraReady();
			}
		});
		View cameraViewFound = view.findViewById(R.id.ub_camera);
		Intrinsics.checkNotNullExpressionValue(cameraViewFound, "view.findViewById(R.id.ub_camera)");
		UbCameraView cameraView = (UbCameraView) cameraViewFound;
		this.ubCameraView = cameraView;
		if (cameraView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("ubCameraView");
		}

		// Only onPictureTaken acts. It passes the bytes and the target file to the presenter,
		// which writes the file on its background thread and then opens it.
		cameraView.addCallback(new UbCameraView.Callback() {
			@Override
			public void onCameraOpened(UbCameraView cameraView) {
				Intrinsics.checkNotNullParameter(cameraView, "cameraView");
			}
			
			@Override
			public void onPictureTaken(UbCameraView cameraView, byte[] data) {
				Intrinsics.checkNotNullParameter(cameraView, "cameraView");
				Intrinsics.checkNotNullParameter(data, "data");
				CameraContract.CameraContractPresenter currentPresenter = CameraFragment.getPresenter(CameraFragment.this);
				FragmentActivity fragmentActivity = CameraFragment.this.requireActivity();
				Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
				currentPresenter.savePicture(FileUtils.getPictureFile((Context) fragmentActivity, CameraFragment.getFileName(CameraFragment.this)), data);
			}
			
			@Override
			public void onCameraClosed(UbCameraView cameraView) {
				Intrinsics.checkNotNullParameter(cameraView, "cameraView");
			}
		});
		View deniedView = view.findViewById(R.id.ub_camera_access_denied_container);
		Intrinsics.checkNotNullExpressionValue(deniedView, "view.findViewById(R.id.u\u2026_access_denied_container)");
		this.deniedContainer = deniedView;
		View placeholderView = view.findViewById(R.id.ub_button_gallery_placeholder);
		Intrinsics.checkNotNullExpressionValue(placeholderView, "view.findViewById(R.id.u\u2026tton_gallery_placeholder)");
		ImageView placeholder = (ImageView) placeholderView;
		this.galleryPlaceholderButton = placeholder;
		if (placeholder == null) {
			Intrinsics.throwUninitializedPropertyAccessException("galleryPlaceholderButton");
		}

		placeholder.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View clicked) {
				// Uses request code 2. When the answer is a grant, onRequestPermissionsResult
				// opens the gallery straight away.
				CameraFragment.this.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 2);
			}
		});
		View captureView = view.findViewById(R.id.ub_button_capture);
		Intrinsics.checkNotNullExpressionValue(captureView, "view.findViewById(R.id.ub_button_capture)");
		ImageView capture = (ImageView) captureView;
		this.captureButton = capture;
		if (capture == null) {
			Intrinsics.throwUninitializedPropertyAccessException("captureButton");
		}

		capture.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View clicked) {
				// The picture does not come back from this call; it arrives through the
				// onPictureTaken callback registered above.
				CameraFragment.getUbCameraView(CameraFragment.this).takePicture();
			}
		});
		((ImageView) view.findViewById(R.id.ub_button_close)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View clicked) {
				// Closing goes through the activity's back handling rather than removing the
				// fragment directly.
				CameraFragment.this.requireActivity().onBackPressed();
			}
		});
		// If the argument bundle or the args_theme key is missing, checkNotNull throws here,
		// before any presenter exists.
		Bundle arguments = this.getArguments();
		FormItem theme = arguments != null ? (FormItem) arguments.getParcelable("args_theme") : null;
		Intrinsics.checkNotNull(theme);
		CameraContract.CameraContractPresenter newPresenter = new CameraPresenter(theme);
		this.presenter = newPresenter;
		if (newPresenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("presenter");
		}

		// attachView must come before viewInitialized. The presenter applies the theme only while
		// a view is attached, and attachView also starts the background thread that savePicture
		// needs.
		newPresenter.attachView(this);
		CameraContract.CameraContractPresenter currentPresenter = this.presenter;
		if (currentPresenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("presenter");
		}

		currentPresenter.viewInitialized();
	}
	
	/**
	 * Runs after any activity result has been delivered, so a gallery URI stored by
	 * onActivityResult is opened here. If none is pending, the camera permission is checked
	 * instead.
	 */
	@Override
	public void onResume() {
		super.onResume();
		CameraContract.CameraContractPresenter currentPresenter = this.presenter;
		if (currentPresenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("presenter");
		}

		currentPresenter.onGalleryRequested();
		currentPresenter = this.presenter;
		if (currentPresenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("presenter");
		}

		// Gallery visibility follows the current storage permission on every resume, so a grant
		// made in system settings takes effect when the user returns.
		currentPresenter.onGalleryPermissionResult(ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.READ_EXTERNAL_STORAGE"));
	}
	
	/**
	 * The camera is stopped on each pause. It starts again only through setCameraEnabled(true),
	 * which the permission check in the next onResume reaches when no gallery pick is waiting.
	 */
	@Override
	public void onPause() {
		UbCameraView cameraView = this.ubCameraView;
		if (cameraView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("ubCameraView");
		}

		cameraView.stop();
		super.onPause();
	}
	
	/**
	 * Detaching clears the presenter's view and quits its background looper; the next
	 * onViewCreated builds a fresh presenter.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		CameraContract.CameraContractPresenter currentPresenter = this.presenter;
		if (currentPresenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("presenter");
		}

		currentPresenter.detachView();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 1001: image picked from the gallery
		if (resultCode == -1 && requestCode == 1001) {
			if (data != null) {
				Uri uri = data.getData();
				if (uri != null) {
					CameraContract.CameraContractPresenter currentPresenter = this.presenter;
					if (currentPresenter == null) {
						Intrinsics.throwUninitializedPropertyAccessException("presenter");
					}

					// The URI is only stored at this point; onResume opens it through
					// onGalleryRequested and then clears it.
					currentPresenter.setPictureUri(uri);
				}
			}

		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 * An empty result array, which arrives when the request is cancelled, is ignored. A camera
	 * grant is not acted on here; the camera turns on through the check that onResume runs.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Intrinsics.checkNotNullParameter(permissions, "permissions");
		Intrinsics.checkNotNullParameter(grantResults, "grantResults");
		if (grantResults.length != 0) {
			int grantResult = kotlin.a.e_2.a(grantResults);
			// 1: camera permission
			if (requestCode == 1) {
				// The rationale flag is read after the answer. The presenter treats a denial with
				// no rationale as permanent and opens the app settings.
				boolean shouldShowRationale = this.shouldShowRequestPermissionRationale("android.permission.CAMERA");
				CameraContract.CameraContractPresenter currentPresenter = this.presenter;
				if (currentPresenter == null) {
					Intrinsics.throwUninitializedPropertyAccessException("presenter");
				}

				currentPresenter.onPermissionResult(grantResult, shouldShowRationale);
			}
			// 2: storage permission
			if (requestCode == 2) {
				boolean shouldShowRationale = this.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE");
				CameraContract.CameraContractPresenter currentPresenter = this.presenter;
				if (currentPresenter == null) {
					Intrinsics.throwUninitializedPropertyAccessException("presenter");
				}

				currentPresenter.onPermissionResult(grantResult, shouldShowRationale);
				// A storage grant opens the gallery at once, through onCameraReady and then
				// showCameraPreview.
				if (grantResult == 0) {
					CameraContract.CameraContractPresenter grantedPresenter = this.presenter;
					if (grantedPresenter == null) {
						Intrinsics.throwUninitializedPropertyAccessException("presenter");
					}

					grantedPresenter.onCameraReady();
				}
			}
		}
	}
	
	/**
	 * Asks the host UbScreenshotActivity to open its gallery. With any other host, or no host at
	 * all, the call does nothing.
	 */
	@Override
	public void showCameraPreview() {
		FragmentActivity activity = this.getActivity();
		UbScreenshotActivity screenshotActivity = (UbScreenshotActivity) (!(activity instanceof UbScreenshotActivity) ? null : activity);
		if (screenshotActivity != null) {
			screenshotActivity.openGallery();
		}

	}
	
	/**
	 * The package: URI names this app, so the settings screen opens on this app's details page.
	 */
	@Override
	public void openAppSettings() {
		Intent intent = new Intent();
		intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
		FragmentActivity activity = this.requireActivity();
		Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
		intent.setData(Uri.fromParts("package", activity.getPackageName(), (String) null));
		Unit unit = Unit.INSTANCE;
		this.startActivity(intent);
	}
	
	/**
	 * For captures this is called from the presenter's background thread. It forwards the URI and
	 * source to the host and ignores hosts that are not a UbScreenshotActivity.
	 */
	@Override
	public void openImage(Uri uri, ImageSource source) {
		Intrinsics.checkNotNullParameter(uri, "uri");
		Intrinsics.checkNotNullParameter(source, "source");
		FragmentActivity activity = this.getActivity();
		UbScreenshotActivity screenshotActivity = (UbScreenshotActivity) (!(activity instanceof UbScreenshotActivity) ? null : activity);
		if (screenshotActivity != null) {
			screenshotActivity.onImageSelected(uri, source);
		}

	}
	
	/**
	 * The thumbnail and the placeholder are exclusive: exactly one is visible. The thumbnail loads
	 * its image only when it is enabled.
	 */
	@Override
	public void setGalleryEnabled(boolean enabled) {
		if (enabled) {
			UbGalleryThumbnailView gallery = this.galleryButton;
			if (gallery == null) {
				Intrinsics.throwUninitializedPropertyAccessException("galleryButton");
			}

			gallery.loadThumbnail();
		}

		UbGalleryThumbnailView gallery = this.galleryButton;
		if (gallery == null) {
			Intrinsics.throwUninitializedPropertyAccessException("galleryButton");
		}

		ViewUtils.setVisible((View) gallery, enabled);
		ImageView placeholder = this.galleryPlaceholderButton;
		if (placeholder == null) {
			Intrinsics.throwUninitializedPropertyAccessException("galleryPlaceholderButton");
		}

		ViewUtils.setVisible((View) placeholder, !enabled);
	}
	
	/**
	 * The camera starts on every enabled call, including each resume. While the denied container
	 * is shown, the capture button is disabled.
	 */
	@Override
	public void setCameraEnabled(boolean enabled) {
		if (enabled) {
			UbCameraView cameraView = this.ubCameraView;
			if (cameraView == null) {
				Intrinsics.throwUninitializedPropertyAccessException("ubCameraView");
			}

			cameraView.start();
		}

		UbCameraView cameraView = this.ubCameraView;
		if (cameraView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("ubCameraView");
		}

		ViewUtils.setVisible((View) cameraView, enabled);
		View denied = this.deniedContainer;
		if (denied == null) {
			Intrinsics.throwUninitializedPropertyAccessException("deniedContainer");
		}

		ViewUtils.setVisible(denied, !enabled);
		ImageView capture = this.captureButton;
		if (capture == null) {
			Intrinsics.throwUninitializedPropertyAccessException("captureButton");
		}

		capture.setEnabled(enabled);
	}
	
	/**
	 * Each view is looked up by id and skipped if it is absent. The permission button gets its
	 * listener here, so the button works only after viewInitialized has applied the theme.
	 */
	@Override
	public void applyTheme(FormItem theme) {
		Intrinsics.checkNotNullParameter(theme, "theme");
		View root = this.getView();
		if (root != null) {
			TextView title = (TextView) root.findViewById(R.id.ub_camera_permission_title);
			if (title != null) {
				title.setTypeface(theme.getTitleFont());
				title.setTextSize(theme.getTextSizes().getTitleSize());
			}

		}

		root = this.getView();
		if (root != null) {
			TextView text = (TextView) root.findViewById(R.id.ub_camera_permission_text);
			if (text != null) {
				text.setTypeface(theme.getFont());
				text.setTextSize(theme.getTextSizes().getTextSize());
			}

		}

		root = this.getView();
		if (root != null) {
			TextView permissionButton = (TextView) root.findViewById(R.id.ub_button_camera_permission);
			if (permissionButton != null) {
				permissionButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public final void onClick(View clicked) {
						// Request code 1 routes the answer to the camera branch of
						// onRequestPermissionsResult.
						CameraFragment.this.requestPermissions(new String[]{"android.permission.CAMERA"}, 1);
					}
				});
				permissionButton.setTypeface(theme.getFont());
				permissionButton.setTextSize(theme.getTextSizes().getTextSize());
			}

		}
	}
	
	/**
	 * Reports the current camera permission to the presenter, which turns it into
	 * setCameraEnabled(granted).
	 */
	@Override
	public void checkCameraPermission() {
		CameraContract.CameraContractPresenter currentPresenter = this.presenter;
		if (currentPresenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("presenter");
		}

		currentPresenter.onCameraPermissionResult(ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.CAMERA"));
	}
	
	public static final class CameraFragmentFactory {
		
		private CameraFragmentFactory() {
		}
		
		public CameraFragmentFactory(DefaultConstructorMarker marker) {
			this();
		}
		
		public final CameraFragment create() {
			return new CameraFragment();
		}
	}
}
