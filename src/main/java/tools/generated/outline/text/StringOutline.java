package tools.generated.outline.text;

/**
 * The toString() helpers that the model classes share: a builder started with a prefix, and the
 * last value appended with a suffix.
 */
public final class StringOutline {
    public static StringBuilder builderOf(String prefix) {
        return new StringBuilder(prefix);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
