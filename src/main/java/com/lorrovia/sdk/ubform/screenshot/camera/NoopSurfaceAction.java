/*
 * A shared, stateless Function0 that returns Unit and has no side effects. CameraPreview installs
 * it as its initial surface-change listener.
 */
package com.lorrovia.sdk.ubform.screenshot.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Default surface change listener that does nothing.
final class NoopSurfaceAction extends Lambda implements Function0 {
	public static final NoopSurfaceAction instance = new NoopSurfaceAction();
	
	public final void onInvoke() {
	}
	
	@Override
	public Object invoke() {
		this.onInvoke();
		return Unit.INSTANCE;
	}
	
	NoopSurfaceAction() {
		super(0);
	}
}
