package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import p.l_2;

public class InsertScheduleCallable implements Callable {

    public final ContentDaoImpl dao;
    public final List posts;

    public InsertScheduleCallable(final ContentDaoImpl dao, final List posts) {
        this.dao = dao;
        this.posts = posts;
    }

    @Override
    public Object call() throws Exception {
        // e() is in finally, so it runs whether or not the write throws; n() runs only after the
        // write completes.
        this.dao.database.c();
        try {
            this.dao.namazTimeInsertAdapter.a(this.posts);
            this.dao.database.n();
            return l_2.a;
        } finally {
            this.dao.database.e();
        }
    }
}
