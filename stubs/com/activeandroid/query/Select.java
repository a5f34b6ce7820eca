package com.activeandroid.query;

import com.activeandroid.Model;

/** Stand-in for ActiveAndroid's query builder: new Select().from(Type.class). */
public final class Select {
    public From from(Class<? extends Model> table) {
        return new From(table);
    }
}
