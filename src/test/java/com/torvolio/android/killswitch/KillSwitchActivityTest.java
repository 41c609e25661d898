package com.torvolio.android.killswitch;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.torvolio.android.api.ApiConfig;
import com.torvolio.android.api.KillSwitchApi;
import com.torvolio.android.api.SchedulingKillSwitchApi;
import com.torvolio.android.api.entities.killswitch.KillSwitchStatus;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.killswitch.binding.KillSwitchBinding;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import stubs.backend.BackendServer;

/** The kill switch screen: a forced update with its store action, an inactive API without. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KillSwitchActivityTest.App.class)
public class KillSwitchActivityTest {

    /** Hands the screen its view model factory and message model, as the app's injector does. */
    public static class App extends Application implements HasAndroidInjector {
        static ViewModelProvider.Factory factory;

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                KillSwitchInjector.setViewModelFactory((KillSwitchActivity) instance, factory);
                KillSwitchInjector.setBinding((KillSwitchActivity) instance, new MessageViewModel(() -> ApiConfig.apiConfig));
            };
        }
    }

    private BackendServer server;
    private SchedulingKillSwitchApi api;
    private Converter<ResponseBody, KillSwitchStatus> converter;

    @Before
    public void setUp() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = BackendServer.start(0);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        api = new SchedulingKillSwitchApi(retrofit.create(KillSwitchApi.class), SingleSchedulers.singleIoMainTransformer);
        converter = retrofit.responseBodyConverter(KillSwitchStatus.class, new Annotation[0]);
        App.factory = new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
                return (T) KillSwitchViewModel_Factory.newInstance(api, converter);
            }
        };
        Field mapper = DataBindingUtil.class.getDeclaredField("sMapper");
        mapper.setAccessible(true);
        MergedDataBinderMapper merged = new MergedDataBinderMapper();
        merged.addMapper(new DataBinderMapperImpl());
        mapper.set(null, merged);
    }

    @After
    public void tearDown() {
        server.stop();
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void theScreenShowsAForcedUpdateWithItsActionAndAnInactiveApiWithout() throws Exception {
        KillSwitchBinding binding = open(new KillSwitchStatus(false, true, "Please update", 3600));
        assertEquals("Please update", binding.titleText.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.force_update_text), binding.messageText.getText().toString());
        assertEquals(View.VISIBLE, actionButton(binding).getVisibility());

        binding = open(new KillSwitchStatus(true, false, "Back soon", 3600));
        assertEquals("Back soon", binding.titleText.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.api_inactive_text), binding.messageText.getText().toString());
        assertEquals(View.GONE, actionButton(binding).getVisibility());
    }

    private static KillSwitchBinding open(KillSwitchStatus status) throws Exception {
        Intent intent = KillSwitchActivity_.intentBuilder(RuntimeEnvironment.getApplication()).setStatus(status).get();
        KillSwitchActivity activity = Robolectric.buildActivity(KillSwitchActivity_.class, intent).setup().get();
        Field field = BaseActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        KillSwitchBinding binding = (KillSwitchBinding) field.get(activity);
        binding.executePendingBindings();
        return binding;
    }

    private static View actionButton(KillSwitchBinding binding) {
        return ((android.view.ViewGroup) binding.messageText.getParent()).getChildAt(3);
    }
}
