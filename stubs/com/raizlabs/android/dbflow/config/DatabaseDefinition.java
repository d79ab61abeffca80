package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

/**
 * Stand-in for DBFlow's DatabaseDefinition: the app's one SQLite database, and its transactions:
 * beginTransactionAsync(transaction), then build() and execute(), which here runs it at once inside
 * a database transaction.
 */
public class DatabaseDefinition {
    public final DatabaseWrapper wrapper;

    public DatabaseDefinition(DatabaseWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public Transaction.Builder beginTransactionAsync(ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }
}
