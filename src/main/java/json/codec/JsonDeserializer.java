package json.codec;

import java.lang.reflect.Type;

public interface JsonDeserializer {
    /**
     * Whether this codec handles the given raw class.
     */
    boolean supports(Class<?> clazz);

    /**
     * Returns the typed value, or null when the parsed value is not of the form this codec reads.
     */
    Object deserialize(Object o, Type type);
}
