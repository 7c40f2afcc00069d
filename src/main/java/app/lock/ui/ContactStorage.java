package app.lock.ui;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Locked contacts live as a JSON string array under "CONTACT_LIST"; other values live in
 * "SETTINGS".
 */
public class ContactStorage {
    /**
     * Returns an empty list when nothing is saved, and null when the saved string holds no JSON
     * value, such as "".
     */
    public static ArrayList<String> loadContacts(Context context) {
        Object contacts = null;
        String json = context.getSharedPreferences("CONTACT_LIST", 0).getString("CONTACT_LIST_LOCKED", null);
        if (json != null) {
            Type type = new c.f.d.d0.a_2<ArrayList<String>>() {}.b;
            c.f.d.j gson = new c.f.d.j();
            c.f.d.e0.a_2 reader = new c.f.d.e0.a_2(new StringReader(json));
            boolean oldLenient = gson.j;
            reader.d = oldLenient;
            // Forced true for this parse only. The finally block restores the value from gson.j
            // even when parsing throws.
            reader.d = true;
            boolean isEmpty = true;
            try {
                // Peeks the first token. An EOFException here leaves isEmpty true and yields null;
                // one thrown later is rethrown.
                reader.v();
                isEmpty = false;
                contacts = gson.b(new c.f.d.d0.a_2<>(type)).a(reader);
            } catch (EOFException e) {
                // An empty document reads as null
                if (!isEmpty) {
                    throw new c.f.d.w(e);
                }
            } catch (IllegalStateException e) {
                throw new c.f.d.w(e);
            } catch (IOException e) {
                throw new c.f.d.w(e);
            } catch (AssertionError e) {
                AssertionError error = new AssertionError("AssertionError (GSON 2.8.6): " + e.getMessage());
                error.initCause(e);
                throw error;
            } finally {
                reader.d = oldLenient;
            }
            if (contacts != null) {
                try {
                    // Trailing content fails: ["a","b"] loads two names, but ["a"] ["b"] throws.
                    if (reader.v() != c.f.d.e0.b_2.END_DOCUMENT) {
                        throw new c.f.d.p("JSON document was not fully consumed.");
                    }
                } catch (c.f.d.e0.d_2 e) {
                    throw new c.f.d.w(e);
                } catch (IOException e) {
                    throw new c.f.d.p(e);
                }
            }
            return (ArrayList) contacts;
        }
        return new ArrayList();
    }

    public static void saveContacts(Context ctx, ArrayList<String> lockedContacts) {
        String json;
        SharedPreferences.Editor editor = ctx.getSharedPreferences("CONTACT_LIST", 0).edit();
        c.f.d.j gson = new c.f.d.j();
        StringWriter writer = new StringWriter();
        try {
            // A null list takes its own write branch, so the key is still written.
            if (lockedContacts == null) {
                gson.e(c.f.d.q.a, gson.d(writer));
            } else {
                gson.f(lockedContacts, lockedContacts.getClass(), gson.d(writer));
            }
        } catch (IOException e) {
            throw new c.f.d.p(e);
        }
        json = writer.toString();
        editor.putString("CONTACT_LIST_LOCKED", json.toString()).commit();
    }

    public static int getDelay(Context ctx) {
        // 0 when never set.
        return ctx.getSharedPreferences("SETTINGS", 0).getInt("key_delay", 0);
    }

    public static Integer getLockType(Context ctx) {
        // -1 when no lock type has been saved.
        return Integer.valueOf(ctx.getSharedPreferences("SETTINGS", 0).getInt("key_lock_type", -1));
    }

    public static void saveTimestamp(Context ctx, long timestamp) {
        ctx.getSharedPreferences("SETTINGS", 0).edit().putLong("key_as", timestamp).commit();
    }

    public static void saveLockType(Context ctx, int type) {
        SharedPreferences.Editor setting = ctx.getSharedPreferences("SETTINGS", 0).edit();
        setting.putInt("key_lock_type", type).commit();
    }
}
