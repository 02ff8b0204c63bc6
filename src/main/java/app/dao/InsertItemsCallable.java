package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import p.l_2;

public class InsertItemsCallable implements Callable {

    public final ContentDaoImpl dao;
    public final List items;

    public InsertItemsCallable(final ContentDaoImpl dao, final List items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public Object call() throws Exception {
        // n() is reached only when every item is written without an exception; e() runs in finally
        // regardless.
        this.dao.database.c();
        try {
            this.dao.mosqueInsertAdapter.a(this.items);
            this.dao.database.n();
            return l_2.a;
        } finally {
            this.dao.database.e();
        }
    }
}
