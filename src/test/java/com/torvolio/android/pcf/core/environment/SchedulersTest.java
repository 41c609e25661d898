/*
 * Checks under Robolectric that the app's scheduler transformers run upstream work on an RxJava io
 * thread and deliver results on the Android main thread. It also checks that the identity
 * transformer keeps everything on the calling thread. The main looper does not run by itself here,
 * so each thread-switching assertion first pumps it through awaitOnMain.
 */
package com.torvolio.android.pcf.core.environment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SchedulersTest {

    /**
     * Captured when the test instance is built, on the test thread that also runs the main looper,
     * so comparing against it tells main-thread delivery from background delivery.
     */
    private final Thread main = Thread.currentThread();

    /** Runs the main looper until the observer has its answer. */
    private static <T> TestObserver<T> awaitOnMain(TestObserver<T> observer) throws InterruptedException {
        // The five-second cap ends the loop for a transformer that never delivers, so the
        // assertion after it fails instead of the test hanging.
        long deadline = System.currentTimeMillis() + 5000;
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives the io thread time to finish and post its result before the
            // looper is idled again.
            Thread.sleep(5);
        }
        return observer;
    }

    @Test
    public void singleWorksOnIoAndDeliversOnTheMainThread() throws InterruptedException {
        TestObserver<String> observer = Single.fromCallable(() -> Thread.currentThread().getName())
                .compose(SingleSchedulers.INSTANCE.<String>getSingleIoMainTransformer())
                .map(worker -> worker + (Thread.currentThread() == main ? " then main" : " then elsewhere"))
                .test();
        // The name prefix is the one RxJava gives its io scheduler threads, and the suffix proves
        // the map step ran on the main thread.
        awaitOnMain(observer).assertValue(value -> value.startsWith("RxCachedThreadScheduler") && value.endsWith(" then main"));
    }

    @Test
    public void observablesSwitchThreadsTooAndIdentityTransformersDoNot() throws InterruptedException {
        TestObserver<Boolean> observer = Observable.fromCallable(() -> Thread.currentThread() != main)
                .compose(ObservableSchedulers.AuthSchedulers.<Boolean>applySchedulers())
                .map(offMain -> offMain && Thread.currentThread() == main)
                .test();
        awaitOnMain(observer).assertValue(true);
        // No looper pumping is needed here because nothing switches threads, so test() already
        // holds the synchronously produced value.
        Single.fromCallable(() -> Thread.currentThread() == main)
                .compose(SingleSchedulers.singleIdentityTransformer.<Boolean>getTransformer())
                .test()
                .assertValue(true);
    }
}
