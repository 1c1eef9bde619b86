package com.dalsalor.guardian.di.component;

/**
 * The name HomeStrategyFragment calls FriendsComponent2 by.
 */
public class DaggerFriendsComponent2 extends FriendsComponent2 {
}
