/*
 * Connects ModifyActivity to its layout. Cancel, the name and phone edit controls, confirm and
 * delete each get their own listener object, and each view is kept so unbind can detach its
 * listener. The two EditTexts fill contactFields, name first and phone second. unbind clears the
 * field, detaches all five listeners and throws if it is called again.
 */
package com.galdatro.passenger.contacts.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;

public class ModifyActivity_ViewBinding implements Unbinder {

    private ModifyActivity target;

    private View cancelView;

    private View nameEditView;

    private View telEditView;

    private View confirmView;

    private View deleteView;

    @UiThread
    public ModifyActivity_ViewBinding(final ModifyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClickXg'");
        cancelView = view;
        view.setOnClickListener(new ModifyCancelClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.name_xg, "method 'onClickXg'");
        nameEditView = view;
        view.setOnClickListener(new ModifyNameEditClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tel_xg, "method 'onClickXg'");
        telEditView = view;
        view.setOnClickListener(new ModifyTelEditClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onClickXg'");
        confirmView = view;
        view.setOnClickListener(new ModifySaveClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.delete, "method 'onClickXg'");
        deleteView = view;
        view.setOnClickListener(new ModifyDeleteClickListener(this, target));

        // This order sets the indexes ModifyActivity uses: 0 is the name field and 1 is the phone
        // field.
        target.contactFields = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.name_xg_xiugai, "field 'contactFields'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.tel_xg_xiugai, "field 'contactFields'", EditText.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyActivity target = this.target;
        // Once target has been cleared, any further unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contactFields = null;

        // Each stored view loses its listener and is dropped, so neither the listeners nor the
        // activity stay reachable through this binding.
        cancelView.setOnClickListener(null);
        cancelView = null;
        nameEditView.setOnClickListener(null);
        nameEditView = null;
        telEditView.setOnClickListener(null);
        telEditView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
