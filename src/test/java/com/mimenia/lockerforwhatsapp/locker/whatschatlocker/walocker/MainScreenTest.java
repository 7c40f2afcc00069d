/*
 * Drives MainActivity under Robolectric and checks its contacts fragment. Chats stored through
 * ContactStorage appear as rows with a first-letter badge, and a row's delete control rewrites the
 * stored list. An empty list shows a hint and an add card that starts the chat app's launcher
 * activity, and the settings button starts Choose_country. Each test seeds storage before starting
 * the activity, then reads views straight from the fragment's public fields.
 */
package com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker;

import static com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.TestSupport.nextStarted;
import static com.mimenia.lockerforwhatsapp.locker.whatschatlocker.walocker.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.lock.ui.ContactStorage;
import app.lock.ui.ContactsFragment;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Saves the given chats, then starts MainActivity through its full start-up and idles the main
     * looper before returning the fragment held in container_view. With no chats nothing is saved,
     * and Robolectric gives each test a fresh application, so the screen starts with an empty
     * list.
     */
    private static ContactsFragment open(String... chats) {
        if (chats.length > 0) {
            ContactStorage.saveContacts(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(chats)));
        }
        MainActivity main = start(MainActivity.class, new Intent());
        // The cast throws ClassCastException if container_view holds another fragment type, and
        // the result is null if it holds none.
        return (ContactsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_view);
    }

    /**
     * Reads the text of the TextView with this id inside one row; a missing id gives a
     * NullPointerException and a view that is not a TextView gives a ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void storedChatsAreListedAndDeleteStoresTheRest() {
        ContactsFragment contacts = open("Alice", "Bob");
        assertEquals(View.GONE, contacts.hintText.getVisibility());
        // getChildCount counts only rows that were laid out, so 2 means both stored chats were
        // bound on screen.
        assertEquals(2, contacts.recyclerView.getChildCount());
        View first = contacts.recyclerView.getChildAt(0);
        assertEquals("Alice", text(first, R.id.textViewNameContact));
        // The badge is the name's first letter: Alice gives A, and Bob in the second row gives B.
        assertEquals("A", text(first, R.id.textViewFirstLetter));
        assertEquals("B", text(contacts.recyclerView.getChildAt(1), R.id.textViewFirstLetter));

        // Deleting the first row must save the remaining list, which leaves just Bob.
        first.findViewById(R.id.delete).performClick();
        assertEquals(Arrays.asList("Bob"), ContactStorage.loadContacts(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void emptyListShowsTheHintAndTheAddCardOpensTheChatAppWithThePrompt() {
        // Registers a launcher activity for the chat app's package, so the package manager knows
        // it before the card is clicked.
        TestSupport.installApp("com.whatsapp", "com.whatsapp.Main", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        ContactsFragment contacts = open();
        assertEquals(View.VISIBLE, contacts.hintText.getVisibility());
        assertEquals(View.VISIBLE, contacts.addCard.getVisibility());
        assertTrue(contacts.addCard.isClickable());

        // The single click must start the chat app, show the prompt as a toast and finish this
        // activity; all three are checked afterwards.
        contacts.addCard.performClick();
        Intent launched = nextStarted(contacts.getActivity());
        assertEquals("com.whatsapp", launched.getComponent().getPackageName());
        assertEquals("Choose chat to block", ShadowToast.getTextOfLatestToast());
        assertTrue(contacts.getActivity().isFinishing());
    }

    @Test
    public void settingsButtonOpensSettings() {
        ContactsFragment contacts = open("Alice");
        contacts.getActivity().findViewById(R.id.setting).performClick();
        Intent intent = nextStarted(contacts.getActivity());
        assertEquals(Choose_country.class.getName(), intent.getComponent().getClassName());
        // A Sender of server is what makes Choose_country show the settings fragment, as
        // SettingsTest relies on; a Sender of videos gives it no fragment.
        assertEquals("server", intent.getStringExtra("Sender"));
    }
}
