// Stand-in for MVPArms (com.jess.arms): the app-wide component (Dagger's AppComponent with its
// app and client modules), built once by BaseApplication.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.widget.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.widget.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppComponent {
    private final Application mApplication;
    private final Gson mGson = new Gson();
    private final IRepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler = new RxErrorHandler();
    private final ImageLoader mImageLoader;
    private final AppManager mAppManager;

    public AppComponent(Application application, String baseUrl, BaseImageLoaderStrategy imageLoaderStrategy) {
        mApplication = application;
        // Built by hand with a plain OkHttpClient that has only OkHttp's defaults, unlike MVPArms,
        // where Dagger modules supply the client with their own timeouts and interceptors.
        mRepositoryManager = new RepositoryManager(new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .build());
        mImageLoader = new ImageLoader(imageLoaderStrategy);
        mAppManager = new AppManager(application);
    }

    public Application application() {
        return mApplication;
    }

    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    public Gson gson() {
        return mGson;
    }

    public AppManager appManager() {
        return mAppManager;
    }
}
