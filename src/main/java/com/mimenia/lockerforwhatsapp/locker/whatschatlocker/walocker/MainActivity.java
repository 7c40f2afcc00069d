package com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.lock.ui.ContactsFragment;

/**
 * The main screen: the list of locked chats, with the settings button above it.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_view, new ContactsFragment())
                    .commit();
        }
    }
}
