package app.dao;

import java.util.concurrent.Callable;

import app.city.model.ContentCitySelectedItem;

public class CountCallable implements Callable {

    public final ContentDaoImpl dao;
    public final ContentCitySelectedItem mosque;

    public CountCallable(final ContentDaoImpl dao, final ContentCitySelectedItem mosque) {
        this.dao = dao;
        this.mosque = mosque;
    }

    @Override
    public Object call() throws Exception {
        this.dao.database.c();
        try {
            final m.t.c adapter = this.dao.briroLorItemInsertAdapter;
            final ContentCitySelectedItem mosque = this.mosque;
            final m.v.a.f_2 statement = adapter.a();
            try {
                adapter.a(statement, mosque);
            } catch (Throwable e) {
                // Each failure path passes the statement to adapter.a(statement) before
                // rethrowing; the success path does not.
                adapter.a(statement);
                throw e;
            }
            final m.v.a.g.f_2 frameworkStatement = (m.v.a.g.f_2) statement;
            final long id;
            try {
                id = frameworkStatement.a();
            } catch (Throwable e) {
                adapter.a(statement);
                throw e;
            }
            // Hand the adapter's cached statement back for reuse
            if (frameworkStatement == adapter.c) {
                adapter.a.set(false);
            }
            // n() runs only after both calls succeed, and e() in finally runs either way. The
            // result is the long from frameworkStatement.a(), boxed.
            this.dao.database.n();
            return id;
        } finally {
            this.dao.database.e();
        }
    }
}
