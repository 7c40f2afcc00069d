/*
 * Keeps the locked-contact list and the lock settings in two private SharedPreferences files: the
 * list as a Gson JSON array under CONTACT_LIST_LOCKED in CONTACT_LIST, and everything else in
 * SETTINGS. Every method is static and goes to the file on each call, with no cached state, and
 * every write uses commit. loadContacts and saveContacts must agree on the key and the JSON form.
 * saveOrCheckLock stores one value per lock type and records that type through saveLockType, which
 * getLockType reads back.
 */
package app.lock.ui;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

public class ContactStorage {
    /**
     * Returns the parsed list, a new empty list when nothing is stored, or null when the stored
     * text is empty or is the JSON literal null; malformed text throws JsonSyntaxException.
     */
    public static ArrayList<String> loadContacts(Context context) {
        Object contacts = null;
        String json = context.getSharedPreferences("CONTACT_LIST", Context.MODE_PRIVATE).getString("CONTACT_LIST_LOCKED", null);
        if (json != null) {
            Type type = new TypeToken<ArrayList<String>>() {}.getType();
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(json));
            boolean oldLenient = reader.isLenient();
            reader.setLenient(oldLenient);
            // Forced true for this parse only. The finally block restores the earlier value even
            // when parsing throws.
            reader.setLenient(true);
            boolean isEmpty = true;
            try {
                // Peeking before the read tells two cases apart: an empty string hits EOF here
                // while isEmpty is still true, and a document cut off inside the value hits EOF
                // only after isEmpty has become false.
                reader.peek();
                isEmpty = false;
                contacts = gson.getAdapter(TypeToken.get(type)).read(reader);
            } catch (EOFException e) {
                // An empty document reads as null
                if (!isEmpty) {
                    throw new JsonSyntaxException(e);
                }
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (AssertionError e) {
                // Rethrown with a prefixed message, keeping the original error as its cause.
                AssertionError error = new AssertionError("AssertionError (GSON 2.8.6): " + e.getMessage());
                error.initCause(e);
                throw error;
            } finally {
                reader.setLenient(oldLenient);
            }
            // The finally block has put back the reader's default strictness, so any non-blank
            // text after the value, e.g. ["a"] x, makes peek throw MalformedJsonException,
            // reported as JsonSyntaxException; only whitespace may follow.
            if (contacts != null) {
                try {
                    if (reader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
            // The adapter for ArrayList<String> builds an ArrayList, so this unchecked cast holds.
            return (ArrayList) contacts;
        }
        return new ArrayList<>();
    }

    /**
     * Serializes the list by its runtime class and replaces the stored string; a null list is
     * stored as the text null, which loadContacts then returns as null.
     */
    public static void saveContacts(Context ctx, ArrayList<String> lockedContacts) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences("CONTACT_LIST", Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        StringWriter writer = new StringWriter();
        try {
            if (lockedContacts == null) {
                gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(writer));
            } else {
                gson.toJson(lockedContacts, lockedContacts.getClass(), gson.newJsonWriter(writer));
            }
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        editor.putString("CONTACT_LIST_LOCKED", writer.toString()).commit();
    }

    /**
     * 0 when no delay was ever saved.
     */
    public static int getDelay(Context ctx) {
        return ctx.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).getInt("key_delay", 0);
    }

    /**
     * -1 when no lock type was saved; the int is boxed, so the result is never null.
     */
    public static Integer getLockType(Context ctx) {
        return ctx.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).getInt("key_lock_type", -1);
    }

    public static void saveTimestamp(Context ctx, long timestamp) {
        ctx.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit().putLong("key_as", timestamp).commit();
    }

    /**
     * Makes value the lock of the given type when create is true; otherwise tells whether value
     * is the lock stored for that type.
     */
    public static boolean saveOrCheckLock(Context ctx, boolean create, int type, String value) {
        // Each type has its own key, e.g. type 2 uses key_lock_2, so a check matches only the
        // value saved for that same type; with nothing saved the comparison is against null and
        // gives false, and value must be non-null when checking.
        SharedPreferences settings = ctx.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
        if (create) {
            settings.edit().putString("key_lock_" + type, value).commit();
            // Marks this type as current so getLockType returns it afterwards.
            saveLockType(ctx, type);
            return true;
        }
        return value.equals(settings.getString("key_lock_" + type, null));
    }

    /**
     * Overwrites key_lock_type only; values saved under other key_lock_ keys stay.
     */
    public static void saveLockType(Context ctx, int type) {
        SharedPreferences.Editor setting = ctx.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit();
        setting.putInt("key_lock_type", type).commit();
    }
}
