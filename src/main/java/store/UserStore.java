/*
 * Loads one waiter by id through the application's DAO session, giving whatever the DAO's load
 * returns for that key.
 */
package store;

import android.content.Context;

import app.model.User;
import sk.belvifen.casnik.MKCasnikApplication;

/**
 * The waiters (UZIVATELIA).
 */
public class UserStore {

    public static User getUser(Context context, long id) {
        return MKCasnikApplication.getApp(context).getDaoSession().getUzivateliaDao().load(id);
    }
}
