/*
 * Reads cached accounts for the merchant or operator form as an Observable.
 */
package com.cyrabex.nearmcht.main.data.repository;

import com.cyrabex.essential.database.AccountDatabase;
import com.cyrabex.essential.database.room.table.SimpleAccountInfo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class MainRepository {

    private final AccountDatabase accountDatabase;

    @Inject
    public MainRepository(AccountDatabase accountDatabase) {
        this.accountDatabase = accountDatabase;
    }

    public Observable<List<SimpleAccountInfo>> getCachedAccount(boolean isOperator) {
        // fromCallable defers the query until subscription and reruns it on each one, on whatever
        // scheduler the caller applies.
        return Observable.fromCallable(() -> accountDatabase.query(isOperator));
    }
}
