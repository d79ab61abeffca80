package i.a0.a.a.e;

import i.a0.a.a.k.m.i_2;
import i.a0.a.a.k.m.m.d;

/**
 * Stand-in for DBFlow's DatabaseDefinition (obfuscated c): the app's one SQLite database, and its
 * transactions: i(transaction) = beginTransactionAsync, then b() = build and c() = execute, which
 * here runs it at once inside a database transaction.
 */
public class c {
    public final i_2 wrapper;

    public c(i_2 wrapper) {
        this.wrapper = wrapper;
    }

    public Transaction i(d transaction) {
        return new Transaction(transaction);
    }

    public class Transaction {
        private final d transaction;

        Transaction(d transaction) {
            this.transaction = transaction;
        }

        public Transaction b() {
            return this;
        }

        public void c() {
            wrapper.database.beginTransaction();
            try {
                transaction.d(wrapper);
                wrapper.database.setTransactionSuccessful();
            } finally {
                wrapper.database.endTransaction();
            }
        }
    }
}
