package com.dalsalor.guardian.di.component;

/**
 * The name OrderingFragment calls OrderErrComponent by.
 */
public class DaggerOrderingComponent extends OrderErrComponent {
}
