package com.valrimex.m.module.active;

/**
 * 银号宝购买: RegularInvestedActivity's buying screen for the current product, which has no term.
 */
public class CurrentInvestedActivity extends RegularInvestedActivity {

    @Override
    protected String getProductName() {
        return "银号宝";
    }
}
