package com.dalsalor.guardian.di.component;

/**
 * The name MyFriendQuestionFragment calls FriendAllComponent by.
 */
public class FriendQuestionComponent extends FriendAllComponent {
}
