// Stand-in for MVPArms (com.jess.arms): builds the AppComponent from the subclass's settings and
// lets the AppManager follow every activity's lifecycle.
package com.jess.arms.base;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.BaseImageLoaderStrategy;

public abstract class BaseApplication extends Application implements App {
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppComponent = new AppComponent(this, getBaseUrl(), getImageLoaderStrategy());
        registerActivityLifecycleCallbacks(mAppComponent.appManager());
    }

    /** The Retrofit base URL; it must end with "/". */
    protected abstract String getBaseUrl();

    protected abstract BaseImageLoaderStrategy getImageLoaderStrategy();

    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
