/*
 * Builds TimelinePresenter objects from three providers. get takes a fragment, a feed repository
 * and an events dispatcher from them and passes these to newInstance, which only calls the
 * constructor. create is a static shortcut for the constructor.
 */
package com.peltavex.teamup.ui.timeline;

import androidx.fragment.app.Fragment;

import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.repository.FeedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelinePresenter_Factory implements Factory<TimelinePresenter> {
    private final Provider<Fragment> fragmentProvider;

    private final Provider<FeedRepository> feedRepositoryProvider;

    private final Provider<EventsDispatcher> eventsDispatcherProvider;

    public TimelinePresenter_Factory(Provider<Fragment> fragmentProvider,
            Provider<FeedRepository> feedRepositoryProvider,
            Provider<EventsDispatcher> eventsDispatcherProvider) {
        this.fragmentProvider = fragmentProvider;
        this.feedRepositoryProvider = feedRepositoryProvider;
        this.eventsDispatcherProvider = eventsDispatcherProvider;
    }

    /**
     * Every call builds a new presenter and nothing is cached here, so the providers are asked
     * again each time, in argument order.
     */
    @Override
    public TimelinePresenter get() {
        return newInstance(
                fragmentProvider.get(), feedRepositoryProvider.get(), eventsDispatcherProvider.get());
    }

    public static TimelinePresenter_Factory create(Provider<Fragment> fragmentProvider,
            Provider<FeedRepository> feedRepositoryProvider, Provider<EventsDispatcher> eventsDispatcherProvider) {
        return new TimelinePresenter_Factory(
                fragmentProvider, feedRepositoryProvider, eventsDispatcherProvider);
    }

    /**
     * Skips the providers so a caller can hand over the three values directly.
     */
    public static TimelinePresenter newInstance(Fragment fragment, FeedRepository feedRepository,
                                                EventsDispatcher eventsDispatcher) {
        return new TimelinePresenter(fragment, feedRepository, eventsDispatcher);
    }
}
