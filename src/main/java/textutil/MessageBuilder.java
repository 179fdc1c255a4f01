package textutil;

/**
 * Joins text pieces in order, e.g. join("zh", "_", "Hant") gives "zh_Hant".
 */
public final class MessageBuilder {
    public static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
