package com.dalsalor.guardian.di.component;

/**
 * The name DetailCommentFragment calls DaggerActivityComponent by.
 */
public class DaggerGameCommentComponent2 extends DaggerActivityComponent {
}
