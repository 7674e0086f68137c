/*
 * Checks that an anonymous TypeToken subclass keeps its full generic type, that tokens are equal
 * and hash alike by type whether made by subclassing or by TypeToken.get, and that a raw subclass
 * or a null type is refused.
 */
package reflect.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TypeTokenTest {

    @Test
    public void anonymousSubclassKeepsItsGenericType() throws Exception {
        TypeToken<Map<String, List<Integer>>> token = new TypeToken<Map<String, List<Integer>>>() {};
        assertEquals(Map.class, token.getRawType());
        assertEquals("java.util.Map<java.lang.String, java.util.List<java.lang.Integer>>", token.toString());

        // Equal by type, whoever made it.
        java.lang.reflect.Field field = Holder.class.getDeclaredField("value");
        assertEquals(token, TypeToken.get(field.getGenericType()));
        assertEquals(token.hashCode(), TypeToken.get(field.getGenericType()).hashCode());
        // Tokens that differ only in the innermost type argument are not equal.
        assertNotEquals(token, new TypeToken<Map<String, List<Long>>>() {});
        assertEquals(TypeToken.get(String.class), new TypeToken<String>() {});
    }

    @Test
    @SuppressWarnings("rawtypes")
    public void aSubclassWithoutTypeArgumentIsRefused() {
        // A raw anonymous subclass has no type argument to capture, so construction throws.
        assertThrows(RuntimeException.class, () -> new TypeToken() {});
        assertThrows(NullPointerException.class, () -> TypeToken.get((java.lang.reflect.Type) null));
    }

    private static class Holder {
        Map<String, List<Integer>> value;
    }

}
