/*
 * Screen for changing the signed-in user's password. Three password fields feed doSubmit, which
 * checks them locally and, only when they pass, sends the old and new passwords to the server
 * through a RequestBuilder page load. The success callback onDataLoaded then opens the app's main
 * activity class and closes this screen. The request relies on the loading dialog and result hooks
 * inherited from BaseLoadingActivity, and onCreate must bind the fields before any click can reach
 * doSubmit.
 */
package com.lanbevo.patient.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanbevo.patient.AppContext;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.base.BaseLoadingActivity;
import com.lanbevo.patient.net.RequestBuilder;
import com.lanbevo.patient.ui.PasswordWatcherAdapter;
import com.lanbevo.patient.utils.TextWatcherFactory;
import com.lanbevo.patient.utils.Toaster;
import com.lanrelor.rubik.patient.R;
import com.pelvofen.utils.ActivityUtils;
import com.pelvofen.utils.AesUtils;
import com.pelvofen.valid.ValidUtils;

public class UserUpdatePassActivity extends BaseLoadingActivity {

    EditText oldPassEdit, newPassEdit, confirmPassEdit;

    Button submitButton;

    /**
     * All three fields are checked for validity before the new and confirm values are compared, so
     * invalid input always gets the valid_pass message, even when the two new values also differ.
     * Only the old and new passwords are sent; the confirm field is used only for the local
     * comparison.
     */
    void doSubmit(View view) {
        if (ValidUtils.isValidPassword(oldPassEdit.getText().toString())
                && ValidUtils.isValidPassword(newPassEdit.getText().toString())
                && ValidUtils.isValidPassword(confirmPassEdit.getText().toString())) {
            if (ValidUtils.isSame(newPassEdit.getText().toString(), confirmPassEdit.getText().toString())) {
                // Both passwords are sent AES-encrypted
                new RequestBuilder(this)
                        .setApi("U001005")
                        .setType(R.string.user_change_pass_success)
                        .setEmptyAsDefault()
                        .addParam("old_psw", AesUtils.encrypt(oldPassEdit.getText().toString()))
                        .addParam("new_psw", AesUtils.encrypt(newPassEdit.getText().toString()))
                        .loadPage();

            } else {
                Toaster.showTextRes(UserUpdatePassActivity.this, R.string.user_pass_not_same);
            }
        } else {
            Toaster.showTextRes(UserUpdatePassActivity.this, R.string.valid_pass);
        }
    }


    @Override
    public final void onDataLoaded(Object object) {
        // The result object is ignored. Any successful load opens the main activity with the extra
        // flag set to 0, and finish removes this screen from the back stack.
        ActivityUtils.startActivity(this, AppContext.getInstance().getActivityClass(), new ActivityUtils.OnIntentPutListener() {
            @Override
            public void onIntentPut(Intent intent) {
                intent.putExtra("flag", 0);
            }
        });
       finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    setContentView(R.layout.layout_user_change_pass);

	oldPassEdit = (EditText) findViewById(R.id.edtv_old);
	newPassEdit = (EditText) findViewById(R.id.edtv_new);
	confirmPassEdit = (EditText) findViewById(R.id.edtv_new_again);

	submitButton = (Button) findViewById(R.id.btn_submit);
	submitButton.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View view) {
	        doSubmit(view);
	    }
	});


	new HeaderView(this).setTitle(R.string.user_change_pass_title);



	// Each field gets its own watcher bound to that field; the factory below then ties the three
	// fields to the submit button.
	oldPassEdit.addTextChangedListener(new PasswordWatcherAdapter(oldPassEdit));
	newPassEdit.addTextChangedListener(new PasswordWatcherAdapter(newPassEdit));
	confirmPassEdit.addTextChangedListener(new PasswordWatcherAdapter(confirmPassEdit));

	TextWatcherFactory factory = new TextWatcherFactory();
	factory.addEditText(oldPassEdit).addEditText(newPassEdit).addEditText(confirmPassEdit);
	factory.setSubmitButton(submitButton);


    }

}
