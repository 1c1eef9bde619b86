package com.dalsalor.guardian.di.component;

/**
 * The name MyFriendContentFragment calls FriendAllComponent by.
 */
public class FriendContentComponent extends FriendAllComponent {
}
