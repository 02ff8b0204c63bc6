package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import p.l_2;

public class InsertTimeNamazCallable implements Callable {

    public final ContentDaoImpl dao;
    public final List items;

    public InsertTimeNamazCallable(final ContentDaoImpl dao, final List items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public Object call() throws Exception {
        // e() runs in finally on success and on failure; n() is reached only after the whole list
        // is written.
        this.dao.database.c();
        try {
            this.dao.namazTimeChangeInsertAdapter.a(this.items);
            this.dao.database.n();
            return l_2.a;
        } finally {
            this.dao.database.e();
        }
    }
}
