/*
 * SQLite store of cached login accounts in account.db, written by LoginLogicPresenter and read
 * through MainRepository.
 */
package com.cyrabex.essential.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyrabex.essential.database.room.table.SimpleAccountInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AccountDatabase extends SQLiteOpenHelper {

    @Inject
    public AccountDatabase(Context context) {
        super(context, "account.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Composite key, so one user name can appear once as a merchant row with an empty
        // operator_id and once per operator id.
        db.execSQL("CREATE TABLE account (user_name TEXT, pass_word TEXT, operator_id TEXT, PRIMARY KEY (user_name, operator_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<SimpleAccountInfo> query(boolean operator) {
        List<SimpleAccountInfo> accounts = new ArrayList<>();
        // operator true keeps rows with a non-empty operator_id and false keeps the empty ones;
        // rowid DESC puts the latest save first.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT user_name, pass_word, operator_id FROM account WHERE operator_id "
                + (operator ? "!=" : "=") + " '' ORDER BY rowid DESC", null)) {
            while (cursor.moveToNext()) {
                accounts.add(new SimpleAccountInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return accounts;
    }

    public void save(SimpleAccountInfo account) {
        // REPLACE deletes any row with the same user name and operator id and inserts a new one,
        // so a repeated login moves that account to the front of query.
        getWritableDatabase().execSQL("INSERT OR REPLACE INTO account VALUES (?, ?, ?)",
                new Object[]{account.getUserName(), account.getPassWord(), account.getOperatorId()});
    }
}
