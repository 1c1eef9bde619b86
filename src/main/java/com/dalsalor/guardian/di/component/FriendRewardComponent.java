package com.dalsalor.guardian.di.component;

/**
 * The name MyFriendRewardFragment calls FriendAllComponent by.
 */
public class FriendRewardComponent extends FriendAllComponent {
}
