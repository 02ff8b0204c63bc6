package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import p.l_2;

public class InsertPostsCallable implements Callable {

    public final ContentDaoImpl dao;
    public final List posts;

    public InsertPostsCallable(final ContentDaoImpl dao, final List posts) {
        this.dao = dao;
        this.posts = posts;
    }

    @Override
    public Object call() throws Exception {
        // e() runs in finally even when the write throws; n() is reached only after the whole list
        // is written.
        this.dao.database.c();
        try {
            this.dao.blogPostInsertAdapter.a(this.posts);
            this.dao.database.n();
            return l_2.a;
        } finally {
            this.dao.database.e();
        }
    }
}
