package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Stand-in for DBFlow's ITransaction: execute.
 */
public interface ITransaction {
    void execute(DatabaseWrapper wrapper);
}
