package com.dalsalor.guardian.mvp.model;

import java.util.List;

/**
 * The fixed top-up amounts of the discount page. No amounts means any amount may be typed.
 */
public class FixedAmountResult {

    private int code;
    private List<String> data;

    public FixedAmountResult(AmountListResult amounts) {
        code = amounts.getCode();
        data = amounts.getAmounts();
    }

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
