package com.dalsalor.guardian.di.component;

/**
 * The name GoodsChargeFragment calls ChargeComponent by.
 */
public class DaggerChargeComponent extends ChargeComponent {
}
