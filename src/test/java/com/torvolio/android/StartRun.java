package com.torvolio.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvolio.android.pcf.core.environment.ServerUrl;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.BackendServer;

/**
 * Starts the program on this machine with Robolectric as its host: the manifest's application and
 * launcher activity, against the backend stand-in on 127.0.0.1. It prints the screen it reaches
 * and saves a screenshot to target/start-screen.png. Run it with {@code mvn -Dtest=StartRun test}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The property has to be set before the application builds its graph.
        server = BackendServer.start(0);
        System.setProperty(ServerUrl.SERVER_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(launch, 0);
        Assume.assumeTrue("The manifest names no launcher activity", launcher != null);
        Class<? extends Activity> activityClass;
        try {
            activityClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            Assume.assumeNoException("The launcher activity is not in the build yet", e);
            return;
        }
        System.out.println("Application: " + context.getClass().getName());
        installProviders(context);
        PlayServicesDevice.install(context);

        launch.setClassName(context, activityClass.getName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, launch).setup();
        // Lets the intro and the first requests to the backend stand-in finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Activity activity = controller.get();

        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(root, "  ");

        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start-screen.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /**
     * Creates the manifest's content providers (Picasso's among them), as Android does when the
     * process starts; Robolectric's runner leaves that to its host.
     */
    static void installProviders(Context context) throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers == null) {
            return;
        }
        for (ProviderInfo provider : info.providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    /** Prints the text of every shown TextView, in layout order. */
    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
