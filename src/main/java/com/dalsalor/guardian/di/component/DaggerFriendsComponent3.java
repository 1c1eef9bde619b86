package com.dalsalor.guardian.di.component;

/**
 * The name HomeQuetionFragment calls FriendsComponent2 by.
 */
public class DaggerFriendsComponent3 extends FriendsComponent2 {
}
