/*
 * Keeps a purchase quantity in step between the field text and the int amount, with the text as
 * the single source. The "-" and "+" buttons only rewrite the text, and afterTextChanged parses
 * it, caps it and reports it. Typing, button taps and the cap therefore all reach the listener
 * through the same path. goods_storage should be set before the cap means anything; its default of
 * 1 allows no increase.
 */
package com.dalsalor.guardian.mvp.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A quantity picker: "-", an editable number and "+". The quantity starts at 1 and is kept
 * within the stock (goods_storage); every change is reported to the listener.
 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

    /**
     * Mirrors the field after each edit; 0 while the field is empty.
     */
    private int amount = 1;
    private int goods_storage = 1;
    private OnAmountChangeListener mListener;
    private final EditText etAmount;
    private final TextView btnDecrease;
    private final TextView btnIncrease;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 32 dp in pixels; the buttons are square at this size and the field is twice as wide.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        btnDecrease = addButton("-", size);
        etAmount = new EditText(context);
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Six digits at most, so Integer.parseInt in afterTextChanged stays within int range.
        etAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        etAmount.setGravity(Gravity.CENTER);
        // Set before the watcher is added, so the starting 1 reaches no listener.
        etAmount.setText(String.valueOf(amount));
        addView(etAmount, new LayoutParams(size * 2, LayoutParams.WRAP_CONTENT));
        btnIncrease = addButton("+", size);
        etAmount.addTextChangedListener(this);
    }

    private TextView addButton(String text, int size) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(this);
        addView(button, new LayoutParams(size, size));
        return button;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    public int getAmount() {
        return amount;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(etAmount.getText().toString().trim());
    }

    @Override
    public void onClick(View v) {
        // Decrease stops at 1 and increase stops at the stock; the new text then flows through
        // afterTextChanged, which updates amount and notifies.
        if (v == btnDecrease && amount > 1) {
            etAmount.setText(String.valueOf(amount - 1));
        } else if (v == btnIncrease && amount < goods_storage) {
            etAmount.setText(String.valueOf(amount + 1));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /** An empty field counts as 0; more than the stock is cut back to the stock. */
    @Override
    public void afterTextChanged(Editable s) {
        // The number input type lets only digits in, so parsing non-empty text succeeds.
        amount = s.length() == 0 ? 0 : Integer.parseInt(s.toString());
        if (amount > goods_storage) {
            // Rewriting the text re-enters afterTextChanged with the capped value, and that nested
            // call reports it; returning here keeps the listener from seeing the too-large value.
            // Example: with stock 5, typing 12 reports only 5.
            etAmount.setText(String.valueOf(goods_storage));
            // Keeps the cursor at the end of the replaced text.
            etAmount.setSelection(etAmount.length());
            return;
        }
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
