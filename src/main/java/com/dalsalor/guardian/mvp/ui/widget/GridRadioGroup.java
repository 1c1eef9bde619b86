/*
 * Makes RadioButtons anywhere in a grid behave as a single group. Each RadioButton added gets the
 * shared childListener. A button turning checked calls setCheckedId, which unchecks the button
 * recorded before, records the new id and informs the listener. checkedId is the only group state,
 * and the previous button is found by its id, so buttons need distinct ids.
 */
package com.dalsalor.guardian.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.RadioButton;

/**
 * A GridLayout whose RadioButtons act as one radio group: checking one unchecks the others and
 * reports the checked button's id.
 */
public class GridRadioGroup extends GridLayout {

    private int checkedId = View.NO_ID;
    /**
     * Raised while setCheckedId unchecks the old button, so that change is not taken as a new
     * choice.
     */
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener mListener;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking is ignored; only the button that became checked drives the group.
            if (isChecked && !protectFromCheckedChange) {
                setCheckedId(buttonView.getId());
            }
        }
    };

    public GridRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof RadioButton) {
            RadioButton button = (RadioButton) child;
            button.setOnCheckedChangeListener(childListener);
            super.addView(child, index, params);
            // Runs after the button is a child, so a later pre-checked button replaces an earlier
            // one, which is found and unchecked.
            if (button.isChecked()) {
                setCheckedId(button.getId());
            }
            return;
        }
        super.addView(child, index, params);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Forgets a removed checked button so a later choice does not look it up; the listener is
        // not told.
        if (child.getId() == checkedId) {
            checkedId = View.NO_ID;
        }
    }

    private void setCheckedId(int id) {
        // Example: with id 1 checked, a tap checks id 2; button 1 is unchecked, checkedId becomes
        // 2 and the listener gets 2. Checking the id already recorded skips the uncheck but still
        // notifies.
        if (checkedId != View.NO_ID && checkedId != id) {
            View previous = findViewById(checkedId);
            if (previous instanceof RadioButton) {
                protectFromCheckedChange = true;
                ((RadioButton) previous).setChecked(false);
                protectFromCheckedChange = false;
            }
        }
        checkedId = id;
        if (mListener != null) {
            mListener.onCheckedChanged(this, id);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(GridRadioGroup group, int checkedId);
    }
}
