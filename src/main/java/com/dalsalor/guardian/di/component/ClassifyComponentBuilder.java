package com.dalsalor.guardian.di.component;

/**
 * The name ClassifyFragment calls AppComponentBuilder by.
 */
public class ClassifyComponentBuilder extends AppComponentBuilder {
}
