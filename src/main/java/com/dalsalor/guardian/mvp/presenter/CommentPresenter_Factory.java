/*
 * Builds CommentPresenter instances for Dagger. It holds one Provider for each constructor
 * argument plus a MembersInjector. Each get() asks every provider for a value, calls the
 * six-argument constructor with those values, and then runs members injection on the new object
 * before returning it. create() is a static shortcut to the constructor. Whether get() receives
 * fresh collaborators each time depends on how the providers are scoped, not on this class.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.PostComment;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * ClassName: CommentPresenter_Factory
 * ================================================
 */
public final class CommentPresenter_Factory implements Factory<CommentPresenter> {
    /**
     * Applied after construction to fill any injected fields or methods of the presenter.
     */
    private final MembersInjector<CommentPresenter> membersInjector;
    private final Provider<PostComment.PostCommentContract> model;
    private final Provider<PostComment.PostCommentView> view;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    public CommentPresenter_Factory(
            MembersInjector<CommentPresenter> membersInjector,
            Provider<PostComment.PostCommentContract> model,
            Provider<PostComment.PostCommentView> view,
            Provider<RxErrorHandler> errorHandler,
            Provider<Application> application,
            Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        // These asserts run only when Java assertions are enabled. Otherwise a null provider is
        // stored and throws later, when get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert model != null;
        this.model = model;
        assert view != null;
        this.view = view;
        assert errorHandler != null;
        this.errorHandler = errorHandler;
        assert application != null;
        this.application = application;
        assert imageLoader != null;
        this.imageLoader = imageLoader;
        assert appManager != null;
        this.appManager = appManager;
    }

    @Override
    public CommentPresenter get() {
        // The providers are called in constructor parameter order (model, view, error handler,
        // application, image loader, app manager), and injectMembers returns the same instance
        // after injecting it.
        return MembersInjectors.injectMembers(membersInjector, new CommentPresenter(model.get(), view.get(), errorHandler.get(), application.get(), imageLoader.get(), appManager.get()));
    }

    public static Factory<CommentPresenter> create(
            MembersInjector<CommentPresenter> membersInjector,
            Provider<PostComment.PostCommentContract> model,
            Provider<PostComment.PostCommentView> view,
            Provider<RxErrorHandler> errorHandler,
            Provider<Application> application,
            Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        // Does nothing but pass its arguments to the constructor, in the same order.
        return new CommentPresenter_Factory(membersInjector, model, view, errorHandler, application, imageLoader, appManager);
    }
}
