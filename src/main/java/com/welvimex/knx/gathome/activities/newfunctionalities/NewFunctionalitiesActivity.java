/*
 * Shows a new-features view that is built in code rather than inflated, and closes the screen when
 * its confirm button is tapped. The shown flag is recorded in onDestroy, so it is set however the
 * screen goes away.
 */
package com.welvimex.knx.gathome.activities.newfunctionalities;

import android.os.Bundle;
import android.view.View;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.activities.BaseActivity;
import com.welvimex.knx.gathome.custom_ui.NewFunctionalities15View;

public class NewFunctionalitiesActivity extends BaseActivity {
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NewFunctionalities15View newFunctionalities15View = new NewFunctionalities15View(this);
        setContentView(newFunctionalities15View);

        newFunctionalities15View.getConfirmBtn().setOnClickListener(this::finishActivity);
    }

    @Override
    protected void onDestroy() {
        // This runs on every destroy, whether from confirm, back or a system teardown, so the flag
        // never depends on which exit was taken.
        App.getInstance().setNewFunctionalities15AlreadyShown();
        super.onDestroy();
    }

    @Override
    protected void initContent() {
        // do nothing
    }

    @Override
    public int getLayoutResId() {
        // Returns 0 because onCreate sets a view built in code instead of inflating a layout.
        return 0;
    }

    private void finishActivity(View v) {
        finish();
    }
}
