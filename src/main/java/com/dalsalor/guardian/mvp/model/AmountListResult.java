package com.dalsalor.guardian.mvp.model;

import java.util.List;

/**
 * The fixed top-up amounts of a game on a platform (getGameDenomination). No amounts means any
 * amount may be typed.
 */
public class AmountListResult {

    private int code;
    private List<String> amounts;

    public int getCode() {
        return code;
    }

    public List<String> getAmounts() {
        return amounts;
    }
}
