package com.torvolio.android.raffle.registration.phoneverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.mukesh.OtpView;
import com.torvolio.android.api.ApiConfig;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModelFactory;
import com.torvolio.android.di.ApiErrorConverterFactory;
import com.torvolio.android.di.GsonFactory;
import com.torvolio.android.raffle.R;
import com.torvolio.android.raffle.binding.OtpEntryBindingImpl;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The code entry screen: a wrong code is cleared, the right one verifies the phone and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneVerificationActivityTest.App.class)
public class PhoneVerificationActivityTest {

    /** Hands the screen what the app's injector gives it. */
    public static class App extends Application implements HasAndroidInjector {
        static ViewModelProvider.Factory factory;

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                PhoneVerificationActivity activity = (PhoneVerificationActivity) instance;
                PhoneVerificationActivityInjector.injectViewModelFactory(activity, factory);
                PhoneVerificationActivityInjector.injectBinding(activity, NavigationViewModelFactory.newInstance());
                PhoneVerificationActivityInjector.injectErrorHandler(activity, new MessageViewModel(() -> ApiConfig.apiConfig));
            };
        }
    }

    private static final String PHONE = "3126420177";
    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        backend.api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        App.factory = new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                PhoneVerificationViewModel viewModel = PhoneVerificationViewModel_Factory.newInstance(backend.api, backend.userStore);
                PhoneVerificationViewModel_MembersInjector.injectErrorConverter(viewModel,
                        ApiErrorConverterFactory.provideApiErrorConverter(new Retrofit.Builder()
                                .baseUrl(backend.server.baseUrl())
                                .addConverterFactory(GsonConverterFactory.create(GsonFactory.provideGson()))
                                .build()));
                return (T) viewModel;
            }
        };
        // The raffle mapper is not in the build yet: this one maps the screen's layout alone.
        MergedDataBinderMapper merged = new MergedDataBinderMapper();
        merged.addMapper(new com.torvolio.android.databinding.DataBinderMapperImpl());
        merged.addMapper(new DataBinderMapper() {
            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
                return layoutId == R.layout.activity_phone_verification ? new OtpEntryBindingImpl(component, view) : null;
            }

            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
                return null;
            }
        });
        Field mapper = DataBindingUtil.class.getDeclaredField("sMapper");
        mapper.setAccessible(true);
        mapper.set(null, merged);
        // The registration step's phone check sends the code.
        backend.cart.verifyPhone(PHONE).blockingGet();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void aWrongCodeIsClearedAndTheRightCodeVerifiesAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneVerificationActivity_.class)
                .putExtra("phone", PHONE).putExtra("raffleId", "r501");
        PhoneVerificationActivity_ activity = Robolectric.buildActivity(PhoneVerificationActivity_.class, intent).setup().get();
        OtpView otpView = activity.findViewById(R.id.otpView);

        otpView.setText("000000".equals(code()) ? "111111" : "000000");
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        assertTrue(otpView.getText().toString().isEmpty());

        otpView.setText(code());
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
    }

    private String code() {
        return backend.server.db().verificationCode("c1000", PHONE);
    }
}
