package com.dorletra.activity;

import com.dorletra.R;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;

import unnamed.DeleteAccountBackListener;
import unnamed.DeleteAccountClickListener;
import unnamed.SessionManager;

/**
 * Removes the account from this mobile: the password is confirmed, then DeleteAccountTask sends it
 * and on success clears the session and returns to WelcomeBanner.
 */
public class DeleteAccount extends AppCompatActivity {
    public EditText passwordField;
    public SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_account);
        session = new SessionManager(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.delete_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new DeleteAccountBackListener(this));
        passwordField = (EditText) findViewById(R.id.delete_password);
        ((Button) findViewById(R.id.delete_button)).setOnClickListener(new DeleteAccountClickListener(this));
    }
}
