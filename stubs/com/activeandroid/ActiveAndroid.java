package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Scanner;

/**
 * Stand-in for ActiveAndroid, which no registry serves: opens the app's SQLite database. A new
 * database is made by running the statements of every file in the assets folder "migrations", in
 * name order.
 */
public final class ActiveAndroid {
    private static SQLiteOpenHelper sHelper;

    public static void initialize(final Context context) {
        sHelper = new SQLiteOpenHelper(context, "Application.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                try {
                    String[] files = context.getAssets().list("migrations");
                    Arrays.sort(files);
                    for (String file : files) {
                        InputStream in = context.getAssets().open("migrations/" + file);
                        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
                        // Statements end with a semicolon at the end of a line.
                        for (String sql : scanner.next().split(";\\s*\n")) {
                            if (sql.trim().length() > 0) {
                                db.execSQL(sql);
                            }
                        }
                        in.close();
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static SQLiteDatabase getDatabase() {
        return sHelper.getWritableDatabase();
    }
}
