package com.dalsalor.guardian.di.component;

/**
 * The name HomeFriendsFragment calls FriendsComponent2 by.
 */
public class HomeFriendsComponent extends FriendsComponent2 {
}
