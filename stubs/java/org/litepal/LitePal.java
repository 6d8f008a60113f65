package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/**
 * Stands in for the LitePal ORM (not served): a small working replacement that keeps each model
 * class in a table of its own (named after the class, one text column per instance field) in the
 * app's "litepal.db", with the calls the app makes: initialize, deleteAll, isExist and LitePalSupport.save.
 */
public class LitePal {
    private static Context context;
    private static SQLiteDatabase db;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }

    static synchronized SQLiteDatabase database() {
        if (db == null) {
            db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        return db;
    }

    static String table(Class<?> type) {
        String table = type.getSimpleName().toLowerCase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields(type)) {
            sql.append(", ").append(field.getName().toLowerCase()).append(" TEXT");
        }
        database().execSQL(sql.append(")").toString());
        return table;
    }

    static Iterable<Field> fields(Class<?> type) {
        java.util.List<Field> list = new java.util.ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) list.add(field);
        }
        return list;
    }

    /** Stores the model as a new row of its table, or as the row id when it has one (LitePalSupport.save). */
    public static long insert(Object model, long id) {
        ContentValues values = new ContentValues();
        for (Field field : fields(model.getClass())) {
            try {
                field.setAccessible(true);
                Object value = field.get(model);
                values.put(field.getName().toLowerCase(), value == null ? null : String.valueOf(value));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        if (id > 0) {
            database().update(table(model.getClass()), values, "id=?", new String[]{String.valueOf(id)});
            return id;
        }
        return database().insert(table(model.getClass()), null, values);
    }

    /** Whether a row of the model's table matches the condition ("url=?", value). */
    public static boolean isExist(Class<?> type, String... conditions) {
        String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
        try (android.database.Cursor cursor = database().query(table(type), null, conditions[0], args, null, null, null)) {
            return cursor.moveToFirst();
        }
    }

    /** Deletes the rows of the model's table that match the condition ("uuid=?", value); no condition deletes all. */
    public static int deleteAll(Class<?> type, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return database().delete(table(type), where, args);
    }
}
