/*
 * Supplies the column name date_updated in two ways, through the static dateUpdated method and
 * through getDateUpdatedColumn on the shared Companion instance, which return the same literal.
 */
package app.dao;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DateUpdatedColumn {
    public static final Companion Companion = new Companion(null);

    public static final String dateUpdated() {
        return "date_updated";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final String getDateUpdatedColumn() {
            DateUpdatedColumn.dateUpdated();
            String dateUpdatedColumn;
            dateUpdatedColumn = "date_updated";
            return dateUpdatedColumn;
        }
    }
}
