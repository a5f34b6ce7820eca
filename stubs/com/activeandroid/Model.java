package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for ActiveAndroid's Model: a row of the table its class names with @Table, the row's
 * key in the column "Id" and each @Column String field in its column.
 */
public abstract class Model {
    private Long mId;

    public static String tableName(Class<?> type) {
        return type.getAnnotation(Table.class).name();
    }

    /** Each @Column field, by its column's name. */
    private Map<String, Field> columns() {
        Map<String, Field> columns = new LinkedHashMap<>();
        for (Field field : getClass().getDeclaredFields()) {
            Column column = field.getAnnotation(Column.class);
            if (column != null) {
                field.setAccessible(true);
                columns.put(column.name(), field);
            }
        }
        return columns;
    }

    /** Inserts the row, or replaces it when it was saved or read before. */
    public final Long save() {
        ContentValues values = new ContentValues();
        if (mId != null) {
            values.put("Id", mId);
        }
        try {
            for (Map.Entry<String, Field> column : columns().entrySet()) {
                values.put(column.getKey(), (String) column.getValue().get(this));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        mId = ActiveAndroid.getDatabase().insertWithOnConflict(tableName(getClass()), null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        return mId;
    }

    /** Fills the fields from the cursor's current row. */
    public final void loadFromCursor(Cursor cursor) {
        mId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
        try {
            for (Map.Entry<String, Field> column : columns().entrySet()) {
                column.getValue().set(this, cursor.getString(cursor.getColumnIndexOrThrow(column.getKey())));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
