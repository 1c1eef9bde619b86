package com.dalsalor.guardian.di.component;

/**
 * The name PostChargeFragment calls ChargeComponent by.
 */
public class ComponentBuilder extends ChargeComponent {
}
