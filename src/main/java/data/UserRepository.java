package data;

import android.content.Context;

import java.util.List;

import app.model.User;
import sk.belvifen.casnik.MKCasnikApplication;

/**
 * The waiters of table UZIVATELIA.
 */
public class UserRepository {

    public static List<User> getUsers(Context context) {
        return MKCasnikApplication.getApp(context).getDaoSession().getUzivateliaDao().loadAll();
    }

    public static long getUserCount(Context context) {
        return MKCasnikApplication.getApp(context).getDaoSession().getUzivateliaDao().count();
    }

    // --- back office (server) ---

    public static void clear(Context context) {
        MKCasnikApplication.getApp(context).getDaoSession().getUzivateliaDao().deleteAll();
    }

    public static void replaceAll(Context context, List<User> users) {
        MKCasnikApplication.getApp(context).getDaoSession().getUzivateliaDao().insertOrReplaceInTx(users);
    }
}
