package json.codec;

public interface JsonSerializer {
    /**
     * Whether this codec handles the given runtime class.
     */
    boolean supports(Class<?> clazz);

    /**
     * Returns what the JSON classes write: a simple value, a List or a Map.
     */
    Object serializeList(Object target);
}
