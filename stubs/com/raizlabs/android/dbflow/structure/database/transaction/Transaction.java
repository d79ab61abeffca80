package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/**
 * Stand-in for DBFlow's Transaction and its Builder: execute runs the transaction at once inside
 * a database transaction.
 */
public class Transaction {
    private final ITransaction transaction;
    private final DatabaseDefinition database;

    Transaction(ITransaction transaction, DatabaseDefinition database) {
        this.transaction = transaction;
        this.database = database;
    }

    /**
     * Runs at once on the caller's thread, unlike DBFlow, whose execute queues the transaction for
     * a background thread.
     */
    public void execute() {
        database.wrapper.database.beginTransaction();
        try {
            transaction.execute(database.wrapper);
            database.wrapper.database.setTransactionSuccessful();
        } finally {
            database.wrapper.database.endTransaction();
        }
    }

    public static class Builder {
        private final ITransaction transaction;
        private final DatabaseDefinition database;

        public Builder(ITransaction transaction, DatabaseDefinition database) {
            this.transaction = transaction;
            this.database = database;
        }

        public Transaction build() {
            return new Transaction(transaction, database);
        }
    }
}
