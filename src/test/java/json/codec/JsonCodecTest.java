/*
 * Checks JsonParser and JsonWriter on a Bean holding strings, ints, lists, maps, an enum, a date,
 * a nested bean and a transient field, and on Holder fields whose generic types decide how one
 * JSON array is read. It also covers null, empty and unsupported input. Field types come from
 * reflection, so parameterised types such as List<Integer> reach the parser whole.
 */
package json.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class JsonCodecTest {
    enum Level { LOW, HIGH }

    static class Bean {
        String name;
        int count;
        List<Integer> numbers;
        Map<String, String> tags;
        Level level;
        Date when;
        Bean child;
        /**
         * The JSON sets "skipped", but transient fields are expected to stay null after parsing.
         */
        transient String skipped;
    }

    static class Holder {
        List<Integer> list;
        Set<Integer> set;
        int[] array;
        /**
         * A raw List gives no element type, and the parser is expected to reject it with an
         * IllegalArgumentException.
         */
        List raw;
    }

    private static Type field(String name) throws Exception {
        return Holder.class.getDeclaredField(name).getGenericType();
    }

    @Test
    public void beanParsesAndWritesBack() {
        String text = "{\"name\":\"a\",\"count\":3,\"numbers\":[1,2],\"tags\":{\"k\":\"v\"},"
                + "\"level\":\"HIGH\",\"when\":1000,\"child\":{\"name\":\"b\"},\"skipped\":\"x\"}";
        Bean bean = (Bean) JsonParser.parse(text, Bean.class);
        assertNull(bean.skipped);
        // Checks both the parsed bean and one re-parsed from JsonWriter's output, so a writer that
        // drops or renames a field fails the second pass; "when":1000 is read as milliseconds,
        // giving new Date(1000).
        for (Bean b : Arrays.asList(bean, (Bean) JsonParser.parse(JsonWriter.toJson(bean), Bean.class))) {
            assertEquals(Arrays.asList("a", 3, Arrays.asList(1, 2), Collections.singletonMap("k", "v"), Level.HIGH,
                    new Date(1000), "b"), Arrays.asList(b.name, b.count, b.numbers, b.tags, b.level, b.when, b.child.name));
        }
    }

    @Test
    public void arraysReadIntoCollectionsAndArrays() throws Exception {
        assertEquals(Arrays.asList(1, 2, 2), JsonParser.parse("[1,2,2]", field("list")));
        // A Set target drops the duplicate: [1,2,2] gives {1,2}, while the List and the int[] keep
        // all three.
        assertEquals(new HashSet<>(Arrays.asList(1, 2)), JsonParser.parse("[1,2,2]", field("set")));
        assertArrayEquals(new int[] {1, 2, 2}, (int[]) JsonParser.parse(" [1,2,2] ", field("array")));
        try {
            JsonParser.parse("[1,2,2]", field("raw"));
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Does not support the implement for generics.", expected.getMessage());
        }
    }

    @Test
    public void nullEmptyAndUnwritable() {
        assertNull(JsonParser.parse(null, Bean.class));
        assertNull(JsonParser.parse("", Bean.class));
        assertNull(JsonWriter.toJson(null));
        try {
            JsonWriter.toJson(new Object());
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Unsupported Class : class java.lang.Object", expected.getMessage());
        }
    }
}
