package com.torvolio.android.navigation.home.olapic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.squareup.picasso.Picasso;
import com.torvolio.android.api.ApiConfig;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.databinding.layout.AppBarBinding;
import com.torvolio.android.databinding.layout.FlagFrameBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModelFactory;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.binding.OlapicMediaImageBinding;
import com.torvolio.android.navigation.binding.ProgressRecyclerBindingImpl;
import com.torvolio.android.navigation.binding.SimpleFrameBinding;
import com.torvolio.android.navigation.home.olapic.di.ItemTapListenerFactory;
import com.torvolio.android.navigation.home.olapic.list.OlapicListAdapter;
import com.torvolio.android.navigation.home.olapic.list.OlapicListAdapterFactory;
import com.torvolio.android.navigation.home.olapic.list.OlapicListDelegateFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;

import java.lang.reflect.Field;
import java.util.Collections;

import javax.inject.Provider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The community gallery ("view all" from the home screen) opens on the home page's Olapic media
 * from the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = OlapicScreenTest.App.class)
public class OlapicScreenTest {

    /** Hands the activity its controller injector and the gallery its parts, as the app's graph does. */
    public static class App extends Application implements HasAndroidInjector {
        static AuthBackend backend;

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                Provider<AndroidInjector.Factory<?>> gallery = () -> (AndroidInjector.Factory<OlapicFragment>)
                        fragment -> App::injectGallery;
                OlapicActivityInjector.injectAndroidInjector((OlapicBaseActivity) instance,
                        DispatchingAndroidInjector_Factory.<Controller>newInstance(
                                Collections.singletonMap(OlapicFragment.class, gallery), Collections.emptyMap()));
            };
        }

        private static void injectGallery(OlapicFragment fragment) {
            Context context = fragment.getActivity();
            OlapicFragmentBinder.setHeaderAdapter(fragment, NavigationViewModelFactory.newInstance());
            OlapicFragmentBinder.setErrorAdapter(fragment, new MessageViewModel(() -> ApiConfig.apiConfig));
            OlapicFragmentBinder.setLoadMoreAdapter(fragment, new RecyclerViewModel());
            OlapicFragmentBinder.setGalleryAdapter(fragment, OlapicListAdapterFactory.newOlapicListAdapter(
                    OlapicListDelegateFactory.newOlapicListDelegate(ItemTapListenerFactory.provideItemTapListener(fragment),
                            new Picasso.Builder(context).build())));
            OlapicFragmentBinder.setViewModel(fragment, new OlapicViewModel(backend.api, backend.userStore));
            OlapicFragmentBinder.setLayoutManager(fragment, () -> new LinearLayoutManager(context));
            OlapicFragmentBinder.setPagerFactory(fragment, () -> new SpacingDecoration(0, 0));
        }
    }

    /** The gallery's layouts and the bindings the app's mappers give them. */
    static final class GalleryMapper extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            if (layoutId == R.layout.activity_olapic_view_all) {
                return new SimpleFrameBinding(component, view);
            } else if (layoutId == R.layout.controller_olapic) {
                return new ProgressRecyclerBindingImpl(component, view);
            } else if (layoutId == R.layout.include_progress) {
                return new FlagFrameBinding(component, view);
            } else if (layoutId == R.layout.include_toolbar_binding) {
                return new AppBarBinding(component, view);
            }
            return layoutId == R.layout.item_olapic_gallery ? new OlapicMediaImageBinding(component, view) : null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        App.backend = new AuthBackend();
        Field mapper = DataBindingUtil.class.getDeclaredField("sMapper");
        mapper.setAccessible(true);
        MergedDataBinderMapper merged = new MergedDataBinderMapper();
        merged.addMapper(new GalleryMapper());
        mapper.set(null, merged);
    }

    @After
    public void tearDown() throws Exception {
        Field mapper = DataBindingUtil.class.getDeclaredField("sMapper");
        mapper.setAccessible(true);
        mapper.set(null, null);
        App.backend.close();
    }

    @Test
    public void galleryShowsTheHomePageMedia() {
        OlapicBaseActivity activity = Robolectric.buildActivity(OlapicActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView gallery = findRecycler(activity.getWindow().getDecorView());
        assertEquals(2, gallery.getAdapter().getItemCount());
    }

    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof OlapicListAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
