package com.dalsalor.guardian.di.component;

/**
 * The name OrderFragment calls OrderErrComponent by.
 */
public class DaggerOrderComponent extends OrderErrComponent {
}
